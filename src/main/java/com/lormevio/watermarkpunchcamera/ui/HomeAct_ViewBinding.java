/*
 * ButterKnife view binder for HomeAct: the constructor looks up each bound id in the source view
 * and assigns it to the matching HomeAct field, and unbind clears those fields again.
 * findRequiredViewAsType throws if an id is absent or its view has another type, naming the field
 * in the message.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class HomeAct_ViewBinding implements Unbinder {
  private HomeAct target;

  @UiThread
  public HomeAct_ViewBinding(HomeAct target) {
    // The single-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAct_ViewBinding(HomeAct target, View source) {
    this.target = target;

    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_shot = Utils.findRequiredViewAsType(source, R.id.ll_shot, "field 'll_shot'", LinearLayout.class);
    target.ll_my = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    target.fl_tabs_content = Utils.findRequiredViewAsType(source, R.id.fl_tabs_content, "field 'fl_tabs_content'", FrameLayout.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", ImageView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.img_my = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'img_my'", ImageView.class);
    target.rl_ps = Utils.findRequiredViewAsType(source, R.id.rl_ps, "field 'rl_ps'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAct target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home = null;
    target.ll_shot = null;
    target.ll_my = null;
    target.fl_tabs_content = null;
    target.tv_home = null;
    target.img_home = null;
    target.tv_my = null;
    target.img_my = null;
    target.rl_ps = null;
  }
}
