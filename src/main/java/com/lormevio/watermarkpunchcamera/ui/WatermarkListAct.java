/*
 * Shows a two-column grid of watermark templates filtered by six category tabs and returns the one
 * the user picks to the caller. On start it requests a single location fix; on success the
 * callback fills address, coordinate and date strings in several formats and then starts an
 * asynchronous live-weather lookup for the city, which fills the weather strings. When the user
 * confirms, the selected template index decides which formatted variants go to
 * WatermarkUtil.onWatermarkTemplateEntity. The result is serialized to JSON and set as the
 * "gsonString" extra with RESULT_OK. If confirm comes before the callbacks finish, the fields
 * still hold their initial literal values.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.Gson;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.WatermarkEntity;
import com.lormevio.watermarkpunchcamera.entity.WatermarkTemplateEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.WatermarkAdapter;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is its own click listener for the tabs and buttons, and its own location listener
 * for setMap's client.
 */
public class WatermarkListAct extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    /**
     * 标题栏
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.img_close)
    ImageView img_close;//回退键
    @BindView(R.id.rv_watermark)
    RecyclerView rv_watermark;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_scene)
    TextView tv_scene;
    @BindView(R.id.tv_architecture)
    TextView tv_architecture;
    @BindView(R.id.tv_property)
    TextView tv_property;
    @BindView(R.id.tv_repair)
    TextView tv_repair;
    /**
     * The adapter holds this same list instance, so setWatermarkList clears and refills it in
     * place rather than replacing it. Each entry's isChoice flag marks the highlighted tile.
     */
    private ArrayList<WatermarkEntity> watermarkList = new ArrayList<>();
    private WatermarkAdapter adapter;
    /**
     * 具体模板索引
     */
    private int index = -1;
    private String typeName;//模板类型名称
    /**
     * Each value here is kept until onLocationChanged overwrites it on a successful fix.
     * Confirming earlier sends these initial strings.
     */
    private String address = "北京";
    private String lola = "29.00000°N,108.00000°E";
    private String dateTime = "2021.01.01 星期二";
    private String weather = "晴 10℃";

    /**
     * Created in setMap and released in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    private String province;//城市
    private String la; //纬度
    private String lo; //经度

    /**
     * These fields are format variants of the same data: lola01 and lola02 truncate coordinates to
     * 2 and 4 decimals, and dateTime01 to dateTime04 come from WatermarkUtil.getDate modes 1 to 4.
     * onDetermine picks among them by template index.
     */
    private String address01 = "北京";
    private String lola01 = "29.00°N,108.00°E";
    private String dateTime01 = "2021/01/01 星期二";
    private String address02 = "北京";
    private String lola02 = "29.0000°N,108.0000°E";
    private String weather01 = "晴 10°";
    private String dateTime02 = "2021-01-01 星期二";
    private String dateTime03 = "20210101 星期二";
    private String dateTime04 = "2021年01月01日 星期二";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_watermark_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(WatermarkListAct.class.getSimpleName());
        // On Android M and above the status bar is made translucent, so the title bar is padded
        // down by the status bar height to keep it from sliding underneath.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(WatermarkListAct.this, 0, null);
            //给标题设置一个状态栏高度的内边距
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(WatermarkListAct.this), 0, 0);
        }
        createDlg();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_watermark.setLayoutManager(manager);
        // The adapter must exist before setWatermarkList(0), which calls
        // adapter.notifyDataSetChanged, and before setListener attaches the item click listener.
        adapter = new WatermarkAdapter(this, watermarkList);
        rv_watermark.setAdapter(adapter);
        setWatermarkList(0);
        setMap();
    }

    @Override
    protected void setListener() {
        // Every tab and button routes to onClick below. Grid taps go to the adapter's item
        // listener instead.
        img_close.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        tv_architecture.setOnClickListener(this);
        tv_scene.setOnClickListener(this);
        tv_property.setOnClickListener(this);
        tv_repair.setOnClickListener(this);
        // Stores the entity's template index rather than the grid position. For example, tapping
        // position 3 whose entity.index is 12 sets index to 12. All flags are cleared first so
        // only one tile is highlighted. Switching tabs rebuilds the list without resetting index,
        // so an earlier choice still applies to confirm.
        adapter.setBgItemClickListener((view, position, entity) -> {
            index = watermarkList.get(position).index;
            typeName = watermarkList.get(position).typeName;
            for (int i = 0; i < watermarkList.size(); i++) {
                watermarkList.get(i).isChoice = 0;
            }
            watermarkList.get(position).isChoice = 1;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab first resets every tab through setStyle, then highlights itself at 14sp in
        // app_title colour and loads its category. The mapping is all→0, check→1, architecture→2,
        // property→3, scene→4, repair→5.
        switch (v.getId()) {
            case R.id.img_close:  //回退键
                finish();
                break;
            case R.id.tv_all:
                setStyle();
                tv_all.setTextSize(14);
                tv_all.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(0);
                break;
            case R.id.tv_check:
                setStyle();
                tv_check.setTextSize(14);
                tv_check.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(1);
                break;
            case R.id.tv_architecture:
                setStyle();
                tv_architecture.setTextSize(14);
                tv_architecture.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(2);
                break;
            case R.id.tv_property:
                setStyle();
                tv_property.setTextSize(14);
                tv_property.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(3);
                break;
            case R.id.tv_scene:
                setStyle();
                tv_scene.setTextSize(14);
                tv_scene.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(4);
                break;
            case R.id.tv_repair:
                setStyle();
                tv_repair.setTextSize(14);
                tv_repair.setTextColor(getResources().getColor(R.color.app_title));
                setWatermarkList(5);
                break;
            case R.id.tv_choice:
                // index starts at -1 and only an item tap changes it, so confirm is refused until
                // a template is chosen.
                if (index == -1) {
                    Notification.showToastMsg("请选择你需要的水印");
                    return;
                }
                onDetermine();
                break;
            default:
                break;
        }
    }

    /**
     * position selects a pair of parallel WatermarkUtil arrays: watermarkIdNN gives the tile and
     * watermarkItemNN gives the template index. The loop is bounded by the Id array's length, so
     * the Item array must be at least as long. Every entity gets the category name
     * selectType[position]. A position outside 0 to 5 leaves the list empty, and the grid is still
     * refreshed.
     */
    public void setWatermarkList(int position) {
        watermarkList.clear();
        switch (position) {
            case 0:
                for (int i = 0; i < WatermarkUtil.watermarkId.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem[i];
                    watermarkList.add(entity);
                }
                break;
            case 1:
                for (int i = 0; i < WatermarkUtil.watermarkId01.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId01[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem01[i];
                    watermarkList.add(entity);
                }
                break;
            case 2:
                for (int i = 0; i < WatermarkUtil.watermarkId02.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId02[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem02[i];
                    watermarkList.add(entity);
                }
                break;
            case 3:
                for (int i = 0; i < WatermarkUtil.watermarkId03.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId03[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem03[i];
                    watermarkList.add(entity);
                }
                break;
            case 4:
                for (int i = 0; i < WatermarkUtil.watermarkId04.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId04[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem04[i];
                    watermarkList.add(entity);
                }
                break;
            case 5:
                for (int i = 0; i < WatermarkUtil.watermarkId05.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId05[i];
                    entity.typeName = WatermarkUtil.selectType[position];
                    entity.index = WatermarkUtil.watermarkItem05[i];
                    watermarkList.add(entity);
                }
                break;
        }
        // Always called, even for an unknown position, so the grid never shows entries that were
        // just cleared.
        adapter.notifyDataSetChanged();
    }

    /**
     * 确定
     */
    public void onDetermine() {
        // Each template index chooses which format variants fill the template. For example, index
        // 5 gets address01, 2-decimal lola01 and dateTime01. Index 6 gets address02, 4-decimal
        // lola02 and weather01. Index 7 sends empty weather. An index matching no case sets no
        // result and leaves the screen open.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                WatermarkTemplateEntity templateEntity = WatermarkUtil.onWatermarkTemplateEntity(index, address, lola, weather, dateTime, province, la, lo);
                // The caller reads the JSON from the "gsonString" extra, and finish() then
                // delivers RESULT_OK. The other cases repeat these same steps with different
                // inputs.
                String gsonString = new Gson().toJson(templateEntity);
                Intent intent = new Intent();
                intent.putExtra("gsonString", gsonString);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 5:
                WatermarkTemplateEntity templateEntity01 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola01, weather, dateTime01, province, la, lo);
                String gsonString01 = new Gson().toJson(templateEntity01);
                Intent intent01 = new Intent();
                intent01.putExtra("gsonString", gsonString01);
                setResult(RESULT_OK, intent01);
                finish();
                break;
            case 6:
                WatermarkTemplateEntity templateEntity02 = WatermarkUtil.onWatermarkTemplateEntity(index, address02, lola02, weather01, dateTime, province, la, lo);
                String gsonString02 = new Gson().toJson(templateEntity02);
                Intent intent02 = new Intent();
                intent02.putExtra("gsonString", gsonString02);
                setResult(RESULT_OK, intent02);
                finish();
                break;
            case 7:
                WatermarkTemplateEntity templateEntity03 = WatermarkUtil.onWatermarkTemplateEntity(index, address02, lola, "", dateTime, province, la, lo);
                String gsonString03 = new Gson().toJson(templateEntity03);
                Intent intent03 = new Intent();
                intent03.putExtra("gsonString", gsonString03);
                setResult(RESULT_OK, intent03);
                finish();
                break;
            case 8:
            case 9:
                // Templates 8 and 9 get an empty coordinate string and empty la/lo, so coordinates
                // are left out even after a fix.
                WatermarkTemplateEntity templateEntity04 = WatermarkUtil.onWatermarkTemplateEntity(index, address02, "", weather, dateTime02, province, "", "");
                String gsonString04 = new Gson().toJson(templateEntity04);
                Intent intent04 = new Intent();
                intent04.putExtra("gsonString", gsonString04);
                setResult(RESULT_OK, intent04);
                finish();
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                WatermarkTemplateEntity templateEntity05 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola, weather, dateTime, province, la, lo);
                String gsonString05 = new Gson().toJson(templateEntity05);
                Intent intent05 = new Intent();
                intent05.putExtra("gsonString", gsonString05);
                setResult(RESULT_OK, intent05);
                finish();
                break;
            case 18:
            case 23:
                WatermarkTemplateEntity templateEntity06 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola, weather, dateTime03, province, la, lo);
                String gsonString06 = new Gson().toJson(templateEntity06);
                Intent intent06 = new Intent();
                intent06.putExtra("gsonString", gsonString06);
                setResult(RESULT_OK, intent06);
                finish();
                break;
            case 19:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                WatermarkTemplateEntity templateEntity07 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola, weather, dateTime04, province, la, lo);
                String gsonString07 = new Gson().toJson(templateEntity07);
                Intent intent07 = new Intent();
                intent07.putExtra("gsonString", gsonString07);
                setResult(RESULT_OK, intent07);
                finish();
                break;
            case 20:
            case 21:
            case 22:
            case 30:
                // Templates 20 to 22 and 30 use the same inputs as the 10 to 17 group except for
                // the dateTime02 date format.
                WatermarkTemplateEntity templateEntity08 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola, weather, dateTime02, province, la, lo);
                String gsonString08 = new Gson().toJson(templateEntity08);
                Intent intent08 = new Intent();
                intent08.putExtra("gsonString", gsonString08);
                setResult(RESULT_OK, intent08);
                finish();
                break;
            case 29:
                WatermarkTemplateEntity templateEntity09 = WatermarkUtil.onWatermarkTemplateEntity(index, address01, lola, weather, dateTime01, province, la, lo);
                String gsonString09 = new Gson().toJson(templateEntity09);
                Intent intent09 = new Intent();
                intent09.putExtra("gsonString", gsonString09);
                setResult(RESULT_OK, intent09);
                finish();
                break;
        }
    }

    public void setMap() {
        // The listener is registered before any startLocation call, so the first fix reaches
        // onLocationChanged.
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mlocationClient.setLocationListener(this);
        // A first option with the SignIn purpose is applied, and the client is stopped and started
        // with it. The option below then replaces it and the client starts again.
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        locationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mlocationClient) {
            mlocationClient.setLocationOption(locationClientOption);
            mlocationClient.stopLocation();
            mlocationClient.startLocation();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // High accuracy, a single fix with address fields, a 20 s network timeout and no cached
        // fix: onLocationChanged gets one fresh result.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);//单次定位
        option.setNeedAddress(true);//地址信息
        option.setHttpTimeOut(20000);//超时时间单位毫秒
        option.setLocationCacheEnable(false);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client is stopped and destroyed before
        // super.onDestroy, so no location callback reaches the finished activity.
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Truncates toward zero instead of rounding, and pads with zeros when value has fewer digits.
     * For example, (29.56789, 2) gives "29.56", (-12.3456, 2) gives "-12.34", and (29.5, 4) gives
     * "29.5000". BigDecimal.valueOf goes through Double.toString, and toPlainString avoids
     * exponent notation.
     */
    private static String cutDecimals(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The dialog is closed whatever the outcome, including a null location or an error code.
        closeDlg();
        if (amapLocation != null) {
            // On any other code every field keeps its earlier value, and no weather lookup starts.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // The fix timestamp, not the device clock, feeds all five date formats.
                Date date = new Date(amapLocation.getTime());
                province = amapLocation.getCity();//城市
                // Three address formats from the same fix. For city C, district D, street S and
                // AOI name A, the results are "CDSA", "CD·A" and "C·A".
                address = amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName();//获取地址信息
                address01 = amapLocation.getCity() + amapLocation.getDistrict() + "·" + amapLocation.getAoiName();//获取地址信息
                address02 = amapLocation.getCity() + "·" + amapLocation.getAoiName();//获取地址信息
                la = String.valueOf(amapLocation.getLatitude());
                lo = String.valueOf(amapLocation.getLongitude());
                // For latitude 29.123456 and longitude 108.654321: lola becomes
                // "29.123456°N,108.654321°E", lola01 "29.12°N,108.65°E", and lola02
                // "29.1234°N,108.6543°E". The °N/°E suffixes are fixed text added whatever the
                // sign.
                lola = amapLocation.getLatitude() + "°N" + "," + amapLocation.getLongitude() + "°E";//纬度 + 经度
                lola01 = cutDecimals(amapLocation.getLatitude(), 2) + "°N" + "," + cutDecimals(amapLocation.getLongitude(), 2) + "°E";//纬度 + 经度
                lola02 = cutDecimals(amapLocation.getLatitude(), 4) + "°N" + "," + cutDecimals(amapLocation.getLongitude(), 4) + "°E";//纬度 + 经度
                dateTime = WatermarkUtil.getDate(date, 0);//获取日期
                dateTime01 = WatermarkUtil.getDate(date, 1);//获取日期
                dateTime02 = WatermarkUtil.getDate(date, 2);//获取日期
                dateTime03 = WatermarkUtil.getDate(date, 3);//获取日期
                dateTime04 = WatermarkUtil.getDate(date, 4);//获取日期
                // Weather is looked up only after a successful fix, by city name. Until its
                // callback arrives, weather and weather01 keep their earlier values.
                getWeather(amapLocation.getCity());
            }
        }
    }

    public void getWeather(String data) {
        // Query type 1 requests live weather, so only onWeatherLiveSearched produces data.
        WeatherSearchQuery mquery = new WeatherSearchQuery(data, 1);    //检索参数为城市和天气类型
        WeatherSearch mweathersearch = new WeatherSearch(this);  //实例化WeatherSearch对象
        //异步搜索
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            //实况天气查询的回调函数
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                //返回实况天气的运行结果
                if (rCode != AMapException.CODE_AMAP_SUCCESS || weatherLiveResult == null || weatherLiveResult.getLiveResult() == null) {
                    // On a failed code or an empty result, the previous weather strings are kept.
                    return;
                }
                // Two formats of the same reading. For weather text "晴" and temperature 10, they
                // give "晴 10℃" and "晴 10°".
                weather = weatherLiveResult.getLiveResult().getWeather() + " " + weatherLiveResult.getLiveResult().getTemperature() + "℃";
                weather01 = weatherLiveResult.getLiveResult().getWeather() + " " + weatherLiveResult.getLiveResult().getTemperature() + "°";
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
                //预报天气的回调（不使用此天气，因此不写代码）
            }
        });
        mweathersearch.setQuery(mquery);    //将检索参数加载到WeatherSearch对象中
        mweathersearch.searchWeatherAsyn();    //开始异步天气检索
    }

    /**
     * Returns all six tabs to 12sp white, so only the tab restyled right after this call appears
     * selected.
     */
    public void setStyle() {
        tv_all.setTextSize(12);
        tv_check.setTextSize(12);
        tv_architecture.setTextSize(12);
        tv_property.setTextSize(12);
        tv_scene.setTextSize(12);
        tv_repair.setTextSize(12);
        tv_all.setTextColor(getResources().getColor(R.color.white));
        tv_check.setTextColor(getResources().getColor(R.color.white));
        tv_architecture.setTextColor(getResources().getColor(R.color.white));
        tv_property.setTextColor(getResources().getColor(R.color.white));
        tv_scene.setTextColor(getResources().getColor(R.color.white));
        tv_repair.setTextColor(getResources().getColor(R.color.white));
    }
}
