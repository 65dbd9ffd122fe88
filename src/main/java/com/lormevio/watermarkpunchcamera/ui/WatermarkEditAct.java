/*
 * Lets the user edit one watermark template and return it to the caller as JSON. setView parses
 * the template from the gsonString extra into a WatermarkTemplateEntity, and setInfo copies its
 * texts into the rows, its on/off flags into this activity's boolean fields and toggle icons, and
 * makes the rows for its type visible. onClick then opens a dialog, a picker or another activity
 * for each row; text edits go into the entity at once, while toggles change only the boolean
 * fields until the confirm control copies them into the entity and returns it serialized with
 * RESULT_OK. Latitude and longitude can come from an asynchronous AMap geocode that fills the open
 * LolaDialog, and the map address and the picked logo arrive through onActivityResult.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.WatermarkTemplateEntity;
import com.lormevio.watermarkpunchcamera.ui.dialog.AddressDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.LolaDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.NumberDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.RemarksDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.SpeedDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.WeatherDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own click listener for every row and toggle registered in setListener, and as the
 * AMap geocode listener. Only the forward-geocode callback does any work. The activity keeps one
 * entity for its whole life and hands it back only from the tv_choice branch.
 */
public class WatermarkEditAct extends BaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Finishes without calling setResult, so the caller gets no gsonString and every edit made on
     * this screen is dropped.
     */
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;
    @BindView(R.id.tv_number_info)
    TextView tv_number_info;
    @BindView(R.id.rl_number)
    RelativeLayout rl_number;
    @BindView(R.id.tv_longitude_latitude)
    TextView tv_longitude_latitude;
    @BindView(R.id.rl_lola)
    RelativeLayout rl_lola;
    /**
     * Holds the date text (entity.date), not the time of day. rl_time opens the year/month/day
     * picker that rewrites it.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.rl_weather)
    RelativeLayout rl_weather;
    @BindView(R.id.rl_speed)
    RelativeLayout rl_speed;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    /**
     * Despite its name this view holds entity.speed. The rl_speed dialog reads its current text
     * and writes the new speed back into it.
     */
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.rl_remarks)
    RelativeLayout rl_remarks;
    /**
     * The confirm control. Its click is the only path that copies the toggle flags into the entity
     * and sets RESULT_OK.
     */
    @BindView(R.id.tv_choice)
    TextView tv_choice;

    /**
     * The nine shared toggles map to flags by number: 01 isAddress, 02 isNumber, 03 isTitle, 04
     * isLola, 05 isDate, 06 isTime, 07 isWeather, 08 isSpeed, 09 isRemarks. Each shows ic_open
     * while its flag is true and ic_shut while it is false.
     */
    @BindView(R.id.img_open_shut01)
    ImageView img_open_shut01;
    @BindView(R.id.img_open_shut02)
    ImageView img_open_shut02;
    @BindView(R.id.img_open_shut03)
    ImageView img_open_shut03;
    @BindView(R.id.img_open_shut04)
    ImageView img_open_shut04;
    @BindView(R.id.img_open_shut05)
    ImageView img_open_shut05;
    @BindView(R.id.img_open_shut06)
    ImageView img_open_shut06;
    @BindView(R.id.img_open_shut07)
    ImageView img_open_shut07;
    @BindView(R.id.img_open_shut08)
    ImageView img_open_shut08;
    @BindView(R.id.img_open_shut09)
    ImageView img_open_shut09;

    /**
     * Holds entity.time, the time of day, formatted by WatermarkUtil.getTime for the template's
     * type. Its row opens an hour/minute/second picker.
     */
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.rl_times)
    RelativeLayout rl_times;
    /**
     * Holds entity.title. Its row is made visible only for types 8, 12 to 18 and 25 to 31.
     */
    @BindView(R.id.tv_title_info)
    TextView tv_title_info;
    @BindView(R.id.rl_titles)
    RelativeLayout rl_titles;

    /**
     * Working copies of the entity's on/off flags. setInfo seeds them from the entity, the toggle
     * clicks flip them, and only the tv_choice branch writes them back. The true defaults apply
     * only when setInfo never runs.
     */
    private boolean isAddress = true;
    private boolean isNumber = true;
    private boolean isTitle = true;
    private boolean isLola = true;
    private boolean isDate = true;
    private boolean isTime = true;
    private boolean isWeather = true;
    private boolean isSpeed = true;
    private boolean isRemarks = true;

    /**
     * Reused both for the result handed back by tv_choice and for the MapAct launch intent. Each
     * use assigns a new Intent before filling it.
     */
    private Intent intent;
    /**
     * Raw JSON from the launching intent. It is read once in setView and is not written back; the
     * result is serialized again from entity.
     */
    private String gsonString;
    /**
     * The template being edited. Dialog callbacks, the pickers and onActivityResult all mutate
     * this one object, and tv_choice serializes it.
     */
    private WatermarkTemplateEntity entity;
    /**
     * One field shared by the number, region, info and both person-liable rows. Each click
     * replaces it with a new dialog, so it refers only to the dialog opened last.
     */
    private NumberDialog numberDialog;
    /**
     * Kept as a field so that onGeocodeSearched, which arrives later on a callback, can push the
     * looked-up coordinates into the dialog still on screen.
     */
    private LolaDialog lolaDialog;

    //大标题
    @BindView(R.id.tv_headline_info)
    TextView tv_headline_info;
    /**
     * The headline row has no toggle and no flag. Its text is saved straight into entity.headline,
     * and setInfo makes the row visible only for types 25 to 29.
     */
    @BindView(R.id.rl_headline)
    RelativeLayout rl_headline;

    //字段1
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.img_open_count)
    ImageView img_open_count;
    @BindView(R.id.rl_count)
    RelativeLayout rl_count;
    /**
     * Copied into entity.isCount on confirm. It is flipped by img_open_count, while rl_count edits
     * the count text through a SpeedDialog.
     */
    public boolean isCount = true;

    //字段2
    @BindView(R.id.tv_quyu)
    TextView tv_quyu;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.img_open_region)
    ImageView img_open_region;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region;
    /**
     * Flipped by img_open_region and copied into entity.isRegion on confirm. The region title and
     * value are edited together through a NumberDialog.
     */
    public boolean isRegion = true;

    //字段3
    @BindView(R.id.tv_sginfo)
    TextView tv_sginfo;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * This row's toggle is img_open_info, bound further down and backed by isTip rather than by a
     * flag named after info.
     */
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;

    //字段5 责任人
    @BindView(R.id.tv_zrr1)
    TextView tv_zrr1;
    @BindView(R.id.tv_person_liable)
    TextView tv_person_liable;
    @BindView(R.id.img_open_person_liable)
    ImageView img_open_person_liable;
    @BindView(R.id.rl_person_liable)
    RelativeLayout rl_person_liable;
    /**
     * Paired with img_open_person_liable and the tv_zrr1/tv_person_liable texts, which feed
     * entity.person1Title and entity.personLiable1.
     */
    public boolean isPersonLiable1 = true;

    //字段5
    @BindView(R.id.tv_zrr2)
    TextView tv_zrr2;
    /**
     * Holds entity.personLiable2. The views with suffix 1 here belong to the second person-liable
     * field, not the first.
     */
    @BindView(R.id.tv_person_liable1)
    TextView tv_person_liable1;
    @BindView(R.id.img_open_person_liable1)
    ImageView img_open_person_liable1;
    @BindView(R.id.rl_person_liable1)
    RelativeLayout rl_person_liable1;
    /**
     * Paired with img_open_person_liable1 and the tv_zrr2/tv_person_liable1 texts, which feed
     * entity.person2Title and entity.personLiable2.
     */
    public boolean isPersonLiable2 = true;

    //字段7 海拔高程
    @BindView(R.id.tv_altitude)
    TextView tv_altitude;
    @BindView(R.id.img_open_altitude)
    ImageView img_open_altitude;
    @BindView(R.id.rl_altitude)
    RelativeLayout rl_altitude;
    /**
     * Flipped by img_open_altitude and copied into entity.isAltitude on confirm. The altitude text
     * itself is edited through a SpeedDialog.
     */
    public boolean isAltitude = true;

    //字段9 方位角
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.img_open_position)
    ImageView img_open_position;
    @BindView(R.id.rl_position)
    RelativeLayout rl_position;
    /**
     * Flipped by img_open_position and copied into entity.isPosition on confirm. The position text
     * is edited through a SpeedDialog.
     */
    public boolean isPosition = true;

    //字段13 建设单位
    @BindView(R.id.tv_company1)
    TextView tv_company1;
    @BindView(R.id.img_open_company1)
    ImageView img_open_company1;
    @BindView(R.id.rl_company1)
    RelativeLayout rl_company1;
    /**
     * isCompany1 to isCompany5 follow one pattern: img_open_companyN flips the flag, rl_companyN
     * edits entity.companyN through a SpeedDialog, and tv_choice copies the flag into
     * entity.isCompanyN.
     */
    public boolean isCompany1 = true;

    //字段14 监理单位
    @BindView(R.id.tv_company2)
    TextView tv_company2;
    @BindView(R.id.img_open_company2)
    ImageView img_open_company2;
    @BindView(R.id.rl_company2)
    RelativeLayout rl_company2;
    public boolean isCompany2 = true;

    //字段15 施工单位
    @BindView(R.id.tv_company3)
    TextView tv_company3;
    @BindView(R.id.img_open_company3)
    ImageView img_open_company3;
    @BindView(R.id.rl_company3)
    RelativeLayout rl_company3;
    public boolean isCompany3 = true;

    //字段16 设计单位
    @BindView(R.id.tv_company4)
    TextView tv_company4;
    @BindView(R.id.img_open_company4)
    ImageView img_open_company4;
    @BindView(R.id.rl_company4)
    RelativeLayout rl_company4;
    public boolean isCompany4 = true;

    //字段17 勘察单位
    @BindView(R.id.tv_company5)
    TextView tv_company5;
    @BindView(R.id.img_open_company5)
    ImageView img_open_company5;
    @BindView(R.id.rl_company5)
    RelativeLayout rl_company5;
    public boolean isCompany5 = true;

    //logo
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.img_open_logo)
    ImageView img_open_logo;
    /**
     * Flipped by img_open_logo and saved as entity.isLogo. The image itself is chosen by tapping
     * rl_logo, which does not change this flag.
     */
    public boolean isLogo = true;

    //字段3 开关
    @BindView(R.id.img_open_info)
    ImageView img_open_info;
    /**
     * Governs the info field (entity.infoTitle and entity.info), not the remarks text stored in
     * entity.tip. Saved as entity.isTip on confirm.
     */
    public boolean isTip = true;

    /**
     * Given top padding equal to the status bar height on API 23 and above, because the status bar
     * is made translucent there.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Created in setView with this activity as listener. getLatlon uses it for forward geocoding
     * of the entity's address.
     */
    private GeocodeSearch geocoderSearch;

    public boolean isLa = true;
    public boolean isLo = true;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_watermark_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(WatermarkEditAct.class.getSimpleName());
        // The translucent status bar and the matching padding are applied only from API 23 (M) up;
        // below that the title keeps its layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // The template arrives as a JSON string under the gsonString key. Without extras, entity
        // stays null and no row is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gsonString = bundle.getString("gsonString");
            try {
                // The entity is assigned before fromJson, so a JSONException still leaves a new
                // entity in place. setInfo is then skipped and the flags keep their true defaults.
                entity = new WatermarkTemplateEntity();
                entity.fromJson(gsonString);
                // Runs before the geocoder exists, which is harmless because setInfo does no
                // geocoding.
                setInfo(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Created after setInfo but before any click can arrive, so getLatlon, which is reached
        // only from the LolaDialog, always finds it set.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Routes each listed row and toggle to onClick. rl_headline gets only a row listener because
     * the headline has no toggle; rl_title is not registered.
     */
    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        rl_number.setOnClickListener(this);
        rl_speed.setOnClickListener(this);
        rl_remarks.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        rl_weather.setOnClickListener(this);
        rl_times.setOnClickListener(this);
        rl_titles.setOnClickListener(this);
        rl_lola.setOnClickListener(this);

        // The nine numbered toggles are registered here; the custom fields below pair a toggle
        // with their row.
        img_open_shut01.setOnClickListener(this);
        img_open_shut02.setOnClickListener(this);
        img_open_shut03.setOnClickListener(this);
        img_open_shut04.setOnClickListener(this);
        img_open_shut05.setOnClickListener(this);
        img_open_shut06.setOnClickListener(this);
        img_open_shut07.setOnClickListener(this);
        img_open_shut08.setOnClickListener(this);
        img_open_shut09.setOnClickListener(this);

        img_open_count.setOnClickListener(this);
        rl_count.setOnClickListener(this);

        img_open_region.setOnClickListener(this);
        rl_region.setOnClickListener(this);

        img_open_info.setOnClickListener(this);
        rl_info.setOnClickListener(this);

        img_open_person_liable.setOnClickListener(this);
        rl_person_liable.setOnClickListener(this);

        img_open_person_liable1.setOnClickListener(this);
        rl_person_liable1.setOnClickListener(this);

        img_open_altitude.setOnClickListener(this);
        rl_altitude.setOnClickListener(this);

        img_open_position.setOnClickListener(this);
        rl_position.setOnClickListener(this);

        img_open_company1.setOnClickListener(this);
        rl_company1.setOnClickListener(this);

        img_open_company2.setOnClickListener(this);
        rl_company2.setOnClickListener(this);

        img_open_company3.setOnClickListener(this);
        rl_company3.setOnClickListener(this);

        img_open_company4.setOnClickListener(this);
        rl_company4.setOnClickListener(this);

        img_open_company5.setOnClickListener(this);
        rl_company5.setOnClickListener(this);

        // The logo row starts an image pick, and its toggle flips isLogo independently of it.
        rl_logo.setOnClickListener(this);
        img_open_logo.setOnClickListener(this);

        rl_headline.setOnClickListener(this);

    }

    /**
     * Dispatches on view id. Row clicks open an editor whose callback writes text into both the
     * view and the entity; toggle clicks flip a boolean field and swap its icon without touching
     * the entity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            // Copies every working flag into the entity before serializing. entity.isLa and
            // entity.isLo both take isLola, so latitude and longitude are switched on or off
            // together with the combined field.
            case R.id.tv_choice:
                // 地址
                entity.isAddress = isAddress;
                // 编号
                entity.isNumber = isNumber;
                // 标题
                entity.isTitle = isTitle;
                // 经纬度
                entity.isLola = isLola;
                // 日期
                entity.isDate = isDate;
                // 时间
                entity.isTime = isTime;
                // 天气
                entity.isWeather = isWeather;
                // 速度
                entity.isSpeed = isSpeed;
                // 备注
                entity.isRemarks = isRemarks;

                //自定义字段
                //isCount
                entity.isCount = isCount;
                //isRegion
                entity.isRegion = isRegion;
                //isPersonLiable
                entity.isPersonLiable1 = isPersonLiable1;
                //isPersonLiable1
                entity.isPersonLiable2 = isPersonLiable2;
                //isAltitude
                entity.isAltitude = isAltitude;
                //isTip
                entity.isTip = isTip;
                //isLa
                entity.isLa = isLola;
                //isLo
                entity.isLo = isLola;
                //isPosition
                entity.isPosition = isPosition;
                //isCompany1
                entity.isCompany1 = isCompany1;
                //isCompany2
                entity.isCompany2 = isCompany2;
                //isCompany3
                entity.isCompany3 = isCompany3;
                //isCompany4
                entity.isCompany4 = isCompany4;
                //isCompany5
                entity.isCompany5 = isCompany5;
                //logo
                entity.isLogo = isLogo;

                // Gson serializes the entity's fields as they stand, so the text edits made
                // earlier through dialog callbacks are already included.
                String json = new Gson().toJson(entity);
                intent = new Intent();
                intent.putExtra("gsonString", json);
                // RESULT_OK with the JSON under the same gsonString key that setView reads, then
                // finish returns it to the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
            // The AddressDialog offers two routes: typing text, which onInfo stores at once, or
            // opening the map, whose address comes back in onActivityResult under request code
            // 122.
            case R.id.rl_address:
                AddressDialog addressDialog = new AddressDialog(this);
                addressDialog.setInfo(entity.address);
                addressDialog.showDialog();
                addressDialog.setOnButtonClickChangeListenr(new AddressDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        entity.address = string;
                        tv_address.setText(string);
                    }

                    @Override
                    public void address() {
                        // Launches MapAct with the template type as an int extra. entity.type must
                        // hold a plain integer string here; for example "12" is passed as 12.
                        intent = new Intent(WatermarkEditAct.this, MapAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Integer.parseInt(entity.type));
                        intent.putExtras(bundle);
                        // Request code 122 is the key onActivityResult uses to read the address
                        // extra back into entity.address and tv_address.
                        startActivityForResult(intent, 122);
                    }
                });
                break;
            case R.id.rl_number:
                // The dialog is seeded from the two text views, so the current title and value are
                // shown for editing. Unlike the region, info and person rows, onIsGone is not
                // called here.
                numberDialog = new NumberDialog(this);
                numberDialog.setInfo(tv_number_title.getText().toString(), tv_number_info.getText().toString());
                numberDialog.showDialog();
                numberDialog.setOnButtonClickChangeListenr(new NumberDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String title, String info) {
                        tv_number_title.setText(title);
                        tv_number_info.setText(info);
                        // number_name keeps the label and number keeps the value, matching the
                        // order setInfo uses to refill the two views.
                        entity.number_name = title;
                        entity.number = info;
                    }
                });
                break;
            case R.id.rl_weather:
                WeatherDialog weatherDialog = new WeatherDialog(this);
                weatherDialog.setInfo(tv_weather.getText().toString());
                // The province from the entity is passed to the weather dialog as its city.
                weatherDialog.setCity(entity.province);
                weatherDialog.showDialog();
                weatherDialog.setOnButtonClickChangeListenr(new WeatherDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_weather.setText(string);
                        entity.weather = string;
                    }
                });
                break;
            case R.id.rl_speed:
                // Reads and writes the speed through tv_company, the view that setInfo fills from
                // entity.speed.
                SpeedDialog speedDialog = new SpeedDialog(this);
                speedDialog.setInfo(tv_company.getText().toString());
                speedDialog.setHint("编辑速度（如 60.01公里/小时）");
                speedDialog.showDialog();
                speedDialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company.setText(string);
                        entity.speed = string;
                    }
                });
                break;
            case R.id.rl_remarks:
                // The remarks row stores its text in entity.tip; the separate isTip flag belongs
                // to the info field.
                RemarksDialog remarksDialog = new RemarksDialog(this);
                remarksDialog.setInfo(tv_remarks.getText().toString());
                remarksDialog.showDialog();
                remarksDialog.setOnButtonClickChangeListenr(new RemarksDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_remarks.setText(string);
                        entity.tip = string;
                    }
                });
                break;
            case R.id.rl_time:
                // Only year, month and day columns are shown, per the setType array in year,
                // month, day, hour, minute, second order.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The separator already in entity.date picks the format mode, checked in
                        // this order: "/" gives 1, "-" gives 2, "." gives 0, "年" gives 4, anything
                        // else 3. A date containing "-" therefore keeps mode 2, and one with both
                        // "/" and "-" takes mode 1.
                        if (entity.date.contains("/")) {
                            tv_time.setText(WatermarkUtil.getDate(date, 1));
                            entity.date = WatermarkUtil.getDate(date, 1);
                        } else if (entity.date.contains("-")) {
                            tv_time.setText(WatermarkUtil.getDate(date, 2));
                            entity.date = WatermarkUtil.getDate(date, 2);
                        } else if (entity.date.contains(".")) {
                            tv_time.setText(WatermarkUtil.getDate(date, 0));
                            entity.date = WatermarkUtil.getDate(date, 0);
                        } else if (entity.date.contains("年")) {
                            tv_time.setText(WatermarkUtil.getDate(date, 4));
                            entity.date = WatermarkUtil.getDate(date, 4);
                        } else {
                            tv_time.setText(WatermarkUtil.getDate(date, 3));
                            entity.date = WatermarkUtil.getDate(date, 3);
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                // The picker is built anew on each click, so it does not start from the date
                // currently shown.
                pvTime.show();
                break;
            case R.id.rl_times:
                // Only hour, minute and second columns are shown, the inverse of the date picker
                // above.
                TimePickerView picker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The time text is formatted according to the template type, and timeStamp
                        // stores the chosen Date as epoch milliseconds.
                        tv_times.setText(WatermarkUtil.getTime(date, entity.type));
                        entity.time = WatermarkUtil.getTime(date, entity.type);
                        entity.timeStamp = date.getTime();

                    }
                }).setType(new boolean[]{false, false, false, true, true, true}).build();
                picker.show();
                break;
            case R.id.rl_titles:
                // RemarksDialog is reused for the title with its own hint; the result goes to
                // entity.title, not entity.tip.
                RemarksDialog remarksDialog1 = new RemarksDialog(this);
                remarksDialog1.setInfo(tv_title_info.getText().toString());
                remarksDialog1.setInfoHint("请输入标题");
                remarksDialog1.showDialog();
                remarksDialog1.setOnButtonClickChangeListenr(new RemarksDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_title_info.setText(string);
                        entity.title = string;
                    }
                });
                break;
            case R.id.rl_lola:
                // Seeded from entity.la and entity.lo. onInfo saves both parts and rebuilds the
                // combined lola text, while onLola asks for a geocode lookup.
                lolaDialog = new LolaDialog(this);
                lolaDialog.setInfo(entity.la, entity.lo);
                lolaDialog.showDialog();
                lolaDialog.setOnButtonClickChangeListenr(new LolaDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String la, String lo) {
                        entity.la = la;
                        entity.lo = lo;

                        // Builds the combined text from the two parts; for example la "30.5" and
                        // lo "114.3" give "30.5°N,114.3°E". The hemisphere letters are fixed
                        // whatever values are entered.
                        entity.lola = entity.la + "°N," + entity.lo + "°E";
                        tv_longitude_latitude.setText(entity.lola);
                    }

                    @Override
                    public void onLola() {
                        // The lookup result arrives later in onGeocodeSearched, which fills only
                        // the open dialog; the entity changes once the user confirms the dialog
                        // and onInfo fires.
                        getLatlon();
                    }
                });
                break;
            // Each toggle case follows one pattern: while its flag is true a click turns it off
            // and shows ic_shut, otherwise it turns it on and shows ic_open. The entity is not
            // touched until confirm.
            case R.id.img_open_shut01:// 地址
                if (isAddress) {
                    isAddress = false;
                    img_open_shut01.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isAddress = true;
                    img_open_shut01.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut02:// 编号
                if (isNumber) {
                    isNumber = false;
                    img_open_shut02.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isNumber = true;
                    img_open_shut02.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut03:// 标题
                if (isTitle) {
                    isTitle = false;
                    img_open_shut03.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isTitle = true;
                    img_open_shut03.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut04:// 经纬度
                if (isLola) {
                    isLola = false;
                    img_open_shut04.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isLola = true;
                    img_open_shut04.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut05:// 日期
                if (isDate) {
                    isDate = false;
                    img_open_shut05.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isDate = true;
                    img_open_shut05.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut06:// 时间
                if (isTime) {
                    isTime = false;
                    img_open_shut06.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isTime = true;
                    img_open_shut06.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut07:// 天气
                if (isWeather) {
                    isWeather = false;
                    img_open_shut07.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isWeather = true;
                    img_open_shut07.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut08:// 速度
                if (isSpeed) {
                    isSpeed = false;
                    img_open_shut08.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isSpeed = true;
                    img_open_shut08.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.img_open_shut09:// 备注
                if (isRemarks) {
                    isRemarks = false;
                    img_open_shut09.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isRemarks = true;
                    img_open_shut09.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            // Same toggle pattern for the count field; the count text is edited separately through
            // rl_count.
            case R.id.img_open_count:
                //字段1 计数
                if (isCount) {
                    isCount = false;
                    img_open_count.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCount = true;
                    img_open_count.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_count:
                // SpeedDialog serves as a general single-line editor here; only its hint differs
                // from the speed row. The text is stored in entity.count.
                SpeedDialog countDialog = new SpeedDialog(this);
                countDialog.setInfo(tv_count.getText().toString());
                countDialog.setHint("请输入计数");
                countDialog.showDialog();
                countDialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_count.setText(string);
                        entity.count = string;
                    }
                });
                break;
            case R.id.img_open_region:
                //字段2 区域
                if (isRegion) {
                    isRegion = false;
                    img_open_region.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isRegion = true;
                    img_open_region.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_region:
                // NumberDialog is reused for a two-part title/value field. onIsGone is called
                // before showing, as in the info and person-liable rows but not the number row.
                numberDialog = new NumberDialog(this);
                numberDialog.setInfo(tv_quyu.getText().toString(), tv_region.getText().toString());
                numberDialog.onIsGone();
                numberDialog.showDialog();
                numberDialog.setOnButtonClickChangeListenr(new NumberDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String title, String info) {
                        tv_quyu.setText(title);
                        tv_region.setText(info);
                        // regionTitle keeps the label and region keeps the value, in the same
                        // order setInfo uses to fill tv_quyu and tv_region.
                        entity.regionTitle = title;
                        entity.region = info;
                    }
                });
                break;
            case R.id.img_open_info:
                //信息 字段3
                if (isTip) {
                    isTip = false;
                    img_open_info.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isTip = true;
                    img_open_info.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_info:
                //信息 字段3
                numberDialog = new NumberDialog(this);
                numberDialog.setInfo(tv_sginfo.getText().toString(), tv_info.getText().toString());
                numberDialog.onIsGone();
                numberDialog.showDialog();
                numberDialog.setOnButtonClickChangeListenr(new NumberDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String title, String info) {
                        tv_sginfo.setText(title);
                        tv_info.setText(info);
                        entity.infoTitle = title;
                        entity.info = info;
                    }
                });
                break;
            // img_open_person_liable, without suffix, drives isPersonLiable1, the first
            // person-liable field.
            case R.id.img_open_person_liable:
                //字段5 责任人
                if (isPersonLiable1) {
                    isPersonLiable1 = false;
                    img_open_person_liable.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isPersonLiable1 = true;
                    img_open_person_liable.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_person_liable:
                numberDialog = new NumberDialog(this);
                numberDialog.setInfo(tv_zrr1.getText().toString(), tv_person_liable.getText().toString());
                numberDialog.onIsGone();
                numberDialog.showDialog();
                numberDialog.setOnButtonClickChangeListenr(new NumberDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String title, String info) {
                        tv_zrr1.setText(title);
                        tv_person_liable.setText(info);
                        // person1Title and personLiable1 take the label and value; setInfo reads
                        // the same pair back into tv_zrr1 and tv_person_liable.
                        entity.person1Title = title;
                        entity.personLiable1 = info;
                    }
                });
                break;
            // img_open_person_liable1 drives isPersonLiable2, the second person-liable field.
            case R.id.img_open_person_liable1:
                //字段5
                if (isPersonLiable2) {
                    isPersonLiable2 = false;
                    img_open_person_liable1.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isPersonLiable2 = true;
                    img_open_person_liable1.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_person_liable1:
                numberDialog = new NumberDialog(this);
                numberDialog.setInfo(tv_zrr2.getText().toString(), tv_person_liable1.getText().toString());
                numberDialog.onIsGone();
                numberDialog.showDialog();
                numberDialog.setOnButtonClickChangeListenr(new NumberDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String title, String info) {
                        tv_zrr2.setText(title);
                        tv_person_liable1.setText(info);
                        // The second person field writes person2Title and personLiable2, shown by
                        // tv_zrr2 and tv_person_liable1.
                        entity.person2Title = title;
                        entity.personLiable2 = info;
                    }
                });
                break;
            // Same toggle pattern; isAltitude is saved as entity.isAltitude.
            case R.id.img_open_altitude:
                //字段7 海拔高程
                if (isAltitude) {
                    isAltitude = false;
                    img_open_altitude.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isAltitude = true;
                    img_open_altitude.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_altitude:
                // The altitude is stored as free text exactly as typed; no number format is
                // checked here.
                SpeedDialog altitudeDialog = new SpeedDialog(this);
                altitudeDialog.setInfo(tv_altitude.getText().toString());
                altitudeDialog.setHint("请输入海拔");
                altitudeDialog.showDialog();
                altitudeDialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_altitude.setText(string);
                        entity.altitude = string;
                    }
                });
                break;
            // Same toggle pattern; isPosition is saved as entity.isPosition.
            case R.id.img_open_position:
                //字段9 方位角
                if (isPosition) {
                    isPosition = false;
                    img_open_position.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isPosition = true;
                    img_open_position.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_position:
                // The position value is free text, stored in entity.position without parsing.
                SpeedDialog positionDialog = new SpeedDialog(this);
                positionDialog.setInfo(tv_position.getText().toString());
                positionDialog.setHint("请输入方位角");
                positionDialog.showDialog();
                positionDialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_position.setText(string);
                        entity.position = string;
                    }
                });
                break;
            // The five company cases below repeat one toggle pattern and one SpeedDialog editor,
            // differing only in views, hint and entity field.
            case R.id.img_open_company1:
                //字段13 建设单位
                if (isCompany1) {
                    isCompany1 = false;
                    img_open_company1.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCompany1 = true;
                    img_open_company1.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_company1:
                // Each company dialog is seeded from its text view and writes the result into the
                // matching entity.companyN.
                SpeedDialog company1Dialog = new SpeedDialog(this);
                company1Dialog.setInfo(tv_company1.getText().toString());
                company1Dialog.setHint("请输入建设单位");
                company1Dialog.showDialog();
                company1Dialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company1.setText(string);
                        entity.company1 = string;
                    }
                });
                break;
            case R.id.img_open_company2:
                //字段14 监理单位
                if (isCompany2) {
                    isCompany2 = false;
                    img_open_company2.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCompany2 = true;
                    img_open_company2.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_company2:
                SpeedDialog company2Dialog = new SpeedDialog(this);
                company2Dialog.setInfo(tv_company2.getText().toString());
                company2Dialog.setHint("请输入监理单位");
                company2Dialog.showDialog();
                company2Dialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company2.setText(string);
                        entity.company2 = string;
                    }
                });
                break;
            case R.id.img_open_company3:
                //字段15 施工单位
                if (isCompany3) {
                    isCompany3 = false;
                    img_open_company3.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCompany3 = true;
                    img_open_company3.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_company3:
                SpeedDialog company3Dialog = new SpeedDialog(this);
                company3Dialog.setInfo(tv_company3.getText().toString());
                company3Dialog.setHint("请输入施工单位");
                company3Dialog.showDialog();
                company3Dialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company3.setText(string);
                        entity.company3 = string;
                    }
                });
                break;
            case R.id.img_open_company4:
                //字段16 设计单位
                if (isCompany4) {
                    isCompany4 = false;
                    img_open_company4.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCompany4 = true;
                    img_open_company4.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_company4:
                SpeedDialog company4Dialog = new SpeedDialog(this);
                company4Dialog.setInfo(tv_company4.getText().toString());
                company4Dialog.setHint("请输入设计单位");
                company4Dialog.showDialog();
                company4Dialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company4.setText(string);
                        entity.company4 = string;
                    }
                });
                break;
            case R.id.img_open_company5:
                //字段17 勘察单位
                if (isCompany5) {
                    isCompany5 = false;
                    img_open_company5.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isCompany5 = true;
                    img_open_company5.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_company5:
                SpeedDialog company5Dialog = new SpeedDialog(this);
                company5Dialog.setInfo(tv_company5.getText().toString());
                company5Dialog.setHint("请输入勘察单位");
                company5Dialog.showDialog();
                company5Dialog.setOnButtonClickChangeListenr(new SpeedDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_company5.setText(string);
                        entity.company5 = string;
                    }
                });
                break;
            // Toggles whether the logo is on without clearing entity.logo, so a chosen image
            // survives being switched off.
            case R.id.img_open_logo:
                //logo
                if (isLogo) {
                    isLogo = false;
                    img_open_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
                } else {
                    isLogo = true;
                    img_open_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
                }
                break;
            case R.id.rl_logo:
                //logo
                ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                break;
            case R.id.rl_headline:
                //大标题
                RemarksDialog headlineDialog = new RemarksDialog(this);
                headlineDialog.setInfo(tv_headline_info.getText().toString());
                headlineDialog.setInfoHint("请输入大标题");
                headlineDialog.showDialog();
                headlineDialog.setOnButtonClickChangeListenr(new RemarksDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String string) {
                        tv_headline_info.setText(string);
                        entity.headline = string;
                    }
                });
                break;
            // Ids without a case, such as rl_title, fall through with no effect.
            default:
                break;
        }
    }

    /**
     * Fills the screen from the given entity: row titles, flags with their icons, row visibility
     * by type, the texts, then the logo image. It takes the entity as a parameter but writes into
     * the activity's fields and views.
     */
    public void setInfo(WatermarkTemplateEntity entity) {
        // The custom field labels are set first; their values are set together with the other
        // texts at the end.
        tv_quyu.setText(entity.regionTitle);
        tv_sginfo.setText(entity.infoTitle);
        tv_zrr1.setText(entity.person1Title);
        tv_zrr2.setText(entity.person2Title);
        tv_headline_info.setText(entity.headline);

        // Each block copies one entity flag into its working field and sets the icon to match, so
        // the icons and fields agree before any toggle is clicked.
        if (!entity.isTitle) {
            isTitle = false;
            img_open_shut03.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isTitle = true;
            img_open_shut03.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isNumber) {
            isNumber = false;
            img_open_shut02.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isNumber = true;
            img_open_shut02.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isAddress) {
            isAddress = false;
            img_open_shut01.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isAddress = true;
            img_open_shut01.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isLola) {
            isLola = false;
            img_open_shut04.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isLola = true;
            img_open_shut04.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isDate) {
            isDate = false;
            img_open_shut05.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isDate = true;
            img_open_shut05.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isWeather) {
            isWeather = false;
            img_open_shut07.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isWeather = true;
            img_open_shut07.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isSpeed) {
            isSpeed = false;
            img_open_shut08.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isSpeed = true;
            img_open_shut08.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isTime) {
            isTime = false;
            img_open_shut06.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isTime = true;
            img_open_shut06.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isRemarks) {
            isRemarks = false;
            img_open_shut09.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isRemarks = true;
            img_open_shut09.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }

        // The custom-field flags are synced the same way as the nine shared flags above.
        if (!entity.isCount) {
            isCount = false;
            img_open_count.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCount = true;
            img_open_count.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isRegion) {
            isRegion = false;
            img_open_region.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isRegion = true;
            img_open_region.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isTip) {
            isTip = false;
            img_open_info.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isTip = true;
            img_open_info.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isPersonLiable1) {
            isPersonLiable1 = false;
            img_open_person_liable.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isPersonLiable1 = true;
            img_open_person_liable.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isPersonLiable2) {
            isPersonLiable2 = false;
            img_open_person_liable1.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isPersonLiable2 = true;
            img_open_person_liable1.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isAltitude) {
            isAltitude = false;
            img_open_altitude.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isAltitude = true;
            img_open_altitude.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isPosition) {
            isPosition = false;
            img_open_position.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isPosition = true;
            img_open_position.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isCompany1) {
            isCompany1 = false;
            img_open_company1.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCompany1 = true;
            img_open_company1.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isCompany2) {
            isCompany2 = false;
            img_open_company2.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCompany2 = true;
            img_open_company2.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isCompany3) {
            isCompany3 = false;
            img_open_company3.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCompany3 = true;
            img_open_company3.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isCompany4) {
            isCompany4 = false;
            img_open_company4.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCompany4 = true;
            img_open_company4.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isCompany5) {
            isCompany5 = false;
            img_open_company5.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isCompany5 = true;
            img_open_company5.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }
        if (!entity.isLogo) {
            isLogo = false;
            img_open_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_shut));
        } else {
            isLogo = true;
            img_open_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_open));
        }

        // 按模板类型显示可编辑的条目
        switch (entity.type) {
            // Types 1 to 5 share the eight standard rows but no title row.
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                //速度 备注 时间 日期 天气 编号 地址 经纬度
                rl_address.setVisibility(View.VISIBLE);
                rl_number.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                rl_speed.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                break;
            // Type 6 has no number, weather or speed row.
            case "6":
                rl_address.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                break;
            // Type 7 is type 6 plus the weather row.
            case "7":
                rl_address.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                break;
            // Type 8 is type 6 plus the title row.
            case "8":
                rl_address.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_titles.setVisibility(View.VISIBLE);
                break;
            // Types 9 and 10 show address, date, time and weather, with no coordinate or remarks
            // row.
            case "9":
            case "10":
                rl_address.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                break;
            // Type 11 is type 7's set of rows, listed in another order.
            case "11":
                rl_address.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                break;
            // Types 12 to 18 show every custom field row and the logo row; only the headline row
            // is not among them.
            case "12":
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "18":
                //字段
                rl_titles.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.VISIBLE);
                rl_number.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                rl_speed.setVisibility(View.VISIBLE);
                rl_count.setVisibility(View.VISIBLE);
                rl_region.setVisibility(View.VISIBLE);
                rl_info.setVisibility(View.VISIBLE);
                rl_person_liable.setVisibility(View.VISIBLE);
                rl_person_liable1.setVisibility(View.VISIBLE);
                rl_altitude.setVisibility(View.VISIBLE);
                rl_position.setVisibility(View.VISIBLE);
                rl_company1.setVisibility(View.VISIBLE);
                rl_company2.setVisibility(View.VISIBLE);
                rl_company3.setVisibility(View.VISIBLE);
                rl_company4.setVisibility(View.VISIBLE);
                rl_company5.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_logo.setVisibility(View.VISIBLE);
                break;
            // Type 19 adds the number row to address, date, time and remarks.
            case "19":
                rl_address.setVisibility(View.VISIBLE);
                rl_number.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                break;
            // Types 20 and 23 show only address, date and time.
            case "20":
            case "23":
                rl_address.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                break;
            case "21":
                rl_address.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                break;
            case "22":
                rl_times.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                break;
            // Type 24 is address, date, time and remarks.
            case "24":
                rl_times.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.VISIBLE);
                break;
            // Types 25 to 29 are the only ones that show the headline row.
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
                //字段
                rl_titles.setVisibility(View.VISIBLE);
                rl_times.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.VISIBLE);
                rl_number.setVisibility(View.VISIBLE);
                rl_headline.setVisibility(View.VISIBLE);
                break;
            // Type 30 shows the two person-liable rows, region, info and companies 2 and 3, but no
            // coordinate row.
            case "30":
                //字段
                rl_times.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.VISIBLE);
                rl_person_liable.setVisibility(View.VISIBLE);
                rl_titles.setVisibility(View.VISIBLE);
                rl_region.setVisibility(View.VISIBLE);
                rl_info.setVisibility(View.VISIBLE);
                rl_person_liable1.setVisibility(View.VISIBLE);
                rl_company2.setVisibility(View.VISIBLE);
                rl_company3.setVisibility(View.VISIBLE);
                break;
            // Type 31 shows both person-liable rows, coordinates, weather and altitude.
            case "31":
                //字段
                rl_times.setVisibility(View.VISIBLE);
                rl_time.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.VISIBLE);
                rl_person_liable.setVisibility(View.VISIBLE);
                rl_person_liable1.setVisibility(View.VISIBLE);
                rl_lola.setVisibility(View.VISIBLE);
                rl_weather.setVisibility(View.VISIBLE);
                rl_altitude.setVisibility(View.VISIBLE);
                break;
            // An unknown type makes no row visible, so the layout's defaults stay in place.
            default:
                break;
        }

        // The texts are set for every row whether or not it was made visible, so hidden rows still
        // hold the entity's values.
        tv_address.setText(entity.address);
        tv_number_title.setText(entity.number_name);
        tv_number_info.setText(entity.number);
        tv_longitude_latitude.setText(entity.lola);
        tv_time.setText(entity.date);
        tv_weather.setText(entity.weather);
        tv_company.setText(entity.speed);
        tv_remarks.setText(entity.tip);
        tv_times.setText(entity.time);
        tv_title_info.setText(entity.title);

        tv_count.setText(entity.count);
        tv_region.setText(entity.region);
        tv_info.setText(entity.info);
        tv_person_liable.setText(entity.personLiable1);
        tv_person_liable1.setText(entity.personLiable2);
        tv_altitude.setText(entity.altitude);
        tv_position.setText(entity.position);
        tv_company1.setText(entity.company1);
        tv_company2.setText(entity.company2);
        tv_company3.setText(entity.company3);
        tv_company4.setText(entity.company4);
        tv_company5.setText(entity.company5);

        // The logo is loaded from entity.logo with white shown while loading and on error, so a
        // missing or unreadable path leaves a white image.
        Glide.with(this).load(entity.logo).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(img_logo);
    }

    /**
     * Only forward geocoding is started here, through getFromLocationNameAsyn, so this
     * reverse-geocode callback required by the listener interface has nothing to do.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    /**
     * Handles the result of getLatlon. On success it takes the first match and pushes its latitude
     * and longitude into the LolaDialog as text; every other outcome shows a toast inviting manual
     * entry.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, even when the query returns several addresses.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null) {
                    // The dialog is set only from the rl_lola row, so the result is applied only
                    // if that row was opened at least once.
                    if (lolaDialog != null) {
                        // Fills the dialog alone. entity.la, entity.lo and entity.lola change only
                        // when the user confirms the dialog and its onInfo runs.
                        lolaDialog.setInfo(String.valueOf(address.getLatLonPoint().getLatitude()), String.valueOf(address.getLatLonPoint().getLongitude()));
                    }
                }
            } else {
                // Shown when the search succeeded but returned no address.
                Notification.showToastMsg("尚未检索到经纬度，你可以尝试手动输入");

            }
        } else {
            // Shown for any non-success result code from the geocoder.
            Notification.showToastMsg("尚未检索到经纬度，你可以尝试手动输入");
        }
    }

    /**
     * Starts a forward geocode of entity.address within entity.province. It returns at once; the
     * answer arrives on onGeocodeSearched.
     */
    public void getLatlon() {
        // GeocodeQuery takes the place name first and the city second; the province string fills
        // the city slot.
        GeocodeQuery query = new GeocodeQuery(entity.address, entity.province);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Handles the two results this screen asks for: the map address under request code 122 and the
     * logo pick. Anything that does not return RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result list is pulled for every returning activity, before resultCode or
        // requestCode are checked; only the CHOOSE_REQUEST branch uses it.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 122:
                    // MapAct returns its pick under the address extra; it replaces entity.address
                    // and the address row text together.
                    String address = data.getStringExtra("address");
                    entity.address = address;
                    tv_address.setText(address);
                    break;
                // CHOOSE_REQUEST is handled as the logo pick started from rl_logo. The first
                // selected item's path becomes entity.logo and is shown at once, so selectList
                // must hold at least one item here.
                case PictureConfig.CHOOSE_REQUEST:
                    entity.logo = selectList.get(0).getPath();
                    // Same Glide options as setInfo, so a failed load also shows white.
                    Glide.with(this).load(entity.logo).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white)).into(img_logo);
                    break;
            }
        }
    }
}
