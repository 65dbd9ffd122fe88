/*
 * Looks up the selection marker image and the name text of a FilterAdapter.ViewHolder by id, and
 * nulls both on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if recycler_filter lacks that id or the view there is not of the given
    // type.
    target.img_is_xz = Utils.findRequiredViewAsType(source, R.id.img_is_xz, "field 'img_is_xz'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // Only the first unbind works; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_is_xz = null;
    target.tv_name = null;
  }
}
