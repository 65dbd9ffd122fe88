/*
 * Finds the background and check-mark image views of a WatermarkAdapter row by id and stores them
 * in its holder. unbind nulls both fields again.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class WatermarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatermarkAdapter.ViewHolder target;

  public WatermarkAdapter$ViewHolder_ViewBinding(WatermarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_choice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'img_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    WatermarkAdapter.ViewHolder target = this.target;
    // target is only null after an earlier unbind, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.img_choice = null;
  }
}
