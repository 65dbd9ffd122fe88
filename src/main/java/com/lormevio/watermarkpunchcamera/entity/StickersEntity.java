/*
 * Keeps a sticker's local image path and its download path, parsed from JSON. Absent keys give
 * empty strings, and empty input leaves both fields unchanged.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StickersEntity implements BaseEntity, Serializable {
    public String imgPath;
    public String downloadPath;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        imgPath = object.optString("imgPath");
        downloadPath = object.optString("downloadPath");
    }
}
