/*
 * Wires a JigsawPuzzleAdapter.View1Holder to its row: rl_external is looked up as a RelativeLayout
 * and cv_classic as a ClassicView. Both are required, so a row layout missing either id makes the
 * constructor throw. unbind releases both fields and the target, and a second call throws.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.ClassicView;

public class JigsawPuzzleAdapter$View1Holder_ViewBinding implements Unbinder {
  private JigsawPuzzleAdapter.View1Holder target;

  public JigsawPuzzleAdapter$View1Holder_ViewBinding(JigsawPuzzleAdapter.View1Holder target,
      View source) {
    this.target = target;

    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.cv_classic = Utils.findRequiredViewAsType(source, R.id.cv_classic, "field 'cv_classic'", ClassicView.class);
  }

  @Override
  public void unbind() {
    JigsawPuzzleAdapter.View1Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_external = null;
    target.cv_classic = null;
  }
}
