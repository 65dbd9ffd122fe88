package com.lormevio.commont.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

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
