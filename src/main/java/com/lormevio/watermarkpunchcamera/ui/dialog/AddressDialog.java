/*
 * Centered input dialog for a single line of text. initDialog builds the layout, looks up the
 * views and wires the three buttons. onClick then hands either the typed text or a generate
 * request to the registered listener, and closes the dialog. setInfo prefills the field, so it
 * needs the views to be bound already.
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
 * 地址
 */
public class AddressDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private EditText et_info;
    private TextView tv_determine;
    private TextView tv_generate;

    public AddressDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // Width is 90% of the display width, truncated to int; a 1080 px display gives 972 px.
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9F));
        setContentView(R.layout.view_dialog_address);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);

        // initView must run before setListener, because setListener dereferences the view fields
        // that initView fills.
        initView();
        setListener();
    }

    @Override
    public void initView() {
        tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        et_info = (EditText) mDialog.findViewById(R.id.et_info);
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
                // Empty input shows a toast and returns early, so the dialog stays open and the
                // listener is not called.
                if (TextUtils.isEmpty(et_info.getText().toString())){
                    Notification.showToastMsg("请输入内容");
                    return;
                }
                mOnButtonClick.onInfo(et_info.getText().toString());
                dismissDialog();
                break;
            case R.id.tv_generate://生成
                // Generating does not read the field; it only asks the listener for an address and
                // then closes.
                mOnButtonClick.address();
                dismissDialog();
                break;
        }
    }

    public void setInfo(String info){
        et_info.setText(info);
    }

    /**
     * Must be set before any button other than cancel is tapped, since onClick calls it without a
     * null check.
     */
    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }


    public interface OnButtonClickChangeListener {
        void onInfo(String info);//确定

        void address();//生成地址
    }

}
