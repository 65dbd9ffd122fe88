/*
 * Lets any thread show a toast by posting the work to a Handler on the main looper, where
 * AppToast.showText runs; the two overloads differ only in taking text or a string resource id.
 */
package com.lormevio.commont.notification;

import android.os.Handler;
import android.os.Looper;

import com.lormevio.watermarkpunchcamera.AppApplication;

public class Notification {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToastMsg(String msg){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppToast.showText(msg);
            }
        });
    }

    public static void showToastMsg(int msg_id){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The id is turned into text inside the posted runnable, so that lookup also runs
                // on the main thread.
                AppToast.showText(AppApplication.getStringById(msg_id));
            }
        });
    }
}
