package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the watermark picker: the id from WatermarkUtil, its category name and its template
 * index.
 */
public class WatermarkEntity implements BaseEntity, Serializable {
    public String watermarkId;
    public String typeName;
    public int index;
    public int isChoice = 0;//0不选中，1选中

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        watermarkId = object.optString("watermarkId");
        typeName = object.optString("typeName");
        index = object.optInt("index");
        isChoice = object.optInt("isChoice");
    }
}
