/*
 * Place picker: it gets a single location fix through the AMap location client and shows the fix's
 * city in a label. Text typed in the search box becomes AMap input-tip queries limited to that
 * city, and the tips are listed in a single-column list. Tapping a tip returns RESULT_OK with an
 * "address" extra built from the label and the tip name, then finishes. Location starts only after
 * permission handling allows it, either at once or from onRequestPermissionsResult. The label text
 * doubles as state: while it still reads "定位" no fix has arrived, and both onLocationChanged and
 * goToSearch check for that.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.adapter.MapAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.LevelDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.Keyboard;
import com.lormevio.watermarkpunchcamera.ui.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

public class MapAct extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.search_edited)
    AppCompatEditText searchEdited;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created only in mapInit, so it stays null when location never started; onDestroy checks for
     * that.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Last successful fix; it is null until onLocationChanged succeeds, and the city label tap is
     * ignored until then.
     */
    private AMapLocation aMapLocation;
    private MapAdapter mapAdapter;
    /**
     * Backing list shared with mapAdapter; it is never reassigned here, only cleared and refilled
     * in place and followed by notifyDataSetChanged, so the adapter keeps seeing the same
     * instance.
     */
    private ArrayList<Tip> mapList = new ArrayList<>();

    /**
     * Read from the "type" extra and left at 0 when there are no extras; it only decides whether a
     * "·" separator goes into the returned address.
     */
    private int type = 0;  //跳转来源

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(MapAct.class.getSimpleName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            //设置Activity根布局TitleView顶部边距
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        mapAdapter = new MapAdapter(MapAct.this, mapList);
        recycler.setAdapter(mapAdapter);

        /*定位授权*/
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        PermissionsUtils permissionsUtils = new PermissionsUtils(this);
        // When lookPermissions returns true, both location permissions are requested under code
        // 1023 and mapInit waits for onRequestPermissionsResult; otherwise location starts right
        // away.
        boolean isPermission = permissionsUtils.lookPermissions(permissions);
        if (isPermission)
            ActivityCompat.requestPermissions(this, permissions, 1023);
        else
            mapInit();
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        city.setOnClickListener(this);

        searchEdited.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new asynchronous query, and each reply replaces the list
                // as it arrives.
                LogUtils.e("devtag", "内容" + s.toString());
                goToSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdited.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action hides the keyboard and searches the current text again;
                // returning false leaves the default action handling in place.
                Keyboard.hideSoftInput(MapAct.this);
                String str = v.getText().toString();
                goToSearch(str);
                return false;
            }
        });


        // mapAdapter is created in setView, so this must run after setView or the call would hit
        // null.
        mapAdapter.setItemClickListener((view, position) -> {
            String str = city.getText().toString();
            Intent intent = new Intent();
            // Types 1–5 and 12–18 join the label and tip name directly, and any other type puts
            // "·" between them; for example, label "A" and tip "B" give "AB" or "A·B".
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    intent.putExtra("address", str + mapList.get(position).getName());
                    break;
                default:
                    intent.putExtra("address", str + "·" + mapList.get(position).getName());
                    break;
            }

            // The caller receives the address through the result intent, and the activity closes
            // right after.
            setResult(RESULT_OK,intent);
            finish();//销毁当前activity
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.city://城市
                // Without a fix there are no address parts to offer, so the tap is ignored.
                if (aMapLocation == null) return;
                // Five label choices are built from the fix and passed to the dialog in this
                // order: city, district, city+district, district+street and city+district+street.
                List list = new ArrayList();
                list.add(aMapLocation.getCity());
                list.add(aMapLocation.getDistrict());
                list.add(aMapLocation.getCity() + aMapLocation.getDistrict());
                list.add(aMapLocation.getDistrict() + aMapLocation.getStreet());
                list.add(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());

                LevelDialog levelDialog = new LevelDialog(MapAct.this);
                levelDialog.setInfo((String)list.get(0), (String)list.get(1), (String)list.get(2), (String)list.get(3), (String)list.get(4));
                levelDialog.showDialog();
                levelDialog.setOnButtonClickChangeListenr(new LevelDialog.OnButtonClickChangeListener() {
                    @Override
                    public void onInfo(String position) {
                        city.setText(position);
                    }
                });
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On failure the fix is not kept and the client is stopped, so no retry happens here.
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtils.e("devtag", "定位失败：" + aMapLocation.getErrorCode());
            mLocationClient.stopLocation();
            return;
        }
        this.aMapLocation = aMapLocation;
        LogUtils.e("devtag", "定位：" + aMapLocation.toString());
        // Only the first fix, while the label still reads "定位", fills in the city and searches the
        // fix's AOI name, so a city picked from the dialog is not overwritten.
        if(city.getText().toString().equals("定位")) {
            city.setText(aMapLocation.getCity());
            goToSearch(aMapLocation.getAoiName());
        }
        // The client is stopped after every callback, matching the one-shot option set in mapInit.
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Null when location was never started, for example when the permission was refused.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化定位
     */
    public void mapInit() {
        LogUtils.e("devtag", "初始化定位");
        // The client is given the application context rather than this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        AMapLocationClientOption mLocationOption= new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(mLocationClient != null){
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting restarts the client with the SignIn-purpose option just
            // applied.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        // A second option replaces the first before the client starts again: high-accuracy mode, a
        // single fix, address fields filled in (the city, district, street and AOI reads elsewhere
        // rely on this), a 20000 ms network timeout and no cached fixes.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        option.setOnceLocation(true);
        //包含详细地址
        option.setNeedAddress(true);
        //设置网络请求超时时间
        option.setHttpTimeOut(20000);
        //关闭定位缓存
        option.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();//启动定位
        LogUtils.e("devtag", "初始化定位2");
    }

    /**
     * 搜索
     * @param address：搜索内容
     */
    private void goToSearch(String address) {
        // An empty query sends no request and empties the list immediately.
        if(address.isEmpty()) {
            mapList.clear();
            mapAdapter.notifyDataSetChanged();
        }else {
            // While the label still reads "定位", the query is bound to the fixed city "重庆";
            // otherwise it uses the city of the last fix. setCityLimit keeps the tips inside that
            // city.
            InputtipsQuery inputQuery = new InputtipsQuery(address, city.getText().toString().equals("定位") ? "重庆" : aMapLocation.getCity());
            inputQuery.setCityLimit(true);//限制在当前城市
            Inputtips inputTips = new Inputtips(this, inputQuery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int i) {
                    // Failed or null replies leave the current list untouched.
                    if (i != AMapException.CODE_AMAP_SUCCESS || list == null)
                        return;
                    LogUtils.e("devtag", "搜索结果" + list.size());
                    // A reply that arrives after the box was emptied is dropped, so it cannot
                    // refill the cleared list.
                    if(searchEdited.getText().toString().isEmpty())
                        return;
                    mapList.clear();
                    mapList.addAll(list);
                    mapAdapter.notifyDataSetChanged();
                }
            });
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /*定位授权*/
        if (requestCode == 1023) {
            // ok becomes true as soon as any result differs from -1
            // (PackageManager.PERMISSION_DENIED). So coarse granted with fine denied, results [0,
            // -1], still starts location; empty result arrays leave ok false and show the toast.
            boolean ok = false;
            for (int i = 0; i < permissions.length; i++)
                if (grantResults[i] != -1) {
                    ok = true;
                    break;
                }

            if (ok)
                mapInit();
            else
                Notification.showToastMsg("你没有同意定位权限，无法使用该功能");
            return;
        }
    }
}
