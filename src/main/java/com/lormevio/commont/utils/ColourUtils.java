package com.lormevio.commont.utils;

import com.lormevio.watermarkpunchcamera.R;

/**
 * Palettes for text, frames and backgrounds.
 */
public class ColourUtils {
    private ColourUtils() {
    }

    /**
     * Solid colours, as colour resource ids.
     */
    public static int[] coloursList = {
            R.color.white, R.color.black, R.color.black_text, R.color.gray_text,
            R.color.Gainsboro, R.color.Maroon, R.color.app_title_, R.color.title2,
            R.color.color_green, R.color.blue, R.color.app_theme, R.color.blue_text,
    };

    /**
     * Brush and path colours of the cut-out screen, as colour resource ids.
     */
    public static int[] colourTypeList = {
            R.color.white, R.color.black, R.color.app_title_, R.color.title2,
            R.color.color_green, R.color.blue,
    };

    /**
     * Gradients of one hue, light to dark, as ARGB values; colourEnds holds the end at the same
     * index. White (-1) is never used, since it marks an unset colour.
     */
    public static int[] colourStarts = {
            0xFFFFCDD2, 0xFFFFE0B2, 0xFFFFF9C4, 0xFFC8E6C9, 0xFFBBDEFB, 0xFFE1BEE7,
    };

    public static int[] colourEnds = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA,
    };

    /**
     * Two-colour gradients as ARGB values; colourEndsB holds the end at the same index.
     */
    public static int[] colourStartsB = {
            0xFFFF9A9E, 0xFFA18CD1, 0xFF84FAB0, 0xFFFCCB90, 0xFF4FACFE, 0xFFF6D365,
    };

    public static int[] colourEndsB = {
            0xFFFAD0C4, 0xFFFBC2EB, 0xFF8FD3F4, 0xFFD57EEB, 0xFF00F2FE, 0xFFFDA085,
    };

    /**
     * Background images, read at the same index: bgList is the list picture (under
     * https://cdn.example/ImgBg/), bgTypeList "0" to tile the image or "1" to stretch it over the
     * canvas, and bgUpdateList the full image downloaded from the ImgBg folder of the file host
     * into AppConfig.IMAGE_BG.
     */
    public static String[] bgList = {
            "bg_01_s.jpg", "bg_02_s.jpg", "bg_03_s.jpg", "bg_04_s.jpg", "bg_05_s.jpg", "bg_06_s.jpg",
    };

    public static String[] bgTypeList = {
            "0", "0", "0", "1", "1", "1",
    };

    public static String[] bgUpdateList = {
            "bg_01.jpg", "bg_02.jpg", "bg_03.jpg", "bg_04.jpg", "bg_05.jpg", "bg_06.jpg",
    };
}
