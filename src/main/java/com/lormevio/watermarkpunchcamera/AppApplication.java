package com.lormevio.watermarkpunchcamera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.liulishuo.filedownloader.FileDownloader;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The application: preferences, display size, the current user and the SDK set-up.
 */
public class AppApplication extends Application {
    /**
     * Remote-config (LeanCloud) server; a setting, pointed at another server before start-up.
     */
    public static String LEANCLOUD_SERVER_URL = "https://leancloud-api.example";
    private static final String LEANCLOUD_APP_ID = "YOUR_LEANCLOUD_APP_ID";
    private static final String LEANCLOUD_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
    private static final String UMENG_APPKEY = "UMENG_APPKEY";
    private static final String PREFS = "app_config";

    private static AppApplication instance;
    public static Context sContext;
    /**
     * Which home tool started the picker, so its result knows where to go.
     */
    public static int type;
    private static int displayWidth;
    private static int displayHeight;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = getApplicationContext();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        Handler main = new Handler(Looper.getMainLooper());
        AppConfiguration.config(true, () -> Schedulers.from(main::post));
        AVOSCloud.initialize(LEANCLOUD_APP_ID, LEANCLOUD_APP_KEY, LEANCLOUD_SERVER_URL);
        UMConfigure.preInit(this, UMENG_APPKEY, getChannel());
    }

    /**
     * Analytics after the privacy consent: pages are collected automatically.
     */
    public void initUMAnalytics() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void initUMengSdk() {
        UMConfigure.init(this, UMENG_APPKEY, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void initFileDownloadManager() {
        FileDownloader.setup(this);
    }

    public void setCurUser(UserEntity user) {
        UserEntity.setCurUser(user);
    }

    private String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(AppConfig.META_DATA) != null) {
                return metaData.getString(AppConfig.META_DATA);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void saveDisplaySize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public static int getDisplayWidth() {
        if (displayWidth == 0) {
            displayWidth = instance.getResources().getDisplayMetrics().widthPixels;
        }
        return displayWidth;
    }

    public static int getDisplayHeight() {
        if (displayHeight == 0) {
            displayHeight = instance.getResources().getDisplayMetrics().heightPixels;
        }
        return displayHeight;
    }

    public static String getStringById(int resId) {
        return instance.getString(resId);
    }
}
