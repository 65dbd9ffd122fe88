/*
 * Describes one image slot of a template: its position and size, corner rounding, content indents,
 * slide limits and offsets, rotation and anchoring, border, color effect, background and edit
 * flags. TemplateInfoEntity calls fromJson once for each element of its templateList array. Only
 * alreadySlipX and alreadySlipY fall back to their current value when absent. Every other key
 * resets its field to 0, false or an empty string.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateEntity implements BaseEntity, Serializable {
    public int startX = 0;
    public int startY = 0;
    public int fillet = 0;//圆角
    public int indentLeft = 0;//内容缩进
    public int indentTop = 0;//内容缩进
    public int indentRight = 0;//内容缩进
    public int indentBottom = 0;//内容缩进
    public int width;
    public int height;
    public int slipLimitX = 0;
    public int slipLimitY = 0;
    /**
     * Fractional slide offset stored as a double. fromJson keeps the current value (0 on a new
     * object) when the key is missing.
     */
    public double alreadySlipX = 0;//已经移动的距离
    public double alreadySlipY = 0;//已经移动的距离

    public String cartographyPath;
    public String imgPath;
    public String imgName;
    public int rotate = 0;//转动的角度
    public int typeX = 0;//保持中心x 0-11，1-左，2-右
    public int typeY = 0;//保持中心y 0-1，1-上，2-下
    /**
     * Read as an int flag, not a boolean: optInt gives 0 for a JSON true because it is not a
     * number.
     */
    public int isRelation = 0;//是否删除关联 0不删，1删
    public int isReplace = 0;//是否替换 0不换，1换
    public int deviationX = 0;//描边偏移
    public int deviationY = 0;//描边偏移
    public boolean isEdit = false;
    public boolean isMove = false;//是否显示编辑
    public boolean isCircular = false;//是否是拟态边框
    public int bottomBg = 0;//底部背景
    public int colour = 0;//图片色彩0不变，1红色，2黄色，3香蕉黄，4绿色，5天蓝色,6灰色，7蓝色，8紫色，9怀旧
    public boolean isFrame = false;
    /**
     * The default of 2 survives only empty input. Once fromJson parses an object without "frameW",
     * this becomes 0.
     */
    public int frameW = 2;//描边粗细
    public int rotateC = 0;

    public int imgBg = 0;//图片底色
    public int imgFuse = 0;//图片融合

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        startX = object.optInt("startX");
        startY = object.optInt("startY");
        width = object.optInt("width");
        height = object.optInt("height");
        fillet = object.optInt("fillet");
        indentLeft = object.optInt("indentLeft");
        indentTop = object.optInt("indentTop");
        indentRight = object.optInt("indentRight");
        indentBottom = object.optInt("indentBottom");
        rotate = object.optInt("rotate");
        typeX = object.optInt("typeX");
        typeY = object.optInt("typeY");
        isRelation = object.optInt("isRelation");
        isReplace = object.optInt("isReplace");
        // imgPath and cartographyPath become "" rather than null when absent, so a null check does
        // not detect a missing path.
        imgPath = object.optString("imgPath");
        slipLimitX = object.optInt("slipLimitX");
        slipLimitY = object.optInt("slipLimitY");
        alreadySlipX = object.optDouble("alreadySlipX", alreadySlipX);
        alreadySlipY = object.optDouble("alreadySlipY", alreadySlipY);
        deviationX = object.optInt("deviationX");
        deviationY = object.optInt("deviationY");
        cartographyPath = object.optString("cartographyPath");
        // optBoolean accepts true or false, or the strings "true" or "false" in any letter case.
        // Anything else, including 1, gives false.
        isEdit = object.optBoolean("isEdit");
        isMove = object.optBoolean("isMove");
        isCircular = object.optBoolean("isCircular");
        bottomBg = object.optInt("bottomBg");
        colour = object.optInt("colour");
        isFrame = object.optBoolean("isFrame");
        frameW = object.optInt("frameW");
        rotateC = object.optInt("rotateC");
        imgBg = object.optInt("imgBg");
        imgFuse = object.optInt("imgFuse");
        imgName = object.optString("imgName");
    }
}
