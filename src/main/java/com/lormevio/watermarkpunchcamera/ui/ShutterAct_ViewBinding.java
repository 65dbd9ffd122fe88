package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.ShutterView;

public class ShutterAct_ViewBinding implements Unbinder {
  private ShutterAct target;

  public ShutterAct_ViewBinding(ShutterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShutterAct_ViewBinding(ShutterAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.sv_shutter = Utils.findRequiredViewAsType(source, R.id.sv_shutter, "field 'sv_shutter'", ShutterView.class);
    target.img_replace = Utils.findRequiredViewAsType(source, R.id.img_replace, "field 'img_replace'", ImageView.class);
    target.tv_shutter = Utils.findRequiredViewAsType(source, R.id.tv_shutter, "field 'tv_shutter'", TextView.class);
    target.lv_size = Utils.findRequiredViewAsType(source, R.id.lv_size, "field 'lv_size'", LodingView.class);
    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    target.ll_shutter = Utils.findRequiredViewAsType(source, R.id.ll_shutter, "field 'll_shutter'", LinearLayout.class);
    target.img_shutter = Utils.findRequiredViewAsType(source, R.id.img_shutter, "field 'img_shutter'", ImageView.class);
    target.rl_section = Utils.findRequiredViewAsType(source, R.id.rl_section, "field 'rl_section'", RelativeLayout.class);
    target.lv_section = Utils.findRequiredViewAsType(source, R.id.lv_section, "field 'lv_section'", LodingView.class);
    target.ll_section = Utils.findRequiredViewAsType(source, R.id.ll_section, "field 'll_section'", LinearLayout.class);
    target.img_section = Utils.findRequiredViewAsType(source, R.id.img_section, "field 'img_section'", ImageView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.ll_rotate = Utils.findRequiredViewAsType(source, R.id.ll_rotate, "field 'll_rotate'", LinearLayout.class);
    target.ll_eraser = Utils.findRequiredViewAsType(source, R.id.ll_eraser, "field 'll_eraser'", LinearLayout.class);
    target.ll_eraser_recovery = Utils.findRequiredViewAsType(source, R.id.ll_eraser_recovery, "field 'll_eraser_recovery'", LinearLayout.class);
    target.img_eraser = Utils.findRequiredViewAsType(source, R.id.img_eraser, "field 'img_eraser'", ImageView.class);
    target.tv_eraser = Utils.findRequiredViewAsType(source, R.id.tv_eraser, "field 'tv_eraser'", TextView.class);
    target.img_erase = Utils.findRequiredViewAsType(source, R.id.img_erase, "field 'img_erase'", ImageView.class);
    target.tv_erase = Utils.findRequiredViewAsType(source, R.id.tv_erase, "field 'tv_erase'", TextView.class);
    target.img_recovery = Utils.findRequiredViewAsType(source, R.id.img_recovery, "field 'img_recovery'", ImageView.class);
    target.tv_recovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
    target.ll_erase = Utils.findRequiredViewAsType(source, R.id.ll_erase, "field 'll_erase'", LinearLayout.class);
    target.ll_recovery = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'll_recovery'", LinearLayout.class);
    target.img_layer = Utils.findRequiredViewAsType(source, R.id.img_layer, "field 'img_layer'", ImageView.class);
    target.ll_layer = Utils.findRequiredViewAsType(source, R.id.ll_layer, "field 'll_layer'", LinearLayout.class);
    target.img_shutter_bg = Utils.findRequiredViewAsType(source, R.id.img_shutter_bg, "field 'img_shutter_bg'", ImageView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.view_01 = Utils.findRequiredView(source, R.id.view_01, "field 'view_01'");
    target.view_02 = Utils.findRequiredView(source, R.id.view_02, "field 'view_02'");
    target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
    target.rl_angle = Utils.findRequiredViewAsType(source, R.id.rl_angle, "field 'rl_angle'", RelativeLayout.class);
    target.lv_angle = Utils.findRequiredViewAsType(source, R.id.lv_angle, "field 'lv_angle'", LodingView.class);
    target.tv_rotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'tv_rotate'", TextView.class);
    target.tv_angle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tv_angle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShutterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rl_external = null;
    target.rl_all = null;
    target.sv_shutter = null;
    target.img_replace = null;
    target.tv_shutter = null;
    target.lv_size = null;
    target.rl_size = null;
    target.ll_shutter = null;
    target.img_shutter = null;
    target.rl_section = null;
    target.lv_section = null;
    target.ll_section = null;
    target.img_section = null;
    target.tv_section = null;
    target.ll_rotate = null;
    target.ll_eraser = null;
    target.ll_eraser_recovery = null;
    target.img_eraser = null;
    target.tv_eraser = null;
    target.img_erase = null;
    target.tv_erase = null;
    target.img_recovery = null;
    target.tv_recovery = null;
    target.ll_erase = null;
    target.ll_recovery = null;
    target.img_layer = null;
    target.ll_layer = null;
    target.img_shutter_bg = null;
    target.img_bg = null;
    target.view_01 = null;
    target.view_02 = null;
    target.ll_export = null;
    target.img_black = null;
    target.rl_angle = null;
    target.lv_angle = null;
    target.tv_rotate = null;
    target.tv_angle = null;
  }
}
