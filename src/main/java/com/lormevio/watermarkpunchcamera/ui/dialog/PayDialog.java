/*
 * Bottom sheet listing payment methods. initView fills a ListView through PayAdapter from a
 * locally built list, and tapping a row forwards that row's PayEntity to the listener's onSuccess
 * and closes the sheet. The cancel text only closes it. initDialog sets the content view but does
 * not bind views, so initView and setListener must run after it, with initView first.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.PayEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.ui.adapter.PayAdapter;

import java.util.ArrayList;

/**
 * 支付界面
 */

public class PayDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mListView;
    private TextView mCancel;

    /**
     * 点击事件回调
     */
    private OnRequestChangeListener<PayEntity> mOnItemClickListener;

    public void setOnItemClickListener(OnRequestChangeListener<PayEntity> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PayDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        setWidth(AppApplication.getDisplayWidth());
        //自定义layout
        setContentView(R.layout.view_dialog_pay);
        // Full width plus bottom gravity makes it sit along the bottom edge.
        setGravity(Gravity.BOTTOM);
        //设置动画
        setAnimation(R.style.Dialog_Anim_Up);
        //点击外面可取消
        mDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    public void initView() {
        mListView = mDialog.findViewById(R.id.lv_dialog_pay);
        mCancel = mDialog.findViewById(R.id.tv_dialog_pay_cancel);
        initPayList();
    }

    @Override
    public void setListener() {
        mCancel.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void initPayList() {
        // The list holds one entry, Alipay with key alipay, so position 0 is the only row.
        ArrayList<PayEntity> payEntities = new ArrayList<>();

        PayEntity payEntity = new PayEntity();
        payEntity.resId = R.drawable.ic_pay_alipay;
        payEntity.title = "支付宝";
        payEntity.key = "alipay";
        payEntities.add(payEntity);

        PayAdapter adapter = new PayAdapter(mContext, payEntities);
        mListView.setVerticalScrollBarEnabled(true);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_pay_cancel) {
            dismissDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayEntity item = (PayEntity) parent.getAdapter().getItem(position);
        // The listener is called without a null check, so it must be set before rows are tapped;
        // the sheet closes after the callback returns.
        mOnItemClickListener.onSuccess(item);
        dismissDialog();
    }
}
