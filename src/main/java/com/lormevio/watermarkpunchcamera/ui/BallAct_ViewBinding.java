/*
 * Looks up each view of BallAct's layout by id under a source view and stores it in the matching
 * BallAct field, failing at once if a view is missing or has the wrong class. The one-argument
 * constructor uses the activity's window decor view as the source. unbind later clears every field
 * and the stored target. The fields assigned in the constructor and cleared in unbind have to
 * match the @BindView fields in BallAct one for one.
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
import com.lormevio.watermarkpunchcamera.ui.widget.BallView;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

public class BallAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private BallAct target;

  /**
   * Searches the whole window from its decor view, so it finds the views only after BallAct has
   * called setContentView.
   */
  public BallAct_ViewBinding(BallAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all 37 fields in one pass with no rollback. If a lookup throws, the fields assigned
   * before it keep their views.
   */
  public BallAct_ViewBinding(BallAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when no view with the id exists under
    // source or when the view is not of the given class. The quoted field name goes into that
    // message so the failing field can be identified.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // BallView is checked the same way as the platform widgets, so the layout element with this id
    // must be a BallView or a subclass.
    target.bv_ball = Utils.findRequiredViewAsType(source, R.id.bv_ball, "field 'bv_ball'", BallView.class);
    target.img_replace = Utils.findRequiredViewAsType(source, R.id.img_replace, "field 'img_replace'", ImageView.class);
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
    target.ll_ectropion = Utils.findRequiredViewAsType(source, R.id.ll_ectropion, "field 'll_ectropion'", LinearLayout.class);
    target.img_ectropion = Utils.findRequiredViewAsType(source, R.id.img_ectropion, "field 'img_ectropion'", ImageView.class);
    target.tv_ectropion = Utils.findRequiredViewAsType(source, R.id.tv_ectropion, "field 'tv_ectropion'", TextView.class);
    target.rl_ectropion = Utils.findRequiredViewAsType(source, R.id.rl_ectropion, "field 'rl_ectropion'", RelativeLayout.class);
    target.lv_ectropion = Utils.findRequiredViewAsType(source, R.id.lv_ectropion, "field 'lv_ectropion'", LodingView.class);
    target.ll_blend = Utils.findRequiredViewAsType(source, R.id.ll_blend, "field 'll_blend'", LinearLayout.class);
    target.tv_blend_value = Utils.findRequiredViewAsType(source, R.id.tv_blend_value, "field 'tv_blend_value'", TextView.class);
    target.tv_blend = Utils.findRequiredViewAsType(source, R.id.tv_blend, "field 'tv_blend'", TextView.class);
    target.rl_blend = Utils.findRequiredViewAsType(source, R.id.rl_blend, "field 'rl_blend'", RelativeLayout.class);
    target.lv_blend = Utils.findRequiredViewAsType(source, R.id.lv_blend, "field 'lv_blend'", LodingView.class);
    target.ll_stretch = Utils.findRequiredViewAsType(source, R.id.ll_stretch, "field 'll_stretch'", LinearLayout.class);
    target.img_stretch = Utils.findRequiredViewAsType(source, R.id.img_stretch, "field 'img_stretch'", ImageView.class);
    target.tv_stretch = Utils.findRequiredViewAsType(source, R.id.tv_stretch, "field 'tv_stretch'", TextView.class);
    target.rl_stretch = Utils.findRequiredViewAsType(source, R.id.rl_stretch, "field 'rl_stretch'", RelativeLayout.class);
    // lv_stretch and lv_screw are looked up as Loding2View, while the other four controls are
    // LodingView. The class passed here must match the field's declared type in BallAct.
    target.lv_stretch = Utils.findRequiredViewAsType(source, R.id.lv_stretch, "field 'lv_stretch'", Loding2View.class);
    target.ll_rotate = Utils.findRequiredViewAsType(source, R.id.ll_rotate, "field 'll_rotate'", LinearLayout.class);
    target.img_rotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'img_rotate'", ImageView.class);
    target.tv_rotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'tv_rotate'", TextView.class);
    target.rl_rotate = Utils.findRequiredViewAsType(source, R.id.rl_rotate, "field 'rl_rotate'", RelativeLayout.class);
    target.lv_rotate = Utils.findRequiredViewAsType(source, R.id.lv_rotate, "field 'lv_rotate'", LodingView.class);
    target.ll_zoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'll_zoom'", LinearLayout.class);
    target.img_zoom = Utils.findRequiredViewAsType(source, R.id.img_zoom, "field 'img_zoom'", ImageView.class);
    target.tv_zoom = Utils.findRequiredViewAsType(source, R.id.tv_zoom, "field 'tv_zoom'", TextView.class);
    target.rl_zoom = Utils.findRequiredViewAsType(source, R.id.rl_zoom, "field 'rl_zoom'", RelativeLayout.class);
    target.lv_zoom = Utils.findRequiredViewAsType(source, R.id.lv_zoom, "field 'lv_zoom'", LodingView.class);
    target.ll_screw = Utils.findRequiredViewAsType(source, R.id.ll_screw, "field 'll_screw'", LinearLayout.class);
    target.img_screw = Utils.findRequiredViewAsType(source, R.id.img_screw, "field 'img_screw'", ImageView.class);
    target.tv_screw = Utils.findRequiredViewAsType(source, R.id.tv_screw, "field 'tv_screw'", TextView.class);
    target.rl_screw = Utils.findRequiredViewAsType(source, R.id.rl_screw, "field 'rl_screw'", RelativeLayout.class);
    target.lv_screw = Utils.findRequiredViewAsType(source, R.id.lv_screw, "field 'lv_screw'", Loding2View.class);
    target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
  }

  /**
   * Works once per binding.
   */
  @Override
  public void unbind() {
    BallAct target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the resets below after the binding drops its
    // own reference.
    this.target = null;

    // After this method every bound field in BallAct is null, so any BallAct code that runs later
    // must not read them.
    target.rl_title = null;
    target.rl_external = null;
    target.rl_all = null;
    target.bv_ball = null;
    target.img_replace = null;
    target.img_black = null;
    target.ll_ectropion = null;
    target.img_ectropion = null;
    target.tv_ectropion = null;
    target.rl_ectropion = null;
    target.lv_ectropion = null;
    target.ll_blend = null;
    target.tv_blend_value = null;
    target.tv_blend = null;
    target.rl_blend = null;
    target.lv_blend = null;
    target.ll_stretch = null;
    target.img_stretch = null;
    target.tv_stretch = null;
    target.rl_stretch = null;
    target.lv_stretch = null;
    target.ll_rotate = null;
    target.img_rotate = null;
    target.tv_rotate = null;
    target.rl_rotate = null;
    target.lv_rotate = null;
    target.ll_zoom = null;
    target.img_zoom = null;
    target.tv_zoom = null;
    target.rl_zoom = null;
    target.lv_zoom = null;
    target.ll_screw = null;
    target.img_screw = null;
    target.tv_screw = null;
    target.rl_screw = null;
    target.lv_screw = null;
    // ll_export is cleared last, in the same order the constructor assigned the fields.
    target.ll_export = null;
  }
}
