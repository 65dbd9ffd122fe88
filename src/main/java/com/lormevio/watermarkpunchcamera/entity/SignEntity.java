/*
 * Holds one saved signature image path and whether it is chosen, read from JSON. Empty input
 * leaves both fields as they were.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SignEntity implements BaseEntity, Serializable {
    public String imgPath;
    public int isChoice = 0;//0不选中，1选中

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        imgPath = object.optString("imgPath");
        // A missing key gives 0, which means not chosen.
        isChoice = object.optInt("isChoice");
    }
}
