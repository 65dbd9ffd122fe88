/*
 * Centered dialog for entering a latitude and longitude pair. onClick checks that both fields are
 * filled, passes them as raw strings to onInfo and then closes. The generate button only calls
 * onLola and leaves the dialog open, so setInfo can then fill both fields. initDialog binds views
 * before listeners, and setInfo needs the views bound.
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
 * 经纬度
 */
public class LolaDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private EditText et_la;
    private EditText et_lo;
    private TextView tv_determine;
    private TextView tv_generate;

    public LolaDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9F));
        setContentView(R.layout.view_dialog_lola);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);

        initView();
        setListener();
    }

    @Override
    public void initView() {
        tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        et_la = (EditText) mDialog.findViewById(R.id.et_la);
        et_lo = (EditText) mDialog.findViewById(R.id.et_lo);
        tv_determine = (TextView) mDialog.findViewById(R.id.tv_determine);
        tv_generate = (TextView) mDialog.findViewById(R.id.tv_generate);
    }

    @Override
    public void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
        tv_generate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                dismissDialog();
                break;
            case R.id.tv_determine://确定
                // Either field being empty blocks confirmation with a toast; no numeric check is
                // made, so whatever was typed is forwarded unchanged.
                if (TextUtils.isEmpty(et_la.getText().toString())||TextUtils.isEmpty(et_lo.getText().toString())){
                    Notification.showToastMsg("请输入对应经纬度值");
                    return;
                }
                mOnButtonClick.onInfo(et_la.getText().toString(),et_lo.getText().toString());
                dismissDialog();
                break;
            case R.id.tv_generate://生成
                // Unlike the other paths, this one does not dismiss, and it does not touch the
                // fields itself.
                mOnButtonClick.onLola();
                break;
        }
    }

    /**
     * la goes to the first field and lo to the second; both views must already be bound by
     * initDialog.
     */
    public void setInfo(String la,String lo){
        et_la.setText(la);
        et_lo.setText(lo);
    }

    /**
     * Must be set before confirm or generate is tapped, as both call it without a null check.
     */
    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }


    public interface OnButtonClickChangeListener {
        void onInfo(String la,String lo);//确定

        void onLola();//生成经纬度
    }

}
