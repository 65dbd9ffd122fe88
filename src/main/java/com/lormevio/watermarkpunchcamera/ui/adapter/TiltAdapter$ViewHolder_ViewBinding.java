/*
 * Binds the tilt holder's outer layout and its tilt image widget to the views with matching ids in
 * each item, throwing if either is absent or of another type. It clears both references on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.TiltImgView;

public class TiltAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiltAdapter.ViewHolder target;

  public TiltAdapter$ViewHolder_ViewBinding(TiltAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.cv_tilt = Utils.findRequiredViewAsType(source, R.id.cv_tilt, "field 'cv_tilt'", TiltImgView.class);
  }

  @Override
  public void unbind() {
    TiltAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_external = null;
    target.cv_tilt = null;
  }
}
