package com.lormevio.watermarkpunchcamera.entity;

import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contents of one watermark template (texts and show/hide switches). It travels between
 * screens as Gson JSON under "gsonString" and ViewUtil draws it from that JSON, so the keys are the
 * field names. Every row is shown (true) until a template or the user hides it.
 */
public class WatermarkTemplateEntity implements BaseEntity, Serializable {
    public String type;//模板编号，从"1"开始
    public String province;
    public String number_name;//编号标题
    public String number;//编号
    public String address;//地址
    public String lola;//经纬度
    public String lolaType;//经纬度样式
    public String la;//纬度
    public String lo;//经度
    public String date;//日期
    public String time;//时间
    public long timeStamp;
    public String weather;//天气
    public String speed;//速度
    public String tip;//备注
    public String title;//标题
    public String headline;//大标题
    public String logo;//logo 图片路径

    //自定义字段
    public String count;
    public String regionTitle;
    public String region;
    public String infoTitle;
    public String info;
    public String person1Title;
    public String personLiable1;
    public String person2Title;
    public String personLiable2;
    public String altitude;
    public String position;
    public String company1;
    public String company2;
    public String company3;
    public String company4;
    public String company5;

    //显示开关
    public boolean isAddress = true;
    public boolean isNumber = true;
    public boolean isTitle = true;
    public boolean isLola = true;
    public boolean isDate = true;
    public boolean isTime = true;
    public boolean isWeather = true;
    public boolean isSpeed = true;
    public boolean isRemarks = true;
    public boolean isCount = true;
    public boolean isRegion = true;
    public boolean isPersonLiable1 = true;
    public boolean isPersonLiable2 = true;
    public boolean isAltitude = true;
    public boolean isTip = true;
    public boolean isLa = true;
    public boolean isLo = true;
    public boolean isPosition = true;
    public boolean isCompany1 = true;
    public boolean isCompany2 = true;
    public boolean isCompany3 = true;
    public boolean isCompany4 = true;
    public boolean isCompany5 = true;
    public boolean isLogo = true;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject object = new JSONObject(json);
        type = object.optString("type");
        province = object.optString("province");
        number_name = object.optString("number_name");
        number = object.optString("number");
        address = object.optString("address");
        lola = object.optString("lola");
        lolaType = object.optString("lolaType");
        la = object.optString("la");
        lo = object.optString("lo");
        date = object.optString("date");
        time = object.optString("time");
        timeStamp = object.optLong("timeStamp");
        weather = object.optString("weather");
        speed = object.optString("speed");
        tip = object.optString("tip");
        title = object.optString("title");
        headline = object.optString("headline");
        logo = object.optString("logo");

        count = object.optString("count");
        regionTitle = object.optString("regionTitle");
        region = object.optString("region");
        infoTitle = object.optString("infoTitle");
        info = object.optString("info");
        person1Title = object.optString("person1Title");
        personLiable1 = object.optString("personLiable1");
        person2Title = object.optString("person2Title");
        personLiable2 = object.optString("personLiable2");
        altitude = object.optString("altitude");
        position = object.optString("position");
        company1 = object.optString("company1");
        company2 = object.optString("company2");
        company3 = object.optString("company3");
        company4 = object.optString("company4");
        company5 = object.optString("company5");

        isAddress = object.optBoolean("isAddress", true);
        isNumber = object.optBoolean("isNumber", true);
        isTitle = object.optBoolean("isTitle", true);
        isLola = object.optBoolean("isLola", true);
        isDate = object.optBoolean("isDate", true);
        isTime = object.optBoolean("isTime", true);
        isWeather = object.optBoolean("isWeather", true);
        isSpeed = object.optBoolean("isSpeed", true);
        isRemarks = object.optBoolean("isRemarks", true);
        isCount = object.optBoolean("isCount", true);
        isRegion = object.optBoolean("isRegion", true);
        isPersonLiable1 = object.optBoolean("isPersonLiable1", true);
        isPersonLiable2 = object.optBoolean("isPersonLiable2", true);
        isAltitude = object.optBoolean("isAltitude", true);
        isTip = object.optBoolean("isTip", true);
        isLa = object.optBoolean("isLa", true);
        isLo = object.optBoolean("isLo", true);
        isPosition = object.optBoolean("isPosition", true);
        isCompany1 = object.optBoolean("isCompany1", true);
        isCompany2 = object.optBoolean("isCompany2", true);
        isCompany3 = object.optBoolean("isCompany3", true);
        isCompany4 = object.optBoolean("isCompany4", true);
        isCompany5 = object.optBoolean("isCompany5", true);
        isLogo = object.optBoolean("isLogo", true);
    }
}
