package com.lormevio.commont.utils;

public class StringUtils {

    /**
     * These are public and non-final, so any code can reassign them at runtime.
     */
    public static String kuangshi_appKey = "YOUR_KUANGSHI_APP_KEY";
    public static String kuangshi_appSecret = "YOUR_KUANGSHI_APP_SECRET";
    public static String tx_kaipin_posid = "YOUR_TX_SPLASH_POS_ID";
    /**
     * Folder names under the app's files directory: imported wallpaper videos and pictures,
     * and the saved sign images.
     */
    public static String wallpaper_video = "wallpaper_video";
    public static String sign_image = "sign_image";
}
