/*
 * Builds the watermark overlay view for a camera picture from a JSON description. The single
 * static method reads the string field "type" and picks one of eighteen inflated layouts. It fills
 * each layout's text views from named JSON fields, scales their text sizes by the size factor, and
 * applies a colour resource and typefaces loaded from assets. It then widens the root group to
 * maxWidth and hides rows whose boolean flag is false or absent. The caller gets the built view,
 * not attached to any parent, or null when the JSON cannot be parsed or the type matches no case.
 */
package com.lormevio.watermarkpunchcamera.ui.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.GradientColorTextView;
import com.lormevio.watermarkpunchcamera.ui.widget.NewTextView;
import com.lormevio.watermarkpunchcamera.ui.widget.NewTextView01;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder for the template builder. It declares no fields, so calls share nothing except
 * the application singleton's Resources, which are used to resolve most text colours.
 */
public class ViewUtil {
    /**
     * context supplies assets, inflation and some fixed colours. watermark is a JSON object
     * string. maxWidth is a pixel width written into each template's root group, and size
     * multiplies every base text size. color is a resource id: it goes to getColor for most text,
     * to getDrawable for the backgrounds of types 12 to 18, and straight into the NewTextView
     * setTextColour calls. JSONObject.optBoolean returns false for a missing key, so a row shows
     * only when its flag is present and true. optString turns missing text into an empty string
     * rather than null.
     */
    public static View watermarkTemplate01(Context context,String watermark,int maxWidth,float size,int color) {
        // Every typeface is created from the APK assets again on each call, before the try block.
        // createFromAsset throws a RuntimeException when an asset path cannot be read, and this
        // method does not catch it, so each listed font file must be packaged.
        AssetManager mgr = context.getAssets();
        Typeface BW7tiScientificNarrow =Typeface.createFromAsset(mgr, "font/BW7tiScientificNarrow.ttf");
        Typeface.createFromAsset(mgr, "font/BW7tiScientificHalf.otf");
        Typeface DIN_Alternate_Bold = Typeface.createFromAsset(mgr, "font/DIN_Alternate_Bold.ttf");
        Typeface HYQiHei65 = Typeface.createFromAsset(mgr, "font/HYQiHeiX2-65W.otf");
        Typeface.createFromAsset(mgr, "font/HYQiHeiX2-85W.otf");
        Typeface.createFromAsset(mgr, "font/Jiangxizhuokai.ttf");
        Typeface.createFromAsset(mgr, "font/Muyaoshouxie.ttf");
        Typeface number = Typeface.createFromAsset(mgr, "font/number.ttf");
        Typeface PT_Sans_Narrow = Typeface.createFromAsset(mgr, "font/PT-Sans-Narrow.ttf");
        try {
            // A malformed string makes this constructor throw JSONException. The catch at the end
            // prints the stack trace and the method returns null.
            JSONObject mWatermark = new JSONObject(watermark);
            // Stays null if the type string matches no case label. An unknown or missing type
            // therefore ends in the shared return after the switch, which hands null back.
            View view = null;
            // optString yields an empty string when "type" is missing, and that matches no label.
            // A JSON number is converted to its decimal text, so 7 and "7" select the same
            // template, while 7.0 becomes "7.0" and matches nothing.
            switch (mWatermark.optString("type")){
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    // Types 1 through 5 share this layout and every step down to the break.
                    // Nothing in this case reads the type again, so the five values produce
                    // identical views.
                    view = View.inflate(context, R.layout.watermark_template01, null);
                    LinearLayout group = view.findViewById(R.id.group);
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    TextView tv_lola = view.findViewById(R.id.tv_lola);
                    TextView tv_weather = view.findViewById(R.id.tv_weather);
                    TextView tv_speed = view.findViewById(R.id.tv_speed);
                    TextView tv_tip = view.findViewById(R.id.tv_tip);
                    GradientColorTextView gctv_time = view.findViewById(R.id.gctv_time);
                    TextView remark =  view.findViewById(R.id.remark);
                    TextView tv_address = view.findViewById(R.id.tv_address);
                    TextView tv_date = view.findViewById(R.id.tv_date);
                    LinearLayout ll_all = view.findViewById(R.id.ll_all);
                    // Base sizes use the default TextView unit, scaled pixels: the time is 23.3,
                    // most rows 15.8 and the remark 12, each multiplied by size. For example, size
                    // 1.5 gives 34.95, 23.7 and 18.
                    gctv_time.setTextSize(23.3f*size);
                    tv_address.setTextSize(15.8f*size);
                    tv_number.setTextSize(15.8f*size);
                    tv_lola.setTextSize(15.8f*size);
                    tv_date.setTextSize(15.8f*size);
                    tv_weather.setTextSize(15.8f*size);
                    tv_speed.setTextSize(15.8f*size);
                    tv_tip.setTextSize(15.8f*size);
                    remark.setTextSize(12f*size);
                    // The colour is resolved through the application singleton's Resources rather
                    // than the passed context. The gradient time view and the remark view get no
                    // colour call here and keep the colours they were inflated with.
                    tv_address.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_number.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_lola.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_date.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_weather.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_speed.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_tip.setTextColor(AppApplication.getInstance().getResources().getColor(color));

                    // The cast assumes the group's parent in template01 is a RelativeLayout, while
                    // every later case casts to LinearLayout.LayoutParams. A cast that does not
                    // match the real parent throws ClassCastException, which is not caught here
                    // and leaves the method.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group.getLayoutParams();
                    // Only the width is replaced; the height and margins the params were inflated
                    // with are kept. maxWidth is taken as pixels, because LayoutParams widths are
                    // pixel values.
                    layoutParams.width=maxWidth;
                    group.setLayoutParams(layoutParams);
                    // Label and value are joined with a full-width colon. A number_name of "No"
                    // with number "7" displays "No：7", and missing keys leave the colon alone.
                    tv_number.setText(mWatermark.optString("number_name")+"："+mWatermark.optString("number"));
                    // lola, weather, speed, tip, address, date and time are copied as they are. A
                    // missing key shows as empty text, and a missing flag below hides that view as
                    // well.
                    tv_lola.setText(mWatermark.optString("lola"));
                    tv_weather.setText(mWatermark.optString("weather"));
                    tv_speed.setText(mWatermark.optString("speed"));
                    tv_tip.setText(mWatermark.optString("tip"));
                    tv_address.setText(mWatermark.optString("address"));
                    tv_date.setText(mWatermark.optString("date"));
                    gctv_time.setText(mWatermark.optString("time"));
                    // ll_all gets 2 dp of bottom padding when remarks are shown and 4 dp
                    // otherwise, converted to pixels with CommonUtils.dip2px. Left, top and right
                    // padding are set to zero either way.
                    if (mWatermark.optBoolean("isRemarks")){
                        ll_all.setPadding(0,0,0, CommonUtils.dip2px(2));
                    }else {
                        ll_all.setPadding(0,0,0, CommonUtils.dip2px(4));
                    }
                    // Every text view in this template uses HYQiHei65 except the gradient time
                    // view, which uses PT_Sans_Narrow.
                    tv_number.setTypeface(HYQiHei65);
                    tv_lola.setTypeface(HYQiHei65);
                    tv_weather.setTypeface(HYQiHei65);
                    tv_speed.setTypeface(HYQiHei65);
                    tv_tip.setTypeface(HYQiHei65);
                    gctv_time.setTypeface(PT_Sans_Narrow);
                    tv_address.setTypeface(HYQiHei65);
                    tv_date.setTypeface(HYQiHei65);
                    remark.setTypeface(HYQiHei65);
                    // Each false flag sets GONE, so the view takes no space in the row. In this
                    // case no view is set VISIBLE, so a false or missing flag is the only thing
                    // that changes a view's visibility. The remark flag hides tv_tip, the view
                    // holding the "tip" text; the remark view itself keeps its inflated
                    // visibility.
                    if(!mWatermark.optBoolean("isAddress"))
                        tv_address.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isNumber"))
                        tv_number.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isLola"))
                        tv_lola.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        tv_date.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        gctv_time.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isWeather"))
                        tv_weather.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isSpeed"))
                        tv_speed.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        tv_tip.setVisibility(View.GONE);
                    break;
                case "6":
                     // Type 6 alone uses template02. The variable weather_two is bound to
                     // R.id.tv_tip and shows the "tip" field. Rows are toggled through their
                     // containing LinearLayouts, found further down, rather than through the text
                     // views themselves.
                     view = View.inflate(context, R.layout.watermark_template02, null);
                    LinearLayout group2 = view.findViewById(R.id.group);

                    TextView time_two = view.findViewById(R.id.tv_time);
                    TextView date_two = view.findViewById(R.id.tv_date);
                    TextView address_two = view.findViewById(R.id.tv_address);
                    TextView lola_two = view.findViewById(R.id.tv_lola);
                    TextView weather_two = view.findViewById(R.id.tv_tip);
                    TextView chima = view.findViewById(R.id.daka);
                    TextView tip_two = view.findViewById(R.id.tip);
                    LinearLayout group_tip = view.findViewById(R.id.group_tip);
                    // chima, bound to R.id.daka, gets a size and a typeface but no text, so it
                    // keeps the text it was inflated with. time_two and chima get no colour from
                    // the argument.
                    chima.setTextSize(size*12f);
                    time_two.setTextSize(size*16f);
                    date_two.setTextSize(size*15f);
                    address_two.setTextSize(size*12f);
                    lola_two.setTextSize(size*12f);
                    weather_two.setTextSize(size*12f);
                    tip_two.setTextSize(size*12f);
                    address_two.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date_two.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    lola_two.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather_two.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip_two.setTextColor(AppApplication.getInstance().getResources().getColor(color));

                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) group2.getLayoutParams();
                    layoutParams2.width=maxWidth;
                    group2.setLayoutParams(layoutParams2);
                    // The containers map by id, not by variable name. ll_address follows
                    // isAddress, ll_lola follows isLola, ll_date follows isDate and ll_tip follows
                    // isRemarks. Check the id, not the name, before moving a row.
                    LinearLayout address_or_lola = view.findViewById(R.id.ll_address);
                    LinearLayout shenglva_or_zhenka = view.findViewById(R.id.ll_lola);
                    LinearLayout weather_or_jilv = view.findViewById(R.id.ll_tip);
                    LinearLayout tip_or_dekaalecha = view.findViewById(R.id.ll_date);
                    time_two.setText(mWatermark.optString("time"));
                    date_two.setText(mWatermark.optString("date"));
                    address_two.setText(mWatermark.optString("address"));
                    lola_two.setText(mWatermark.optString("lola"));
                    weather_two.setText(mWatermark.optString("tip"));
                    // color_green is resolved with the passed context through ContextCompat,
                    // independently of the color argument. It is used only for the time shadow.
                    int color2 = ContextCompat.getColor(context,R.color.color_green);

                    // The shadow has a 2 px blur radius, no horizontal offset and a 1 px downward
                    // offset, drawn in the fixed green colour.
                    time_two.setShadowLayer(2,0,1,color2);
                    time_two.setTypeface(number);
                    date_two.setTypeface(number);
                    chima.setTypeface(number);
                    tip_two.setTypeface(number);
                    address_two.setTypeface(number);
                    lola_two.setTypeface(number);
                    weather_two.setTypeface(number);
                    // No flag here affects time text colour or the daka view. The weather flag is
                    // not read in this template at all.
                    if(!mWatermark.optBoolean("isAddress"))
                         address_or_lola.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isLola"))
                         shenglva_or_zhenka.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                         tip_or_dekaalecha.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        time_two.setVisibility(View.GONE);
                    // When remarks are hidden, group_tip gets 4 dp of top padding in place of the
                    // collapsed row; its left, right and bottom padding become zero. When remarks
                    // are shown, group_tip keeps the padding it was inflated with.
                    if(!mWatermark.optBoolean("isRemarks")){
                         weather_or_jilv.setVisibility(View.GONE);
                        group_tip.setPadding(0,CommonUtils.dip2px(4),0,0);
                    }
                    break;
                case "7":
                     // Type 7 uses template03. The large time text gets 24 times size and no
                     // colour from the argument; date, address, coordinates, weather and remark
                     // get 12 times size and the colour.
                     view = View.inflate(context, R.layout.watermark_template03, null);
                    LinearLayout group3 = view.findViewById(R.id.group);
                    TextView time = view.findViewById(R.id.time);
                    TextView date = view.findViewById(R.id.date);
                    TextView address3 = view.findViewById(R.id.address);
                    TextView lalo = view.findViewById(R.id.lalo);
                    TextView weather3 = view.findViewById(R.id.weather);
                    TextView remark3 = view.findViewById(R.id.remark);
                    LinearLayout remarkLL = view.findViewById(R.id.remarkLL);
                    // tv_jilu is only sized, at 16 times size; it keeps the text it was inflated
                    // with and has no visibility flag.
                    TextView tv_jilu = view.findViewById(R.id.tv_jilu);
                    tv_jilu.setTextSize(16f*size);

                    time.setTextSize(24f*size);
                    date.setTextSize(12f*size);
                    address3.setTextSize(12f*size);
                    lalo.setTextSize(12f*size);
                    weather3.setTextSize(12f*size);
                    remark3.setTextSize(12f*size);
                    date.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address3.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    lalo.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather3.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    remark3.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) group3.getLayoutParams();
                    layoutParams3.width=maxWidth;
                    group3.setLayoutParams(layoutParams3);
                    // The JSON key "lola" feeds the view bound to R.id.lalo, and "tip" feeds
                    // remark3.
                    time.setText(mWatermark.optString("time"));
                    date.setText(mWatermark.optString("date"));
                    address3.setText(mWatermark.optString("address"));
                    lalo.setText(mWatermark.optString("lola"));
                    weather3.setText(mWatermark.optString("weather"));
                    remark3.setText(mWatermark.optString("tip"));
                    if(!mWatermark.optBoolean("isAddress"))
                        address3.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isLola"))
                        lalo.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        time.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isWeather"))
                        weather3.setVisibility(View.GONE);
                    // Remarks are toggled through remarkLL, the container holding remark3, so the
                    // whole remark row collapses rather than just its text.
                    if(!mWatermark.optBoolean("isRemarks"))
                        remarkLL.setVisibility(View.GONE);
                    break;
                case "8":
                     // Type 8 uses template04. By id, time4 is R.id.tv_date and shows the "time"
                     // field at 45 times size, while date4 is R.id.tv_date_time and shows "date".
                     // safety4 is sized and coloured but gets no text or visibility flag.
                     view = View.inflate(context, R.layout.watermark_template04, null);
                    LinearLayout group4 = view.findViewById(R.id.group);
                    TextView title = view.findViewById(R.id.tv_title);
                    TextView time4 = view.findViewById(R.id.tv_date);
                    TextView date4 = view.findViewById(R.id.tv_date_time);
                    TextView address4 = view.findViewById(R.id.tv_address);
                    TextView lola4 = view.findViewById(R.id.tv_lola);
                    TextView tip4 = view.findViewById(R.id.tv_tip);
                    TextView safety4 = view.findViewById(R.id.safety);
                    title.setTextSize(17f*size);
                    time4.setTextSize(45f*size);
                    date4.setTextSize(12f*size);
                    address4.setTextSize(12f*size);
                    lola4.setTextSize(12f*size);
                    tip4.setTextSize(12f*size);
                    safety4.setTextSize(12f*size);
                    time4.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date4.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    lola4.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address4.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip4.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    safety4.setTextColor(AppApplication.getInstance().getResources().getColor(color));

                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) group4.getLayoutParams();
                    layoutParams4.width=maxWidth;
                    group4.setLayoutParams(layoutParams4);
                    time4.setText(mWatermark.optString("time"));
                    date4.setText(mWatermark.optString("date"));
                    address4.setText(mWatermark.optString("address"));
                    lola4.setText(mWatermark.optString("lola"));
                    tip4.setText(mWatermark.optString("tip"));
                    // The title is sized at 17 times size but gets no colour from the argument. It
                    // appears only when isTitle is true.
                    title.setText(mWatermark.optString("title"));
                    if(!mWatermark.optBoolean("isAddress"))
                        address4.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isLola"))
                        lola4.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date4.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        tip4.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTitle"))
                        title.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        time4.setVisibility(View.GONE);
                    break;
                case "9":
                     // Types 9 and 10 show the date in two parts. The first view gets the text
                     // before " 星期". A second view gets the text from "星期" onward, followed by a
                     // space and the weather value.
                     view = View.inflate(context, R.layout.watermark_template05, null);
                    LinearLayout group5 = view.findViewById(R.id.group);
                    TextView address5 = view.findViewById(R.id.address);
                    TextView time5 = view.findViewById(R.id.time);
                    TextView date5 = view.findViewById(R.id.date);
                    TextView week_and_weather5 = view.findViewById(R.id.week_and_weather);
                    time5.setTextSize(34f*size);
                    date5.setTextSize(14f*size);
                    week_and_weather5.setTextSize(14f*size);
                    address5.setTextSize(13f*size);

