/*
 * Binds the six view fields of ImgClipAct to views found by id in a source view and clears them
 * again on unbind. Each lookup names its field so a missing or wrongly typed view can be reported.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;

public class ImgClipAct_ViewBinding implements Unbinder {
  private ImgClipAct target;

  public ImgClipAct_ViewBinding(ImgClipAct target) {
    // With no source given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImgClipAct_ViewBinding(ImgClipAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.rl_clip = Utils.findRequiredViewAsType(source, R.id.rl_clip, "field 'rl_clip'", RelativeLayout.class);
    target.img_clip = Utils.findRequiredViewAsType(source, R.id.img_clip, "field 'img_clip'", ImageView.class);
    target.cut_view = Utils.findRequiredViewAsType(source, R.id.cut_view, "field 'cut_view'", CutView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgClipAct target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.img_close = null;
    target.rl_clip = null;
    target.img_clip = null;
    target.cut_view = null;
    target.tv_next = null;
  }
}
