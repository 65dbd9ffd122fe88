/*
 * Shows a message with cancel and confirm buttons and reports which one was pressed through
 * mOnButtonClick. That field is read here but not declared, so it is inherited from BaseDialog.
 * Either button calls its callback when a listener is present, and then closes the dialog.
 * initDialog only sizes and lays out the dialog. The view fields and the click wiring come from
 * initView and setListener, and every text setter depends on them.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

public class TipsDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvTipsContent;
    private TextView tvTipsCancel;
    private TextView tvTipsSure;
    private TextView tv_toast;

    public TipsDialog(Context context) {
        super(context);
    }

    /**
     * Like the other setters, this needs initView to have assigned the view first.
     */
    public void setContent(String content) {
        tvTipsContent.setText(content);
    }

    @Override
    protected void initDialog() {

        // Uses the double 0.9, but the result is the same 90% width: 1080 px gives 972.
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9));
        setContentView(R.layout.view_dialog_tips);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void initView() {

        tvTipsContent = mDialog.findViewById(R.id.tv_tips_content);
        tvTipsCancel = mDialog.findViewById(R.id.tv_tips_cancel);
        tvTipsSure = mDialog.findViewById(R.id.tv_tips_sure);
        // tv_toast is a separate text line, filled only through setToast.
        tv_toast = mDialog.findViewById(R.id.tv_toast);
    }

    @Override
    public void setListener() {
        tvTipsCancel.setOnClickListener(this);
        tvTipsSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tips_cancel: {
                // With no listener set, pressing a button still closes the dialog, because
                // dismissal happens after the switch.
                if (null != mOnButtonClick) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            }
            case R.id.tv_tips_sure: {
                if (null != mOnButtonClick) {
                    mOnButtonClick.onClickSure();
                }
                break;
            }
        }
        // Runs after whichever callback fired, so the callback executes while the dialog is still
        // showing.
        dismissDialog();
    }

    public void setCancelText(String cancelText) {
        tvTipsCancel.setText(cancelText);
    }

    public void setSureText(String sureText) {
        tvTipsSure.setText(sureText);
    }

    public void setToast(String toast) {
        tv_toast.setText(toast);
    }

}
