/*
 * Binds the single sticker image view onto its holder by id and nulls it in unbind, which throws
 * if called a second time.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class StickersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StickersAdapter.ViewHolder target;

  /**
   * Throws if img_stickers is absent under source or is not an ImageView.
   */
  public StickersAdapter$ViewHolder_ViewBinding(StickersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_stickers = Utils.findRequiredViewAsType(source, R.id.img_stickers, "field 'img_stickers'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_stickers = null;
  }
}
