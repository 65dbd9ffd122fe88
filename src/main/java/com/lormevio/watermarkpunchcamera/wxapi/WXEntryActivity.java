/*
 * Receives WeChat's reply to a login request and turns its authorization code into an app session.
 * onCreate builds the WeChat API handle and passes the launching intent to it, which calls onReq
 * or onResp on this activity. A login reply with a code shows a dialog and starts two steps:
 * wechatLogin exchanges the code, then mLoginListener stores the returned access token and
 * requests refresh. The failure and error callbacks of both steps, and the refresh's success
 * callback, close the dialog, show a toast and finish the activity.
 */
package com.lormevio.watermarkpunchcamera.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.LoginModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used only there to dispatch the launching intent.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Routes the intent that started this activity to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setView() {

    }

    /**
     * Requests from WeChat are ignored, and the activity is not finished for them.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login (SendAuth) responses are handled. Any other response type closes the activity.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
            String code = newResp.code;
            Log.e("sp", "onResp");

            // A null or empty code skips the server call and falls through to finish() below.
            if (!TextUtils.isEmpty(code)) {
                createDlg();
                new LoginModel().wechatLogin(code, mLoginListener);
                // Returning keeps the activity open so the listener callbacks can close the dialog
                // and finish it.
                return;
            }
        }
        finish();
    }

    // Stores the access token from the WeChat login, then refreshes the user session
    private OnRequestChangeListener<String> mLoginListener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String s) {
            try {
                Log.e("sp", "onResp");
                JSONObject data = new JSONObject(s);
                // optString yields an empty string when the key is missing, so no exception is
                // thrown here for an absent token.
                AppApplication.set("access_token", data.optString("access_token"));
                // The refresh is requested only after the token has been stored.
                new LoginModel().refresh(new OnRequestChangeListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("sp", "onResp: "+s );
                        closeDlg();
                        Notification.showToastMsg("登录成功");
                        // The activity closes only once the refresh has answered.
                        finish();

                    }

                    @Override
                    public void onFailure() {
                        closeDlg();
                        Notification.showToastMsg("登录失败");
                        finish();
                    }

                    @Override
                    public void onError() {
                        closeDlg();
                        Notification.showToastMsg("网络异常");
                        finish();
                    }

                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The exchange itself failed, so the refresh is never attempted; the dialog opened in
        // onResp is closed here.
        @Override
        public void onFailure() {
            closeDlg();
            Notification.showToastMsg("登录失败");
            finish();
        }

        @Override
        public void onError() {
            closeDlg();
            Notification.showToastMsg("网络异常");
            finish();
        }

    };
}
