/*
 * Binds four views of a signature tile onto its holder by id: the image, its square frame, the
 * choice mark and the close icon. unbind nulls all four. A binding unbinds once; a second call
 * throws because target is already null.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if its id is missing under source or the view is of
   * another type.
   */
  public SignAdapter$ViewHolder_ViewBinding(SignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_is_choice = Utils.findRequiredViewAsType(source, R.id.img_is_choice, "field 'img_is_choice'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.rl_title = null;
    target.img_is_choice = null;
    target.img_close = null;
  }
}
