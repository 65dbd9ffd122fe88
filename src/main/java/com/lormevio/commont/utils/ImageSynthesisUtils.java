package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Puts the watermark layer made on screen onto the photo at the photo's own resolution.
 */
public class ImageSynthesisUtils {
    private ImageSynthesisUtils() {
    }

    /**
     * Returns a new bitmap the size of photo: the photo, with overlay stretched over the whole of
     * it. The overlay is the screen-sized composite from WatermarkView.getSaveBitmap, which has
     * the photo's aspect ratio, so every mark lands where it was placed on screen; when the
     * overlay is the photo itself the result is a copy of the photo.
     */
    public static Bitmap onInfo(Bitmap photo, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        canvas.drawBitmap(photo, 0, 0, paint);
        if (overlay != photo) {
            canvas.drawBitmap(overlay, null, new RectF(0, 0, photo.getWidth(), photo.getHeight()), paint);
        }
        return result;
    }
}
