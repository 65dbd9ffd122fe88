/*
 * Looks up img_bg and img_choice in a FilterSAdapter row and assigns them to the ViewHolder;
 * unbind drops both references so the holder no longer points at the views.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class FilterSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterSAdapter.ViewHolder target;

  public FilterSAdapter$ViewHolder_ViewBinding(FilterSAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_choice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'img_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterSAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.img_choice = null;
  }
}
