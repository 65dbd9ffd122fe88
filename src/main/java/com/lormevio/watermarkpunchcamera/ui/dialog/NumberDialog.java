/*
 * Centered dialog for a custom title plus a number or text value. The generate button fills the
 * number field locally from WatermarkUtil.getNumber without notifying the listener. Confirm checks
 * both fields and passes them to onInfo before closing, and onIsGone hides the generate button.
 * initDialog binds views before listeners, and setInfo and onIsGone both need that binding.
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
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;

/**
 * 自定义/编号
 */
public class NumberDialog extends BaseDialog implements View.OnClickListener {
    private EditText et_title;
    private EditText et_number;
    private TextView tv_cancel;
    private TextView tv_determine;
    private TextView tv_generate;

    public NumberDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9F));
        setContentView(R.layout.view_dialog_number);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);

        initView();
        setListener();
    }

    @Override
    public void initView() {
        tv_generate = (TextView) mDialog.findViewById(R.id.tv_generate);
        tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        tv_determine = (TextView) mDialog.findViewById(R.id.tv_determine);
        et_title = (EditText)mDialog.findViewById(R.id.et_title);
        et_number = (EditText)mDialog.findViewById(R.id.et_number);
    }

    @Override
    public void setListener() {
        tv_generate.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                dismissDialog();
                break;
            case R.id.tv_determine://确定
                // The title is checked first, so with both fields empty only the title toast
                // appears and the dialog stays open.
                if (TextUtils.isEmpty(et_title.getText().toString())){
                    Notification.showToastMsg("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(et_number.getText().toString())){
                    Notification.showToastMsg("请输入内容");
                    return;
                }
                mOnButtonClick.onInfo(et_title.getText().toString(),et_number.getText().toString());
                dismissDialog();
                break;
            case R.id.tv_generate://生成
                // Overwrites whatever was typed in the number field; the title is left alone and
                // the dialog stays open.
                et_number.setText(WatermarkUtil.getNumber());
                break;
        }
    }

    /**
     * title fills the first field and number the second.
     */
    public void setInfo(String title,String number){
        et_title.setText(title);
        et_number.setText(number);
    }

    /**
     * GONE removes the button from layout, so it takes no space.
     */
    public void onIsGone() {
        tv_generate.setVisibility(View.GONE);
    }

    /**
     * Only consulted on confirm, which calls it without a null check.
     */
    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }


    public interface OnButtonClickChangeListener {
        void onInfo(String title,String number);//确定
    }

}
