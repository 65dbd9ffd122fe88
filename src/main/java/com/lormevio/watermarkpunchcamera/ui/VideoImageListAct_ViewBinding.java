/*
 * Connects a VideoImageListAct to its layout views: the constructor finds each view by id in a
 * source view tree and assigns it, already cast, to the matching @BindView field, and unbind
 * clears those fields once. The one-argument form searches the window's decor view, so the content
 * view must be set first.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class VideoImageListAct_ViewBinding implements Unbinder {
  private VideoImageListAct target;

  public VideoImageListAct_ViewBinding(VideoImageListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, stops the constructor here with an exception that
   * names the field.
   */
  public VideoImageListAct_ViewBinding(VideoImageListAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoImageListAct target = this.target;
    // A second call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rv_video_list = null;
    target.img_close = null;
    target.tv_choice = null;
    target.img_all = null;
    target.tv_all = null;
    target.rl_edit = null;
    target.tv_close = null;
  }
}
