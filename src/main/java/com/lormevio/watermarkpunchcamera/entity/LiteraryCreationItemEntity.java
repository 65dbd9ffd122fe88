/*
 * Holds the placement, color adjustments, border and shadow settings of one layered image item,
 * and fromJson fills it from a JSON object. Saturation, brightness, hue and the two slip distances
 * pass their current value as the fallback, so a missing key leaves them unchanged. Every int,
 * string and boolean read instead resets to 0, an empty string or false when its key is absent.
 * Empty input returns at once and leaves all fields as they were.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;
import com.lormevio.watermarkpunchcamera.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LiteraryCreationItemEntity implements BaseEntity, Serializable {
    /**
     * Starts at 1 and survives a missing "saturation" key because fromJson passes the current
     * value as the fallback; brightness and hue behave the same way.
     */
    public double saturation = 1;//饱和度
    public double brightness = 1;//亮度
    public double hue;//色相
    public int startX = 0;
    public int startY = 0;
    public int width;
    public int height;
    public int fillet = 0;//圆角
    public int indentLeft = 0;//内容缩进
    public int indentTop = 0;//内容缩进
    public int indentRight = 0;//内容缩进
    public int indentBottom = 0;//内容缩进
    public int slipLimitX = 0;
    public int slipLimitY = 0;
    public double alreadySlipX = 0;//已经移动的距离
    public double alreadySlipY = 0;//已经移动的距离
    public int rotate = 0;//转动的角度
    public int typeX = 0;//保持中心x 0-11，1-左，2-右
    public int typeY = 0;//保持中心y 0-1，1-上，2-下
    public int deviationX = 0;//描边偏移
    public int deviationY = 0;//描边偏移
    public String cartographyPath;//图层合成路径
    public String imgPath;//图片路径
    public int colour = 0;//图片色彩0不变，1红色，2黄色，3香蕉黄，4绿色，5天蓝色,6灰色，7蓝色，8紫色，9怀旧
    public boolean isFrame = false;
    public int frameW = 2;//描边粗细
    public int rotateC = 0;
    public int padding = 0;//多边形方向
    /**
     * fromJson never assigns this field, so it stays 0 unless it is set directly.
     */
    public int frameColor = 0;
    public int shadow = 0;
    /**
     * This resource id lasts only until fromJson parses non-empty text: a missing "shadowColor"
     * key gives 0.
     */
    public int shadowColor = R.color.black_text;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        saturation = object.optDouble("saturation", saturation);
        brightness = object.optDouble("brightness", brightness);
        hue = object.optDouble("hue", hue);
        // optInt truncates numbers and coerces numeric strings, so both 12.7 and "12" give 12.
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
        imgPath = object.optString("imgPath");
        slipLimitX = object.optInt("slipLimitX");
        slipLimitY = object.optInt("slipLimitY");
        alreadySlipX = object.optDouble("alreadySlipX", alreadySlipX);
        alreadySlipY = object.optDouble("alreadySlipY", alreadySlipY);
        deviationX = object.optInt("deviationX");
        deviationY = object.optInt("deviationY");
        cartographyPath = object.optString("cartographyPath");
        colour = object.optInt("colour");
        isFrame = object.optBoolean("isFrame");
        // The default of 2 is replaced by 0 when "frameW" is absent; for example, {"isFrame":true}
        // gives frameW 0.
        frameW = object.optInt("frameW");
        rotateC = object.optInt("rotateC");
        padding = object.optInt("padding");
        shadow = object.optInt("shadow");
        shadowColor = object.optInt("shadowColor");
    }
}
