package com.lormevio.commont.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Wraps a Dialog: the constructor runs initDialog, initView, then setListener, so a caller may
 * use a subclass's setters right after creating it.
 */
public abstract class BaseDialog {
    protected Context mContext;
    protected Dialog mDialog;
    protected OnButtonClickChangeListener mOnButtonClick;

    public BaseDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initDialog();
        initView();
        setListener();
    }

    protected abstract void initDialog();

    public abstract void initView();

    public abstract void setListener();

    protected void setContentView(int layoutResID) {
        mDialog.setContentView(layoutResID);
    }

    protected void setWidth(int width) {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    protected void setGravity(int gravity) {
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setGravity(gravity);
        }
    }

    protected void setAnimation(int styleRes) {
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setWindowAnimations(styleRes);
        }
    }

    public void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        mOnButtonClick = listener;
    }

    public interface OnButtonClickChangeListener {
        void onClickCancel();

        void onClickSure();

        void onClickNeutral();
    }
}
