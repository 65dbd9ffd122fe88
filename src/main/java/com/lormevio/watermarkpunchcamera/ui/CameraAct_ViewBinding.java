/*
 * Looks up every view that CameraAct uses in a layout tree, stores each one in the activity's
 * field of the same name, and clears all of those fields again in unbind. A binding object holds
 * the activity only from construction until unbind. unbind can run once; a second call throws.
 * Either constructor must run after the activity's layout is inflated, because every lookup is
 * required and a missing or wrongly typed view stops construction with an exception.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

/**
 * unbind undoes, one for one, the assignments made in the two-argument constructor. When a view
 * field is added to or removed from CameraAct, both lists must change together, or a field stays
 * set or is never filled.
 */
public class CameraAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it back to null, which is how a repeated
   * unbind is detected.
   */
  private CameraAct target;

  /**
   * Searches the window's decor view, so the whole window hierarchy is in scope. The ids are found
   * there only once the activity's content view has been set.
   */
  @UiThread
  public CameraAct_ViewBinding(CameraAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller limit the lookups to the subtree under source. Each id is searched only under
   * that root, and the view found is cast to the field's declared type.
   */
  @UiThread
  public CameraAct_ViewBinding(CameraAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type. The message includes the quoted field description. Construction
    // stops at the first failing field, and the fields after it stay unset.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_local = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", LinearLayout.class);
    target.ll_watermark = Utils.findRequiredViewAsType(source, R.id.ll_watermark, "field 'll_watermark'", LinearLayout.class);
    target.ll_proportion = Utils.findRequiredViewAsType(source, R.id.ll_proportion, "field 'll_proportion'", LinearLayout.class);
    target.ll_1_1 = Utils.findRequiredViewAsType(source, R.id.ll_1_1, "field 'll_1_1'", LinearLayout.class);
    target.ll_3_4 = Utils.findRequiredViewAsType(source, R.id.ll_3_4, "field 'll_3_4'", LinearLayout.class);
    target.ll_9_16 = Utils.findRequiredViewAsType(source, R.id.ll_9_16, "field 'll_9_16'", LinearLayout.class);
    // ll_proportion_ is a separate id from ll_proportion. The trailing underscore is part of the
    // resource name, as it is for tv_size_ further down.
    target.ll_proportion_ = Utils.findRequiredViewAsType(source, R.id.ll_proportion_, "field 'll_proportion_'", LinearLayout.class);
    target.tv_bl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tv_bl'", TextView.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    // A custom widget type. The cast succeeds only if the layout declares WatermarkView, or a
    // subclass of it, at this id.
    target.wv_watermark = Utils.findRequiredViewAsType(source, R.id.wv_watermark, "field 'wv_watermark'", WatermarkView.class);
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.rl_end_edit = Utils.findRequiredViewAsType(source, R.id.rl_end_edit, "field 'rl_end_edit'", RelativeLayout.class);
    target.ll_all_edit = Utils.findRequiredViewAsType(source, R.id.ll_all_edit, "field 'll_all_edit'", LinearLayout.class);
    target.tv_tm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tv_tm'", TextView.class);
    target.rl_loding = Utils.findRequiredViewAsType(source, R.id.rl_loding, "field 'rl_loding'", RelativeLayout.class);
    target.ll_move = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'll_move'", LinearLayout.class);
    // The seek bar is only looked up here. Its range, progress and change listener are not touched
    // by the binding.
    target.sb_loding_tm = Utils.findRequiredViewAsType(source, R.id.sb_loding_tm, "field 'sb_loding_tm'", SeekBar.class);
    target.tv_loding = Utils.findRequiredViewAsType(source, R.id.tv_loding, "field 'tv_loding'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_wy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tv_wy'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.bt_top = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'bt_top'", Button.class);
    target.tv_vertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tv_vertical'", TextView.class);
    target.bt_bottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    target.bt_start = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'bt_start'", Button.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.bt_end = Utils.findRequiredViewAsType(source, R.id.bt_end, "field 'bt_end'", Button.class);
    target.tv_watermark = Utils.findRequiredViewAsType(source, R.id.tv_watermark, "field 'tv_watermark'", TextView.class);
    target.img_flashlight = Utils.findRequiredViewAsType(source, R.id.img_flashlight, "field 'img_flashlight'", ImageView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    // Only the RecyclerView itself is bound. No adapter or layout manager is attached here, so the
    // list shows nothing until the activity supplies them; the same holds for rv_color.
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", ImageView.class);
    target.tv_size_ = Utils.findRequiredViewAsType(source, R.id.tv_size_, "field 'tv_size_'", TextView.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // lv_loding is typed LodingView, while lv_loding_size and lv_loding_zoom below are
    // Loding2View. If the layout's class at any of these ids changes without this type changing,
    // the cast fails at bind time.
    target.lv_loding = Utils.findRequiredViewAsType(source, R.id.lv_loding, "field 'lv_loding'", LodingView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_lodings = Utils.findRequiredViewAsType(source, R.id.rl_lodings, "field 'rl_lodings'", RelativeLayout.class);
    target.lv_loding_size = Utils.findRequiredViewAsType(source, R.id.lv_loding_size, "field 'lv_loding_size'", Loding2View.class);
    target.tv_zoom = Utils.findRequiredViewAsType(source, R.id.tv_zoom, "field 'tv_zoom'", TextView.class);
    target.lv_loding_zoom = Utils.findRequiredViewAsType(source, R.id.lv_loding_zoom, "field 'lv_loding_zoom'", Loding2View.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    // Each assignment is independent of the others, so their order only decides which failure is
    // reported first when several views are missing.
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.bt_shop = Utils.findRequiredViewAsType(source, R.id.bt_shop, "field 'bt_shop'", Button.class);
    target.bt_shop_video = Utils.findRequiredViewAsType(source, R.id.bt_shop_video, "field 'bt_shop_video'", Button.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.ll_edit_s = Utils.findRequiredViewAsType(source, R.id.ll_edit_s, "field 'll_edit_s'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local first so that this.target can be cleared before the fields
    // are. The binding then stops referencing the activity even while the clearing runs.
    CameraAct target = this.target;
    // On a second call target is already null, so unbind works exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each field back to null so the activity no longer holds its views. Any activity code
    // that reads these fields after unbind gets null.
    target.rl_title = null;
    target.ll_local = null;
    target.ll_watermark = null;
    target.ll_proportion = null;
    target.ll_1_1 = null;
    target.ll_3_4 = null;
    target.ll_9_16 = null;
    target.ll_proportion_ = null;
    target.tv_bl = null;
    target.rl_watermark = null;
    target.wv_watermark = null;
    target.rl_sign = null;
    target.rl_end_edit = null;
    target.ll_all_edit = null;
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
    target.img_flashlight = null;
    target.ll_filter = null;
    target.rv_filter = null;
    target.ll_right = null;
    target.img_set = null;
    target.tv_size_ = null;
    target.tv_width = null;
    target.tv_color = null;
    target.tv_edit = null;
    target.lv_loding = null;
    target.tv_close = null;
    target.ll_edit = null;
    target.tv_name = null;
    target.rl_lodings = null;
    target.lv_loding_size = null;
    target.tv_zoom = null;
    target.lv_loding_zoom = null;
    target.rv_color = null;
    target.rl_camera = null;
    target.bt_shop = null;
    target.bt_shop_video = null;
    target.tv_camera = null;
    target.tv_video = null;
    target.ll_edit_s = null;
    target.tv_time = null;
    target.img_switch = null;
  }
}
