/*
 * Finds img_stickers and img_wu in a LayerAdapter row and stores both on the ViewHolder; unbind
 * nulls them and the target, so the holder stops referencing its views. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class LayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LayerAdapter.ViewHolder target;

  public LayerAdapter$ViewHolder_ViewBinding(LayerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_stickers = Utils.findRequiredViewAsType(source, R.id.img_stickers, "field 'img_stickers'", ImageView.class);
    target.img_wu = Utils.findRequiredViewAsType(source, R.id.img_wu, "field 'img_wu'", ImageView.class);
  }

  @Override
  public void unbind() {
    LayerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_stickers = null;
    target.img_wu = null;
  }
}
