package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

/**
 * Assigns SettingAct's layout views to its fields. unbind() nulls them and may be called only once.
 */
public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  /**
   * Uses the decor view as the root, so the layout must be set before binding.
   */
  public SettingAct_ViewBinding(SettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAct_ViewBinding(SettingAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.bt_wechat_login = Utils.findRequiredViewAsType(source, R.id.bt_wechat_login, "field 'bt_wechat_login'", Button.class);
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.img_close = null;
    target.bt_wechat_login = null;
  }
}
