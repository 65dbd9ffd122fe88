/*
 * Parses a template catalogue response. The "filters" array becomes FilterSEntity objects and the
 * "data" array becomes TemplateSEntity objects, with each element passed to the child's fromJson.
 * Both lists are only appended to, never cleared, so calling fromJson twice on one object doubles
 * their contents.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateGetEntity implements BaseEntity, Serializable {
    public ArrayList<TemplateSEntity> templateList = new ArrayList<>();
    public ArrayList<FilterSEntity> filterList = new ArrayList<>();

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        JSONArray tempArray0 = object.optJSONArray("filters");
        if (tempArray0 != null) {
            for (int i = 0; i < tempArray0.length(); i++) {
                FilterSEntity strTemp = new FilterSEntity();
                // optString turns an object element back into its JSON text for the child to parse
                // again. A JSONException from the child ends this method before "data" is read.
                strTemp.fromJson(tempArray0.optString(i));
                filterList.add(strTemp);
            }
        }

        JSONArray tempArray = object.optJSONArray("data");
        if (tempArray != null) {
            for (int i = 0; i < tempArray.length(); i++) {
                TemplateSEntity strTemp = new TemplateSEntity();
                strTemp.fromJson(tempArray.optString(i));
                templateList.add(strTemp);
            }
        }
    }
}
