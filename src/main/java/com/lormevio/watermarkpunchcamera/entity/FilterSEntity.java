/*
 * Holds an id and a title as strings. Null or empty input leaves both null, and a missing key
 * gives "". optString converts a numeric id such as 12 into "12".
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterSEntity implements BaseEntity, Serializable {
    public String id = null;
    public String title = null;
    @Override
    public void fromJson(String json) throws JSONException {
        if(TextUtils.isEmpty(json)) return;

        JSONObject dataJson = new JSONObject(json);
        id =  dataJson.optString("id");
        title =  dataJson.optString("title");
    }
}
