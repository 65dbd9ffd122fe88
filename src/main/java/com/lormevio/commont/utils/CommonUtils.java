package com.lormevio.commont.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lormevio.commont.notification.Notification;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.config.AppConfig;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Unit conversion on the app's display metrics, bitmap loading, downloads and a few system
 * hand-offs.
 */
public class CommonUtils {
    /**
     * Key of the QQ group opened by joinQQGroup; a placeholder until a real group key is set.
     */
    private static final String QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY";
    /**
     * Two edge coordinates closer than this many pixels count as the same line.
     */
    private static final int RANGE = 5;

    private CommonUtils() {
    }

    private static DisplayMetrics metrics() {
        return AppApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int px2dip(int pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    /**
     * dp to px, like the views' own dp2sp helpers.
     */
    public static int dp2sp(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics());
    }

    /**
     * Decodes the file at path, or gives null when there is no such file.
     */
    public static Bitmap getDiskBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Mirrors the bitmap, left to right for type 0 and top to bottom for type 1, then turns it by
     * rotate degrees.
     */
    public static Bitmap convert(Bitmap bitmap, int type, int rotate) {
        return type == 0 ? BitmapUtils.convert(bitmap, 1, 0, rotate) : BitmapUtils.convert(bitmap, 0, 1, rotate);
    }

    public static Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return BitmapUtils.getNewBitmap(bitmap, newWidth, newHeight);
    }

    /**
     * Downloads url to path; the listener hears pending, progress, completed and error.
     */
    public static void download(String url, String path, FileDownloadListener listener) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(listener).start();
    }

    /**
     * Tells the media scanner about a saved file so the gallery shows it.
     */
    public static void insertVideoToSystem(String path) {
        AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * True when the two coordinates lie on the same line, allowing for pixel rounding.
     */
    public static boolean isRangeIncluded(int value, int target) {
        return Math.abs(value - target) <= RANGE;
    }

    /**
     * Opens QQ on the join page of the app's group.
     */
    public static void joinQQGroup() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + QQ_GROUP_KEY));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppApplication.sContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Notification.showToastMsg("未安装手机QQ或安装的版本不支持");
        }
    }

    public static boolean sdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder generated videos are written to (the camera folder, AppConfig.VIDEO_PATH_V),
     * created when missing; it ends with a separator.
     */
    public static String setGenerateFileCatalog() {
        File dir = new File(AppConfig.VIDEO_PATH_V);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return AppConfig.VIDEO_PATH_V;
    }

    public static <T> void swap(List<T> list, int from, int to) {
        Collections.swap(list, from, to);
    }
}
