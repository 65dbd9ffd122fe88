/*
 * Binds the five VipAct views into that activity's fields and nulls each of them on unbind. The
 * one-argument form searches the activity's window decor view, so it needs the content view
 * already set. Every lookup is required and raises an error quoting the field description if the
 * view is missing or has another type.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.commont.banner.BannerView;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.MyRecyclerView;

public class VipAct_ViewBinding implements Unbinder {
  private VipAct target;

  public VipAct_ViewBinding(VipAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipAct_ViewBinding(VipAct target, View source) {
    this.target = target;

    target.rv_vip_list = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rv_vip_list'", MyRecyclerView.class);
    target.bt_subscribe = Utils.findRequiredViewAsType(source, R.id.bt_subscribe, "field 'bt_subscribe'", Button.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipAct target = this.target;
    // unbind works once: the target is dropped before the fields are cleared, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_vip_list = null;
    target.bt_subscribe = null;
    target.rl_title = null;
    target.bannerView = null;
    target.img_close = null;
  }
}
