/*
 * Collects one line of free text in a centred dialog and hands it to a listener. initDialog sizes
 * and lays out the dialog, then initView looks up the two buttons and the text field, and
 * setListener routes both buttons to onClick. Confirming with an empty field shows a toast and
 * keeps the dialog open; otherwise the text goes to onInfo and the dialog closes. setInfo and
 * setInfoHint write to the text field, so they need initDialog to have run first.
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
 * 备注弹窗
 */

public class RemarksDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_determine;
    private EditText et_info;

    public RemarksDialog(Context context) {
        super(context);

    }

    @Override
    protected void initDialog() {

        // Width is 90% of the display width, truncated to int: a 1080 px display gives 972.
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9f));
        setContentView(R.layout.view_dialog_remarks);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        // initView must come before setListener, which dereferences the buttons that initView
        // assigns.
        initView();
        setListener();

    }

    @Override
    public void initView() {
        tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        et_info = mDialog.findViewById(R.id.et_info);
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
                // Only an empty string is rejected; text made only of spaces passes and is
                // delivered.
                if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Notification.showToastMsg("请输入内容");
                    return;
                }
                // The listener is called without a null check, so setOnButtonClickChangeListenr
                // must be called before the user can confirm.
                mOnButtonClick.onInfo(et_info.getText().toString());
                dismissDialog();
                break;
            }
        }
    }

    public void setInfo(String pay) {
        et_info.setText(pay);
    }

    public void setInfoHint(String pay) {
        et_info.setHint(pay);
    }

    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        this.mOnButtonClick = listener;
    }

    public interface OnButtonClickChangeListener {
        void onInfo(String info);
    }
}
