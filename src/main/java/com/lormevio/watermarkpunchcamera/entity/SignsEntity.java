/*
 * Describes a signature taken from an image resource id, with its choice and opacity flags, parsed
 * from JSON.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SignsEntity implements BaseEntity, Serializable {
    public int imgId;
    public int isChoice = 0;//0不选中，1选中
    public int isYC = 1;//1不透明，0透明

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        imgId = object.optInt("imgId");
        isChoice = object.optInt("isChoice");
        // The default of 1 (opaque) holds only for empty input. A missing "isYC" key yields 0,
        // which the field's comment defines as transparent.
        isYC = object.optInt("isYC");
    }
}
