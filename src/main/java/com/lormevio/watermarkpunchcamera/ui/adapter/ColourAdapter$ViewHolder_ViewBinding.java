/*
 * Looks up the item's background image view by id and stores it in a ColourAdapter.ViewHolder,
 * clearing it again on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class ColourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColourAdapter.ViewHolder target;

  public ColourAdapter$ViewHolder_ViewBinding(ColourAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColourAdapter.ViewHolder target = this.target;
    // Throws if unbind runs twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
  }
}
