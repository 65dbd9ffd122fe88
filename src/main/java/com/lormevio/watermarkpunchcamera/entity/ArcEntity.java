/*
 * Holds the geometry of one shape: position, size, corner radius, margins, indents and rotation,
 * plus seven integer lists. fromJson fills all of these from a JSON object string. Defaults set by
 * the field initializers apply only to objects that never go through fromJson, because each scalar
 * field is reassigned from its key whether or not the key is present.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArcEntity implements BaseEntity, Serializable {
    public double  startX;        //头X坐标  (左右移动的X坐标)
    public double  startY;        //头Y坐标  （上下移动的Y坐标）
    public double  width;         //宽度
    public double height;        //高度（原始）
    public int     fillet = 0;  //圆角
    public int   projection =  0;    //投影
    /**
     * The default of 20 survives only without parsing. optInt yields 0 for a missing key, so
     * fromJson on JSON lacking "margin" sets margin to 0.
     */
    public int     margin = 20;   //边距
    public int     podding = 0;   //内边距
    public int     indentLeft = 0;   //左缩进
    public int     indentTop = 0;   //头缩进
    public int     indentRight = 0;   //右缩进
    public int     indentBottom = 0;   //底缩进
    public int     rotate;         //旋转角度
    public int     typeX = 0;      //类型
    public int     typeY = 0;

    public ArrayList<Integer> afterXList = new ArrayList<>();
    public ArrayList<Integer> afterYList = new ArrayList<>();

    public ArrayList<Integer> afterExhibitionXList = new ArrayList<>();
    public ArrayList<Integer> afterExhibitionYList = new ArrayList<>();

    public ArrayList<Integer> afterExternalTList = new ArrayList<>();
    public ArrayList<Integer> afterWithinTList = new ArrayList<>();
    public ArrayList<Integer> afterWithinTsList = new ArrayList<>();
    /**
     * Null or empty input returns early and leaves every field at its initializer; otherwise a
     * malformed string throws JSONException from the JSONObject constructor. The lists are
     * appended to and never cleared, so calling fromJson twice on one object concatenates both
     * sets of arrays.
     */
    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject dataJson = new JSONObject(json);
        // optDouble gives NaN for a missing or non-numeric key, so JSON without "startX" leaves
        // startX as NaN rather than 0; the same holds for startY, width and height.
        startX =  dataJson.optDouble("startX");
        startY =  dataJson.optDouble("startY");
        width =  dataJson.optDouble("width");
        height =  dataJson.optDouble("heighet");
        fillet =  dataJson.optInt("fillet");
        projection =  dataJson.optInt("projection");
        margin =  dataJson.optInt("margin");
        podding =  dataJson.optInt("podding");
        indentLeft =  dataJson.optInt("indentLeft");
        indentTop =  dataJson.optInt("indentTop");
        indentRight =  dataJson.optInt("indentRight");
        indentBottom =  dataJson.optInt("indentBottom");
        rotate =  dataJson.optInt("rotate");
        typeX =  dataJson.optInt("typeX");
        typeY =  dataJson.optInt("typeY");
        JSONArray afterXList = dataJson.optJSONArray("afterXList");
        // A missing or non-array key gives null and leaves the list empty. An element that is not
        // a number becomes 0 through optInt; for example, [5, "a", 7] is stored as 5, 0, 7. The
        // other six lists are read the same way.
        if (afterXList != null){
            for (int i= 0; i<afterXList.length(); i++){
                this.afterXList.add(afterXList.optInt(i));
            }
        }
        JSONArray afterExhibitionXList = dataJson.optJSONArray("afterExhibitionXList");
        if (afterExhibitionXList != null){
            for (int i= 0; i<afterExhibitionXList.length(); i++){
                this.afterExhibitionXList.add(afterExhibitionXList.optInt(i));
            }
        }
        JSONArray afterExternalTList = dataJson.optJSONArray("afterExternalTList");
        if (afterExternalTList != null){
            for (int i= 0; i<afterExternalTList.length(); i++){
                this.afterExternalTList.add(afterExternalTList.optInt(i));
            }
        }


        JSONArray afterYList = dataJson.optJSONArray("afterYList");
        if (afterYList != null){
            for (int i= 0; i<afterYList.length(); i++){
                this.afterYList.add(afterYList.optInt(i));
            }
        }
        JSONArray afterExhibitionYList = dataJson.optJSONArray("afterExhibitionYList");
        if (afterExhibitionYList != null){
            for (int i= 0; i<afterExhibitionYList.length(); i++){
                this.afterExhibitionYList.add(afterExhibitionYList.optInt(i));
            }
        }

        JSONArray afterWithinTList = dataJson.optJSONArray("afterWithinTList");
        if (afterWithinTList != null){
            for (int i= 0; i<afterWithinTList.length(); i++){
                this.afterWithinTList.add(afterWithinTList.optInt(i));
            }
        }
        JSONArray afterWithinTsList = dataJson.optJSONArray("afterWithinTsList");
        if (afterWithinTsList != null){
            for (int i= 0; i<afterWithinTsList.length(); i++){
                this.afterWithinTsList.add(afterWithinTsList.optInt(i));
            }
        }
    }

}
