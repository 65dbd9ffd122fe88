/*
 * Describes a four-cornered shape frame: its bounds as ratios, the x and y of each corner point,
 * rounding, margins and indents. It also holds, for each edge, a list of inserted point positions
 * and a list of flags saying which coordinate of each point may change. fromJson reads the scalars
 * first, then the four position arrays, then the four flag arrays, and appends each array to its
 * list without clearing it. No double has a fallback, so any missing number becomes NaN. The four
 * edge booleans turn false when their keys are absent.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiltShowEntity implements BaseEntity, Serializable {
    /**
     * optDouble is called without a fallback, so a missing ratio becomes NaN; for example,
     * {"widthRatio":0.5} leaves startXRatio NaN. Any arithmetic that uses it then also yields NaN.
     */
    public double startXRatio;
    public double startYRatio;
    public double widthRatio;
    public double heightRatio;
    /**
     * Paired with leftTY0, this gives the top-left point. The other six corner values are read the
     * same way, and each becomes NaN when absent.
     */
    public double leftTX0;//左上点x
    public double rightTX0;
    public double leftBX0;
    public double rightBX0;
    public double leftTY0;//左上点y
    public double rightTY0;
    public double leftBY0;
    public double rightBY0;
    public int fillet;//圆角
    public int margin;//边距
    /**
     * fromJson reads this field from the "podding" key, so the input must use that spelling.
     */
    public int podding;//内容边距

    public int indentLeft;//内容缩进
    public int indentTop;//内容缩进
    public int indentRight;//内容缩进
    public int indentBottom;//内容缩进

    /**
     * The true default holds only for empty input. fromJson sets each of these four flags to false
     * when its key is missing, which the comments define as the vertex rather than the edge
     * midline.
     */
    public boolean leftMorP = true;//true在边中线，false在顶点
    public boolean reghtMorP = true;//true在边中线，false在顶点
    public boolean topMorP = true;//true在边中线，false在顶点
    public boolean bottomMorP = true;//true在边中线，false在顶点
    public ArrayList<Integer> leftPosition = new ArrayList<>();//插在相对坐标i
    /**
     * Parsed from a separate "leftIsSame" array, and nothing ties its length to leftPosition. The
     * i-th flag matches the i-th position only if the JSON keeps both arrays aligned.
     */
    public ArrayList<Integer> leftIsSame = new ArrayList<>();//0都变化，1只变化x,2只变化y
    public ArrayList<Integer> topPosition = new ArrayList<>();//插在相对坐标i
    public ArrayList<Integer> topIsSame = new ArrayList<>();//0都变化，1只变化x,2只变化y
    public ArrayList<Integer> rightPosition = new ArrayList<>();//插在相对坐标i
    public ArrayList<Integer> rightIsSame = new ArrayList<>();
    public ArrayList<Integer> bottomPosition = new ArrayList<>();//插在相对坐标i
    public ArrayList<Integer> bottomIsSame = new ArrayList<>();

    public int typeX = 0;//保持中心x 0-11，1-左，2-右
    public int typeY = 0;//保持中心y 0-1，1-上，2-下
    public int rotate = 0;//转动的角度


    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);

        startXRatio = object.optDouble("startXRatio");
        startYRatio = object.optDouble("startYRatio");
        widthRatio = object.optDouble("widthRatio");
        heightRatio = object.optDouble("heightRatio");
        leftTX0 = object.optDouble("leftTX0");
        rightTX0 = object.optDouble("rightTX0");
        leftBX0 = object.optDouble("leftBX0");
        rightBX0 = object.optDouble("rightBX0");
        leftTY0 = object.optDouble("leftTY0");
        rightTY0 = object.optDouble("rightTY0");
        leftBY0 = object.optDouble("leftBY0");
        rightBY0 = object.optDouble("rightBY0");
        fillet = object.optInt("fillet");
        leftMorP = object.optBoolean("leftMorP");
        reghtMorP = object.optBoolean("reghtMorP");
        topMorP = object.optBoolean("topMorP");
        bottomMorP = object.optBoolean("bottomMorP");
        margin = object.optInt("margin");
        podding = object.optInt("podding");
        indentLeft = object.optInt("indentLeft");
        indentTop = object.optInt("indentTop");
        indentRight = object.optInt("indentRight");
        indentBottom = object.optInt("indentBottom");

        typeX = object.optInt("typeX");
        typeY = object.optInt("typeY");
        rotate = object.optInt("rotate");

        // Each element goes through optInt, so a non-numeric entry becomes 0 rather than being
        // skipped, which keeps list indices aligned with the JSON array. For example, [3,"x",5]
        // gives [3,0,5].
        JSONArray leftPos = object.optJSONArray("leftPosition");
        if (leftPos != null) {
            for (int i = 0; i < leftPos.length(); i++) {
                // Appends without clearing, so a second fromJson call on this object adds another
                // copy of the positions after the first.
                leftPosition.add(leftPos.optInt(i));
            }
        }
        JSONArray topPos = object.optJSONArray("topPosition");
        if (topPos != null) {
            for (int i = 0; i < topPos.length(); i++) {
                topPosition.add(topPos.optInt(i));
            }
        }
        JSONArray rightPos = object.optJSONArray("rightPosition");
        if (rightPos != null) {
            for (int i = 0; i < rightPos.length(); i++) {
                rightPosition.add(rightPos.optInt(i));
            }
        }
        JSONArray bottomPos = object.optJSONArray("bottomPosition");
        if (bottomPos != null) {
            for (int i = 0; i < bottomPos.length(); i++) {
                bottomPosition.add(bottomPos.optInt(i));
            }
        }

        // A missing flag array leaves its list empty even when the matching position list was
        // filled above.
        JSONArray leftsame = object.optJSONArray("leftIsSame");
        if (leftsame != null) {
            for (int i = 0; i < leftsame.length(); i++) {
                leftIsSame.add(leftsame.optInt(i));
            }
        }
        JSONArray topsame = object.optJSONArray("topIsSame");
        if (topsame != null) {
            for (int i = 0; i < topsame.length(); i++) {
                topIsSame.add(topsame.optInt(i));
            }
        }
        JSONArray rightsame = object.optJSONArray("rightIsSame");
        if (rightsame != null) {
            for (int i = 0; i < rightsame.length(); i++) {
                rightIsSame.add(rightsame.optInt(i));
            }
        }
        JSONArray bottomsame = object.optJSONArray("bottomIsSame");
        if (bottomsame != null) {
            for (int i = 0; i < bottomsame.length(); i++) {
                bottomIsSame.add(bottomsame.optInt(i));
            }
        }
    }
}
