/*
 * Binds a payment row's image and name views onto its holder by id, and nulls them in unbind; a
 * second unbind throws because target is already cleared.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  /**
   * Throws if iv_pay_image or tv_pay_name is missing under source or has another type.
   */
  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_pay_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
