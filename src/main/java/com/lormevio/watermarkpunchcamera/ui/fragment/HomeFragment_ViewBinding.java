/*
 * Connects HomeFragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type; a missing
 * id or a wrong type fails the lookup, and the message names the field. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevio.commont.banner.BannerView;
import com.lormevio.watermarkpunchcamera.R;

/**
 * Keeps the fragment reference until unbind, which releases it by setting it to null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Every lookup is required, so the source layout must contain all twenty ids with matching view
   * types before the fragment's views can be used.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.ll_wht = Utils.findRequiredViewAsType(source, R.id.ll_wht, "field 'll_wht'", LinearLayout.class);
    target.ll_byc = Utils.findRequiredViewAsType(source, R.id.ll_byc, "field 'll_byc'", LinearLayout.class);
    target.ll_xxq = Utils.findRequiredViewAsType(source, R.id.ll_xxq, "field 'll_xxq'", LinearLayout.class);
    target.rl_img_de_watermark = Utils.findRequiredViewAsType(source, R.id.rl_img_de_watermark, "field 'rl_img_de_watermark'", RelativeLayout.class);
    target.rl_video_de_watermark = Utils.findRequiredViewAsType(source, R.id.rl_video_de_watermark, "field 'rl_video_de_watermark'", RelativeLayout.class);
    target.mainSmartTab = Utils.findRequiredViewAsType(source, R.id.main_smart_tab, "field 'mainSmartTab'", SmartTabLayout.class);
    target.mainVpPoster = Utils.findRequiredViewAsType(source, R.id.main_vp_poster, "field 'mainVpPoster'", ViewPager.class);
    target.ll_pintu = Utils.findRequiredViewAsType(source, R.id.ll_pintu, "field 'll_pintu'", LinearLayout.class);
    target.ll_video_clip = Utils.findRequiredViewAsType(source, R.id.ll_video_clip, "field 'll_video_clip'", LinearLayout.class);
    target.ll_literary = Utils.findRequiredViewAsType(source, R.id.ll_literary, "field 'll_literary'", LinearLayout.class);
    target.ll_image_edit = Utils.findRequiredViewAsType(source, R.id.ll_image_edit, "field 'll_image_edit'", LinearLayout.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", LinearLayout.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_matting = Utils.findRequiredViewAsType(source, R.id.ll_matting, "field 'll_matting'", LinearLayout.class);
    target.et_sousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, so the fragment no longer holds the old views
    // after unbinding.
    target.bannerView = null;
    target.rl_banner = null;
    target.ll_wht = null;
    target.ll_byc = null;
    target.ll_xxq = null;
    target.rl_img_de_watermark = null;
    target.rl_video_de_watermark = null;
    target.mainSmartTab = null;
    target.mainVpPoster = null;
    target.ll_pintu = null;
    target.ll_video_clip = null;
    target.ll_literary = null;
    target.ll_image_edit = null;
    target.rl_refresh = null;
    target.rl_list = null;
    target.tv_refresh = null;
    target.rl_title = null;
    target.ll_matting = null;
    target.et_sousuo = null;
    target.tv_sousuo = null;
  }
}
