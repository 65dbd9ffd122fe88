package com.lormevio.commont.utils;

import android.graphics.Bitmap;

/**
 * Per-pixel filters of the image editor (ImageCreationView). The channel arrays are prepared by
 * the caller, one entry per pixel of the bitmap in row order: R, G, B in 0..255, and the BT.601
 * Y, U, V of the same pixels. The bitmap gives the size and the alpha of the result; every call
 * returns a new ARGB_8888 bitmap of the same size.
 */
public class ImageEditUtils {
    private ImageEditUtils() {
    }

    /**
     * 强光: brightens the light parts. Y gains highlight/200 * YS * 128, so with highlight 200 a
     * white pixel (YS 1) gains 128 and black is left alone. imgYS is (Y/255)².
     */
    public static Bitmap onHighlight(Bitmap bitmap, int highlight, float[] imgY, float[] imgU, float[] imgV, float[] imgYS) {
        float amount = highlight / 200f;
        int[] pixels = getPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            float y = imgY[i] + amount * imgYS[i] * 128;
            pixels[i] = yuvToColor(pixels[i], y, imgU[i], imgV[i]);
        }
        return toBitmap(bitmap, pixels);
    }

    /**
     * 结构 (shadows): lifts the dark parts. imgYC is (Y/255)² - 0.5, negative below Y≈180; Y there
     * gains -shadow/200 * YC * 128, so with shadow 200 black is lifted by 64.
     */
    public static Bitmap onStructure(Bitmap bitmap, int shadow, float[] imgY, float[] imgU, float[] imgV, float[] imgYC) {
        float amount = shadow / 200f;
        int[] pixels = getPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            float y = imgY[i];
            if (imgYC[i] < 0) {
                y -= amount * imgYC[i] * 128;
            }
            pixels[i] = yuvToColor(pixels[i], y, imgU[i], imgV[i]);
        }
        return toBitmap(bitmap, pixels);
    }

    /**
     * 色调: turns the hue by angle degrees, rotating the U/V plane and keeping Y. 0 and 360 leave
     * the colours as they are.
     */
    public static Bitmap onTone(Bitmap bitmap, int angle, int[] imgR, int[] imgG, int[] imgB) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        int[] pixels = getPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            float y = imgR[i] * 0.299f + imgG[i] * 0.587f + imgB[i] * 0.114f;
            float u = imgR[i] * -0.147f - imgG[i] * 0.289f + imgB[i] * 0.437f;
            float v = imgR[i] * 0.615f - imgG[i] * 0.515f - imgB[i] * 0.100f;
            pixels[i] = yuvToColor(pixels[i], y, u * cos - v * sin, u * sin + v * cos);
        }
        return toBitmap(bitmap, pixels);
    }

    /**
     * 清晰度: sharpens with the 3×3 Laplacian kernel, centre 1+4k and the four neighbours -k, where
     * k = vague/25 (0 leaves the image as it is, 25 is the classic 5/-1 kernel). Edge pixels reuse
     * their own value for the missing neighbours.
     */
    public static Bitmap onSharpening(Bitmap bitmap, float vague, int[] imgR, int[] imgG, int[] imgB) {
        float k = vague / 25f;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = getPixels(bitmap);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int up = y > 0 ? i - w : i;
                int down = y < h - 1 ? i + w : i;
                int left = x > 0 ? i - 1 : i;
                int right = x < w - 1 ? i + 1 : i;
                float r = imgR[i] * (1 + 4 * k) - k * (imgR[up] + imgR[down] + imgR[left] + imgR[right]);
                float g = imgG[i] * (1 + 4 * k) - k * (imgG[up] + imgG[down] + imgG[left] + imgG[right]);
                float b = imgB[i] * (1 + 4 * k) - k * (imgB[up] + imgB[down] + imgB[left] + imgB[right]);
                pixels[i] = (pixels[i] & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return toBitmap(bitmap, pixels);
    }

    /**
     * 马赛克: fills square cells with their average colour. The cell side is 1/50 of the longer
     * side, at least 2 px.
     */
    public static Bitmap onMosaic(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cell = Math.max(2, Math.max(w, h) / 50);
        int[] pixels = getPixels(bitmap);
        for (int top = 0; top < h; top += cell) {
            for (int left = 0; left < w; left += cell) {
                int bottom = Math.min(h, top + cell);
                int right = Math.min(w, left + cell);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = pixels[y * w + x];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                }
                int n = (bottom - top) * (right - left);
                int colour = (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n));
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        pixels[y * w + x] = colour;
                    }
                }
            }
        }
        return toBitmap(bitmap, pixels);
    }

    private static int[] getPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static Bitmap toBitmap(Bitmap source, int[] pixels) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return result;
    }

    /**
     * BT.601 YUV back to RGB, keeping the alpha of the original colour.
     */
    private static int yuvToColor(int original, float y, float u, float v) {
        int r = clamp(y + 1.140f * v);
        int g = clamp(y - 0.395f * u - 0.581f * v);
        int b = clamp(y + 2.032f * u);
        return (original & 0xff000000) | (r << 16) | (g << 8) | b;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