                    time5.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date5.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    week_and_weather5.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address5.setTextColor(AppApplication.getInstance().getResources().getColor(color));

                    LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) group5.getLayoutParams();
                    layoutParams5.width=maxWidth;
                    group5.setLayoutParams(layoutParams5);
                    address5.setText(mWatermark.optString("address"));
                    time5.setText(mWatermark.optString("time"));
                    // indexOf(" 星期") finds the space before the marker. If date lacks that marker,
                    // indexOf returns -1 and substring(0,-1) throws
                    // StringIndexOutOfBoundsException, which leaves this method uncaught. With the
                    // space at index 10, date5 gets the first 10 characters.
                    String substring = mWatermark.optString("date").substring(0,mWatermark.optString("date").indexOf(" 星期"));
                    // The second text starts at the marker itself, one past the space. For a
                    // marker at index 11, it is the characters from 11 to the end, a space, then
                    // the weather value, which may be empty.
                    String substring1 = mWatermark.optString("date").substring(mWatermark.optString("date").indexOf("星期"))+" "+mWatermark.optString("weather");
                    date5.setText(substring);
                    week_and_weather5.setText(substring1);
                    // Only the time uses DIN_Alternate_Bold. The other views in template05 keep
                    // the typefaces they were inflated with.
                    time5.setTypeface(DIN_Alternate_Bold);
                    if(!mWatermark.optBoolean("isAddress"))
                        address5.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date5.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        time5.setVisibility(View.GONE);
                    // isWeather hides the combined weekday-and-weather view. The weekday part
                    // therefore disappears with the weather even when isDate is true, and isDate
                    // alone hides only the first date part.
                    if(!mWatermark.optBoolean("isWeather"))
                        week_and_weather5.setVisibility(View.GONE);
                    break;
                case "10":
                     // Type 10 uses template06 with the same date split as type 9. Base sizes are
                     // larger (36.5 for time, 16 for date and weekday, 13.3 for address), and a
                     // divider view's visibility depends on several flags.
                     view = View.inflate(context, R.layout.watermark_template06, null);
                    LinearLayout group6 = view.findViewById(R.id.group);
                    TextView address6 = view.findViewById(R.id.address);
                    TextView time6 = view.findViewById(R.id.time);
                    TextView date6 = view.findViewById(R.id.date);
                    TextView week_and_weather6 = view.findViewById(R.id.week_and_weather);
                    View view_division = view.findViewById(R.id.view_division);
                    time6.setTextSize(36.5f*size);
                    date6.setTextSize(16f*size);
                    week_and_weather6.setTextSize(16f*size);
                    address6.setTextSize(13.3f*size);
                    time6.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date6.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    week_and_weather6.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address6.setTextColor(AppApplication.getInstance().getResources().getColor(color));

                    LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) group6.getLayoutParams();
                    layoutParams6.width=maxWidth;
                    group6.setLayoutParams(layoutParams6);
                    address6.setText(mWatermark.optString("address"));
                    time6.setText(mWatermark.optString("time"));
                    String substring2 = mWatermark.optString("date").substring(0,mWatermark.optString("date").indexOf(" 星期"));
                    String substring3 = mWatermark.optString("date").substring(mWatermark.optString("date").indexOf("星期"))+" "+mWatermark.optString("weather");
                    date6.setText(substring2);
                    week_and_weather6.setText(substring3);
                    time6.setTypeface(DIN_Alternate_Bold);
                    week_and_weather6.setTypeface(HYQiHei65);
                    address6.setTypeface(HYQiHei65);
                    if(!mWatermark.optBoolean("isAddress"))
                        address6.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date6.setVisibility(View.GONE);
                    // The divider is hidden when the time is hidden, or when the time is shown but
                    // both date and weather are hidden. It stays only with the time plus at least
                    // one of date or weather; for example, isTime true, isDate false and isWeather
                    // true keeps it.
                    if(!mWatermark.optBoolean("isTime")){
                        time6.setVisibility(View.GONE);
                        view_division.setVisibility(View.GONE);
                    }else if(!mWatermark.optBoolean("isDate")&&!mWatermark.optBoolean("isWeather")){
                        view_division.setVisibility(View.GONE);
                    }
                    if(!mWatermark.optBoolean("isWeather"))
                        week_and_weather6.setVisibility(View.GONE);

                    break;
                case "11":
                    // Type 11 uses template07. tv_title gets a size, the HYQiHei65 typeface and a
                    // grey shadow but no text, so it keeps its inflated wording. The remarks flag
                    // hides ll_tip, the container of tip7.
                    view = View.inflate(context, R.layout.watermark_template07, null);
                    LinearLayout group7 = view.findViewById(R.id.group);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    TextView date7 = view.findViewById(R.id.tv_date);
                    TextView address7 = view.findViewById(R.id.tv_address);
                    TextView tv_lalo = view.findViewById(R.id.tv_lalo);
                    TextView weather7 = view.findViewById(R.id.tv_weather);
                    TextView tip7 = view.findViewById(R.id.tv_tip);
                    LinearLayout ll_tip7 = view.findViewById(R.id.ll_tip);
                    tv_title.setTextSize(16f*size);
                    tv_time.setTextSize(28f*size);
                    date7.setTextSize(14f*size);
                    address7.setTextSize(14f*size);
                    tv_lalo.setTextSize(14f*size);
                    weather7.setTextSize(13.5f*size);
                    tip7.setTextSize(14f*size);
                    date7.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address7.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tv_lalo.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather7.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip7.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) group7.getLayoutParams();
                    layoutParams7.width=maxWidth;
                    group7.setLayoutParams(layoutParams7);
                    tip7.setText(mWatermark.optString("tip"));
                    address7.setText(mWatermark.optString("address"));
                    tv_lalo.setText(mWatermark.optString("lola"));
                    tv_time.setText(mWatermark.optString("time"));
                    date7.setText(mWatermark.optString("date"));
                    weather7.setText(mWatermark.optString("weather"));
                    // transparent_gray is resolved with ContextCompat and used only for the title
                    // shadow: a 2 px blur radius, no horizontal offset and a 2 px downward offset.
                    int color2_tv = ContextCompat.getColor(context,R.color.transparent_gray);
                    tv_title.setShadowLayer(2,0,2,color2_tv);
                    tv_time.setTypeface(number);
                    date7.setTypeface(number);
                    // Weather uses DIN_Alternate_Bold. Time, date, coordinates, address and tip
                    // use the number font, and the title uses HYQiHei65.
                    weather7.setTypeface(DIN_Alternate_Bold);
                    tv_title.setTypeface(HYQiHei65);
                    tv_lalo.setTypeface(number);
                    address7.setTypeface(number);
                    tip7.setTypeface(number);
                    if(!mWatermark.optBoolean("isAddress"))
                        address7.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date7.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime"))
                        tv_time.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isWeather"))
                        weather7.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isLola"))
                        tv_lalo.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        ll_tip7.setVisibility(View.GONE);
                    break;
                case "12":
                case "13":
                case "14":
                case "15":
                case "16":
                case "17":
                case "18":
                    // Types 12 to 18 share one body. Type 18 inflates template09, the others
                    // template08, and later steps branch on "18" where the two differ. A
                    // findViewById below that returns null makes the first call on that view throw
                    // NullPointerException. The exceptions are tv_time_name, which is not looked
                    // up for type 18, and tv_latitude, whose setText is guarded.
                    if (mWatermark.optString("type").equals("18")){
                         view = View.inflate(context, R.layout.watermark_template09, null);
                    }else {
                         view = View.inflate(context, R.layout.watermark_template08, null);
                    }
            // This shared body is indented at the level of the try block but still belongs to case
            // "18" and its fall-through labels, and it ends in its own return.
            LinearLayout logo_group = view.findViewById(R.id.group);
            TextView title_logo = view.findViewById(R.id.tv_title);
            NewTextView number_name = view.findViewById(R.id.tv_number_name);
            TextView number_logo = view.findViewById(R.id.tv_number);
            NewTextView count_name = view.findViewById(R.id.tv_count_name);
            TextView count_logo = view.findViewById(R.id.tv_count);
            NewTextView region1_name = view.findViewById(R.id.tv_region1_name);
            TextView region1_logo = view.findViewById(R.id.tv_region1);
            NewTextView info1_name = view.findViewById(R.id.tv_info1_name);
            TextView info1_logo = view.findViewById(R.id.tv_info1);
            NewTextView person_liable1_name = view.findViewById(R.id.tv_person1_name);
            TextView person_liable1_logo = view.findViewById(R.id.tv_person1);
            NewTextView person_liable2_name = view.findViewById(R.id.tv_person2_name);
            TextView person_liable2_logo = view.findViewById(R.id.tv_person2);
            // Left null for type 18 and assigned for the other types. Its later calls run only
            // outside type 18: one is null-checked, the others sit in the non-18 branch.
            NewTextView time_name = null;
            if (!mWatermark.optString("type").equals("18"))
                     time_name = view.findViewById(R.id.tv_time_name);
            TextView time_logo = view.findViewById(R.id.tv_time);
            NewTextView weather_name = view.findViewById(R.id.tv_weather_name);
            TextView weather_logo = view.findViewById(R.id.tv_weather);
            NewTextView address_name = view.findViewById(R.id.tv_address_name);
            TextView address_logo = view.findViewById(R.id.tv_address);
            NewTextView height_name = view.findViewById(R.id.tv_altitude_name);
            TextView height_logo = view.findViewById(R.id.tv_altitude);
            NewTextView location_name = view.findViewById(R.id.tv_position_name);
            TextView location_logo = view.findViewById(R.id.tv_position);
            NewTextView speed_name = view.findViewById(R.id.tv_speed_name);
            TextView speed_logo = view.findViewById(R.id.tv_speed);
            NewTextView longitude_name = view.findViewById(R.id.tv_longitude_name);
            TextView longitude_logo = view.findViewById(R.id.tv_longitude);
            NewTextView latitude_name = view.findViewById(R.id.tv_latitude_name);
            TextView latitude_logo = view.findViewById(R.id.tv_latitude);
            NewTextView remark_name = view.findViewById(R.id.tv_tip_name);
            TextView remark_logo = view.findViewById(R.id.tv_tip);
            NewTextView company_name = view.findViewById(R.id.tv_company_name);
            TextView company_value = view.findViewById(R.id.tv_company);
            NewTextView company1_name = view.findViewById(R.id.tv_company1_name);
            TextView company1_value = view.findViewById(R.id.tv_company1);
            NewTextView company2_name = view.findViewById(R.id.tv_company2_name);
            TextView company2_value = view.findViewById(R.id.tv_company2);
            NewTextView company3_name = view.findViewById(R.id.tv_company3_name);
            TextView company3_value = view.findViewById(R.id.tv_company3);
            NewTextView company4_name = view.findViewById(R.id.tv_company4_name);
            TextView company4_value = view.findViewById(R.id.tv_company4);



            // Each ll_ container wraps a label and value pair. The visibility flags act on these
            // containers, so label and value collapse together.
            LinearLayout ll_number = view.findViewById(R.id.ll_number);
            LinearLayout ll_count = view.findViewById(R.id.ll_count);
            LinearLayout ll_region1 = view.findViewById(R.id.ll_region1);
            LinearLayout ll_info1 = view.findViewById(R.id.ll_info1);
            LinearLayout ll_person1 = view.findViewById(R.id.ll_person1);
            LinearLayout ll_person2 = view.findViewById(R.id.ll_person2);
            LinearLayout ll_time = view.findViewById(R.id.ll_time);
            LinearLayout ll_weather = view.findViewById(R.id.ll_weather);
            LinearLayout ll_address = view.findViewById(R.id.ll_address);
            LinearLayout ll_altitude = view.findViewById(R.id.ll_altitude);
            LinearLayout ll_position = view.findViewById(R.id.ll_position);
            LinearLayout ll_speed = view.findViewById(R.id.ll_speed);
            LinearLayout ll_longitude = view.findViewById(R.id.ll_longitude);
            LinearLayout ll_latitude = view.findViewById(R.id.ll_latitude);
            LinearLayout ll_tip = view.findViewById(R.id.ll_tip);
            LinearLayout ll_company = view.findViewById(R.id.ll_company);
            LinearLayout ll_company1 = view.findViewById(R.id.ll_company1);
            LinearLayout ll_company2 = view.findViewById(R.id.ll_company2);
            LinearLayout ll_company3 = view.findViewById(R.id.ll_company3);
            LinearLayout ll_company4 = view.findViewById(R.id.ll_company4);
            // logo_rl and logo_img hold the optional logo. Visibility is decided just below only
            // for types other than 18, while the image is set for every type.
            RelativeLayout logo_rl = view.findViewById(R.id.rl_img_logo);
            ImageView logo_img = view.findViewById(R.id.img_logo);

            // For type 18 nothing in this block runs, so view_dot is never looked up and logo_rl
            // keeps its inflated visibility. Type 12 always hides the dot, gives the title 3 dp of
            // right padding and hides the logo when isLogo is false. Other types show the dot when
            // isLogo is false, or the logo with 5 dp of title padding when it is true.
            if (mWatermark.optString("type").equals("18")){}else {
                View view_dot = view.findViewById(R.id.view_dot);
            if (mWatermark.optString("type").equals("12")){
                view_dot.setVisibility(View.GONE);
                title_logo.setPadding(0,0,CommonUtils.dip2px(3),0);
                if (!mWatermark.optBoolean("isLogo")){
                    logo_rl.setVisibility(View.GONE);
                }
            }else {
                if (!mWatermark.optBoolean("isLogo")){
                    view_dot.setVisibility(View.VISIBLE);
                    logo_rl.setVisibility(View.GONE);
                }else {
                    logo_rl.setVisibility(View.VISIBLE);
                    title_logo.setPadding(0,0, CommonUtils.dip2px(5),0);
                    view_dot.setVisibility(View.GONE);
                }
            }}

            // Only the setImageBitmap call is governed by this if; the indented setText lines
            // after it run in every case. An empty or missing "logo" leaves the ImageView with its
            // inflated image. Otherwise the string goes to CommonUtils.getDiskBitmap.
            if (!TextUtils.isEmpty(mWatermark.optString("logo")))
                logo_img.setImageBitmap(CommonUtils.getDiskBitmap(mWatermark.optString("logo")));
                title_logo.setText(mWatermark.optString("title"));
                number_logo.setText(mWatermark.optString("number"));
                count_logo.setText(mWatermark.optString("count"));
                region1_logo.setText(mWatermark.optString("region"));
                info1_logo.setText(mWatermark.optString("info"));
                person_liable1_logo.setText(mWatermark.optString("personLiable1"));
                person_liable2_logo.setText(mWatermark.optString("personLiable2"));
                // Type 18 shows the full date, a space and the time. Other types keep only the
                // first 10 characters of date, so a 14-character date loses its last 4, and one
                // shorter than 10 throws StringIndexOutOfBoundsException.
                if (mWatermark.optString("type").equals("18")){
                    time_logo.setText(mWatermark.optString("date")+" "+mWatermark.optString("time"));
                }else {
                    String substring4 = mWatermark.optString("date").substring(0, 10);
                    time_logo.setText(substring4+" "+mWatermark.optString("time"));
                }
                weather_logo.setText(mWatermark.optString("weather"));
                address_logo.setText(mWatermark.optString("address"));
                height_logo.setText(mWatermark.optString("altitude"));
                location_logo.setText(mWatermark.optString("position"));
                speed_logo.setText(mWatermark.optString("speed"));
                // Type 18 puts both coordinates into the longitude view on two lines. With la
                // "1.5" and lo "2.5", that text is "1.5°N，", a line break, then "2.5°E". Other
                // types show "2.5°" here and the latitude separately.
                if (!mWatermark.optString("type").equals("18")){
                    longitude_logo.setText(mWatermark.optString("lo")+"°");
                }else {
                    longitude_logo.setText(mWatermark.optString("la")+"°N，\n"+mWatermark.optString("lo")+"°E");
                }
                // Latitude text is set only when findViewById found a tv_latitude view, for either
                // layout.
                if (latitude_logo!=null){
                    latitude_logo.setText(mWatermark.optString("la")+"°");
                }
            remark_logo.setText(mWatermark.optString("tip"));
            // Value views are offset by one from the JSON keys: company_value shows "company1",
            // and so on up to company4_value showing "company5". The flags isCompany1 to
            // isCompany5 hide ll_company to ll_company4 in the same order.
            company_value.setText(mWatermark.optString("company1"));
            company1_value.setText(mWatermark.optString("company2"));
            company2_value.setText(mWatermark.optString("company3"));
            company3_value.setText(mWatermark.optString("company4"));
            company4_value.setText(mWatermark.optString("company5"));
            if(!mWatermark.optBoolean("isNumber"))
                ll_number.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCount"))
                ll_count.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isRegion"))
                ll_region1.setVisibility(View.GONE);
            // The info row is controlled by isTip, while the remark row further down uses
            // isRemarks. The two flags are independent.
            if(!mWatermark.optBoolean("isTip"))
                ll_info1.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isPersonLiable1"))
                ll_person1.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isPersonLiable2"))
                ll_person2.setVisibility(View.GONE);
            // The combined time row needs both isTime and isDate; either one false hides it.
            if(!mWatermark.optBoolean("isTime")||!mWatermark.optBoolean("isDate"))
                ll_time.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isWeather"))
                ll_weather.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isAddress"))
                ll_address.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isAltitude"))
                ll_altitude.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isPosition"))
                ll_position.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isSpeed"))
                ll_speed.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isLo"))
                ll_longitude.setVisibility(View.GONE);
            // For type 18 this condition is always false, so the latitude row keeps its inflated
            // visibility. Other types hide the row when isLa is false.
            if(!mWatermark.optBoolean("isLa")&&!mWatermark.optString("type").equals("18"))
                ll_latitude.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isRemarks"))
                ll_tip.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCompany1"))
                ll_company.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCompany2"))
                ll_company1.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCompany3"))
                ll_company2.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCompany4"))
                ll_company3.setVisibility(View.GONE);
            if(!mWatermark.optBoolean("isCompany5"))
                ll_company4.setVisibility(View.GONE);
            RelativeLayout ll_all1 = view.findViewById(R.id.rl_all1);
            LinearLayout ll_all2 = view.findViewById(R.id.ll_all2);

            // In this branch the color argument is loaded as a drawable resource and set as the
            // background of both containers. It must name something getDrawable can load, and
            // these types apply no text colour from it.
            ll_all2.setBackground(context.getResources().getDrawable(color));
            ll_all1.setBackground(context.getResources().getDrawable(color));
            // Hiding the title affects only title_logo; the logo and dot visibility chosen above
            // stay as they were set.
            if(!mWatermark.optBoolean("isTitle"))
                title_logo.setVisibility(View.GONE);
            // Type 18 turns every label white except the time label, which is null there, and the
            // latitude label. All types then whiten the five company labels. setTextColour
            // receives a colour resource id rather than a resolved colour.
            if (mWatermark.optString("type").equals("18")){
                number_name.setTextColour(R.color.white);
                count_name.setTextColour(R.color.white);
                region1_name.setTextColour(R.color.white);
                info1_name.setTextColour(R.color.white);
                person_liable1_name.setTextColour(R.color.white);
                person_liable2_name.setTextColour(R.color.white);
                weather_name.setTextColour(R.color.white);
                address_name.setTextColour(R.color.white);
                height_name.setTextColour(R.color.white);
                location_name.setTextColour(R.color.white);
                speed_name.setTextColour(R.color.white);
                longitude_name.setTextColour(R.color.white);
                remark_name.setTextColour(R.color.white);
            }
            company_name.setTextColour(R.color.white);
            company1_name.setTextColour(R.color.white);
            company2_name.setTextColour(R.color.white);
            company3_name.setTextColour(R.color.white);
            company4_name.setTextColour(R.color.white);

            // The type string is read once and passed to every setTextWord call, so each label
            // receives the template type alongside its characters.
            String type = mWatermark.optString("type");
            // setTextWord takes the label as an array of one-character strings. The fixed labels
            // are therefore written out character by character.
            number_name.setTextWord(new String[]{"编","号"}, type);
            count_name.setTextWord(new String[]{"计","数"}, type);
            // custom titles are split into single characters
            String regionTitle = mWatermark.optString("regionTitle");
            // The array length equals the title's char count, so an empty or missing title yields
            // an empty array. Splitting is per UTF-16 char: "ABC" gives "A", "B", "C", and a
            // supplementary character would split into two halves.
            String[] regionWords = new String[regionTitle.length()];
            for (int k = 0; k < regionTitle.length(); k++) {
                regionWords[k] = regionTitle.substring(k, k + 1);
            }
            region1_name.setTextWord(regionWords, type);
            // The same per-character split is repeated for infoTitle, person1Title and
            // person2Title, each feeding its own label.
            String infoTitle = mWatermark.optString("infoTitle");
            String[] infoWords = new String[infoTitle.length()];
            for (int k = 0; k < infoTitle.length(); k++) {
                infoWords[k] = infoTitle.substring(k, k + 1);
            }
            info1_name.setTextWord(infoWords, type);
            String person1Title = mWatermark.optString("person1Title");
            String[] person1Words = new String[person1Title.length()];
            for (int k = 0; k < person1Title.length(); k++) {
                person1Words[k] = person1Title.substring(k, k + 1);
            }
            person_liable1_name.setTextWord(person1Words, type);
            String person2Title = mWatermark.optString("person2Title");
            String[] person2Words = new String[person2Title.length()];
            for (int k = 0; k < person2Title.length(); k++) {
                person2Words[k] = person2Title.substring(k, k + 1);
            }
            person_liable2_name.setTextWord(person2Words, type);
            // time_name is non-null exactly when type is not 18, so both parts of this test select
            // the same case.
            if (!type.equals("18") && time_name != null)
                time_name.setTextWord(new String[]{"拍","摄","时","间"}, type);
            weather_name.setTextWord(new String[]{"天","气"}, type);
            // Type 18 gets a different two-character address label; the value text is the same
            // "address" field either way.
            if (!type.equals("18")){
                address_name.setTextWord(new String[]{"地","址"}, type);
            }else {
                address_name.setTextWord(new String[]{"地","点"}, type);
            }
            height_name.setTextWord(new String[]{"海","拔"}, type);
            location_name.setTextWord(new String[]{"方","位","角"}, type);
            speed_name.setTextWord(new String[]{"速","度"}, type);
            // Type 18 gets a three-character longitude label, matching the combined
            // latitude-and-longitude text set earlier.
            if (!type.equals("18")){
                longitude_name.setTextWord(new String[]{"经","度"}, type);
            }else {
                longitude_name.setTextWord(new String[]{"经","纬","度"}, type);
            }
            // The latitude label is filled only outside type 18, and only when a tv_latitude value
            // view was found.
            if (!type.equals("18") && latitude_logo != null)
                latitude_name.setTextWord(new String[]{"纬","度"}, type);
            remark_name.setTextWord(new String[]{"备","注"}, type);
            company_name.setTextWord(new String[]{"建","设","单","位"}, type);
            company1_name.setTextWord(new String[]{"监","理","单","位"}, type);
            company2_name.setTextWord(new String[]{"施","工","单","位"}, type);
            company3_name.setTextWord(new String[]{"设","计","单","位"}, type);
            company4_name.setTextWord(new String[]{"勘","察","单","位"}, type);
            // In type 18, labels and values use 11 times size, the title 15 times size and the
            // time 14 times size, all in the number font. With size 2 that is 22, 30 and 28.
            // Labels are sized through NewTextView.onTextSize and plain text views through
            // setTextSize; time_name and latitude views are not touched.
            if (type.equals("18")){
                float logoSize = 11f*size;
                company4_name.onTextSize(logoSize);
                company3_name.onTextSize(logoSize);
                company2_name.onTextSize(logoSize);
                company1_name.onTextSize(logoSize);
                remark_name.onTextSize(logoSize);
                company_name.onTextSize(logoSize);
                longitude_name.onTextSize(logoSize);
                speed_name.onTextSize(logoSize);
                location_name.onTextSize(logoSize);
                height_name.onTextSize(logoSize);
                address_name.onTextSize(logoSize);
                weather_name.onTextSize(logoSize);
                person_liable2_name.onTextSize(logoSize);
                person_liable1_name.onTextSize(logoSize);
                info1_name.onTextSize(logoSize);
                region1_name.onTextSize(logoSize);
                number_name.onTextSize(logoSize);
                count_name.onTextSize(logoSize);
                title_logo.setTextSize(size*15f);
                company4_value.setTextSize(logoSize);
                company3_value.setTextSize(logoSize);
                company2_value.setTextSize(logoSize);
                company1_value.setTextSize(logoSize);
                remark_logo.setTextSize(logoSize);
                company_value.setTextSize(logoSize);
                longitude_logo.setTextSize(logoSize);
                speed_logo.setTextSize(logoSize);
                location_logo.setTextSize(logoSize);
                height_logo.setTextSize(logoSize);
                address_logo.setTextSize(logoSize);
                weather_logo.setTextSize(logoSize);
                time_logo.setTextSize(size*14f);
                person_liable2_logo.setTextSize(logoSize);
                person_liable1_logo.setTextSize(logoSize);
                info1_logo.setTextSize(logoSize);
                region1_logo.setTextSize(logoSize);
                number_logo.setTextSize(logoSize);
                count_logo.setTextSize(logoSize);
                title_logo.setTypeface(number);
                number_name.setTypeface(number);
                number_logo.setTypeface(number);
                count_name.setTypeface(number);
                count_logo.setTypeface(number);
                region1_name.setTypeface(number);
                region1_logo.setTypeface(number);
                info1_name.setTypeface(number);
                info1_logo.setTypeface(number);
                person_liable1_name.setTypeface(number);
                person_liable1_logo.setTypeface(number);
                person_liable2_name.setTypeface(number);
                person_liable2_logo.setTypeface(number);
                time_logo.setTypeface(number);
                weather_name.setTypeface(number);
                weather_logo.setTypeface(number);
                address_name.setTypeface(number);
                address_logo.setTypeface(number);
                height_name.setTypeface(number);
                height_logo.setTypeface(number);
                location_name.setTypeface(number);
                location_logo.setTypeface(number);
                speed_name.setTypeface(number);
                speed_logo.setTypeface(number);
                longitude_name.setTypeface(number);
                longitude_logo.setTypeface(number);
                company_name.setTypeface(number);
                company_value.setTypeface(number);
                company1_name.setTypeface(number);
                company1_value.setTypeface(number);
                company2_name.setTypeface(number);
                company2_value.setTypeface(number);
                company3_name.setTypeface(number);
                company3_value.setTypeface(number);
                company4_name.setTypeface(number);
                company4_value.setTypeface(number);
            }else {
                // Other types use 13 times size for every label and value except the title at 15
                // times size, all in HYQiHei65; size 2 gives 26 and 30. This branch also calls
                // time_name, latitude_name and latitude_logo without a null check, so a lookup
                // that returned null throws NullPointerException here.
                float logoSize = size*13f;
                company4_name.onTextSize(logoSize);
                company3_name.onTextSize(logoSize);
                company2_name.onTextSize(logoSize);
                company1_name.onTextSize(logoSize);
                remark_name.onTextSize(logoSize);
                company_name.onTextSize(logoSize);
                latitude_name.onTextSize(logoSize);
                longitude_name.onTextSize(logoSize);
                speed_name.onTextSize(logoSize);
                location_name.onTextSize(logoSize);
                height_name.onTextSize(logoSize);
                address_name.onTextSize(logoSize);
                weather_name.onTextSize(logoSize);
                time_name.onTextSize(logoSize);
                person_liable2_name.onTextSize(logoSize);
                person_liable1_name.onTextSize(logoSize);
                info1_name.onTextSize(logoSize);
                region1_name.onTextSize(logoSize);
                number_name.onTextSize(logoSize);
                count_name.onTextSize(logoSize);
                title_logo.setTextSize(size*15f);
                company4_value.setTextSize(logoSize);
                company3_value.setTextSize(logoSize);
                company2_value.setTextSize(logoSize);
                company1_value.setTextSize(logoSize);
                remark_logo.setTextSize(logoSize);
                company_value.setTextSize(logoSize);
                latitude_logo.setTextSize(logoSize);
                longitude_logo.setTextSize(logoSize);
                speed_logo.setTextSize(logoSize);
                location_logo.setTextSize(logoSize);
                height_logo.setTextSize(logoSize);
                address_logo.setTextSize(logoSize);
                weather_logo.setTextSize(logoSize);
                time_logo.setTextSize(logoSize);
                person_liable2_logo.setTextSize(logoSize);
                person_liable1_logo.setTextSize(logoSize);
                info1_logo.setTextSize(logoSize);
                region1_logo.setTextSize(logoSize);
                number_logo.setTextSize(logoSize);
                count_logo.setTextSize(logoSize);
                title_logo.setTypeface(HYQiHei65);
                number_name.setTypeface(HYQiHei65);
                number_logo.setTypeface(HYQiHei65);
                count_name.setTypeface(HYQiHei65);
                count_logo.setTypeface(HYQiHei65);
                region1_name.setTypeface(HYQiHei65);
                region1_logo.setTypeface(HYQiHei65);
                info1_name.setTypeface(HYQiHei65);
                info1_logo.setTypeface(HYQiHei65);
                person_liable1_name.setTypeface(HYQiHei65);
                person_liable1_logo.setTypeface(HYQiHei65);
                person_liable2_name.setTypeface(HYQiHei65);
                person_liable2_logo.setTypeface(HYQiHei65);
                time_name.setTypeface(HYQiHei65);
                time_logo.setTypeface(HYQiHei65);
                weather_name.setTypeface(HYQiHei65);
                weather_logo.setTypeface(HYQiHei65);
                address_name.setTypeface(HYQiHei65);
                address_logo.setTypeface(HYQiHei65);
                height_name.setTypeface(HYQiHei65);
                height_logo.setTypeface(HYQiHei65);
                location_name.setTypeface(HYQiHei65);
                location_logo.setTypeface(HYQiHei65);
                speed_name.setTypeface(HYQiHei65);
                speed_logo.setTypeface(HYQiHei65);
                longitude_name.setTypeface(HYQiHei65);
                longitude_logo.setTypeface(HYQiHei65);
                latitude_name.setTypeface(HYQiHei65);
                latitude_logo.setTypeface(HYQiHei65);
                company_name.setTypeface(HYQiHei65);
                company_value.setTypeface(HYQiHei65);
                company1_name.setTypeface(HYQiHei65);
                company1_value.setTypeface(HYQiHei65);
                company2_name.setTypeface(HYQiHei65);
                company2_value.setTypeface(HYQiHei65);
                company3_name.setTypeface(HYQiHei65);
                company3_value.setTypeface(HYQiHei65);
                company4_name.setTypeface(HYQiHei65);
                company4_value.setTypeface(HYQiHei65);
            }
            // The width is applied last, after all content and styling, the same way as in the
            // other templates.
            LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) logo_group.getLayoutParams();
            layoutParams8.width=maxWidth;
            logo_group.setLayoutParams(layoutParams8);

            // This body returns from inside the switch rather than breaking, so the shared return
            // after the switch is reached only by the other cases.
            return view;
                case "19":
                    // Type 19 uses template10 and has no isDate or isTime flags. Only the address,
                    // remarks and number rows can be hidden, and the date and time digits always
                    // show.
                    view = View.inflate(context, R.layout.watermark_template10, null);
                    LinearLayout group10 = view.findViewById(R.id.group);
                    TextView date10 = view.findViewById(R.id.tv_date);
                    TextView date10_1 = view.findViewById(R.id.tv_date1);
                    TextView date10_2 = view.findViewById(R.id.tv_date2);
                    TextView time10 = view.findViewById(R.id.tv_time);
                    TextView time10_1 = view.findViewById(R.id.tv_time1);
                    TextView time10_2 = view.findViewById(R.id.tv_time2);
                    TextView number10 = view.findViewById(R.id.tv_number);
                    TextView number_name10 = view.findViewById(R.id.tv_number_name);
                    TextView tip10 = view.findViewById(R.id.tv_tip);
                    TextView address10 = view.findViewById(R.id.tv_address);
                    TextView mh10 = view.findViewById(R.id.tv_mh);
                    LinearLayout ll_number10 = view.findViewById(R.id.ll_number);
                    LinearLayout ll_tip10 = view.findViewById(R.id.ll_tip);
                    LinearLayout ll_address10 = view.findViewById(R.id.ll_address);
                    // date and time are shown as separate digit groups
                    date10.setText(mWatermark.optString("date").substring(0,4));
                    // date needs at least 8 characters and time at least 6. "12345678" splits into
                    // "1234", "56", "78", and "123456" into "12", "34", "56". Shorter strings
                    // throw StringIndexOutOfBoundsException, which the catch below does not
                    // handle.
                    date10_1.setText(mWatermark.optString("date").substring(4,6));
                    date10_2.setText(mWatermark.optString("date").substring(6,8));
                    time10.setText(mWatermark.optString("time").substring(0,2));
                    time10_1.setText(mWatermark.optString("time").substring(2,4));
                    time10_2.setText(mWatermark.optString("time").substring(4,6));
                    if(!mWatermark.optBoolean("isAddress"))
                        ll_address10.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        ll_tip10.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isNumber"))
                        ll_number10.setVisibility(View.GONE);
                    // The six digit views use BW7tiScientificNarrow, and the labels and values use
                    // HYQiHei65. The digit views get no size or colour here and keep their
                    // inflated values.
                    date10.setTypeface(BW7tiScientificNarrow);
                    date10_1.setTypeface(BW7tiScientificNarrow);
                    date10_2.setTypeface(BW7tiScientificNarrow);
                    time10.setTypeface(BW7tiScientificNarrow);
                    time10_1.setTypeface(BW7tiScientificNarrow);
                    time10_2.setTypeface(BW7tiScientificNarrow);
                    number_name10.setTypeface(HYQiHei65);
                    number10.setTypeface(HYQiHei65);
                    tip10.setTypeface(HYQiHei65);
                    address10.setTypeface(HYQiHei65);
                    number_name10.setTextSize(15f*size);
                    number10.setTextSize(15f*size);
                    tip10.setTextSize(15f*size);
                    address10.setTextSize(15f*size);
                    // mh10 gets a size and colour but no text. number_name10 likewise keeps the
                    // text it was inflated with, while getting the font, size and colour.
                    mh10.setTextSize(15f*size);
                    number10.setText(mWatermark.optString("number"));
                    tip10.setText(mWatermark.optString("tip"));
                    address10.setText(mWatermark.optString("address"));
                    number_name10.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    number10.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip10.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address10.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    mh10.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) group10.getLayoutParams();
                    layoutParams10.width=maxWidth;
                    group10.setLayoutParams(layoutParams10);
                    break;
                case "20":
                    // Type 20 uses template11. The hour and minute views take the first four
                    // characters of time, while time11_1 between them gets only a size. isTime
                    // hides all three time views together.
                    view = View.inflate(context, R.layout.watermark_template11, null);
                    LinearLayout group11 = view.findViewById(R.id.group);
                    TextView date11 = view.findViewById(R.id.tv_date);
                    TextView time11 = view.findViewById(R.id.tv_time);
                    TextView time11_1 = view.findViewById(R.id.tv_time1);
                    TextView time11_2 = view.findViewById(R.id.tv_time2);
                    TextView address11 = view.findViewById(R.id.tv_address);
                    if(!mWatermark.optBoolean("isAddress"))
                        address11.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTime")){
                        time11.setVisibility(View.GONE);
                        time11_1.setVisibility(View.GONE);
                        time11_2.setVisibility(View.GONE);
                    }
                    if(!mWatermark.optBoolean("isDate"))
                        date11.setVisibility(View.GONE);
                    date11.setTypeface(HYQiHei65);
                    address11.setTypeface(HYQiHei65);
                    time11.setTextSize(50f*size);
                    time11_1.setTextSize(50f*size);
                    time11_2.setTextSize(50f*size);
                    date11.setTextSize(17f*size);
                    address11.setTextSize(17f*size);
                    date11.setText(mWatermark.optString("date"));
                    // time must have at least 4 characters; "1234" puts "12" in time11 and "34" in
                    // time11_2. The time views get no colour or typeface from here.
                    time11.setText(mWatermark.optString("time").substring(0,2));
                    time11_2.setText(mWatermark.optString("time").substring(2,4));
                    address11.setText(mWatermark.optString("address"));
                    date11.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address11.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) group11.getLayoutParams();
                    layoutParams11.width=maxWidth;
                    group11.setLayoutParams(layoutParams11);
                    break;
                case "21":
                    // Type 21 uses template12 and shows only the first 10 characters of date plus
                    // the address, both in PT_Sans_Narrow. A shorter date throws
                    // StringIndexOutOfBoundsException.
                    view = View.inflate(context, R.layout.watermark_template12, null);
                    LinearLayout group12 = view.findViewById(R.id.group);
                    TextView date12 = view.findViewById(R.id.tv_date);
                    TextView address12 = view.findViewById(R.id.tv_address);
                    if(!mWatermark.optBoolean("isAddress"))
                        address12.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date12.setVisibility(View.GONE);
                    date12.setTypeface(PT_Sans_Narrow);
                    address12.setTypeface(PT_Sans_Narrow);
                    date12.setTextSize(20f*size);
                    address12.setTextSize(16f*size);
                    date12.setText(mWatermark.optString("date").substring(0,10));
                    address12.setText(mWatermark.optString("address"));
                    date12.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address12.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) group12.getLayoutParams();
                    layoutParams12.width=maxWidth;
                    group12.setLayoutParams(layoutParams12);
                    break;
                case "22":
                    // Type 22 uses template13. Time is cut to its first 5 characters and date to
                    // its first 10, so shorter inputs throw StringIndexOutOfBoundsException even
                    // when their flag hides the view.
                    view = View.inflate(context, R.layout.watermark_template13, null);
                    LinearLayout group13 = view.findViewById(R.id.group);
                    TextView date13 = view.findViewById(R.id.tv_date);
                    TextView time13 = view.findViewById(R.id.tv_time);
                    if(!mWatermark.optBoolean("isTime"))
                        time13.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date13.setVisibility(View.GONE);
                    time13.setTypeface(PT_Sans_Narrow);
                    date13.setTypeface(HYQiHei65);
                    time13.setTextSize(20f*size);
                    date13.setTextSize(16f*size);
                    time13.setText(mWatermark.optString("time").substring(0,5));
                    date13.setText(mWatermark.optString("date").substring(0,10));
                    time13.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date13.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) group13.getLayoutParams();
                    layoutParams13.width=maxWidth;
                    group13.setLayoutParams(layoutParams13);
                    break;
                case "23":
                    // Type 23 uses template14 with a 5-character time at 50 times size, the full
                    // date and the address. The time keeps its inflated typeface, while date and
                    // address use HYQiHei65.
                    view = View.inflate(context, R.layout.watermark_template14, null);
                    LinearLayout group14 = view.findViewById(R.id.group);
                    TextView date14 = view.findViewById(R.id.tv_date);
                    TextView time14 = view.findViewById(R.id.tv_time);
                    TextView address14 = view.findViewById(R.id.tv_address);
                    if(!mWatermark.optBoolean("isTime"))
                        time14.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date14.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isAddress"))
                        address14.setVisibility(View.GONE);
                    date14.setTypeface(HYQiHei65);
                    address14.setTypeface(HYQiHei65);
                    time14.setTextSize(50f*size);
                    date14.setTextSize(15f*size);
                    address14.setTextSize(15f*size);
                    time14.setText(mWatermark.optString("time").substring(0,5));
                    date14.setText(mWatermark.optString("date"));
                    address14.setText(mWatermark.optString("address"));
                    time14.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date14.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address14.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) group14.getLayoutParams();
                    layoutParams14.width=maxWidth;
                    group14.setLayoutParams(layoutParams14);
                    break;
                case "24":
                    // Type 24 uses template15, which has a second set of date, time and separator
                    // views whose ids end in an underscore. That set gets typefaces only, with no
                    // text, size or colour.
                    view = View.inflate(context, R.layout.watermark_template15, null);
                    LinearLayout group15 = view.findViewById(R.id.group);
                    TextView date15 = view.findViewById(R.id.tv_date);
                    TextView date15_1 = view.findViewById(R.id.tv_date1);
                    TextView date15_2 = view.findViewById(R.id.tv_date2);
                    TextView tip15 = view.findViewById(R.id.tv_tip);
                    TextView address15 = view.findViewById(R.id.tv_address);
                    TextView d15_1 = view.findViewById(R.id.tv_d1);
                    TextView d15_2 = view.findViewById(R.id.tv_d2);
                    LinearLayout ll_address15 = view.findViewById(R.id.ll_address);
                    RelativeLayout rl_tip15 = view.findViewById(R.id.rl_tip);
                    TextView date15b = view.findViewById(R.id.tv_date_);
                    TextView date15b_1 = view.findViewById(R.id.tv_date1_);
                    TextView date15b_2 = view.findViewById(R.id.tv_date2_);
                    TextView d15b_1 = view.findViewById(R.id.tv_d1_);
                    TextView d15b_2 = view.findViewById(R.id.tv_d2_);
                    TextView time15 = view.findViewById(R.id.tv_time);
                    TextView time15_1 = view.findViewById(R.id.tv_time1);
                    TextView time15_2 = view.findViewById(R.id.tv_time2);
                    TextView mh15_1 = view.findViewById(R.id.tv_mh1);
                    TextView mh15_2 = view.findViewById(R.id.tv_mh2);
                    TextView time15b = view.findViewById(R.id.tv_time_);
                    TextView time15b_1 = view.findViewById(R.id.tv_time1_);
                    TextView time15b_2 = view.findViewById(R.id.tv_time2_);
                    TextView mh15b_1 = view.findViewById(R.id.tv_mh1_);
                    TextView mh15b_2 = view.findViewById(R.id.tv_mh2_);
                    if(!mWatermark.optBoolean("isRemarks"))
                        rl_tip15.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isAddress"))
                        ll_address15.setVisibility(View.GONE);
                    // Digit views use BW7tiScientificNarrow, and the separator views d and mh use
                    // HYQiHei65. The digit and separator views get no size or colour here.
                    date15.setTypeface(BW7tiScientificNarrow);
                    date15_1.setTypeface(BW7tiScientificNarrow);
                    date15_2.setTypeface(BW7tiScientificNarrow);
                    d15_1.setTypeface(HYQiHei65);
                    d15_2.setTypeface(HYQiHei65);
                    tip15.setTypeface(HYQiHei65);
                    address15.setTypeface(HYQiHei65);
                    time15.setTypeface(BW7tiScientificNarrow);
                    time15_1.setTypeface(BW7tiScientificNarrow);
                    time15_2.setTypeface(BW7tiScientificNarrow);
                    mh15_1.setTypeface(HYQiHei65);
                    mh15_2.setTypeface(HYQiHei65);
                    date15b.setTypeface(BW7tiScientificNarrow);
                    date15b_1.setTypeface(BW7tiScientificNarrow);
                    date15b_2.setTypeface(BW7tiScientificNarrow);
                    d15b_1.setTypeface(HYQiHei65);
                    d15b_2.setTypeface(HYQiHei65);
                    time15b.setTypeface(BW7tiScientificNarrow);
                    time15b_1.setTypeface(BW7tiScientificNarrow);
                    time15b_2.setTypeface(BW7tiScientificNarrow);
                    mh15b_1.setTypeface(HYQiHei65);
                    mh15b_2.setTypeface(HYQiHei65);
                    address15.setTextSize(16f*size);
                    tip15.setTextSize(20f*size);
                    // Caps the tip's width at maxWidth minus 26 dp. With maxWidth 600 and a
                    // dip2px(26) result of 52, tip15 wraps at 548 px.
                    tip15.setMaxWidth(maxWidth-CommonUtils.dip2px(26));
                    // time needs 6 and date 8 characters, split 2-2-2 and 4-2-2 as in type 19.
                    // Shorter inputs throw StringIndexOutOfBoundsException.
                    time15.setText(mWatermark.optString("time").substring(0,2));
                    time15_1.setText(mWatermark.optString("time").substring(2,4));
                    time15_2.setText(mWatermark.optString("time").substring(4,6));
                    date15.setText(mWatermark.optString("date").substring(0,4));
                    date15_1.setText(mWatermark.optString("date").substring(4,6));
                    date15_2.setText(mWatermark.optString("date").substring(6,8));
                    address15.setText(mWatermark.optString("address"));
                    tip15.setText(mWatermark.optString("tip"));
                    // Only tip and address take the colour argument; the digit and separator views
                    // keep their inflated colours.
                    tip15.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address15.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) group15.getLayoutParams();
                    layoutParams15.width=maxWidth;
                    group15.setLayoutParams(layoutParams15);
                    break;
                case "25":
                case "26":
                case "27":
                case "28":
                case "29":
                    // Types 25 through 29 share template16. Nothing in this case reads the type
                    // again, so the five values render alike.
                    view = View.inflate(context, R.layout.watermark_template16, null);
                    LinearLayout group16 = view.findViewById(R.id.group);
                    NewTextView01 headline16 = view.findViewById(R.id.tv_headline);
                    TextView title16 = view.findViewById(R.id.tv_title);
                    TextView greater_than16 = view.findViewById(R.id.tv_greater_than);
                    TextView time16 = view.findViewById(R.id.tv_time);
                    TextView date16 = view.findViewById(R.id.tv_date);
                    TextView number16 = view.findViewById(R.id.tv_number);
                    TextView address16 = view.findViewById(R.id.tv_address);
                    TextView tip16 = view.findViewById(R.id.tv_tip);
                    LinearLayout ll_number16 = view.findViewById(R.id.ll_number);
                    LinearLayout ll_tip16 = view.findViewById(R.id.ll_tip);
                    LinearLayout ll_address16 = view.findViewById(R.id.ll_address);
                    TextView number_name16 = view.findViewById(R.id.tv_number_name);
                    // the headline is split into single characters
                    String headline = mWatermark.optString("headline");
                    // This is the same per-character split used for the custom titles; an empty
                    // headline gives an empty array. NewTextView01.setTextWord takes only the
                    // array, with no type.
                    String[] headlineWords = new String[headline.length()];
                    for (int k = 0; k < headline.length(); k++) {
                        headlineWords[k] = headline.substring(k, k + 1);
                    }
                    headline16.setTextWord(headlineWords);
                    if(!mWatermark.optBoolean("isTime"))
                        time16.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isDate"))
                        date16.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isNumber"))
                        ll_number16.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        ll_tip16.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isAddress"))
                        ll_address16.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTitle"))
                        title16.setVisibility(View.GONE);
                    title16.setTypeface(HYQiHei65);
                    greater_than16.setTypeface(HYQiHei65);
                    date16.setTypeface(HYQiHei65);
                    number16.setTypeface(HYQiHei65);
                    time16.setTypeface(DIN_Alternate_Bold);
                    address16.setTypeface(HYQiHei65);
                    tip16.setTypeface(HYQiHei65);
                    // The headline is sized through NewTextView01.onTextSize at 17 times size. The
                    // time is 30 times size in DIN_Alternate_Bold, and the rest are 14 times size.
                    headline16.onTextSize(17f*size);
                    title16.setTextSize(14f*size);
                    address16.setTextSize(14f*size);
                    tip16.setTextSize(14f*size);
                    number16.setTextSize(14f*size);
                    time16.setTextSize(30f*size);
                    date16.setTextSize(14f*size);
                    number_name16.setTextSize(14f*size);
                    time16.setText(mWatermark.optString("time"));
                    // Keeps the first 11 characters of date; a shorter date throws
                    // StringIndexOutOfBoundsException.
                    date16.setText(mWatermark.optString("date").substring(0,11));
                    address16.setText(mWatermark.optString("address"));
                    tip16.setText(mWatermark.optString("tip"));
                    number16.setText(mWatermark.optString("number"));
                    title16.setText(mWatermark.optString("title"));
                    tip16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    number16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    number_name16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    time16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    date16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    title16.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    // The headline receives the colour resource id itself, while the plain views
                    // above receive the colour resolved through Resources.
                    headline16.setTextColour(color);
                    LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) group16.getLayoutParams();
                    layoutParams16.width=maxWidth;
                    group16.setLayoutParams(layoutParams16);
                    break;
                case "30":
                    // Type 30 uses template17, which has labelled rows like types 12 to 18 but
                    // fewer of them. Nine row flags are read and the label titles come from the
                    // JSON.
                    view = View.inflate(context, R.layout.watermark_template17, null);
                    LinearLayout group17 = view.findViewById(R.id.group);
                    LinearLayout ll_title17 = view.findViewById(R.id.ll_title);
                    LinearLayout ll_region17 = view.findViewById(R.id.ll_region1);
                    LinearLayout ll_info17 = view.findViewById(R.id.ll_info1);
                    LinearLayout ll_person2_17 = view.findViewById(R.id.ll_person2);
                    LinearLayout ll_person1_17 = view.findViewById(R.id.ll_person1);
                    LinearLayout ll_tip17 = view.findViewById(R.id.ll_tip);
                    LinearLayout ll_company1_17 = view.findViewById(R.id.ll_company1);
                    LinearLayout ll_company2_17 = view.findViewById(R.id.ll_company2);
                    LinearLayout ll_address17 = view.findViewById(R.id.ll_address);
                    LinearLayout ll_time17 = view.findViewById(R.id.ll_time);
                    TextView title17 = view.findViewById(R.id.tv_title);
                    NewTextView region_name17 = view.findViewById(R.id.tv_region1_name);
                    TextView region17 = view.findViewById(R.id.tv_region1);
                    NewTextView info_name17 = view.findViewById(R.id.tv_info1_name);
                    TextView info17 = view.findViewById(R.id.tv_info1);
                    NewTextView person2_name17 = view.findViewById(R.id.tv_person2_name);
                    TextView person2_17 = view.findViewById(R.id.tv_person2);
                    NewTextView person1_name17 = view.findViewById(R.id.tv_person1_name);
                    TextView person1_17 = view.findViewById(R.id.tv_person1);
                    NewTextView tip_name17 = view.findViewById(R.id.tv_tip_name);
                    TextView tip17 = view.findViewById(R.id.tv_tip);
                    NewTextView company1_name17 = view.findViewById(R.id.tv_company1_name);
                    TextView company1_17 = view.findViewById(R.id.tv_company1);
                    NewTextView company2_name17 = view.findViewById(R.id.tv_company2_name);
                    TextView company2_17 = view.findViewById(R.id.tv_company2);
                    TextView address17 = view.findViewById(R.id.tv_address);
                    TextView time17 = view.findViewById(R.id.tv_time);
                    if(!mWatermark.optBoolean("isTitle"))
                        ll_title17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRegion"))
                        ll_region17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isTip"))
                        ll_info17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isPersonLiable2"))
                        ll_person2_17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isPersonLiable1"))
                        ll_person1_17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isRemarks"))
                        ll_tip17.setVisibility(View.GONE);
                    // Keys are offset as in types 12 to 18: company1_17 shows "company2" under
                    // isCompany2, and company2_17 shows "company3" under isCompany3.
                    if(!mWatermark.optBoolean("isCompany2"))
                        ll_company1_17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isCompany3"))
                        ll_company2_17.setVisibility(View.GONE);
                    if(!mWatermark.optBoolean("isAddress"))
                        ll_address17.setVisibility(View.GONE);
                    // Either isTime or isDate false hides the whole time row.
                    if(!mWatermark.optBoolean("isTime")||!mWatermark.optBoolean("isDate"))
                        ll_time17.setVisibility(View.GONE);
                    title17.setText(mWatermark.optString("title"));
                    region17.setText(mWatermark.optString("region"));
                    info17.setText(mWatermark.optString("info"));
                    person2_17.setText(mWatermark.optString("personLiable2"));
                    person1_17.setText(mWatermark.optString("personLiable1"));
                    tip17.setText(mWatermark.optString("tip"));
                    company1_17.setText(mWatermark.optString("company2"));
                    company2_17.setText(mWatermark.optString("company3"));
                    address17.setText(mWatermark.optString("address"));
                    // Takes date characters 0 to 9, skips the character at index 10, then appends
                    // the rest from 11, with two spaces between the parts and before the time. A
                    // 14-character date gives its first 10 characters, two spaces and its last 3.
                    // The date needs at least 11 characters; exactly 11 leaves the middle part
                    // empty.
                    time17.setText(mWatermark.optString("date").substring(0,10)+"  "+mWatermark.optString("date").substring(11)+"  "+mWatermark.optString("time"));
                    String type17 = mWatermark.optString("type");
                    // custom titles are split into single characters
                    String regionTitle17 = mWatermark.optString("regionTitle");
                    String[] regionWords17 = new String[regionTitle17.length()];
                    for (int k = 0; k < regionTitle17.length(); k++) {
                        regionWords17[k] = regionTitle17.substring(k, k + 1);
                    }
                    region_name17.setTextWord(regionWords17, type17);
                    String infoTitle17 = mWatermark.optString("infoTitle");
                    String[] infoWords17 = new String[infoTitle17.length()];
                    for (int k = 0; k < infoTitle17.length(); k++) {
                        infoWords17[k] = infoTitle17.substring(k, k + 1);
                    }
                    info_name17.setTextWord(infoWords17, type17);
                    String person2Title17 = mWatermark.optString("person2Title");
                    String[] person2Words17 = new String[person2Title17.length()];
                    for (int k = 0; k < person2Title17.length(); k++) {
                        person2Words17[k] = person2Title17.substring(k, k + 1);
                    }
                    person2_name17.setTextWord(person2Words17, type17);
                    String person1Title17 = mWatermark.optString("person1Title");
                    String[] person1Words17 = new String[person1Title17.length()];
                    for (int k = 0; k < person1Title17.length(); k++) {
                        person1Words17[k] = person1Title17.substring(k, k + 1);
                    }
                    person1_name17.setTextWord(person1Words17, type17);
                    // The remark and two company labels are fixed. The region, info and person
                    // labels come from the JSON titles split above.
                    tip_name17.setTextWord(new String[]{"备","注"}, type17);
                    company1_name17.setTextWord(new String[]{"监","理","单","位"}, type17);
                    company2_name17.setTextWord(new String[]{"施","工","单","位"}, type17);
                    // These same labels receive setTextColour(color) again further down, after
                    // sizes and typefaces are applied.
                    region_name17.setTextColour(R.color.white);
                    info_name17.setTextColour(R.color.white);
                    person2_name17.setTextColour(R.color.white);
                    person1_name17.setTextColour(R.color.white);
                    tip_name17.setTextColour(R.color.white);
                    company1_name17.setTextColour(R.color.white);
                    company2_name17.setTextColour(R.color.white);
                    // Labels, values and time use 13.5 times size, and the address uses 12.5 times
                    // size; size 2 gives 27 and 25.
                    float size17 = 13.5f*size;
                    region_name17.onTextSize(size17);
                    region17.setTextSize(size17);
                    info_name17.onTextSize(size17);
                    info17.setTextSize(size17);
                    person2_name17.onTextSize(size17);
                    person2_17.setTextSize(size17);
                    person1_name17.onTextSize(size17);
                    person1_17.setTextSize(size17);
                    tip_name17.onTextSize(size17);
                    tip17.setTextSize(size17);
                    company1_name17.onTextSize(size17);
                    company1_17.setTextSize(size17);
                    company2_name17.onTextSize(size17);
                    company2_17.setTextSize(size17);
                    address17.setTextSize(size*12.5f);
                    time17.setTextSize(size17);
                    // Labels take their font through NewTextView.setTypefaceNew, plain views
                    // through setTypeface. The address uses PT_Sans_Narrow and the time uses the
                    // number font.
                    region_name17.setTypefaceNew(HYQiHei65);
                    region17.setTypeface(HYQiHei65);
                    info_name17.setTypefaceNew(HYQiHei65);
                    info17.setTypeface(HYQiHei65);
                    person2_name17.setTypefaceNew(HYQiHei65);
                    person2_17.setTypeface(HYQiHei65);
                    person1_name17.setTypefaceNew(HYQiHei65);
                    person1_17.setTypeface(HYQiHei65);
                    tip_name17.setTypefaceNew(HYQiHei65);
                    tip17.setTypeface(HYQiHei65);
                    company1_name17.setTypefaceNew(HYQiHei65);
                    company1_17.setTypeface(HYQiHei65);
                    company2_name17.setTypefaceNew(HYQiHei65);
                    company2_17.setTypeface(HYQiHei65);
                    address17.setTypeface(PT_Sans_Narrow);
                    time17.setTypeface(number);
                    region_name17.setTextColour(color);
                    info_name17.setTextColour(color);
                    person2_name17.setTextColour(color);
                    person1_name17.setTextColour(color);
                    tip_name17.setTextColour(color);
                    company1_name17.setTextColour(color);
                    company2_name17.setTextColour(color);
                    // Values and the time take the resolved colour; the address and title get no
                    // colour from the argument.
                    region17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    info17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    person2_17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    person1_17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    company1_17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    company2_17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    time17.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) group17.getLayoutParams();
                    layoutParams17.width=maxWidth;
                    group17.setLayoutParams(layoutParams17);
                    break;
                case "31":
                    // Type 31 uses template18, whose rows each have three text views: a leading
                    // view, a middle view, and a value view. The middle view is 10 times size in
                    // HYQiHei65, and the leading and value views are 12 times size in the number
                    // font. No visibility flags are read, so every row shows.
                    view = View.inflate(context, R.layout.watermark_template18, null);
                    LinearLayout group18 = view.findViewById(R.id.group);
                    TextView lo18 = view.findViewById(R.id.tv_lo);
                    TextView lo18_1 = view.findViewById(R.id.tv_lo1);
                    TextView lo18_2 = view.findViewById(R.id.tv_lo2);
                    TextView la18 = view.findViewById(R.id.tv_la);
                    TextView la18_1 = view.findViewById(R.id.tv_la1);
                    TextView la18_2 = view.findViewById(R.id.tv_la2);
                    TextView imei18 = view.findViewById(R.id.tv_imei);
                    TextView imei18_1 = view.findViewById(R.id.tv_imei1);
                    TextView imei18_2 = view.findViewById(R.id.tv_imei2);
                    TextView time18 = view.findViewById(R.id.tv_time);
                    TextView time18_1 = view.findViewById(R.id.tv_time1);
                    TextView time18_2 = view.findViewById(R.id.tv_time2);
                    TextView address18 = view.findViewById(R.id.tv_address);
                    TextView address18_1 = view.findViewById(R.id.tv_address1);
                    TextView address18_2 = view.findViewById(R.id.tv_address2);
                    TextView phone18 = view.findViewById(R.id.tv_phone);
                    TextView phone18_1 = view.findViewById(R.id.tv_phone1);
                    TextView phone18_2 = view.findViewById(R.id.tv_phone2);
                    TextView weather18 = view.findViewById(R.id.tv_weather);
                    TextView weather18_1 = view.findViewById(R.id.tv_weather1);
                    TextView weather18_2 = view.findViewById(R.id.tv_weather2);
                    TextView altitude18 = view.findViewById(R.id.tv_altitude);
                    TextView altitude18_1 = view.findViewById(R.id.tv_altitude1);
                    TextView altitude18_2 = view.findViewById(R.id.tv_altitude2);
                    TextView tip18 = view.findViewById(R.id.tv_tip);
                    TextView tip18_1 = view.findViewById(R.id.tv_tip1);
                    TextView tip18_2 = view.findViewById(R.id.tv_tip2);
                    lo18.setTextSize(12f*size);
                    lo18_1.setTextSize(10f*size);
                    lo18_2.setTextSize(12f*size);
                    la18.setTextSize(12f*size);
                    la18_1.setTextSize(10f*size);
                    la18_2.setTextSize(12f*size);
                    imei18.setTextSize(12f*size);
                    imei18_1.setTextSize(10f*size);
                    imei18_2.setTextSize(12f*size);
                    address18.setTextSize(12f*size);
                    address18_1.setTextSize(10f*size);
                    address18_2.setTextSize(12f*size);
                    phone18.setTextSize(12f*size);
                    phone18_1.setTextSize(10f*size);
                    phone18_2.setTextSize(12f*size);
                    weather18.setTextSize(12f*size);
                    weather18_1.setTextSize(10f*size);
                    weather18_2.setTextSize(12f*size);
                    altitude18.setTextSize(12f*size);
                    altitude18_1.setTextSize(10f*size);
                    altitude18_2.setTextSize(12f*size);
                    tip18.setTextSize(12f*size);
                    tip18_1.setTextSize(10f*size);
                    tip18_2.setTextSize(12f*size);
                    time18.setTextSize(12f*size);
                    time18_1.setTextSize(10f*size);
                    time18_2.setTextSize(12f*size);
                    // Every view in the nine rows, including the middle views, takes the resolved
                    // colour.
                    lo18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    lo18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    lo18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    la18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    la18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    la18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    imei18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    imei18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    imei18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    address18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    phone18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    phone18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    phone18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    weather18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    altitude18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    altitude18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    altitude18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    tip18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    time18.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    time18_1.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    time18_2.setTextColor(AppApplication.getInstance().getResources().getColor(color));
                    // Only the value views get JSON text, plus the leading views of the imei and
                    // phone rows, which show person1Title and person2Title. The other leading
                    // views and all middle views keep their inflated text.
                    lo18_2.setText(mWatermark.optString("lo"));
                    la18_2.setText(mWatermark.optString("la"));
                    imei18.setText(mWatermark.optString("person1Title"));
                    imei18_2.setText(mWatermark.optString("personLiable1"));
                    // The time row shows the first 10 characters of date, a space and the time. A
                    // shorter date throws StringIndexOutOfBoundsException.
                    time18_2.setText(mWatermark.optString("date").substring(0,10)+" "+mWatermark.optString("time"));
                    address18_2.setText(mWatermark.optString("address"));
                    phone18.setText(mWatermark.optString("person2Title"));
                    phone18_2.setText(mWatermark.optString("personLiable2"));
                    weather18_2.setText(mWatermark.optString("weather"));
                    altitude18_2.setText(mWatermark.optString("altitude"));
                    tip18_2.setText(mWatermark.optString("tip"));
                    lo18.setTypeface(number);
                    lo18_1.setTypeface(HYQiHei65);
                    lo18_2.setTypeface(number);
                    la18.setTypeface(number);
                    la18_1.setTypeface(HYQiHei65);
                    la18_2.setTypeface(number);
                    imei18.setTypeface(number);
                    imei18_1.setTypeface(HYQiHei65);
                    imei18_2.setTypeface(number);
                    time18.setTypeface(number);
                    time18_1.setTypeface(HYQiHei65);
                    time18_2.setTypeface(number);
                    address18.setTypeface(number);
                    address18_1.setTypeface(HYQiHei65);
                    address18_2.setTypeface(number);
                    phone18.setTypeface(number);
                    phone18_1.setTypeface(HYQiHei65);
                    phone18_2.setTypeface(number);
                    weather18.setTypeface(number);
                    weather18_1.setTypeface(HYQiHei65);
                    weather18_2.setTypeface(number);
                    altitude18.setTypeface(number);
                    altitude18_1.setTypeface(HYQiHei65);
                    altitude18_2.setTypeface(number);
                    tip18.setTypeface(number);
                    tip18_1.setTypeface(HYQiHei65);
                    tip18_2.setTypeface(number);
                    LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) group18.getLayoutParams();
                    layoutParams18.width=maxWidth;
                    group18.setLayoutParams(layoutParams18);
                    break;
            }
            // Reached by every case except 12 to 18. view is null here only when no case label
            // matched.
            return view;
        } catch (JSONException e) {
            // Only JSON parse errors are caught. Substring index errors, failed casts and null
            // lookups thrown while filling a template propagate to the caller.
            e.printStackTrace();
        }

        // Returned after a parse failure, so callers must handle null both here and for an unknown
        // type.
        return null;
    }
}
