/*
 * Binds six TemplateFragment fields to views found by id in an inflated layout, and clears them in
 * unbind. The constructor writes each field after a required, type-checked lookup. unbind sets the
 * same six fields to null and throws if it is called a second time.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.DYLoadingView;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    // Views are looked up in source by id. A missing id or a wrong view type fails here, and the
    // message names the field.
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.dylv_down = Utils.findRequiredViewAsType(source, R.id.dylv_down, "field 'dylv_down'", DYLoadingView.class);
    target.dylv_up = Utils.findRequiredViewAsType(source, R.id.dylv_up, "field 'dylv_up'", DYLoadingView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rv_watermark = Utils.findRequiredViewAsType(source, R.id.rv_watermark, "field 'rv_watermark'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the null check instead of
    // clearing the fields again.
    this.target = null;

    target.rv_template = null;
    target.refreshlayout = null;
    target.dylv_down = null;
    target.dylv_up = null;
    target.rl_all = null;
    target.rv_watermark = null;
  }
}
