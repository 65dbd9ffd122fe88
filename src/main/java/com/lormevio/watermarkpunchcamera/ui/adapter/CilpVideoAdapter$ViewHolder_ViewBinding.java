/*
 * Looks up the item's image view by id and stores it in a CilpVideoAdapter.ViewHolder, then clears
 * it again on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class CilpVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CilpVideoAdapter.ViewHolder target;

  public CilpVideoAdapter$ViewHolder_ViewBinding(CilpVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
  }

  @Override
  public void unbind() {
    CilpVideoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_background = null;
  }
}
