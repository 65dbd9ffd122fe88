/*
 * Binds the single img_frame view of a FrameVideoAdapter row to its holder, failing if the row has
 * no ImageView with that id. On unbind it nulls that field and the stored target, and it throws if
 * unbind runs a second time.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class FrameVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrameVideoAdapter.ViewHolder target;

  public FrameVideoAdapter$ViewHolder_ViewBinding(FrameVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
  }

  @Override
  public void unbind() {
    FrameVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_frame = null;
  }
}
