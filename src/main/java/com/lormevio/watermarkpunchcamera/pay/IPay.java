/*
 * Common contract for payment providers: a caller sets a PayHandler and then starts a payment from
 * an order entity or a raw string.
 */
package com.lormevio.watermarkpunchcamera.pay;

import com.lormevio.watermarkpunchcamera.entity.PayOrderEntity;

public interface IPay {

    void pay(PayOrderEntity res);
    void pay(String data);
    void setPayHandler(PayHandler payHandler);

    public interface PayHandler {
        void onPayErros(String... e);

        /**
         * 支付成功
         */

        void onPaySuccess();

        /**
         * 支付失败
         */

        void onPayFailure();

    }

}
