package com.lormevio.commont.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lormevio.watermarkpunchcamera.R;

/**
 * Banner pages for local picture keys: "four" and "five" on the home page, "one", "tow" and
 * "three" on the VIP page. Each key shows a local picture of its own colour.
 */
public class BannerAdapter extends BannerBaseAdapter<String> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(String item) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(pictureOf(item));
        return image;
    }

    /**
     * Neighbouring pages of one banner get different colours; an unknown key shows the default
     * picture.
     */
    private static int pictureOf(String key) {
        switch (key) {
            case "one":
            case "five":
                return R.drawable.shape_vip_yes;
            case "tow":
                return R.drawable.shape_proportion_yes;
            case "three":
            case "four":
                return R.drawable.shape_app_radius_6;
            default:
                return R.drawable.ic_default_img;
        }
    }
}
