/*
 * Describes one background choice, either a colour or gradient or an image path, with a selection
 * flag, parsed from JSON by fromJson.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.graphics.Color;

import com.lormevio.commont.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ColourBgEntity implements BaseEntity {
    public int    id;
    public String imgPath = "";
    public String updatePath = "";
    public int colour = Color.WHITE;
    public int startColor = Color.WHITE;
    public int endColor = Color.WHITE;
    public int    isSelection = 0;
    public String bgType = "0"; //0 为颜色 1 为图片
    /**
     * There is no empty check here, so an empty string makes the JSONObject constructor throw
     * JSONException. Missing keys replace the white colour defaults with 0 and bgType's "0" with
     * "", since optInt and optString fall back to 0 and "".
     */
    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject dataJson = new JSONObject(json);
        id =  dataJson.optInt("id");
        imgPath =  dataJson.optString("imgPath");
        isSelection =  dataJson.optInt("isSelection");
        colour =  dataJson.optInt("colour");
        startColor =  dataJson.optInt("startColor");
        endColor =  dataJson.optInt("endColor");
        updatePath =  dataJson.optString("updatePath");
        bgType =  dataJson.optString("bgType");
    }
}
