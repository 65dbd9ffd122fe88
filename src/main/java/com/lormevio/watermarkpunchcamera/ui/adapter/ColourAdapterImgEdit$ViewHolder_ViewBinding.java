/*
 * Looks up four views of a ColourAdapterImgEdit.ViewHolder by id: the colour image, view_bk, the
 * view_xz text and the rl_title layout. It nulls all of them on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class ColourAdapterImgEdit$ViewHolder_ViewBinding implements Unbinder {
  private ColourAdapterImgEdit.ViewHolder target;

  public ColourAdapterImgEdit$ViewHolder_ViewBinding(ColourAdapterImgEdit.ViewHolder target, View source) {
    this.target = target;

    target.img_colour = Utils.findRequiredViewAsType(source, R.id.img_colour, "field 'img_colour'", ImageView.class);
    // findRequiredView returns a plain View, so no type is checked for view_bk.
    target.view_bk = Utils.findRequiredView(source, R.id.view_bk, "field 'view_bk'");
    target.view_xz = Utils.findRequiredViewAsType(source, R.id.view_xz, "field 'view_xz'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColourAdapterImgEdit.ViewHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_colour = null;
    target.view_bk = null;
    target.view_xz = null;
    target.rl_title = null;
  }
}
