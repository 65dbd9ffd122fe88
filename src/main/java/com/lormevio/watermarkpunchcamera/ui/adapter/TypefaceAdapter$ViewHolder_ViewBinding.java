/*
 * Connects the typeface holder's title text, logo image and img_xz image to their views in each
 * item by id, and clears all three on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class TypefaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypefaceAdapter.ViewHolder target;

  public TypefaceAdapter$ViewHolder_ViewBinding(TypefaceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so all
    // three views must exist.
    target.tv_typeface = Utils.findRequiredViewAsType(source, R.id.tv_typeface, "field 'tv_typeface'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.img_xz = Utils.findRequiredViewAsType(source, R.id.img_xz, "field 'img_xz'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypefaceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_typeface = null;
    target.img_logo = null;
    target.img_xz = null;
  }
}
