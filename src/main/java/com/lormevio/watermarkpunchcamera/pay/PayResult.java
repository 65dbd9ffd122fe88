package com.lormevio.watermarkpunchcamera.pay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}".
 * Only the status is read: "9000" means the payment went through.
 */
public class PayResult {

    private String resultStatus;

    /**
     * A null or empty string, or one without a resultStatus part, leaves the status null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // The status comes first and holds only digits, so splitting on ";" cannot cut it even
        // when memo or result contain a ";".
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                int start = part.indexOf('{');
                int end = part.lastIndexOf('}');
                if (start >= 0 && end > start) {
                    resultStatus = part.substring(start + 1, end);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
