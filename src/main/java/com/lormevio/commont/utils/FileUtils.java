package com.lormevio.commont.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File names, copies, deletes, sizes, media durations and bitmap files.
 */
public class FileUtils {
    private static final String[] PICTURE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    private FileUtils() {
    }

    /**
     * The part of the name after its last dot, without the dot; the whole name when it has none.
     */
    public static String getExtensionName(String filename) {
        int dot = filename.lastIndexOf('.');
        if (dot > -1 && dot < filename.length() - 1) {
            return filename.substring(dot + 1);
        }
        return filename;
    }

    /**
     * The name without its last extension.
     */
    public static String getFileNameNoEx(String filename) {
        int dot = filename.lastIndexOf('.');
        if (dot > -1) {
            return filename.substring(0, dot);
        }
        return filename;
    }

    /**
     * True when the path names an image file, judged by its extension.
     */
    public static boolean isPicture(String path) {
        if (path == null) {
            return false;
        }
        String extension = getExtensionName(new File(path).getName()).toLowerCase(Locale.ROOT);
        for (String picture : PICTURE_EXTENSIONS) {
            if (picture.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the image at path, or null when there is no such file.
     */
    public static Bitmap openImage(String path) {
        return CommonUtils.getDiskBitmap(path);
    }

    /**
     * Playing time of a media file in milliseconds, 0 when it cannot be read.
     */
    public static int getFilePlayTime(Context context, File file) {
        return MusicTime.getFilePlayTime(context, file);
    }

    /**
     * Playing time of a media file as mm:ss.
     */
    public static String getFilePlayTimeString(Context context, File file) {
        return MusicTime.getTimer(getFilePlayTime(context, file) / 1000);
    }

    /**
     * Playing time of the video at path in milliseconds, 0 when it cannot be read.
     */
    public static int getTimeDurationFloat(Context context, String path) {
        return getFilePlayTime(context, new File(path));
    }

    /**
     * Copies source to target, creating the target's folder when missing.
     */
    public static void copyFile(File source, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Copies the file at oldPath to newPath; a failure is only logged.
     */
    public static void onCopyPath(String oldPath, String newPath) {
        try {
            copyFile(new File(oldPath), new File(newPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    public static void clearCache(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearCache(child);
            }
            child.delete();
        }
    }

    /**
     * Total size in bytes of a file, or of every file under a folder.
     */
    public static long getAllFileSizes(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getAllFileSizes(child);
            }
        }
        return size;
    }

    /**
     * Writes the bitmap to path (see BitmapUtils.saveBitmap) and returns path, or null when it
     * could not be written.
     */
    public static String saveBitmapCamera(Bitmap bitmap, String path) {
        return BitmapUtils.saveBitmap(bitmap, path) ? path : null;
    }

    /**
     * Saves the bitmap under name in the camera folder (AppConfig.VIDEO_PATH_V) and returns its
     * path, or null when it could not be written.
     */
    public static String saveBitmapCamera1(Bitmap bitmap, String name) {
        return saveBitmapCamera(bitmap, AppConfig.VIDEO_PATH_V + name);
    }

    /**
     * Saves the bitmap as name.png in the app's temporary folder (files/MinImg/temporary) and
     * returns its path, or null when it could not be written.
     */
    public static String saveBitmap_(Bitmap bitmap, String name) {
        String path = AppApplication.getInstance().getFilesDir() + File.separator + "MinImg" + File.separator
                + "temporary" + File.separator + name + ".png";
        return saveBitmapCamera(bitmap, path);
    }

    /**
     * Saves the bitmap as name.png in the app's temporary folder, where the erasing views read
     * their mask back.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        saveBitmap_(bitmap, name);
    }
}
