package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class SignSetAct_ViewBinding implements Unbinder {
  private SignSetAct target;

  public SignSetAct_ViewBinding(SignSetAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSetAct_ViewBinding(SignSetAct target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rv_sign_local = Utils.findRequiredViewAsType(source, R.id.rv_sign_local, "field 'rv_sign_local'", RecyclerView.class);
    target.rv_local = Utils.findRequiredViewAsType(source, R.id.rv_local, "field 'rv_local'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
  }

  @Override
  public void unbind() {
    SignSetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rv_sign_local = null;
    target.rv_local = null;
    target.img_close = null;
    target.tv_choice = null;
  }
}
