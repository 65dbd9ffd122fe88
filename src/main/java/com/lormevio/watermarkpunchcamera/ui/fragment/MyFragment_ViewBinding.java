/*
 * Connects MyFragment's bound fields to the views of an inflated layout and releases them later.
 * The constructor looks up each id in source, checks its type and writes the view into the
 * fragment's field. unbind clears the same fields. The binding must be made before the fragment
 * reads any field, and unbind may run only once, because the first call clears the stored target.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field from the description string, when an id is
    // missing from source or its view has another type. Each lookup is independent, so their order
    // does not matter.
    target.ll_wechat_login = Utils.findRequiredViewAsType(source, R.id.ll_wechat_login, "field 'll_wechat_login'", LinearLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.img_portrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'img_portrait'", CircleImageView.class);
    target.tv_output = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'tv_output'", TextView.class);
    target.img_vip_ruku = Utils.findRequiredViewAsType(source, R.id.img_vip_ruku, "field 'img_vip_ruku'", ImageView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.rl_clear_cache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.rl_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);
    target.rl_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.rl_privacy_agreement, "field 'rl_privacy_agreement'", RelativeLayout.class);
    target.rl_customer_service = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'rl_customer_service'", RelativeLayout.class);
    target.rl_qq_group = Utils.findRequiredViewAsType(source, R.id.rl_qq_group, "field 'rl_qq_group'", RelativeLayout.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.rl_green_channel = Utils.findRequiredViewAsType(source, R.id.rl_green_channel, "field 'rl_green_channel'", RelativeLayout.class);
    target.rl_output = Utils.findRequiredViewAsType(source, R.id.rl_output, "field 'rl_output'", RelativeLayout.class);
    target.tv_cancellation = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'tv_cancellation'", TextView.class);
    target.rl_exchange_code = Utils.findRequiredViewAsType(source, R.id.rl_exchange_code, "field 'rl_exchange_code'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target null and throws, so the owner must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the fragment keeps no views
    // after unbinding. A field added to one list needs the matching line in the other.
    target.ll_wechat_login = null;
    target.ll_login = null;
    target.tv_name = null;
    target.tv_id = null;
    target.img_portrait = null;
    target.tv_output = null;
    target.img_vip_ruku = null;
    target.tv_vip_time = null;
    target.rl_clear_cache = null;
    target.tv_cache = null;
    target.rl_user_agreement = null;
    target.rl_privacy_agreement = null;
    target.rl_customer_service = null;
    target.rl_qq_group = null;
    target.img_vip = null;
    target.rl_green_channel = null;
    target.rl_output = null;
    target.tv_cancellation = null;
    target.rl_exchange_code = null;
  }
}
