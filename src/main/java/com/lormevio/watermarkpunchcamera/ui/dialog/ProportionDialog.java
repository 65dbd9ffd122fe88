/*
 * Centered picker with four option texts: the first three report positions 0, 1 and 2 through
 * onProportion, and the fourth just closes the dialog. initDialog only sets the layout, width,
 * gravity and outside-touch cancel, so initView and then setListener must run after it, before any
 * tap.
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
 * 比例选择
 */
public class ProportionDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_four;

    public ProportionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // 0.9 is a double here, so 1080 px becomes 972.0 and is truncated to 972.
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9));
        setContentView(R.layout.view_proportion_dialog);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initView() {
        tv_one = (TextView) mDialog.findViewById(R.id.tv_one);
        tv_two = (TextView) mDialog.findViewById(R.id.tv_two);
        tv_three = (TextView) mDialog.findViewById(R.id.tv_three);
        tv_four = (TextView)mDialog.findViewById(R.id.tv_four);
    }

    @Override
    public void setListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Each option closes the dialog before notifying, so the callback runs with the
                // dialog already dismissed.
                dismissDialog();
                mOnButtonClick.onProportion(0);
                break;
            case R.id.tv_two:
                dismissDialog();
                mOnButtonClick.onProportion(1);
                break;
            case R.id.tv_three:
                dismissDialog();
                mOnButtonClick.onProportion(2);
                break;
            case R.id.tv_four:
                dismissDialog();
                // There is no callback for this option, so the listener cannot tell it apart from
                // an outside touch.
                break;
        }
    }

    /**
     * Called without a null check for the first three options, so set it before showing the
     * dialog.
     */
    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }


    public interface OnButtonClickChangeListener {
        void onProportion(int position);
    }

}
