/*
 * Groups the VIP-related requests onVipList, createAli, exchangecode and createAliPay. Each method
 * wraps the listener in an anonymous RequestHandler, then starts the call through RequestApi with
 * TAG, the tag that cancelRequest uses as well. Results reach the listener as the raw response
 * string, except in createAli, which parses a PayOrderEntity, and in exchangecode, which extracts
 * only the message field. exchangecode is also the only method that shows server and network
 * messages as toasts.
 */
package com.lormevio.watermarkpunchcamera.model;

import com.lormevio.commont.base.BaseModel;
import com.lormevio.commont.https.RequestHandler;
import com.lormevio.commont.https.api.RequestApi;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.watermarkpunchcamera.entity.PayOrderEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VipModel implements BaseModel {

    private final String TAG = VipModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * The response string is forwarded untouched, so callers do their own parsing.
     */
    public void onVipList(OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                listener.onSuccess(response);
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
        RequestApi.onVipList(handler, TAG);
    }

    /**
     * The order string is sent as given, and the response is logged under the "devlog" tag before
     * being parsed into a PayOrderEntity for onSuccess.
     */
    public void createAli(String order, OnRequestChangeListener<PayOrderEntity> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                LogUtils.e("devlog", response);
                try {
                    PayOrderEntity entity = new PayOrderEntity();
                    entity.fromJson(response);
                    listener.onSuccess(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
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
        RequestApi.createAli(order, handler, TAG);
    }


    /**
     * On success only the response's message field is passed on. For example, a body of
     * {"message":"ok"} gives onSuccess("ok"). optString does not throw when the field is missing,
     * so onError is reached only when the body is not a JSON object at all.
     */
    public void exchangecode(String code, OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.optString("message");
                    listener.onSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }

            // The error body is parsed only to toast its message. If the body is not JSON the
            // toast is skipped, but listener.onError still runs because it sits outside the try.
            @Override
            public void onError(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Notification.showToastMsg(object.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onError();
            }

            @Override
            public void onFailure() {
                // The toast is shown before the listener's onFailure, which is the reverse of the
                // order in LoginModel.wechatLogin.
                Notification.showToastMsg("网络异常，请检查网络");
                listener.onFailure();
            }
        };
        RequestApi.Exchangecode(code, handler, TAG);
    }

    /**
     * Unlike createAli, which takes an order and returns a parsed PayOrderEntity, this method
     * sends a subject and hands the listener the raw response string.
     */
    public void createAliPay(String subject, OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                listener.onSuccess(response);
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
        RequestApi.createAliPay(subject, handler, TAG);
    }


}
