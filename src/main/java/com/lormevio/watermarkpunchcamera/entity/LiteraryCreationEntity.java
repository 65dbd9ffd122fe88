/*
 * Parses one JSON object into two lists of child entities, each built by that child's own
 * fromJson. Background frames come from the key "LiteraryCreationItem" and text entries from
 * "textList". Null or empty input leaves both lists empty.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiteraryCreationEntity implements BaseEntity, Serializable {
    public ArrayList<LiteraryCreationItemEntity> templateList = new ArrayList<>();     //背景框list
    public ArrayList<TextEntity> textList = new ArrayList<>();     //文字List

    @Override
    public void fromJson(String json) throws JSONException {
        if(TextUtils.isEmpty(json)) return;

        JSONObject dataJson = new JSONObject(json);

        JSONArray LiteraryCreationItem = dataJson.optJSONArray("LiteraryCreationItem");
        //背景框信息
        if(LiteraryCreationItem!=null){
            for(int i = 0;i<LiteraryCreationItem.length();i++){
                LiteraryCreationItemEntity entity = new LiteraryCreationItemEntity();
                // optString(i) hands each element, normally a JSON object, to the child as its
                // JSON text. A JSONException thrown by a child stops parsing, and entries added
                // before it remain in the list.
                entity.fromJson(LiteraryCreationItem.optString(i));
                templateList.add(entity);
            }
        }

        JSONArray textList = dataJson.optJSONArray("textList");
        //文字
        if(textList!=null){
            for(int i = 0;i<textList.length();i++){
                TextEntity entity = new TextEntity();
                entity.fromJson(textList.optString(i));
                this.textList.add(entity);
            }
        }

    }
}
