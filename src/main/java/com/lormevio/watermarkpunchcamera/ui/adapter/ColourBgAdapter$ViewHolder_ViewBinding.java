/*
 * Looks up the background image and the choice marker of a ColourBgAdapter.ViewHolder by id, and
 * nulls both on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class ColourBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColourBgAdapter.ViewHolder target;

  public ColourBgAdapter$ViewHolder_ViewBinding(ColourBgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // findRequiredViewAsType throws if the layout lacks the id, so recycler_colour must contain
    // both img_bg and img_choice.
    target.img_choice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'img_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColourBgAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; the second sees a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.img_choice = null;
  }
}
