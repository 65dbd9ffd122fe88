/*
 * One template entry from the catalogue list: its identifiers, title, cover and the template
 * definition kept as unparsed text.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateSEntity implements BaseEntity, Serializable {
    public String id;
    public String cid;
    public String title;
    public String jsons;
    public String cover;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        id = object.optString("id");
        cid = object.optString("cid");
        title = object.optString("title");
        // The field jsons takes the "json" key. optString keeps the value as a string and turns an
        // object into its JSON text.
        jsons = object.optString("json");
        cover = object.optString("cover");
    }
}
