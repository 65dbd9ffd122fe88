/*
 * ButterKnife binder for MainAct: the constructor finds the title bar in the given view, or the
 * window's decor view by default, and stores it on the activity; unbind clears that field.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainAct target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
  }
}
