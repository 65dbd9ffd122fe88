/*
 * Looks up the views of the VideoWatermarkRemovalAct screen and stores them in that activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root view it is given. Each
 * lookup is required: with ButterKnife, a missing view or one of the wrong type raises an error
 * that quotes the field description. The fields stay set until unbind runs, and unbind can succeed
 * only once.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.MarqueeView;

public class VideoWatermarkRemovalAct_ViewBinding implements Unbinder {
  private VideoWatermarkRemovalAct target;

  /**
   * The decor view only holds the screen's views after the activity's content view is set, so this
   * constructor must run after setContentView.
   */
  public VideoWatermarkRemovalAct_ViewBinding(VideoWatermarkRemovalAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoWatermarkRemovalAct_ViewBinding(VideoWatermarkRemovalAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", VideoView.class);
    target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
    target.tv_distinguish = Utils.findRequiredViewAsType(source, R.id.tv_distinguish, "field 'tv_distinguish'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.marqueView = Utils.findRequiredViewAsType(source, R.id.marqueView, "field 'marqueView'", MarqueeView.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // Here the layout id (video_view_parent_rl) differs from the field name, so a rename of either
    // must keep both this line and the unbind line in step.
    target.mVideoParentRl =Utils.findRequiredViewAsType(source, R.id.video_view_parent_rl, "field 'mVideoParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoWatermarkRemovalAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes a second unbind call hit the check
    // above and throw rather than clear again.
    this.target = null;

    target.rl_title = null;
    target.view_video = null;
    target.img_frame = null;
    target.tv_distinguish = null;
    target.img_close = null;
    target.img_play = null;
    target.tv_time = null;
    target.marqueView = null;
    target.rl_watermark = null;
    target.tv_add = null;
    target.mVideoParentRl = null;
  }
}
