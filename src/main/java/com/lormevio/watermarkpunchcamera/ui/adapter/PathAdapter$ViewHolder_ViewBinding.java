/*
 * Binds a path row's container and close icon onto its holder by id, and nulls both in unbind,
 * which throws if called a second time.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class PathAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PathAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, when its id is absent under source or the view is not
   * the expected type.
   */
  public PathAdapter$ViewHolder_ViewBinding(PathAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    PathAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.img_close = null;
  }
}
