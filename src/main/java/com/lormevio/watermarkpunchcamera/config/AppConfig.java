/*
 * Holds constant HTTP header names, preference keys and file-system paths used across the app, and
 * has no behaviour beyond building strings. The path constants are computed once, when the class
 * is first loaded. They are built from the external storage root and, for two of them, from the
 * application's private files directory. They are never recomputed afterwards.
 */
package com.lormevio.watermarkpunchcamera.config;

import android.os.Environment;

import com.lormevio.watermarkpunchcamera.AppApplication;

import java.io.File;

public final class AppConfig {
    /**
     * Private, so the class cannot be instantiated; it only holds static constants.
     */
    private AppConfig() {
    }

    //统计配置
    public static final String HEADER_TARGET_KEY = "target";
    public static final String HEADER_VERSION_KEY = "version";
    public static final String HEADER_CHANNEL_KEY = "channel";
    public static final String HEADER_DEVICE_KEY = "device";
    public static final String HEADER_MODEL = "model";
    public static final String HEADER_SCREEN_KEY = "user-screen";
    public static final String HEADER_TIME_KEY = "now-time"; //当前时间
    public static final String HEADER_LOGIN_KEY = "user-session"; //登录状态
    public static final String DEVICE_ID = "Device-Id";//设备id
    /**
     * 友盟参数
     */
    public static final String META_DATA = "UMENG_CHANNEL";

    /**
     * 默认缓存信息==========================
     */
    public static final String DEFAULT_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "WatermarkPunchCamera" + File.separator;
    public static final String USER = "user.pref"; //存放用户信息
    public static final String LANGUAGE = "language"; // 语言信息
    /**
     * Composed from DEFAULT_FILE_PATH, which already ends in a separator, so the result is
     * <external root>/WatermarkPunchCamera/apk/MinImg.apk with no doubled separator.
     */
    public static final String DOWNLOAD_PATH = DEFAULT_FILE_PATH + "apk" + File.separator + "MinImg.apk"; //apk下载路径

    /**
     * Directory paths end with File.separator so a file name can be appended directly, as
     * APP_DEFAULT_IMAGE_AVATAR does with IMAGE_PATH.
     */
    public static final String IMAGE_PATH = DEFAULT_FILE_PATH + "images" + File.separator; //图片保存位置
    public static final String APP_DEFAULT_IMAGE_AVATAR = IMAGE_PATH + "user_mine_avatar.jpg"; //图片
    public static final String VIDEO_PATH = Environment.getExternalStorageDirectory() + File.separator + "DCIM"
            + File.separator + "MinImg" + File.separator;//图片保存位置
    public static final String MUSIC_PATH = DEFAULT_FILE_PATH + "music" + File.separator;//音乐保存位置
    public static final String VIDEO_PATH_CAMERA = Environment.getExternalStorageDirectory() + File.separator + "anhe" + File.separator + "temporary" + File.separator;
    public static final String VIDEO_PATH_V = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
    public static final String RESOURCE_PATH = DEFAULT_FILE_PATH+"resource"+File.separator;//水印的Png素材
    public static final String VIDEO_PATH_T = DEFAULT_FILE_PATH+"Typeface"+File.separator;//水印的字体
    /**
     * IMAGE_BG and IMAGE_TZ are evaluated during class initialisation, so the first read of any
     * AppConfig field calls AppApplication.getInstance(). That call must already return an
     * instance, or loading the class fails and no constant here is usable.
     */
    public static final String IMAGE_BG = AppApplication.getInstance().getFilesDir() + File.separator + "ImageBg" + File.separator;//图片背景
    public static final String IMAGE_TZ = AppApplication.getInstance().getFilesDir() + File.separator + "ImageTZ" + File.separator;//图片特征码
    public static final String DRAFTS = Environment.getExternalStorageDirectory() + File.separator + "MinImg" + File.separator + "Txt" + File.separator + "drafts.txt"; //言本缓存

    /**
     * SDCard路径
     */
    public static final String DEFAULT_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "lormevio"
        + File.separator + "images" + File.separator;

    /**
     * 默认编码为utf8
     */
    public static final String FORMAT_CODE = "utf-8";

    /**
     * 此App的target
     */
    public static final String APP_TARGET_OS = "android";

    /**
     * 授权
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * 登录或退出的token
     */
    public static final String HEADER_TOKEN = "token";

}
