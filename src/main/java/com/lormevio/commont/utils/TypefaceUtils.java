package com.lormevio.commont.utils;

/**
 * The fonts offered for text, read at the same index. Entry 0 is the built-in font ("no") and is
 * used as it is; the others are downloaded from typefaceUrl to AppConfig.VIDEO_PATH_T +
 * typefaceName, and typefaceImg is their preview picture.
 */
public class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static String[] typefaceUrl = {
            "",
            "https://assets.example/typeface/Jiangxizhuokai.ttf",
            "https://assets.example/typeface/Muyaoshouxie.ttf",
            "https://assets.example/typeface/PT-Sans-Narrow.ttf",
            "https://assets.example/typeface/DIN_Alternate_Bold.ttf",
    };

    public static String[] typefaceImg = {
            "",
            "https://assets.example/typeface/Jiangxizhuokai.png",
            "https://assets.example/typeface/Muyaoshouxie.png",
            "https://assets.example/typeface/PT-Sans-Narrow.png",
            "https://assets.example/typeface/DIN_Alternate_Bold.png",
    };

    public static String[] typefaceName = {
            "no",
            "Jiangxizhuokai.ttf",
            "Muyaoshouxie.ttf",
            "PT-Sans-Narrow.ttf",
            "DIN_Alternate_Bold.ttf",
    };
}
