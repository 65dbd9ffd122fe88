/*
 * Fills the time-frame holder's background image field from the view with that id in the item,
 * throwing when it is missing, and nulls the field on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class TimeFrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeFrameAdapter.ViewHolder target;

  public TimeFrameAdapter$ViewHolder_ViewBinding(TimeFrameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
  }

  @Override
  public void unbind() {
    TimeFrameAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_background = null;
  }
}
