/*
 * Resolves the two views that JigsawPuzzleAdapter.ViewHolder uses, the rl_external container and
 * the cv_classic view, from the inflated row. unbind nulls them together with the stored target;
 * because target is checked first, a repeated call raises IllegalStateException instead of
 * clearing twice.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.ClassicView;

public class JigsawPuzzleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JigsawPuzzleAdapter.ViewHolder target;

  public JigsawPuzzleAdapter$ViewHolder_ViewBinding(JigsawPuzzleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.cv_classic = Utils.findRequiredViewAsType(source, R.id.cv_classic, "field 'cv_classic'", ClassicView.class);
  }

  @Override
  public void unbind() {
    JigsawPuzzleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_external = null;
    target.cv_classic = null;
  }
}
