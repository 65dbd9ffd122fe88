package com.lormevio.commont.utils;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CircleImageView;

/**
 * Loads the user's avatar.
 */
public class ImageSetting {
    private ImageSetting() {
    }

    /**
     * Loads url into the avatar view, showing the default picture while loading and on failure.
     */
    public static void onImageSetting(Activity activity, String url, CircleImageView imageView) {
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .into(imageView);
    }
}
