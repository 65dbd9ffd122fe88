/*
 * Lets the user enter a single value in a centred dialog and passes it to a listener. initDialog
 * applies the width and layout, then calls initView and setListener in that order so that both
 * buttons reach onClick. Cancel just closes the dialog. Confirm rejects an empty field with a
 * toast and leaves the dialog open; otherwise it sends the text to onInfo and closes. setInfo and
 * setHint use et_company, so they only work after initDialog.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

/**
 * 速度
 */

public class SpeedDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_determine;
    private EditText et_company;

    public SpeedDialog(Context context) {
        super(context);

    }

    @Override
    protected void initDialog() {

        // 90% of the display width, truncated: 1080 px becomes 972.
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9f));
        setContentView(R.layout.view_dialog_speed);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        initView();
        setListener();

    }

    @Override
    public void initView() {
        tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        et_company = mDialog.findViewById(R.id.et_company);
        tv_determine = mDialog.findViewById(R.id.tv_determine);
    }

    @Override
    public void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                dismissDialog();
                break;
            }
            case R.id.tv_determine: {
                // Only exact emptiness is checked, so a value of spaces is accepted.
                if (TextUtils.isEmpty(et_company.getText().toString())) {
                    Notification.showToastMsg("请输入内容");
                    return;
                }
                // mOnButtonClick must have been set beforehand, because it is dereferenced
                // directly here.
                mOnButtonClick.onInfo(et_company.getText().toString());
                dismissDialog();
                break;
            }
        }
    }

    public void setInfo(String pay) {
        et_company.setText(pay);
    }

    public void setHint(String hint) {
        et_company.setHint(hint);
    }

    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        this.mOnButtonClick = listener;
    }

    public interface OnButtonClickChangeListener {
        void onInfo(String info);
    }
}
