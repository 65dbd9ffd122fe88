/*
 * Resolves the wallpaper holder's background image, title frame, choice marker and sign text from
 * their ids in the item view, and clears all four references on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class VideoWallpaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoWallpaperAdapter.ViewHolder target;

  public VideoWallpaperAdapter$ViewHolder_ViewBinding(VideoWallpaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws, leaving later
    // fields unset.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_is_choice = Utils.findRequiredViewAsType(source, R.id.img_is_choice, "field 'img_is_choice'", ImageView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoWallpaperAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.rl_title = null;
    target.img_is_choice = null;
    target.tv_sign = null;
  }
}
