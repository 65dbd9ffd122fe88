/*
 * Holds a filter name and an int isChoice flag. Null or empty input leaves name null, while parsed
 * JSON without "name" sets it to "", so an absent name can end up either null or "".
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterEntity implements BaseEntity, Serializable {
    public String name = null;
    public int isChoice = 0;
    @Override
    public void fromJson(String json) throws JSONException {
        if(TextUtils.isEmpty(json)) return;

        JSONObject dataJson = new JSONObject(json);
        name = dataJson.optString("name");
        isChoice = dataJson.optInt("isChoice");
    }
}
