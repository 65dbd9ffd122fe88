/*
 * Pairs a title with an int isSelection flag; fromJson sets them from JSON, and missing keys give
 * "" and 0.
 */
package com.lormevio.watermarkpunchcamera.entity;

import com.lormevio.commont.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamplesEntity implements BaseEntity {
    public String  title = "";
    public int isSelection = 0;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject dataJson = new JSONObject(json);
        title =  dataJson.optString("title");
        isSelection =  dataJson.optInt("isSelection");
    }
}
