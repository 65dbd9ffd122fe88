/*
 * Bottom sheet with five address rows: the caller fills the rows with setInfo, and the tapped
 * row's text is passed to the listener's onInfo. initDialog builds the full-width layout, then
 * binds views and listeners in that order; setInfo and the clicks rely on those bound fields. The
 * dialog closes on any row tap or on a touch outside.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

/**
 * 地址级别选择
 */
public class LevelDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_address1;
    private TextView tv_address2;
    private TextView tv_address3;
    private TextView tv_address4;
    private TextView tv_address5;

    public LevelDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // Full display width, anchored to the bottom edge by the gravity set below.
        setWidth(AppApplication.getDisplayWidth());
        setContentView(R.layout.view_dialog_level);
        setGravity(Gravity.BOTTOM);
        mDialog.setCanceledOnTouchOutside(true);

        initView();
        setListener();
    }

    @Override
    public void initView() {
        tv_address1 = (TextView) mDialog.findViewById(R.id.tv_address1);
        tv_address2 = (TextView) mDialog.findViewById(R.id.tv_address2);
        tv_address3 = (TextView) mDialog.findViewById(R.id.tv_address3);
        tv_address4 = (TextView) mDialog.findViewById(R.id.tv_address4);
        tv_address5 = (TextView) mDialog.findViewById(R.id.tv_address5);
    }

    @Override
    public void setListener() {
        tv_address1.setOnClickListener(this);
        tv_address2.setOnClickListener(this);
        tv_address3.setOnClickListener(this);
        tv_address4.setOnClickListener(this);
        tv_address5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the switch, so every click on a registered row closes the
        // dialog even if the callback throws.
        dismissDialog();
        switch (v.getId()) {
            case R.id.tv_address1:
                // The value reported is the row's current text, as set by setInfo or by the
                // layout.
                mOnButtonClick.onInfo(tv_address1.getText().toString());
                break;
            case R.id.tv_address2:
                mOnButtonClick.onInfo(tv_address2.getText().toString());
                break;
            case R.id.tv_address3:
                mOnButtonClick.onInfo(tv_address3.getText().toString());
                break;
            case R.id.tv_address4:
                mOnButtonClick.onInfo(tv_address4.getText().toString());
                break;
            case R.id.tv_address5:
                mOnButtonClick.onInfo(tv_address5.getText().toString());
                break;
        }
    }

    /**
     * Rows are filled in order, info1 into the first row through info5 into the fifth; this
     * requires initDialog to have bound the views.
     */
    public void setInfo(String info1,String info2,String info3,String info4,String info5){
        tv_address1.setText(info1);
        tv_address2.setText(info2);
        tv_address3.setText(info3);
        tv_address4.setText(info4);
        tv_address5.setText(info5);
    }


    /**
     * Must be registered before a row is tapped, as onClick calls it without a null check.
     */
    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }


    public interface OnButtonClickChangeListener {
        void onInfo(String info);//确定

    }

}
