/*
 * Binds the footer holder's load-more text field to the view with that id inside the inflated
 * item, and unbind releases that reference exactly once.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class TemplateAdapter$FooterHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.FooterHolder target;

  public TemplateAdapter$FooterHolder_ViewBinding(TemplateAdapter.FooterHolder target, View source) {
    this.target = target;

    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateAdapter.FooterHolder target = this.target;
    // A second unbind call throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_load = null;
  }
}
