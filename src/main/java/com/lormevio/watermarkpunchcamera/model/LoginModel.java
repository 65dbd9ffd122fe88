/*
 * Runs the login-related calls and turns the HTTP layer's callbacks into OnRequestChangeListener
 * calls. The network methods each build an anonymous RequestHandler and pass it to RequestApi
 * together with TAG, the same tag that cancelRequest hands to RequestApi.cancelRequestByTag.
 * refresh stores the parsed user before the listener hears of success. logout makes no request at
 * all.
 */
package com.lormevio.watermarkpunchcamera.model;

import com.lormevio.commont.base.BaseModel;
import com.lormevio.commont.https.RequestHandler;
import com.lormevio.commont.https.api.RequestApi;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

import org.json.JSONException;

public class LoginModel implements BaseModel {

    private final String TAG = LoginModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * On success the response is parsed into a new UserEntity, set as the application's current
     * user and passed to notifyChanged, and only then is the raw string given to the listener. A
     * JSONException turns the success into onError, so the user is not replaced.
     */
    public void refresh(OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                try {
                    UserEntity entity = new UserEntity();
                    entity.fromJson(response);
                    AppApplication.getInstance().setCurUser(entity);
                    UserEntity.notifyChanged(UserEntity.getCurUser());
                    listener.onSuccess(response);
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                    listener.onError();
                }
            }

            @Override
            public void onError(String response) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        };
        RequestApi.userRefresh(handler, TAG);
    }

    /**
     * The response is passed through unparsed. onError reaches the listener without a message,
     * while onFailure also shows a toast.
     */
    public void wechatLogin(String code, OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                LogUtils.e("devlog", "当前信息");
                listener.onSuccess(response);
            }

            @Override
            public void onError(String response) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
                // The toast is shown after the listener's onFailure has already run.
                Notification.showToastMsg("网络错误");
            }
        };
        RequestApi.syncLogin(code, handler, TAG);
    }

    /**
     * Makes no network request: it runs UserEntity.doLogout and then calls onSuccess with null on
     * the caller's thread, so listeners must accept a null argument.
     */
    public void logout(OnRequestChangeListener<String> listener) {
        UserEntity.doLogout();
        listener.onSuccess(null);
    }
}
