/*
 * Runs an Alipay payment from an order string: the blocking SDK call runs on a new background
 * thread, its raw result is posted to a main-thread handler, and that handler reports success or
 * failure to the PayHandler set through setPayHandler.
 */
package com.lormevio.watermarkpunchcamera.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lormevio.watermarkpunchcamera.entity.PayOrderEntity;

public class Alipay implements IPay {
    private static final int SDK_PAY_FLAG = 1;
    private static final String SDK_STATUS_RESULT = "9000";

    private Context mContext;

    private PayHandler mPayHandler;

    /**
     * Bound to the main looper, so the PayHandler callbacks made here run on the UI thread
     * whichever thread posted the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, SDK_STATUS_RESULT)) {
                        if (mPayHandler != null) {
                            mPayHandler.onPaySuccess();
                        }
                    } else {
                        if (mPayHandler != null) {
                            mPayHandler.onPayFailure();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public Alipay(Context context) {
        this.mContext = context;
    }

    @Override
    public void pay(String data) {
        final String orderInfo = data;

        // 支付宝SDK的支付调用需在子线程中执行，结果交回主线程处理
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context given to the constructor must be an Activity, or this cast fails on
                // the background thread.
                PayTask alipay = new PayTask((Activity) mContext);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each pay call starts its own thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void pay(PayOrderEntity res) {

    }

    @Override
    public void setPayHandler(PayHandler payHandler) {
        this.mPayHandler = payHandler;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
