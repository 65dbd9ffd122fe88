/*
 * Connects a VideoEditAct to the views of its layout: the constructor finds each view by resource
 * id in a source view tree and stores it, already cast, in the matching activity field, and unbind
 * later clears those fields. The one-argument constructor searches the activity window's decor
 * view, so it must run after the activity's content view is set, or the lookups fail. unbind may
 * run only once per binding object, since it clears the stored target and a second call throws.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

public class VideoEditAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, and
   * unbind detects a repeated call by finding it null.
   */
  private VideoEditAct target;

  /**
   * Searches the whole window, so every id below must exist somewhere in the inflated content, not
   * only under one container.
   */
  public VideoEditAct_ViewBinding(VideoEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields in order. The first id that is absent, or whose view isn't of the given
   * class, stops the constructor with an exception whose message carries the quoted field name.
   * Fields before it stay set and later ones stay untouched.
   */
  public VideoEditAct_ViewBinding(VideoEditAct target, View source) {
    this.target = target;

    // Each call takes the id, a description used only in the error message, and the expected
    // class, and returns the view already cast, so the field types in VideoEditAct must match
    // these classes.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", VideoView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.sb_loding = Utils.findRequiredViewAsType(source, R.id.sb_loding, "field 'sb_loding'", SeekBar.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.ll_clip = Utils.findRequiredViewAsType(source, R.id.ll_clip, "field 'll_clip'", LinearLayout.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    // The custom view classes (WatermarkView here, LodingView and Loding2View below) are checked
    // the same way, so the layout must declare these exact classes or subclasses of them.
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
    target.tv_size_ = Utils.findRequiredViewAsType(source, R.id.tv_size_, "field 'tv_size_'", TextView.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.lv_loding = Utils.findRequiredViewAsType(source, R.id.lv_loding, "field 'lv_loding'", LodingView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.ll_all_edit = Utils.findRequiredViewAsType(source, R.id.ll_all_edit, "field 'll_all_edit'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_lodings = Utils.findRequiredViewAsType(source, R.id.rl_lodings, "field 'rl_lodings'", RelativeLayout.class);
    target.lv_loding_size = Utils.findRequiredViewAsType(source, R.id.lv_loding_size, "field 'lv_loding_size'", Loding2View.class);
    target.tv_zoom = Utils.findRequiredViewAsType(source, R.id.tv_zoom, "field 'tv_zoom'", TextView.class);
    target.lv_loding_zoom = Utils.findRequiredViewAsType(source, R.id.lv_loding_zoom, "field 'lv_loding_zoom'", Loding2View.class);
    // Checked against the androidx RecyclerView; a layout using any other RecyclerView class fails
    // the type check here.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    VideoEditAct target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views; any code in
    // VideoEditAct that reads these fields after unbind gets null.
    target.rl_title = null;
    target.img_close = null;
    target.view_video = null;
    target.rl_all = null;
    target.tv_time = null;
    target.tv_all_time = null;
    target.sb_loding = null;
    target.img_play = null;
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
    target.rv_color = null;
    target.img_frame = null;
  }
}
