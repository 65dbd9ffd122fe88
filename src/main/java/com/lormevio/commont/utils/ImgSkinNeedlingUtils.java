package com.lormevio.commont.utils;

import android.graphics.Bitmap;

/**
 * 磨皮 (skin smoothing) presets of the image editor.
 */
public class ImgSkinNeedlingUtils {
    private ImgSkinNeedlingUtils() {
    }

    /**
     * Preset SL1: skin-coloured pixels (YCbCr test, Cb 77..127 and Cr 133..173) are blended toward
     * a box blur of radius min(width, height)/150 (at least 1). The blend weight falls from 0.8 to
     * 0 as the pixel differs from the blur by up to 40 levels, so texture is smoothed while edges
     * and everything that is not skin stay sharp. Reads width×height pixels and returns a new
     * bitmap of that size.
     */
    public static Bitmap onSL1(Bitmap bitmap, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(1, Math.min(width, height) / 150);
        int[] blur = boxBlur(boxBlur(pixels, width, height, radius, true), width, height, radius, false);
        int[] result = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            float cb = 128 - 0.168736f * r - 0.331264f * g + 0.5f * b;
            float cr = 128 + 0.5f * r - 0.418688f * g - 0.081312f * b;
            if (cb < 77 || cb > 127 || cr < 133 || cr > 173) {
                result[i] = c;
                continue;
            }
            int s = blur[i];
            int br = (s >> 16) & 0xff;
            int bg = (s >> 8) & 0xff;
            int bb = s & 0xff;
            int diff = Math.max(Math.abs(br - r), Math.max(Math.abs(bg - g), Math.abs(bb - b)));
            float weight = 0.8f * Math.max(0f, 1f - diff / 40f);
            result[i] = (c & 0xff000000)
                    | Math.round(r + (br - r) * weight) << 16
                    | Math.round(g + (bg - g) * weight) << 8
                    | Math.round(b + (bb - b) * weight);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(result, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, with a running sum; the window is
     * cut at the image border. Alpha is copied from the source.
     */
    private static int[] boxBlur(int[] src, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[src.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int r = 0, g = 0, b = 0, count = 0;
            for (int j = 0; j <= Math.min(radius, length - 1); j++) {
                int c = src[start + j * step];
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
                count++;
            }
            for (int j = 0; j < length; j++) {
                int index = start + j * step;
                out[index] = (src[index] & 0xff000000) | (r / count) << 16 | (g / count) << 8 | (b / count);
                int add = j + radius + 1;
                if (add < length) {
                    int c = src[start + add * step];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                int remove = j - radius;
                if (remove >= 0) {
                    int c = src[start + remove * step];
                    r -= (c >> 16) & 0xff;
                    g -= (c >> 8) & 0xff;
                    b -= c & 0xff;
                    count--;
                }
            }
        }
        return out;
    }
}
