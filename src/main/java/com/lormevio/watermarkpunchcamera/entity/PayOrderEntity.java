/*
 * Carries one payment order parsed from JSON, with its ids, amount, pay type and status plus their
 * display tips. Every value is kept as text, so no number parsing happens here.
 */
package com.lormevio.watermarkpunchcamera.entity;

import com.lormevio.commont.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderEntity implements BaseEntity {
    public String id;
    public String user_id;
    public String order_sn;
    public String package_name;
    public String order_amount;
    public String pay_type;
    public String pay_type_tips;
    public String order_status;
    public String order_status_tips;

    @Override
    public void fromJson(String json) throws JSONException {
        // Unlike most entities here, this method has no empty-input check, so empty text makes the
        // JSONObject constructor throw JSONException to the caller. Missing keys give empty
        // strings.
        JSONObject object = new JSONObject(json);
        id = object.optString("id");
        user_id = object.optString("user_id");
        order_sn = object.optString("order_sn");
        package_name = object.optString("package_name");
        order_amount = object.optString("order_amount");
        pay_type = object.optString("pay_type");
        pay_type_tips = object.optString("pay_type_tips");
        order_status = object.optString("order_status");
        order_status_tips = object.optString("order_status_tips");
    }
}
