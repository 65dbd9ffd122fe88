/*
 * Stand-in for the Alipay SDK's PayTask (billing is not rebuilt): no payment ever happens here, so
 * every payment comes back as cancelled by the user.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Alipay's result string for a payment the user cancelled (status 6001). */
    private static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Answers the order as unpaid: the payment was cancelled. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return RESULT_CANCELLED;
    }
}
