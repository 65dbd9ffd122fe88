package com.lormevio.watermarkpunchcamera.ui;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The login screen every "not logged in" branch opens. Its button asks WeChat for an
 * authorisation code; WeChat answers in WXEntryActivity, which exchanges the code and loads the
 * user.
 */
public class SettingAct extends BaseActivity implements View.OnClickListener {
    /**
     * The app id WXEntryActivity registers with, so the answer comes back to it.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.bt_wechat_login)
    Button bt_wechat_login;

    private IWXAPI api;
    /**
     * Set once a login request has gone to WeChat, so the screen closes when the user comes back
     * logged in. Opened while already logged in (CameraAct's settings icon), it stays open.
     */
    private boolean isAuthSent = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(SettingAct.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        bt_wechat_login.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAuthSent && UserEntity.isLogin()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_wechat_login:
                wechatLogin();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    /**
     * Sends the WeChat authorisation request, or only shows a toast when WeChat is not installed.
     */
    private void wechatLogin() {
        if (!api.isWXAppInstalled()) {
            Notification.showToastMsg("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "watermark_wechat_login";
        isAuthSent = api.sendReq(req);
    }
}
