/*
 * Describes one font option with its preview image, file location, is_vip flag and selection
 * state, filled from JSON. Unlike most entities here, it is not Serializable.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TypefaceEntity implements BaseEntity {
    public String title = "六合彩库";
    public String image_url;
    public String file_url;
    public int is_vip;
    public int isSelection;
    public String typeface;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        // The preset title lasts only for empty input. A missing "title" key replaces it with an
        // empty string.
        title = object.optString("title");
        image_url = object.optString("image_url");
        file_url = object.optString("file_url");
        is_vip = object.optInt("is_vip");
        isSelection = object.optInt("isSelection");
        typeface = object.optString("typeface");
    }
}
