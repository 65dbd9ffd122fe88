/*
 * Connects a FilterAdapterImgEdit.ViewHolder to its row views: the constructor looks up img_bg and
 * img_choice in the given source view and stores them on the holder, and unbind clears those
 * fields again.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class FilterAdapterImgEdit$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapterImgEdit.ViewHolder target;

  public FilterAdapterImgEdit$ViewHolder_ViewBinding(FilterAdapterImgEdit.ViewHolder target,
      View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_choice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'img_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterAdapterImgEdit.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.img_choice = null;
  }
}
