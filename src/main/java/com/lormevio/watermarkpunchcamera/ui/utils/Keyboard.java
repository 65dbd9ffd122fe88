package com.lormevio.watermarkpunchcamera.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Two same-named method pairs differ only by Activity vs Context, and all of them show or hide
 * outright.
 */
public class Keyboard {
    /**
     * 打开软键盘
     *
     * @param activity 上下文
     * @param editText 输入框
     */
    public static void openKeyBoard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard regardless of the current state.
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    /**
     * 打开软键盘
     *
     * @param activity 上下文
     * @param editText 输入框
     */
    public static void openKeyBoard(Context activity, EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 关闭软键盘
     *
     * @param activity 上下文
     * @param editText 输入框
     */
    public static void closeKeyBoard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides regardless of the current state.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘
     *
     * @param activity 上下文
     * @param editText 输入框
     */
    public static void closeKeyBoard(Context activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides regardless of the current state.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     * @param activity 上下文
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // A fresh View keeps the call below from dereferencing null when nothing has focus;
            // being unattached, it has no window token.
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
}
