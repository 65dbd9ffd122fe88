/*
 * Shows a short custom-layout toast and replaces any toast this class showed before. Each call
 * cancels the previous toast, inflates a fresh view, places it at the bottom raised by a third of
 * the display height, and shows it. The static fields keep the current toast so that the next call
 * can cancel it.
 */
package com.lormevio.commont.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class AppToast {
    private static Toast mToast;
    private static long showTime;
    private static TextView mText;
    public static void showText(CharSequence text) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(text)) return;
        if (mToast != null)
            mToast.cancel();
        LayoutInflater layoutInflater = (LayoutInflater) AppApplication.sContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout frameLayout = new FrameLayout(AppApplication.sContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);
        // The throwaway FrameLayout is passed only so the inflater applies the layout root's own
        // size parameters; attachToRoot false keeps the view unattached.
        View view = layoutInflater.inflate(R.layout.view_toast, frameLayout, false);
        mText = view.findViewById(R.id.tv_my_toast);
        mToast = new Toast(AppApplication.sContext);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // The offset is a third of AppApplication.getDisplayHeight(), e.g. a value of 1920 puts
        // the toast 640 pixels above the bottom.
        mToast.setGravity(Gravity.BOTTOM, 0, AppApplication.getDisplayHeight() / 3);
        mText.setText(text);
        showTime = System.currentTimeMillis();
        mToast.show();
    }
}
