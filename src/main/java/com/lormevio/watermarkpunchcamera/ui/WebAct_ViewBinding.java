package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

/**
 * Assigns WebAct's layout views to its fields. unbind() nulls them and may be called only once.
 */
public class WebAct_ViewBinding implements Unbinder {
  private WebAct target;

  /**
   * Uses the decor view as the root, so the layout must be set before binding.
   */
  public WebAct_ViewBinding(WebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAct_ViewBinding(WebAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
  }

  @Override
  public void unbind() {
    WebAct target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.img_close = null;
    target.tv_title = null;
    target.wv_web = null;
  }
}
