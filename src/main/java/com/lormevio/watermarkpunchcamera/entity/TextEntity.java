/*
 * Describes one text layer: content, color, size, spacing and style, plus its drag position and
 * alignment, rotation, scale, background, border, stroke and typeface. Six values keep their
 * current value when their key is missing: translationX, translationY, angle, scale, isLevel and
 * widthP. All others reset to 0, false or an empty string, which overrides several non-zero
 * defaults.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;
import com.lormevio.watermarkpunchcamera.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TextEntity implements BaseEntity, Serializable {

    public String text;
    public int textColor;
    public int textSize;
    public double translationX;
    public double translationY;
    public int tBSpacing;//行间距
    /**
     * The default of 1 applies only to empty input. An object without "textType" yields 0, which
     * the field's comment defines as bold.
     */
    public int textType = 1;//0加粗 1标准 2竖排
    public int lRSpacing;//字间距

    public int startX;//拖动的x
    public int startY;
    public int startType = 0;//0，居左，1-居中， 2-居右
    public boolean isTime = false;//是否是额外的显示
    public double angle = 0;
    public double scale = 1;
    public boolean isLevel = true;//是否保持水平
    /**
     * The default of 100 likewise becomes 0 when "alpha" is absent, and colour's -1 also becomes
     * 0.
     */
    public int alpha = 100;//背景透明度
    public int colour = -1;//背景颜色
    /**
     * Parsed as a double and then narrowed to float, so very precise values lose digits.
     */
    public float widthP = 0;//自适应宽度
    public int frame_type = 0;//0为无描边，1正常描边，2斜体描边
    public int frame_fillet = 0;//描边圆角
    /**
     * Both stroke colors start as a resource id but are replaced by 0 when their keys are missing.
     */
    public int frame_color = R.color.app_theme;//描边颜色
    public int StrokeSize;//文字描边
    public int strokeColour = R.color.app_theme;//描边

    public String typeface;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        text = object.optString("text");
        textColor = object.optInt("textColor");
        textSize = object.optInt("textSize");
        translationX = object.optDouble("translationX", translationX);
        translationY = object.optDouble("translationY", translationY);
        tBSpacing = object.optInt("tBSpacing");
        textType = object.optInt("textType");
        lRSpacing = object.optInt("lRSpacing");
        startX = object.optInt("startX");
        startY = object.optInt("startY");
        startType = object.optInt("startType");
        isTime = object.optBoolean("isTime");
        angle = object.optDouble("angle", angle);
        scale = object.optDouble("scale", scale);
        // Passing the current value as the fallback keeps true for a missing key. For example,
        // {"text":"hi"} leaves isLevel true and scale 1 but sets alpha to 0.
        isLevel = object.optBoolean("isLevel", isLevel);
        alpha = object.optInt("alpha");
        colour = object.optInt("colour");
        widthP = (float) object.optDouble("widthP", widthP);
        frame_type = object.optInt("frame_type");
        frame_fillet = object.optInt("frame_fillet");
        frame_color = object.optInt("frame_color");
        StrokeSize = object.optInt("StrokeSize");
        strokeColour = object.optInt("strokeColour");
        typeface = object.optString("typeface");
    }
}
