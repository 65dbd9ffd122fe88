/*
 * Binds the four views of a VipListAdapter row holder. Each view is found by id in the row view
 * and cast to its widget type. The constructor fills the holder's fields, and unbind sets them
 * back to null once.
 */
package com.lormevio.watermarkpunchcamera.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class VipListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipListAdapter.ViewHolder target;

  public VipListAdapter$ViewHolder_ViewBinding(VipListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipListAdapter.ViewHolder target = this.target;
    // The constructor always sets target, so null here means unbind already ran. A second call
    // therefore throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_original = null;
    target.tv_money = null;
    target.rl_all = null;
  }
}
