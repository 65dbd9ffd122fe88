package com.lormevio.commont.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The media picker and bitmap size helpers.
 */
public class ImgUtils {
    private ImgUtils() {
    }

    /**
     * Opens the gallery for up to maxCount items of mimeType (PictureMimeType.ofImage/ofVideo/ofAll),
     * cropped when crop is true; the choice comes back to the activity's onActivityResult with
     * request code 188 (PictureConfig.CHOOSE_REQUEST).
     */
    public static void getImagUrl(Activity activity, int mimeType, int maxCount, boolean crop) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(false)
                .isEnableCrop(crop)
                .imageEngine(GLIDE_ENGINE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picker draws its thumbnails and previews through this engine, which it requires.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /**
     * Scales the bitmap down by factor in each direction.
     */
    public static Bitmap sizeCompress(int factor, Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / factor);
        int height = Math.max(1, bitmap.getHeight() / factor);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
