package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.RightWatermarkView;

/**
 * Binds the views of RightWatermarkAct's layout into its @BindView fields, in the order the
 * activity declares them; unbind() clears the same fields.
 */
public class RightWatermarkAct_ViewBinding implements Unbinder {
  private RightWatermarkAct target;

  @UiThread
  public RightWatermarkAct_ViewBinding(RightWatermarkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightWatermarkAct_ViewBinding(RightWatermarkAct target, View source) {
    this.target = target;

    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.ll_fillet = Utils.findRequiredViewAsType(source, R.id.ll_fillet, "field 'll_fillet'", LinearLayout.class);
    target.ll_bg_edit = Utils.findRequiredViewAsType(source, R.id.ll_bg_edit, "field 'll_bg_edit'", LinearLayout.class);
    target.ll_sign_edit = Utils.findRequiredViewAsType(source, R.id.ll_sign_edit, "field 'll_sign_edit'", LinearLayout.class);
    target.rl_txt_bg_edit = Utils.findRequiredViewAsType(source, R.id.rl_txt_bg_edit, "field 'rl_txt_bg_edit'", RelativeLayout.class);
    target.ll_touming = Utils.findRequiredViewAsType(source, R.id.ll_touming, "field 'll_touming'", LinearLayout.class);
    target.rl_close_bg = Utils.findRequiredViewAsType(source, R.id.rl_close_bg, "field 'rl_close_bg'", RelativeLayout.class);
    target.rl_close_tm = Utils.findRequiredViewAsType(source, R.id.rl_close_tm, "field 'rl_close_tm'", RelativeLayout.class);
    target.rl_close_fillet = Utils.findRequiredViewAsType(source, R.id.rl_close_fillet, "field 'rl_close_fillet'", RelativeLayout.class);
    target.rl_transparency = Utils.findRequiredViewAsType(source, R.id.rl_transparency, "field 'rl_transparency'", RelativeLayout.class);
    target.rl_fillet = Utils.findRequiredViewAsType(source, R.id.rl_fillet, "field 'rl_fillet'", RelativeLayout.class);
    target.rl_sign_bg = Utils.findRequiredViewAsType(source, R.id.rl_sign_bg, "field 'rl_sign_bg'", RelativeLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_txt_bg = Utils.findRequiredViewAsType(source, R.id.ll_txt_bg, "field 'll_txt_bg'", LinearLayout.class);
    target.rl_txt_bg_close = Utils.findRequiredViewAsType(source, R.id.rl_txt_bg_close, "field 'rl_txt_bg_close'", RelativeLayout.class);
    target.rl_txt_sx_edit = Utils.findRequiredViewAsType(source, R.id.rl_txt_sx_edit, "field 'rl_txt_sx_edit'", RelativeLayout.class);
    target.rl_txt_sx_close = Utils.findRequiredViewAsType(source, R.id.rl_txt_sx_close, "field 'rl_txt_sx_close'", RelativeLayout.class);
    target.ll_txt_sx = Utils.findRequiredViewAsType(source, R.id.ll_txt_sx, "field 'll_txt_sx'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_wai = Utils.findRequiredViewAsType(source, R.id.rl_wai, "field 'rl_wai'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.rwv_watermark = Utils.findRequiredViewAsType(source, R.id.rwv_watermark, "field 'rwv_watermark'", RightWatermarkView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.lv_txt_size = Utils.findRequiredViewAsType(source, R.id.lv_txt_size, "field 'lv_txt_size'", LodingView.class);
    target.lv_txt_mb = Utils.findRequiredViewAsType(source, R.id.lv_txt_mb, "field 'lv_txt_mb'", LodingView.class);
    target.lv_fillet = Utils.findRequiredViewAsType(source, R.id.lv_fillet, "field 'lv_fillet'", LodingView.class);
    target.lv_transparency = Utils.findRequiredViewAsType(source, R.id.lv_transparency, "field 'lv_transparency'", LodingView.class);
    target.lv_txt_zoom = Utils.findRequiredViewAsType(source, R.id.lv_txt_zoom, "field 'lv_txt_zoom'", LodingView.class);
    target.lv_txt_bg_tm = Utils.findRequiredViewAsType(source, R.id.lv_txt_bg_tm, "field 'lv_txt_bg_tm'", LodingView.class);
    target.lv_txt_bg_yj = Utils.findRequiredViewAsType(source, R.id.lv_txt_bg_yj, "field 'lv_txt_bg_yj'", LodingView.class);
    target.lv_txt_hjj = Utils.findRequiredViewAsType(source, R.id.lv_txt_hjj, "field 'lv_txt_hjj'", LodingView.class);
    target.lv_txt_vjj = Utils.findRequiredViewAsType(source, R.id.lv_txt_vjj, "field 'lv_txt_vjj'", LodingView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightWatermarkAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_menu = null;
    target.ll_fillet = null;
    target.ll_bg_edit = null;
    target.ll_sign_edit = null;
    target.rl_txt_bg_edit = null;
    target.ll_touming = null;
    target.rl_close_bg = null;
    target.rl_close_tm = null;
    target.rl_close_fillet = null;
    target.rl_transparency = null;
    target.rl_fillet = null;
    target.rl_sign_bg = null;
    target.ll_bg = null;
    target.ll_txt_bg = null;
    target.rl_txt_bg_close = null;
    target.rl_txt_sx_edit = null;
    target.rl_txt_sx_close = null;
    target.ll_txt_sx = null;
    target.rl_title = null;
    target.rl_wai = null;
    target.img_close = null;
    target.tv_choice = null;
    target.rwv_watermark = null;
    target.ll_sign = null;
    target.lv_txt_size = null;
    target.lv_txt_mb = null;
    target.lv_fillet = null;
    target.lv_transparency = null;
    target.lv_txt_zoom = null;
    target.lv_txt_bg_tm = null;
    target.lv_txt_bg_yj = null;
    target.lv_txt_hjj = null;
    target.lv_txt_vjj = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
  }
}
