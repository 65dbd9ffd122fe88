package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture or video of the video-wallpaper list. The list is stored with Gson under
 * "wallpaperJson", so fromJson reads the field names as keys.
 */
public class VideoWallpaperEntity implements BaseEntity, Serializable {
    public String videoPath;
    public String coverPath;//"no" 为添加按钮
    public int isChoice = 0;//0不选中，1选中
    public int isOptional = 0;//0不可选，1可选
    public int videoTime = 0;//视频时长，图片为0

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        videoPath = object.optString("videoPath");
        coverPath = object.optString("coverPath");
        isChoice = object.optInt("isChoice");
        isOptional = object.optInt("isOptional");
        videoTime = object.optInt("videoTime");
    }
}
