/*
 * Wires the template holder's image field to the view with the matching id inside the item, and
 * clears that field again on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class TemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.ViewHolder target;

  public TemplateAdapter$ViewHolder_ViewBinding(TemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view found is not an
    // ImageView.
    target.img_template = Utils.findRequiredViewAsType(source, R.id.img_template, "field 'img_template'", ImageView.class);
  }

  @Override
  public void unbind() {
    TemplateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_template = null;
  }
}
