/*
 * Modal privacy consent dialog that cannot be closed by touching outside or pressing back; within
 * this class, only agreeing dismisses it. Agree and refuse report to an optional listener, which
 * is checked for null. The two link texts open WebAct with a url extra pointing at a bundled HTML
 * asset. initView must run before setListener, which uses the bound fields.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.WebAct;

/**
 * 隐私政策弹窗
 */

public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvFullPolicy;
    private TextView tvAgree;
    private TextView tvRefuse;
    private TextView tvFullAgreement;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        setWidth((int) (AppApplication.getDisplayWidth() * 0.9));
        setContentView(R.layout.view_dialog_privacypolicy);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every back key event, both press and release, so back never
        // reaches the dialog's default cancel handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

    }

    @Override
    public void initView() {
        tvFullPolicy = mDialog.findViewById(R.id.tv_full_policy);
        tvAgree = mDialog.findViewById(R.id.tv_agree);
        tvRefuse = mDialog.findViewById(R.id.tv_refuse);
        tvFullAgreement = mDialog.findViewById(R.id.tv_full_agreement);
    }

    @Override
    public void setListener() {
        tvFullPolicy.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        tvFullAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree://确定
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickSure();
                }
                dismissDialog();
                break;
            case R.id.tv_refuse://拒绝
                // Refusing only notifies the listener; the dialog stays up here, leaving any exit
                // to the listener.
                if (mOnButtonClick != null) {
                    mOnButtonClick.onClickCancel();
                }
                break;
            case R.id.tv_full_policy:
                Bundle bundle = new Bundle();
                bundle.putString("url", "file:///android_asset/privacy.html");
                Intent intent = new Intent(mContext, WebAct.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.tv_full_agreement:
                Bundle bun = new Bundle();
                // Same launch as the policy link, but for the user agreement page.
                bun.putString("url", "file:///android_asset/user.html");
                Intent inte = new Intent(mContext, WebAct.class);
                inte.putExtras(bun);
                mContext.startActivity(inte);
        }

    }

}
