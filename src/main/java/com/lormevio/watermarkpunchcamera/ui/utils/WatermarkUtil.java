/*
 * Supplies the default content for each watermark template and formats the date, time and serial
 * strings shown on them. selectType holds the category labels. The watermarkId and watermarkItem
 * array pairs map preview image names to template indices, both for the full list and for each
 * category subset. onWatermarkTemplateEntity takes a zero-based template index and fills shared
 * fields from the caller's location and weather values, a serial from getNumber and a time from
 * getTime. It then overrides fields per template, and the template's type string is always the
 * index plus one.
 */
package com.lormevio.watermarkpunchcamera.ui.utils;

import com.lormevio.watermarkpunchcamera.entity.WatermarkTemplateEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class WatermarkUtil {
    /***

     * 水印分类

     */
    public static final String[] selectType = new String[] { "全部", "考勤打卡", "现场拍摄", "建筑工程", "办公记录", "维修巡检" };

    /**
     * Read position by position together with watermarkItem: entry i here pairs with entry i
     * there. In every pair the image number minus one gives the index, so "pic_13.jpg" at position
     * 11 pairs with 12; images 12 and 18 are absent, and both arrays hold 29 entries.
     */
    public static   String[] watermarkId = {"pic_01.jpg", "pic_02.jpg", "pic_03.jpg", "pic_04.jpg", "pic_05.jpg",
            "pic_06.jpg", "pic_07.jpg", "pic_08.jpg", "pic_09.jpg", "pic_10.jpg", "pic_11.jpg", "pic_13.jpg",
            "pic_14.jpg", "pic_15.jpg", "pic_16.jpg", "pic_17.jpg", "pic_19.jpg", "pic_20.jpg", "pic_21.jpg",
            "pic_22.jpg", "pic_23.jpg", "pic_24.jpg", "pic_25.jpg", "pic_26.jpg", "pic_27.jpg", "pic_28.jpg",
            "pic_29.jpg", "pic_30.jpg", "pic_31.jpg"};

    /**
     * These values are the watermarkType indices passed to onWatermarkTemplateEntity. Indices 11
     * and 17 do not appear in this list, although the builder has branches for them.
     */
    public static   int[] watermarkItem = {
            0,1,2,3,4,5,6,7,8,9,10,
            12,13,14,15,16,18,19,20,21,22,23,24,25,26,27,28,
            29,30
    };

    // 各分类对应的水印图片与模板序号
    public static   String[] watermarkId01 = {"pic_01.jpg", "pic_02.jpg", "pic_03.jpg", "pic_04.jpg",
            "pic_05.jpg", "pic_06.jpg", "pic_07.jpg", "pic_08.jpg","pic_11.jpg"};
    /**
     * Each category pair follows the same image-number-minus-one rule, for example "pic_11.jpg"
     * with 10. Both arrays of a pair must keep the same length and order.
     */
    public static   int[] watermarkItem01 = {0,1,2,3,4,5,6,7,10};

    public static   String[] watermarkId02 = {"pic_13.jpg", "pic_14.jpg", "pic_15.jpg",
            "pic_16.jpg", "pic_17.jpg","pic_30.jpg"};
    public static   int[] watermarkItem02 = {12,13,14,15,16,29};

    public static   String[] watermarkId03 = {"pic_25.jpg", "pic_26.jpg", "pic_27.jpg",
            "pic_28.jpg", "pic_29.jpg" };
    public static   int[] watermarkItem03 = {24,25,26,27,28};

    public static   String[] watermarkId04 = {"pic_09.jpg", "pic_10.jpg", "pic_19.jpg",
            "pic_20.jpg","pic_21.jpg","pic_22.jpg", "pic_23.jpg", "pic_24.jpg","pic_31.jpg"
    };
    public static   int[] watermarkItem04 = {8,9,18,19,20,21,22,23,30};

    public static   String[] watermarkId05 = {};
    /**
     * This last category pair is empty, so anything iterating it gets zero entries.
     */
    public static   int[] watermarkItem05 = {};


    /**
     * Shared fields are set first from the arguments, then the switch overwrites only what a
     * template changes. For example, watermarkType 4 gives type "5", a sales-code prompt, and
     * hidden coordinates, serial, speed and weather.
     */
    public static WatermarkTemplateEntity onWatermarkTemplateEntity(int watermarkType,String address,String lola,
                                                                    String weather,String date,String province,
                                                                    String la,String lo) {
        WatermarkTemplateEntity entity = new WatermarkTemplateEntity();
        entity.province = province;
        entity.number_name = "编号";
        // A fresh random serial is drawn on every call, so two entities built for the same
        // template get different numbers.
        entity.number = getNumber();
        entity.lola = lola;
        entity.address = address;
        entity.date = date;
        entity.weather = weather;
        entity.timeStamp = System.currentTimeMillis();
        // The timestamp is captured once so that time and timeStamp agree. The id passed is
        // watermarkType + 1, so indices 18, 19 and 23 produce six-digit HHmmss and all others
        // produce HH:mm.
        entity.time = WatermarkUtil.getTime(entity.timeStamp, String.valueOf(watermarkType + 1));
        entity.la = la;
        entity.lo = lo;
        // Flags and fields a case does not assign keep whatever the new entity already holds.
        switch (watermarkType) {
            case 0:
                entity.type = "1";
                entity.speed = "0.0公里/小时";
                entity.lolaType = "0";
                entity.tip = "上班打卡";
                break;
            case 1:
                entity.type = "2";
                entity.speed = "0.0公里/小时";
                entity.tip = "请输入备注内容";
                entity.lolaType = "0";
                break;
            case 2:
                entity.type = "3";
                entity.speed = "0.0公里/小时";
                entity.tip = "请输入信息";
                entity.lolaType = "0";
                entity.isSpeed = false;
                break;
            case 3:
                entity.type = "4";
                entity.speed = "0.0公里/小时";
                entity.tip = "下班打卡";
                entity.lolaType = "0";
                entity.isSpeed = false;
                break;
            case 4:
                entity.type = "5";
                entity.speed = "0.0公里/小时";
                entity.tip = "请输入今日动销码";
                entity.lolaType = "0";
                entity.isLola = false;
                entity.isNumber = false;
                entity.isSpeed = false;
                entity.isWeather = false;
                break;
            case 5:
                entity.type = "6";
                entity.tip = "请输入备注";
                entity.lolaType = "1";
                break;
            case 6:
                entity.type = "7";
                entity.tip = "点击编辑本条内容";
                entity.lolaType = "2";
                break;
            case 7:
                entity.type = "8";
                entity.title = "打卡";
                entity.tip = "点击编辑备注";
                entity.lolaType = "0";
                break;
            // Templates 8 and 9 set only their type, so they show the shared values unchanged.
            case 8:
                entity.type = "9";
                break;
            case 9:
                entity.type = "10";
                break;
            case 10:
                entity.type = "11";
                entity.tip = "点击编辑备注";
                entity.lolaType = "0";
                break;
            // Indices 11 to 17 share one block. It swaps the live date and time for fixed
            // placeholders, sets per-template titles, and then writes the full visibility flag
            // set.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                entity.company3 = "请输入内容...";
                // Only template 17 uses a dash-separated placeholder date; 11 to 16 use dots.
                if (watermarkType == 17) {
                    entity.date = "2022-01-01 星期一";
                } else {
                    entity.date = "2022.01.01 星期一";
                }
                entity.time = "00:00";
                entity.region = "请输入内容...";
                entity.info = "请输入内容...";
                // Within this chain each branch still sets type to the index plus one, for example
                // 13 gives "14".
                if (watermarkType == 11) {
                    entity.type = "12";
                    entity.title = "工程记录";
                    entity.regionTitle = "施工区域";
                    entity.infoTitle = "施工内容";
                    entity.person1Title = "施工责任人";
                    entity.person2Title = "监理责任人";
                } else if (watermarkType == 12) {
                    entity.type = "13";
                    entity.title = "项目巡检";
                    entity.regionTitle = "巡检类型";
                    entity.infoTitle = "巡检内容";
                    entity.person1Title = "检查人员";
                    entity.person2Title = "监理责任人";
                } else if (watermarkType == 13) {
                    entity.type = "14";
                    entity.title = "工程验收";
                    entity.regionTitle = "施工区域";
                    entity.infoTitle = "验收内容";
                    entity.person1Title = "施工责任人";
                    entity.person2Title = "验收人";
                } else if (watermarkType == 14) {
                    entity.type = "15";
                    entity.title = "班组点工统计";
                    entity.regionTitle = "施工区域";
                    entity.infoTitle = "施工内容";
                    entity.person1Title = "拍摄人";
                    entity.person2Title = "责任班组";
                } else if (watermarkType == 15) {
                    entity.type = "16";
                    entity.title = "工作面劳动力统计";
                    entity.regionTitle = "施工区域";
                    entity.infoTitle = "施工内容";
                    entity.person1Title = "施工责任人";
                    entity.person2Title = "监理责任人";
                } else if (watermarkType == 16) {
                    entity.type = "17";
                    entity.title = "材料验收";
                    entity.regionTitle = "材料名称";
                    entity.infoTitle = "规格和数量";
                    entity.person1Title = "材料使用部位";
                    entity.person2Title = "材料验收人";
                } else if (watermarkType == 17) {
                    entity.type = "18";
                    entity.title = "工程水印";
                    entity.regionTitle = "施工区域";
                    entity.infoTitle = "施工内容";
                    entity.person1Title = "施工责任人";
                    entity.person2Title = "监理责任人";
                }

                // Every flag is assigned here, so this group shows only title, date, time, region,
                // tip and company3, whatever the entity held before.
                entity.isAddress = false;
                entity.isNumber = false;
                entity.isTitle = true;
                entity.isLola = false;
                entity.isDate = true;
                entity.isTime = true;
                entity.isWeather = false;
                entity.isSpeed = false;
                entity.isRemarks = false;
                entity.isCount = false;
                entity.isRegion = true;
                entity.isPersonLiable1 = false;
                entity.isPersonLiable2 = false;
                entity.isAltitude = false;
                entity.isTip = true;
                entity.isLa = false;
                entity.isLo = false;
                entity.isPosition = false;
                entity.isCompany1 = false;
                entity.isCompany2 = false;
                entity.isCompany3 = true;
                entity.isCompany4 = false;
                entity.isCompany5 = false;
                entity.isLogo = false;
                break;
            // From here to 30, each case replaces the live date and time from above with fixed
            // sample strings, so the result for these templates does not depend on the clock.
            case 18:
                entity.type = "19";
                entity.date = "20220101 星期一";
                entity.time = "000000";
                entity.tip = "定格这一刻 - 水印通";
                break;
            case 19:
                entity.type = "20";
                entity.date = "2021年10月29日 星期五";
                entity.time = "1617";
                break;
            case 20:
                entity.type = "21";
                entity.date = "2022-01-06";
                break;
            case 21:
                entity.type = "22";
                entity.date = "2022-01-06";
                entity.time = "16:55";
                break;
            case 22:
                entity.type = "23";
                entity.date = "2021-10-29 星期五";
                entity.time = "16:17";
                break;
            case 23:
                entity.type = "24";
                entity.date = "20220107 星期五";
                entity.time = "134135";
                entity.tip = "定格这一刻 - 水印通";
                break;
            case 24:
                entity.type = "25";
                entity.date = "2022年01月07日 星期五";
                entity.time = "13:41";
                entity.tip = "请输入内容、备注信息";
                entity.title = "工作主题";
                entity.headline = "工作汇报";
                break;
            case 25:
                entity.type = "26";
                entity.date = "2022年01月07日 星期五";
                entity.time = "13:41";
                entity.tip = "请输入内容、备注信息";
                entity.title = "会议记录";
                entity.headline = "会议主题";
                break;
            case 26:
                entity.type = "27";
                entity.date = "2022年01月07日 星期五";
                entity.time = "13:41";
                entity.tip = "请输入内容、备注信息";
                entity.title = "市场监管";
                entity.headline = "工作主题";
                break;
            case 27:
                entity.type = "28";
                entity.date = "2022年01月07日 星期五";
                entity.time = "13:41";
                entity.tip = "请输入内容、备注信息";
                entity.title = "内务检查";
                entity.headline = "检查内容";
                break;
            case 28:
                entity.type = "29";
                entity.date = "2022年01月07日 星期五";
                entity.time = "13:41";
                entity.tip = "请输入内容、备注信息";
                entity.title = "学习培训";
                entity.headline = "培训主题";
                break;
            case 29:
                entity.type = "30";
                entity.date = "2022/03/09 星期三";
                entity.time = "17:25";
                entity.title = "工程验收水印";
                entity.regionTitle = "施工区域";
                entity.region = "点击输入施工区域";
                entity.infoTitle = "验收内容";
                entity.info = "点击输入验收内容";
                entity.person2Title = "验收人";
                entity.personLiable2 = "请输入验收人";
                entity.person1Title = "是否合格";
                entity.personLiable1 = "是";
                entity.tip = "请输入备注";
                entity.company2 = "请输入监理单位";
                entity.company3 = "请输入施工单位";
                entity.address = "重庆市九龙坡区·万象城南区(万象城店)";
                break;
            // Template 30 also discards the la, lo, address and weather passed in, putting sample
            // coordinates and prompts in their place.
            case 30:
                entity.type = "31";
                entity.date = "2022-03-09 星期三";
                entity.time = "17:25:45";
                entity.lo = "129.213122";
                entity.la = "29.379821";
                entity.address = "请输入地址";
                entity.tip = "请输入备注";
                entity.person1Title = "IMEI";
                entity.personLiable1 = "请输入IMEI";
                entity.person2Title = "电话";
                entity.personLiable2 = "请输入电话号";
                entity.weather = "请输入天气";
                entity.altitude = "0.0米";
                break;
            // An index outside 0 to 30 returns only the shared fields, with type never assigned.
            default:
                break;
        }

        return entity;
    }


    /**

     * 得到日期，后接星期

     *

     * @param style 0：2000.01.01、1：2000/01/01、2：2021-01-02、4：2021年01月02日、其他：20210102

     */

    public static String getDate(Date ts, int style) {

        // The Calendar is used only to find the weekday; the date text itself comes from the
        // chosen format.
        Calendar mCalendar = Calendar.getInstance();

        mCalendar.setTime(ts);

        SimpleDateFormat mFormat;

        // Style 3 has no branch and falls through to the compact yyyyMMdd form, as does any other
        // unlisted value.
        if (style == 0) {

            mFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

        } else if (style == 1) {

            mFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        } else if (style == 2) {

            mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        } else if (style == 4) {

            mFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

        } else {

            mFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        }

        String date = mFormat.format(ts);

        String week = "";

        // The default branch can only be Saturday, the one DAY_OF_WEEK value not matched above.
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {

            case Calendar.SUNDAY:

                week = "星期日";

                break;

            case Calendar.MONDAY:

                week = "星期一";

                break;

            case Calendar.TUESDAY:

                week = "星期二";

                break;

            case Calendar.WEDNESDAY:

                week = "星期三";

                break;

            case Calendar.THURSDAY:

                week = "星期四";

                break;

            case Calendar.FRIDAY:

                week = "星期五";

                break;

            default:

                week = "星期六";

                break;

        }

        // The char concatenates after a String, so it adds a single space. Style 4 on a Friday
        // gives the form "yyyy年MM月dd日 星期五".
        return date + ' ' + week;

    }

    /**

     * 格式化时间

     *

     * @return 时分，部分模板为时分秒

     */

    public static String getTime(long ts, String watermarkId) {
        // Compares by string. A null watermarkId throws NullPointerException from equals before
        // any formatting happens.
        SimpleDateFormat mFormat;

        // Ids "19", "20" and "24" get digits without separators, for example 13:41:35 becomes
        // "134135". Unlike the Date overload, "31" still gets plain HH:mm here.
        if (watermarkId.equals("19") || watermarkId.equals("20") || watermarkId.equals("24")) {
            mFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        } else {
            mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }

        // The long is boxed and formatted as epoch milliseconds, in the device's default time
        // zone.
        return mFormat.format(ts);

    }


    /**

     * 格式化时间

     *

     * @return 时分，部分模板为时分秒

     */
    public static String getTime(Date ts, String watermarkId) {
        SimpleDateFormat mFormat;
        // Same id rules as the long overload, plus "31", which is the only id that keeps seconds
        // with colons, for example "17:25:45".
        if (watermarkId.equals("19") || watermarkId.equals("20") || watermarkId.equals("24")) {
            mFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        } else if (watermarkId.equals("31")) {
            mFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        } else {
            mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        return mFormat.format(ts);
    }


    /**
     * Builds a serial in three dash-joined parts, zero-padded to 3, 3 and 4 digits. For example,
     * n1 = 7, n2 = 45 and n3 = 123 give "007-045-0123".
     */
    public static String getNumber() {
        Random random = new Random();

        // nextInt excludes its bound, so the first two parts range 0 to 998 and never reach 999.
        // The last part ranges 0 to 9998.
        int n1 = random.nextInt(999);

        int n2 = random.nextInt(999);

        int n3 = random.nextInt(9999);
        String number = "";

        // Padding is chosen by magnitude: below 10 gets two zeros, below 100 gets one, and 100 or
        // more is appended as is.
        if (n1 < 10) {
            number += "00" + n1 + "-";
        } else if (n1 < 100) {
            number += "0" + n1 + "-";
        } else {
            number += n1 + "-";
        }

        if (n2 < 10) {
            number += "00" + n2 + "-";
        } else if (n2 < 100) {
            number += "0" + n2 + "-";
        } else {
            number += n2 + "-";
        }

        // The last part pads to four digits, for example 5 becomes "0005", and it takes no
        // trailing dash.
        if (n3 < 10) {
            number += "000" + n3;
        } else if (n3 < 100) {
            number += "00" + n3;
        } else if (n3 < 1000) {
            number += "0" + n3;
        } else {
            number += n3;
        }

        return number;
    }
}
