/*
 * Describes one payment method entry parsed from JSON and picks a local icon resource from its
 * key. fromJson does not touch isSelected, so the caller manages it.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;
import com.lormevio.watermarkpunchcamera.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PayEntity implements BaseEntity {
    private static final String PAYMENT_KEY_ALIPAY = "alipay";
    public static final String PAYMENT_KEY_WECHAT = "wechat";

    public String key;
    public String title;
    public String content;
    public String is_authority_icon;
    public String is_other_icon_url;

    /**
     * This fallback icon is kept when the key matches neither payment constant.
     */
    public int resId = R.drawable.ic_default_img;
    public boolean isSelected = false;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        key = object.optString("key");
        // optString yields "" rather than null for a missing key, so the switch cannot fail on
        // null. Any other key, such as "card", leaves resId unchanged.
        switch (key) {
            case PAYMENT_KEY_ALIPAY:
                resId = R.drawable.ic_pay_alipay;
                break;
            case PAYMENT_KEY_WECHAT:
                resId = R.drawable.ic_pay_wechat;
                break;
        }
        title = object.optString("title");
        content = object.optString("content");
        is_authority_icon = object.optString("is_authority_icon");
        is_other_icon_url = object.optString("is_other_icon_url");
    }
}
