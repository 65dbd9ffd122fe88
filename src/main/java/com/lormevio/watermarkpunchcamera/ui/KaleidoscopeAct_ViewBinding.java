/*
 * Connects each view field of KaleidoscopeAct to its view in the layout by id, and clears the
 * fields again, following ButterKnife's Unbinder contract. Each lookup is required: an id that is
 * missing or has the wrong type makes the constructor throw, with the field's name in the message.
 * unbind nulls every field it set and can run only once.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.KaleidoscopeView;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

public class KaleidoscopeAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private KaleidoscopeAct target;

  /**
   * Searches the activity's window decor view, so it must run after setContentView has been
   * called, as initView does.
   */
  public KaleidoscopeAct_ViewBinding(KaleidoscopeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields directly, without reflection, which is why they are package-private in
   * KaleidoscopeAct rather than private. The order of lookups has no effect; each one is
   * independent.
   */
  public KaleidoscopeAct_ViewBinding(KaleidoscopeAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.kv_kaleidoscope = Utils.findRequiredViewAsType(source, R.id.kv_kaleidoscope, "field 'kv_kaleidoscope'", KaleidoscopeView.class);
    target.img_replace = Utils.findRequiredViewAsType(source, R.id.img_replace, "field 'img_replace'", ImageView.class);
    target.tv_kaleidoscope = Utils.findRequiredViewAsType(source, R.id.tv_kaleidoscope, "field 'tv_kaleidoscope'", TextView.class);
    target.lv_size = Utils.findRequiredViewAsType(source, R.id.lv_size, "field 'lv_size'", LodingView.class);
    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    target.ll_kaleidoscope = Utils.findRequiredViewAsType(source, R.id.ll_kaleidoscope, "field 'll_kaleidoscope'", LinearLayout.class);
    target.img_kaleidoscope = Utils.findRequiredViewAsType(source, R.id.img_kaleidoscope, "field 'img_kaleidoscope'", ImageView.class);
    target.rl_section = Utils.findRequiredViewAsType(source, R.id.rl_section, "field 'rl_section'", RelativeLayout.class);
    target.lv_section = Utils.findRequiredViewAsType(source, R.id.lv_section, "field 'lv_section'", LodingView.class);
    target.ll_section = Utils.findRequiredViewAsType(source, R.id.ll_section, "field 'll_section'", LinearLayout.class);
    target.img_section = Utils.findRequiredViewAsType(source, R.id.img_section, "field 'img_section'", ImageView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.ll_rotate = Utils.findRequiredViewAsType(source, R.id.ll_rotate, "field 'll_rotate'", LinearLayout.class);
    target.ll_eraser = Utils.findRequiredViewAsType(source, R.id.ll_eraser, "field 'll_eraser'", LinearLayout.class);
    target.ll_eraser_recovery = Utils.findRequiredViewAsType(source, R.id.ll_eraser_recovery, "field 'll_eraser_recovery'", LinearLayout.class);
    target.img_eraser = Utils.findRequiredViewAsType(source, R.id.img_eraser, "field 'img_eraser'", ImageView.class);
    target.tv_eraser = Utils.findRequiredViewAsType(source, R.id.tv_eraser, "field 'tv_eraser'", TextView.class);
    target.img_erase = Utils.findRequiredViewAsType(source, R.id.img_erase, "field 'img_erase'", ImageView.class);
    target.tv_erase = Utils.findRequiredViewAsType(source, R.id.tv_erase, "field 'tv_erase'", TextView.class);
    target.img_recovery = Utils.findRequiredViewAsType(source, R.id.img_recovery, "field 'img_recovery'", ImageView.class);
    target.tv_recovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
    target.ll_erase = Utils.findRequiredViewAsType(source, R.id.ll_erase, "field 'll_erase'", LinearLayout.class);
    target.ll_recovery = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'll_recovery'", LinearLayout.class);
    target.img_layer = Utils.findRequiredViewAsType(source, R.id.img_layer, "field 'img_layer'", ImageView.class);
    target.ll_layer = Utils.findRequiredViewAsType(source, R.id.ll_layer, "field 'll_layer'", LinearLayout.class);
    target.img_kaleidoscope_bg = Utils.findRequiredViewAsType(source, R.id.img_kaleidoscope_bg, "field 'img_kaleidoscope_bg'", ImageView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // view_01 and view_02 are declared as plain View, so they need no type check and only have to
    // exist.
    target.view_01 = Utils.findRequiredView(source, R.id.view_01, "field 'view_01'");
    target.view_02 = Utils.findRequiredView(source, R.id.view_02, "field 'view_02'");
    target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
  }

  /**
   * Drops the references to the views so they can be freed along with the layout once the activity
   * is done with them.
   */
  @Override
  public void unbind() {
    KaleidoscopeAct target = this.target;
    // A second call finds target already null and throws, rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the state counts as unbound even if
    // something goes wrong below.
    this.target = null;

    // Every field set in the constructor is nulled here; after this, any KaleidoscopeAct code that
    // touches a bound view will fail with a NullPointerException.
    target.rl_title = null;
    target.rl_external = null;
    target.rl_all = null;
    target.kv_kaleidoscope = null;
    target.img_replace = null;
    target.tv_kaleidoscope = null;
    target.lv_size = null;
    target.rl_size = null;
    target.ll_kaleidoscope = null;
    target.img_kaleidoscope = null;
    target.rl_section = null;
    target.lv_section = null;
    target.ll_section = null;
    target.img_section = null;
    target.tv_section = null;
    target.ll_rotate = null;
    target.ll_eraser = null;
    target.ll_eraser_recovery = null;
    target.img_eraser = null;
    target.tv_eraser = null;
    target.img_erase = null;
    target.tv_erase = null;
    target.img_recovery = null;
    target.tv_recovery = null;
    target.ll_erase = null;
    target.ll_recovery = null;
    target.img_layer = null;
    target.ll_layer = null;
    target.img_kaleidoscope_bg = null;
    target.img_bg = null;
    target.view_01 = null;
    target.view_02 = null;
    target.ll_export = null;
    target.img_black = null;
  }
}
