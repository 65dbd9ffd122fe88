package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One membership plan from the packages API; id is sent back as package_id when ordering.
 */
public class VipListEntity implements BaseEntity {
    public String id;
    public String title;
    public String original_price;
    public String promotion_price;
    /**
     * Selection on the VIP screen (0 no, 1 yes); fromJson never touches it.
     */
    public int isChoice = 0;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        id = object.optString("id");
        title = object.optString("title");
        original_price = object.optString("original_price");
        promotion_price = object.optString("promotion_price");
    }
}
