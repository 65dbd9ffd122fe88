/*
 * Looks up the title text and the view_ view of an ExamplesAdapter.ViewHolder by id, and nulls
 * both on unbind.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class ExamplesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamplesAdapter.ViewHolder target;

  public ExamplesAdapter$ViewHolder_ViewBinding(ExamplesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // view_ is bound as a plain View, so any view type with that id satisfies it.
    target.view_ = Utils.findRequiredView(source, R.id.view_, "field 'view_'");
  }

  @Override
  public void unbind() {
    ExamplesAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_ = null;
  }
}
