package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Flipping, turning, scaling and saving bitmaps.
 */
public class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Mirrors left to right when typeX is 1 and top to bottom when typeY is 1, then turns the
     * result clockwise by rotate degrees. Always gives a new bitmap.
     */
    public static Bitmap convert(Bitmap bitmap, int typeX, int typeY, int rotate) {
        Matrix matrix = new Matrix();
        matrix.postScale(typeX == 1 ? -1 : 1, typeY == 1 ? -1 : 1);
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the bitmap to exactly newWidth by newHeight.
     */
    public static Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Writes the bitmap to path, as JPEG for a .jpg or .jpeg name and PNG otherwise, creating the
     * folder when missing. Returns whether the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
