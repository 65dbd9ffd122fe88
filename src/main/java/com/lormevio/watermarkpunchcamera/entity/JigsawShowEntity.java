/*
 * Describes the display layout of one shape. It holds its start point, size and corner radius as
 * ratios, per-side flags, margins and indents, and for each of the four sides a list of point
 * coordinates plus a parallel *IsSame list. fromJson reads every scalar from its own key,
 * overwriting the initial values even when the key is absent. It then appends each JSON array
 * element by element into the matching list.
 */
package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JigsawShowEntity implements BaseEntity, Serializable {
    public int type;                //根据type值判断显示的样式
    public double  startXRatio;        //头X坐标
    public double  startYRatio;        //头Y坐标
    public double  widthRatio;         //宽度
    public double heightRatio;        //高度（原始）
    public int     fillet;         //圆角
    public double  filletRatio;    //圆角比例
    public int     rotate;         //旋转角度
    //边框左上右下
    public boolean leftMorP = true;    //默认设定一定为坐标值，不是比例值
    public boolean reghtMorP = true;
    public boolean topMorP  = true;
    public boolean bottomMorP = true;
    public int     margin = 0;     //边距
    public int     podding = 0;    //内边距
    //缩进
    public int     indentLeft = 0;
    public int     indentTop = 0;
    public int     indentRight = 0;
    public int     indentBottom = 0;
    //正原则（保值坐标值还是缩进之后坐标）
    public int     typeX = 0;
    public int     typeY = 0;
    //左边线各个点的坐标值
    public ArrayList<Integer> leftPosition = new ArrayList<>();
    public ArrayList<Integer> leftIsSame = new ArrayList<>();
    //上边线各个点的坐标值
    public ArrayList<Integer> topPosition = new ArrayList<>();
    public ArrayList<Integer> topIsSame = new ArrayList<>();
    //右边线各个点的坐标值
    public ArrayList<Integer> rightPosition = new ArrayList<>();
    public ArrayList<Integer> rightIsSame = new ArrayList<>();
    //下边线各个点的坐标值
    public ArrayList<Integer> bottomPosition = new ArrayList<>();
    public ArrayList<Integer> bottomIsSame = new ArrayList<>();
    /**
     * Null or empty input keeps all initial values. Otherwise missing keys set the ratio fields to
     * NaN and the int fields to 0. The lists are appended to and never cleared, so parsing twice
     * into one object doubles their entries.
     */
    @Override
    public void fromJson(String json) throws JSONException {
        if(TextUtils.isEmpty(json)) return;

        JSONObject dataJson = new JSONObject(json);
        startXRatio = dataJson.optDouble("startXRatio");        //头X坐标
        startYRatio = dataJson.optDouble("startYRatio");        //头Y坐标
        widthRatio = dataJson.optDouble("widthRatio");          //宽度
        heightRatio = dataJson.optDouble("heightRatio");        //高度（原始）
        filletRatio = dataJson.optDouble("filletRatio");        //圆角
        fillet = dataJson.optInt("fillet");          //圆角
        type = dataJson.optInt("type");              //类型

        leftMorP = dataJson.optBoolean("leftMorP");
        reghtMorP = dataJson.optBoolean("reghtMorP");
        topMorP = dataJson.optBoolean("topMorP");
        bottomMorP = dataJson.optBoolean("bottomMorP");

        margin = dataJson.optInt("margin");      //边距
        podding = dataJson.optInt("podding");    //内边距
        indentLeft = dataJson.optInt("indentLeft");
        indentTop = dataJson.optInt("indentTop");
        indentRight = dataJson.optInt("indentRight");
        indentBottom = dataJson.optInt("indentBottom");

        rotate = dataJson.optInt("rotate");  //旋转
        typeX = dataJson.optInt("typeX");      //原则是否包含缩进
        typeY = dataJson.optInt("typeY");


        // A missing array leaves that side's list empty, and a non-numeric element is stored as 0.
        // Each side is read independently, so the four position lists can end up with different
        // lengths.
        JSONArray left = dataJson.optJSONArray("leftPosition");
        if(left!=null){
            for(int i = 0;i<left.length();i++){
                leftPosition.add(left.optInt(i));
            }
        }

        JSONArray top = dataJson.optJSONArray("topPosition");
        if(top!=null){
            for(int i = 0;i<top.length();i++){
                topPosition.add(top.optInt(i));
            }
        }

        JSONArray right = dataJson.optJSONArray("rightPosition");
        if(right!=null){
            for(int i = 0;i<right.length();i++){
                rightPosition.add(right.optInt(i));
            }
        }

        JSONArray bottom = dataJson.optJSONArray("bottomPosition");
        if(bottom!=null){
            for(int i = 0;i<bottom.length();i++){
                bottomPosition.add(bottom.optInt(i));
            }
        }

        // leftIsSame is read from the key "leftIsSame", like the other three sides, falling back
        // to the key "IsSame" when that is absent.
        JSONArray leftIsSame = dataJson.optJSONArray("leftIsSame");
        // If "leftIsSame" is present, "IsSame" is ignored even when it also exists. topIsSame,
        // rightIsSame and bottomIsSame have no such second key.
        if(leftIsSame==null) leftIsSame = dataJson.optJSONArray("IsSame");
        if(leftIsSame!=null){
            for(int i = 0;i<leftIsSame.length();i++){
                this.leftIsSame.add(leftIsSame.optInt(i));
            }
        }

        JSONArray topIsSame = dataJson.optJSONArray("topIsSame");
        if(topIsSame!=null){
            for(int i = 0;i<topIsSame.length();i++){
                this.topIsSame.add(topIsSame.optInt(i));
            }
        }

        JSONArray rightIsSame = dataJson.optJSONArray("rightIsSame");
        if(rightIsSame!=null){
            for(int i = 0;i<rightIsSame.length();i++){
                this.rightIsSame.add(rightIsSame.optInt(i));
            }
        }

        JSONArray bottomIsSame = dataJson.optJSONArray("bottomIsSame");
        if(bottomIsSame!=null){
            for(int i = 0;i<bottomIsSame.length();i++){
                this.bottomIsSame.add(bottomIsSame.optInt(i));
            }
        }
    }
}
