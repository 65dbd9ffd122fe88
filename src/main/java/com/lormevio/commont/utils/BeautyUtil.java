package com.lormevio.commont.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Photo filters and sample texts for the editors.
 */
public class BeautyUtil {
    private BeautyUtil() {
    }

    /**
     * Filters as 4x5 colour matrices (ColorMatrix.set); the first is the original picture.
     */
    public static float[][] filter = {
            // 原图
            {1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0},
            // 黑白
            {0.213f, 0.715f, 0.072f, 0, 0,
                    0.213f, 0.715f, 0.072f, 0, 0,
                    0.213f, 0.715f, 0.072f, 0, 0,
                    0, 0, 0, 1, 0},
            // 暖色
            {1.1f, 0, 0, 0, 10,
                    0, 1.0f, 0, 0, 5,
                    0, 0, 0.85f, 0, -10,
                    0, 0, 0, 1, 0},
            // 冷色
            {0.85f, 0, 0, 0, -10,
                    0, 1.0f, 0, 0, 0,
                    0, 0, 1.15f, 0, 15,
                    0, 0, 0, 1, 0},
            // 怀旧
            {0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0},
            // 高对比
            {1.4f, 0, 0, 0, -51.2f,
                    0, 1.4f, 0, 0, -51.2f,
                    0, 0, 1.4f, 0, -51.2f,
                    0, 0, 0, 1, 0},
            // 明亮
            {1, 0, 0, 0, 30,
                    0, 1, 0, 0, 30,
                    0, 0, 1, 0, 30,
                    0, 0, 0, 1, 0},
            // 反色
            {-1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0},
    };

    /**
     * Sticker names without their extension, each ending in a dot: the list shows name + "jpg"
     * and a tap downloads name + "png" from the sticker host.
     */
    public static String[] stickersList = {
            "sticker_01.", "sticker_02.", "sticker_03.", "sticker_04.",
            "sticker_05.", "sticker_06.", "sticker_07.", "sticker_08.",
    };

    /**
     * Sample texts for the word boxes.
     */
    public static String[] titleList = {
            "今天也要元气满满",
            "生活明朗\n万物可爱",
            "把日子过成诗",
            "风很温柔\n花很浪漫",
            "愿你被这个世界温柔以待",
            "所有美好\n都在路上",
    };

    /**
     * Sample two-line titles as listed; the entry at the same index of titleSList1 and titleSList2
     * gives the first and the second line.
     */
    public static String[] titleSList = {
            "今日打卡 DAILY",
            "旅行日记 TRAVEL",
            "美食探店 FOOD",
            "周末时光 WEEKEND",
            "工作记录 WORK",
    };

    public static String[] titleSList1 = {
            "今日打卡",
            "旅行日记",
            "美食探店",
            "周末时光",
            "工作记录",
    };

    public static String[] titleSList2 = {
            "DAILY",
            "TRAVEL",
            "FOOD",
            "WEEKEND",
            "WORK",
    };

    /**
     * A new bitmap of the picture drawn through the colour matrix.
     */
    public static Bitmap bitmapFilter(Bitmap bitmap, ColorMatrix colorMatrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Turns the hue by hue degrees, then scales saturation and brightness by their factors (1
     * keeps them).
     */
    public static Bitmap beautyImage(Bitmap bitmap, float hue, float saturation, float brightness) {
        ColorMatrix hueMatrix = new ColorMatrix();
        double radians = Math.toRadians(hue);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // Rotation about the grey axis, weighted by luminance, so greys keep their value.
        hueMatrix.set(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f, 0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f, 0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f, 0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1);

        ColorMatrix matrix = new ColorMatrix();
        matrix.postConcat(hueMatrix);
        matrix.postConcat(saturationMatrix);
        matrix.postConcat(brightnessMatrix);
        return bitmapFilter(bitmap, matrix);
    }
}
