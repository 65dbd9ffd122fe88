/*
 * Fills the view fields of ImageEidtAct by looking up each id under a root view, and nulls them
 * again in unbind. The one-argument constructor uses the activity window's decor view as the root
 * and hands off to the two-argument constructor. Besides layouts and text views, it binds buttons,
 * a SeekBar, a WatermarkView, two kinds of loading widget and a RecyclerView. The only state kept
 * is target, which unbind clears, so a second unbind throws.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

/**
 * One instance serves one ImageEidtAct and can be unbound only once.
 */
public class ImageEidtAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards acts as the cleared marker.
   */
  private ImageEidtAct target;

  /**
   * Needs the activity's content already set, since each lookup below is required and throws when
   * its id is not found.
   */
  public ImageEidtAct_ViewBinding(ImageEidtAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order; if one throws, the fields above it are already assigned.
   */
  public ImageEidtAct_ViewBinding(ImageEidtAct target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing under source or the view is not a
    // RelativeLayout; the quoted text names the field in that message.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.ll_clip = Utils.findRequiredViewAsType(source, R.id.ll_clip, "field 'll_clip'", LinearLayout.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    // The element with this id must be a WatermarkView or a subclass of it.
    target.wv_watermark = Utils.findRequiredViewAsType(source, R.id.wv_watermark, "field 'wv_watermark'", WatermarkView.class);
    target.ll_watermark = Utils.findRequiredViewAsType(source, R.id.ll_watermark, "field 'll_watermark'", LinearLayout.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.rl_end_edit = Utils.findRequiredViewAsType(source, R.id.rl_end_edit, "field 'rl_end_edit'", RelativeLayout.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.tv_tm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tv_tm'", TextView.class);
    target.rl_loding = Utils.findRequiredViewAsType(source, R.id.rl_loding, "field 'rl_loding'", RelativeLayout.class);
    target.ll_move = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'll_move'", LinearLayout.class);
    // Typed SeekBar, so the layout element must be a SeekBar or subclass.
    target.sb_loding_tm = Utils.findRequiredViewAsType(source, R.id.sb_loding_tm, "field 'sb_loding_tm'", SeekBar.class);
    target.tv_loding = Utils.findRequiredViewAsType(source, R.id.tv_loding, "field 'tv_loding'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_wy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tv_wy'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // The bt_ fields are typed Button; a plain TextView with the same id in the layout would fail
    // the type check.
    target.bt_top = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'bt_top'", Button.class);
    target.tv_vertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tv_vertical'", TextView.class);
    target.bt_bottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    target.bt_start = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'bt_start'", Button.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.bt_end = Utils.findRequiredViewAsType(source, R.id.bt_end, "field 'bt_end'", Button.class);
    target.tv_watermark = Utils.findRequiredViewAsType(source, R.id.tv_watermark, "field 'tv_watermark'", TextView.class);
    // The field name ends in an underscore and is a separate field from tv_size above, with its
    // own id.
    target.tv_size_ = Utils.findRequiredViewAsType(source, R.id.tv_size_, "field 'tv_size_'", TextView.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // This loading widget is a LodingView, while the two lv_loding_ fields further down are
    // Loding2View.
    target.lv_loding = Utils.findRequiredViewAsType(source, R.id.lv_loding, "field 'lv_loding'", LodingView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.ll_all_edit = Utils.findRequiredViewAsType(source, R.id.ll_all_edit, "field 'll_all_edit'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_lodings = Utils.findRequiredViewAsType(source, R.id.rl_lodings, "field 'rl_lodings'", RelativeLayout.class);
    target.lv_loding_size = Utils.findRequiredViewAsType(source, R.id.lv_loding_size, "field 'lv_loding_size'", Loding2View.class);
    target.tv_zoom = Utils.findRequiredViewAsType(source, R.id.tv_zoom, "field 'tv_zoom'", TextView.class);
    target.lv_loding_zoom = Utils.findRequiredViewAsType(source, R.id.lv_loding_zoom, "field 'lv_loding_zoom'", Loding2View.class);
    // The RecyclerView comes from androidx; only the view is bound here, and its adapter and
    // layout manager are left to the activity.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
  }

  /**
   * Drops every view reference the constructor stored so the activity no longer holds the views
   * through these fields.
   */
  @Override
  public void unbind() {
    ImageEidtAct target = this.target;
    // Guards against a repeated call; a second unbind throws instead of resetting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets follow the same order as the bindings; a field bound above but left out here would
    // keep its view reference.
    target.rl_title = null;
    target.img_close = null;
    target.img_bg = null;
    target.rl_all = null;
    target.ll_clip = null;
    target.rl_watermark = null;
    target.wv_watermark = null;
    target.ll_watermark = null;
    target.tv_choice = null;
    target.rl_sign = null;
    target.ll_right = null;
    target.rl_end_edit = null;
    target.rl_edit = null;
    target.tv_tm = null;
    target.rl_loding = null;
    target.ll_move = null;
    target.sb_loding_tm = null;
    target.tv_loding = null;
    target.tv_size = null;
    target.tv_wy = null;
    target.tv_ok = null;
    target.bt_top = null;
    target.tv_vertical = null;
    target.bt_bottom = null;
    target.bt_start = null;
    target.tv_level = null;
    target.bt_end = null;
    target.tv_watermark = null;
    target.tv_size_ = null;
    target.tv_width = null;
    target.tv_color = null;
    target.tv_edit = null;
    target.lv_loding = null;
    target.tv_close = null;
    target.ll_all_edit = null;
    target.ll_edit = null;
    target.tv_name = null;
    target.rl_lodings = null;
    target.lv_loding_size = null;
    target.tv_zoom = null;
    target.lv_loding_zoom = null;
    // Last reset; the activity now holds none of the views bound by this class.
    target.rv_color = null;
  }
}
