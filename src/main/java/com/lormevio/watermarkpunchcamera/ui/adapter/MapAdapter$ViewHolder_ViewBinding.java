/*
 * Binds the two address text views of a map list row onto its holder, and clears them in unbind,
 * which can run only once per binding object.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class MapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapAdapter.ViewHolder target;

  /**
   * Each lookup finds the view by id under source and throws, naming the field, if the id is
   * missing or the view has another type.
   */
  public MapAdapter$ViewHolder_ViewBinding(MapAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
  }

  @Override
  public void unbind() {
    MapAdapter.ViewHolder target = this.target;
    // A second unbind call ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_address_info = null;
  }
}
