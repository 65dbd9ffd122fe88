/*
 * Fetches the cv_classic ConsciousView from a HalfConsciousAdapter row and stores it on the
 * ViewHolder; unbind sets it back to null.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.ConsciousView;

public class HalfConsciousAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HalfConsciousAdapter.ViewHolder target;

  public HalfConsciousAdapter$ViewHolder_ViewBinding(HalfConsciousAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cv_classic = Utils.findRequiredViewAsType(source, R.id.cv_classic, "field 'cv_classic'", ConsciousView.class);
  }

  @Override
  public void unbind() {
    HalfConsciousAdapter.ViewHolder target = this.target;
    // The stored target is nulled before the field, so calling unbind twice throws
    // IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_classic = null;
  }
}
