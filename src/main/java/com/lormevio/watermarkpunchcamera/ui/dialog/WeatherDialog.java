/*
 * Lets the user type a weather line, or fill it from a live weather lookup for a city, and then
 * passes the text to a listener. initDialog lays out the dialog and wires the cancel, confirm and
 * generate buttons. setInfo seeds the field and records which temperature unit the seed uses.
 * setCity stores the city that the generate button passes to getWeather. getWeather runs an AMap
 * live-weather search asynchronously and, on success, overwrites the field. Confirm then checks
 * that the text is not empty and calls onInfo.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

/**
 * 天气弹窗
 */

public class WeatherDialog extends BaseDialog implements View.OnClickListener {


    private TextView tv_cancel;
    private TextView tv_determine;
    private TextView tv_generate;
    private EditText et_info;

    /**
     * 0 appends ℃ to generated text and 1 appends °. The value stays 0 unless setInfo changes it.
     */
    private int type = 0;

    public WeatherDialog(Context context) {
        super(context);

    }

    @Override
    protected void initDialog() {

        setWidth((int) (AppApplication.getDisplayWidth() * 0.9f));
        setContentView(R.layout.view_dialog_weather);
        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        initView();
        setListener();

    }

    @Override
    public void initView() {
        tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        et_info = mDialog.findViewById(R.id.et_info);
        tv_determine = mDialog.findViewById(R.id.tv_determine);
        tv_generate = mDialog.findViewById(R.id.tv_generate);
    }

    @Override
    public void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
        tv_generate.setOnClickListener(this);
    }

    /**
     * Null until setCity is called; it is read only by the generate button.
     */
    private String city;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                dismissDialog();
                break;
            }
            case R.id.tv_determine: {
                if (TextUtils.isEmpty(et_info.getText().toString())) {
                    Notification.showToastMsg("请输入内容");
                    return;
                }
                mOnButtonClick.onInfo(et_info.getText().toString());
                dismissDialog();
                break;
            }
            case R.id.tv_generate: {
            // The result arrives later through the search callback. Until then the field is
            // unchanged, and confirm sends whatever the field holds at the moment it is pressed.
            getWeather(city);
                break;
            }
        }
    }

    public void setInfo(String pay) {
        et_info.setText(pay);
        // pay must not be null, because contains is called on it. Example: setInfo("25°") contains
        // no ℃, so type becomes 1 and a later lookup ends its text with °.
        if (pay.contains("℃")) {
            type = 0;
        } else {
            type = 1;
        }
    }


    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Holds the most recent generated text. Only the search callback writes it, and the callback
     * copies it into et_info straight away.
     */
    private String weather;

    protected OnButtonClickChangeListener mOnButtonClick;

    public void setOnButtonClickChangeListenr(OnButtonClickChangeListener listener) {
        this.mOnButtonClick = listener;
    }

    public interface OnButtonClickChangeListener {
        void onInfo(String info);
    }

    public void getWeather (String city){
        //检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
         WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
         // Each generate click creates a new search object and listener, so several clicks can
         // start several lookups, and the last one to answer wins.
         WeatherSearch mweathersearch=new WeatherSearch(mContext);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                // A failure code or missing live data returns silently, leaving the field's
                // current text in place.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || localWeatherLiveResult == null
                        || localWeatherLiveResult.getLiveResult() == null) {
                    return;
                }
                // With weather W and temperature 25, type 0 gives "W 25℃" and type 1 gives "W
                // 25°".
                if(type==0){
                    weather=localWeatherLiveResult.getLiveResult().getWeather()+" " +
                            localWeatherLiveResult.getLiveResult().getTemperature()+"℃";
                }else{
                    weather=localWeatherLiveResult.getLiveResult().getWeather()+" " +
                            localWeatherLiveResult.getLiveResult().getTemperature()+"°";
                }
                // Replaces any text the user typed, including edits made after the lookup started.
                et_info.setText(weather);
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索天气
    }
}
