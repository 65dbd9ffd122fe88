/*
 * String constants: app IDs and keys grouped in pairs per platform, plus the Android package names
 * of three other apps, one per constant.
 */
package com.lormevio.watermarkpunchcamera.config;

public class ThirdConfig {
	
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
	
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
	
	public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    //微信包名
    public static final String KEY_PACKAGE_WECHAT = "com.tencent.mm";

	//QQ包名
	public static final String KEY_PACKAGE_QQ = "com.tencent.mobileqq";

    //抖音
    public static final String KEY_TIKTOK = "com.ss.android.ugc.aweme";

	public static final String TIK_TOK_CLIENT_KEY = "YOUR_TIK_TOK_CLIENT_KEY";//抖音Key

}
