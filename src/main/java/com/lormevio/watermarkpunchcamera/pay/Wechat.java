/*
 * WeChat payment provider built on the WeChat Open SDK; each instance creates its API object once,
 * in the constructor, from the given context.
 */
package com.lormevio.watermarkpunchcamera.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lormevio.watermarkpunchcamera.entity.PayOrderEntity;

public class Wechat implements IPay {

    public Wechat(Context context) {
        // mApi is final, so it has to be assigned here even though the field is declared below.
        mApi = WXAPIFactory.createWXAPI(context,"WECHAT_APP_ID");
    }

    private final IWXAPI mApi;

    @Override
    public void pay(PayOrderEntity res) {
        PayReq req = new PayReq();
        req.appId = res.id;
    }

    @Override
    public void pay(String data) {

    }

    @Override
    public void setPayHandler(PayHandler payHandler) {

    }
}
