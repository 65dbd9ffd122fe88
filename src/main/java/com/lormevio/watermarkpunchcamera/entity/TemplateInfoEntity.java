/*
 * Holds a full template layout: canvas size, image count, shooting proportion and cover. It also
 * holds the image slots in templateList and the text layers in textList. fromJson reads the scalar
 * fields first, then templateList, then textList, and appends to both lists.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateInfoEntity implements BaseEntity, Serializable {
    public int width;
    public int height;
    public int imgNumber;
    /**
     * Falls to 0 (full screen) when the key is missing.
     */
    public int typeProportion;//拍摄比例 0 默认全屏 ，1正方形，2长方形
    public ArrayList<TemplateEntity> templateList = new ArrayList<>();
    public ArrayList<TextEntity> textList = new ArrayList<>();
    public String cover;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        width = object.optInt("width");
        height = object.optInt("height");
        imgNumber = object.optInt("imgNumber");
        typeProportion = object.optInt("typeProportion");
        cover = object.optString("cover");

        JSONArray tempArray = object.optJSONArray("templateList");
        if (tempArray != null) {
            for (int i = 0; i < tempArray.length(); i++) {
                // Each slot is parsed by TemplateEntity.fromJson. If one throws, the exception
                // escapes after the scalar fields and earlier slots are stored, and textList stays
                // unfilled.
                TemplateEntity strTemp = new TemplateEntity();
                strTemp.fromJson(tempArray.optString(i));
                templateList.add(strTemp);
            }
        }

        JSONArray tempArray0 = object.optJSONArray("textList");
        if (tempArray0 != null) {
            for (int i = 0; i < tempArray0.length(); i++) {
                TextEntity strTemp = new TextEntity();
                strTemp.fromJson(tempArray0.optString(i));
                textList.add(strTemp);
            }
        }
    }
}
