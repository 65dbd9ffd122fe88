/*
 * Shows one of two grids for a category: a fixed set of watermark styles when the "item" argument
 * is 0, or otherwise a paged, staggered list of templates fetched through TemplatePresenter for
 * category cid. Tapping a watermark saves its style index and opens a media picker;
 * onActivityResult passes the chosen path to onDetermine, which builds a WatermarkTemplateEntity
 * from the current address, coordinate, date and weather strings, serializes it with Gson and
 * opens the image or video editor. Tapping a template makes onImg walk its templateList,
 * downloading any missing image into the app's files directory. When the walk ends it opens
 * TemplateAct, or a picker whose result goes to TemplateAct. onLocationChanged and getWeather
 * refresh the strings that onDetermine reads. Storage permission is checked first; when it is
 * missing, onRequestPermissionsResult resumes the same action using the index or position saved
 * before the request.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.BaseFragment;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.contract.TemplateContract;
import com.lormevio.watermarkpunchcamera.entity.TemplateEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateSEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.entity.WatermarkEntity;
import com.lormevio.watermarkpunchcamera.entity.WatermarkTemplateEntity;
import com.lormevio.watermarkpunchcamera.presenter.TemplatePresenter;
import com.lormevio.watermarkpunchcamera.ui.ImageEidtAct;
import com.lormevio.watermarkpunchcamera.ui.SettingAct;
import com.lormevio.watermarkpunchcamera.ui.TemplateAct;
import com.lormevio.watermarkpunchcamera.ui.VideoEditAct;
import com.lormevio.watermarkpunchcamera.ui.adapter.TemplateAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.WatermarkAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.LoadingDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.LoadingSDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.WatermarkUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.DYLoadingView;
import com.lormevio.watermarkpunchcamera.ui.widget.StaggeredDividerItemDecoration;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class TemplateFragment extends BaseFragment implements View.OnClickListener, TemplateContract.View, AMapLocationListener {
    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    private static BaseActivity   mActivity;
    @BindView(R.id.rv_template)
    RecyclerView                  rv_template;
    @BindView(R.id.rv_watermark)
    RecyclerView                  rv_watermark;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout ;
    @BindView(R.id.dylv_down)
    DYLoadingView dylv_down;
    @BindView(R.id.dylv_up)
    DYLoadingView dylv_up;

    /**
     * Created only in watermark mode (item == 0); templateAdapter is created only in the other
     * mode, so code that touches either one must follow the same branch.
     */
    private WatermarkAdapter      adapter;
    private TemplateAdapter       templateAdapter;
    /**
     * Parsed templates that back templateAdapter. The same list object is handed to the adapter,
     * so changes show up after notifyDataSetChanged.
     */
    private ArrayList<TemplateInfoEntity> list = new ArrayList<>();
    /**
     * Index into list of the template last tapped. The download chain and onActivityResult both
     * read it after the tap has returned.
     */
    private int  position = 0;
    /**
     * Cursor into the tapped template's templateList. It is reset to 0 on each tap, and onImg
     * raises it before handling each element, so it always points at the next element to process.
     */
    private int item_template = 0;
    /**
     * Mode read from the arguments: 0 means the watermark grid, any other value means the template
     * list.
     */
    private int item;
    private ArrayList<WatermarkEntity> watermarkList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private LoadingSDialog loadingSDialog;
    /**
     * Watermark style picked by the last tap, -1 until then. onDetermine switches on it, and a
     * value with no matching case opens nothing.
     */
    private int index = -1;
    /**
     * Placeholder values used until a successful location fix replaces them. Each numbered variant
     * is the same address, coordinate or date in a different format, and each watermark style in
     * onDetermine reads one of them.
     */
    private String address = "北京" ;
    private String lola = "29.00000°N,108.00000°E" ;
    private String dateTime = "2021.01.01 星期二" ;
    private String weather = "晴 10℃" ;
    private String address01 = "北京";
    private String lola01 = "29.00°N,108.00°E" ;
    private String dateTime01 = "2021/01/01 星期二" ;
    private String address02 = "北京";
    private String lola02 = "29.0000°N,108.0000°E" ;
    /**
     * Same content as weather, but the temperature ends with a bare degree sign instead of ℃;
     * getWeather updates both together.
     */
    private String weather01 = "晴 10°" ;
    private String dateTime02 = "2021-01-01 星期二" ;
    private String dateTime03 = "20210101 星期二" ;
    private String dateTime04 = "2021年01月01日 星期二" ;
    /**
     * Latitude and longitude as separate strings, at full precision once a location fix arrives.
     */
    private String la = "29.00°N" ;
    private String lo = "108.00°E" ;
    /**
     * Category id from the arguments. It is sent with every fetch, and setTemplateB uses it to
     * filter appended entries.
     */
    private String cid ;
    private TemplatePresenter     presenter;
    /**
     * Filled from getCity() on a successful location fix and null before that; onDetermine passes
     * it as is.
     */
    private String province;
    private String my;
    private ArrayList<TemplateEntity> entityList = new ArrayList<>() ;
    private ArrayList<TextEntity> textList = new ArrayList<TextEntity>();
    private TemplateInfoEntity templateInfoEntity;
    /**
     * The layout from the most recent pull-to-refresh or load-more callback, kept so setTemplate
     * and setTemplateB can end its indicator.
     */
    private RefreshLayout refreshLayouts;
    private int size = 1 ;
    private String typeName;


    /**
     * Stores item and id in the arguments bundle so they survive fragment recreation. The activity
     * and click listener go into static fields, so the last call sets them for every instance.
     */
    public static TemplateFragment newInstance(BaseActivity mActivity, int item,String id,
                                               OnClickListener clickListener) {

        TemplateFragment.mActivity = mActivity;
        TemplateFragment fragment = new TemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("item", item);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        mClickListener = clickListener;

        return fragment;
    }
    @Override
    protected View initView(ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.fragment_template, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the arguments and builds one of the two modes. Watermark mode fills the grid from
     * WatermarkUtil's default arrays, the same as onListInfo(0). Template mode sets up the
     * staggered list, the loading animations, the adapter and the presenter, and starts the first
     * fetch, whose result arrives in setTemplate.
     */
    @Override
    protected void setView() {
        item = getArguments().getInt("item");
        cid = getArguments().getString("id");
        if(item == 0){
            rl_all.setVisibility(View.GONE);
            rv_watermark.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            rv_watermark.setLayoutManager(manager);
            adapter = new WatermarkAdapter(getActivity(),watermarkList);
            rv_watermark.setAdapter(adapter);
            // watermarkId and watermarkItem are read at the same i, so watermarkItem must be at
            // least as long as watermarkId.
            for (int i = 0; i < WatermarkUtil.watermarkId.length; i++) {
                WatermarkEntity entity = new WatermarkEntity();
                entity.watermarkId = WatermarkUtil.watermarkId[i] ;
                entity.typeName = WatermarkUtil.selectType[0] ;
                entity.index = WatermarkUtil.watermarkItem[i] ;
                watermarkList.add(entity);
            }
            adapter.notifyDataSetChanged();
        }else {
            rl_all.setVisibility(View.VISIBLE);
            rv_watermark.setVisibility(View.GONE);
            rv_template.setHasFixedSize(true);
            rv_template.setItemAnimator(null);

            // GAP_HANDLING_NONE stops the layout manager from moving items between columns by
            // itself. The listener below re-balances only when scrolling stops with position 1
            // fully visible in either column, that is, back near the top.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            rv_template.setLayoutManager(layoutManager);
            rv_template.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(),10,2));
            rv_template.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Size 2 matches the span count, with one entry per column.
                    int[] firsts = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(firsts);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (firsts[0] == 1 || firsts[1] == 1)) {
                        // 重新分配列，避免停止滚动后列错位
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            });


        // Sizes are given in dp and converted to pixels with CommonUtils.dip2px; the pull-down and
        // load-more animations get the same sizes and the same three colours.
        dylv_down.setRadius(CommonUtils.dip2px(3), CommonUtils.dip2px(3), CommonUtils.dip2px(5));
        dylv_up.setRadius(CommonUtils.dip2px(3), CommonUtils.dip2px(3), CommonUtils.dip2px(5));
        dylv_down.setColors(getResources().getColor(R.color.gray_hint), getResources().getColor(R.color.black_text),
                getResources().getColor(R.color.app_theme));
        dylv_up.setColors(getResources().getColor(R.color.gray_hint), getResources().getColor(R.color.black_text),
                getResources().getColor(R.color.app_theme));

        templateAdapter = new TemplateAdapter(getActivity(), list,item);
        rv_template.setAdapter(templateAdapter);
        // Results of this first fetch, and of later refreshes, arrive in setTemplate; load-more
        // results arrive in setTemplateB.
        presenter = new TemplatePresenter(this);
        presenter.getTemplate(cid);


        }
    }

    /**
     * Dismisses a still-showing download dialog before the fragment goes away, so its window is
     * not left attached to a finished host.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Follows the same item branch as setView, because only that mode's adapter and views were set
     * up.
     */
    @Override
    protected void setListener() {

        if(item == 0){
            adapter.setBgItemClickListener(new WatermarkAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position, WatermarkEntity entity) {
                    // A logged-out user is sent to SettingAct and no picker opens.
                    if(!UserEntity.isLogin()){
                        startIntent(SettingAct.class);
                        return;
                    }
                    // Resets the shared AppApplication.type to -1 before each pick.
                    AppApplication.type =  -1  ;
                    // Saved before the permission check, because if permission has to be requested
                    // the pick is resumed later from onRequestPermissionsResult, and onDetermine
                    // reads index once the file comes back.
                    index = watermarkList.get(position).index ;
                    typeName = watermarkList.get(position).typeName ;
                    // Opens the picker for a single item of any media type; on false the request
                    // is already pending and the callback opens the picker instead.
                    if(requestReadSdKPermission()){
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofAll(),1 ,false);
                    }
                }
            });
        }else{
            templateAdapter.setItemClickListener(new TemplateAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Stores the tapped position in the field, not the listener parameter of the
                    // same name, and restarts the cursor so onImg begins at the first element.
                    AppApplication.type = -1 ;
                    TemplateFragment.this.position = position;
                    item_template = 0 ;
                    if(requestReadSdKPermission()){
                        loadingDialog = new LoadingDialog(getActivity());
                        loadingDialog.setText("资源下载中...");
                        loadingDialog.show();
                        // First step of the download chain; onImg calls itself for each remaining
                        // element, directly or from the download callback.
                        onImg(list.get(position).templateList.get(item_template));
                    }
                }
            });
            //下拉刷新
            refreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Fetches the first page again; setTemplate replaces the list and finishes
                    // this refresh through refreshLayouts.
                    presenter.getTemplate(cid);
                    refreshLayouts = refreshLayout ;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dylv_down.start();
                        }
                    });

                }
            });
            //是否开启加载更多功能
            refreshlayout.setEnableLoadMore(true);
            //加载更多回调
            refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Login is required to page further; finishing load-more right away keeps the
                    // indicator from spinning when no request is made.
                    if(!UserEntity.isLogin()){
                        refreshLayout.finishLoadMore();
                        startIntent(SettingAct.class);
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        dylv_up.start();
                    });
                    // The next page arrives in setTemplateB, which appends to the list instead of
                    // replacing it.
                    presenter.getTemplateB(cid);
                    refreshLayouts = refreshLayout ;
                }
            });

        }
    }



    public interface OnClickListener{
        public void onItemClick(View view);
        public void onScroll(boolean b);
    }

    protected static OnClickListener mClickListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
    /**
     * 页面反馈
     *
     * @param requestCode 请求码
     * @param resultCode  状态码
     * @param data        反馈意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if(item == 0){
                        onDetermine(obtainMultipleResult.get(0).getPath());
                    }else{
                        ArrayList<String> list = new ArrayList<>();
                        for (LocalMedia localMedia : obtainMultipleResult) {
                            list.add(localMedia.getPath());
                        }
                        Bundle bundle = new Bundle() ;
                        bundle.putStringArrayList("imgPathList",list);
                        bundle.putSerializable("TemplateInfoEntity",this.list.get(position));
                        startIntent(TemplateAct.class,bundle);
                    }


                    break;

            }
        }
    }

    /**
     * Returns true only when both storage permissions are already granted. Otherwise it requests
     * both with code 2 and returns false, and the caller must let onRequestPermissionsResult
     * continue the action.
     */
    public boolean requestReadSdKPermission() {
        int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadContactsPermission = ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED || hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            return false;
        }else{
            return true ;
        }

    }
    /**
     * Handles request code 2. A single result of -1 (PERMISSION_DENIED) drops the action. When
     * everything is granted it repeats what the tap would have done: the picker in watermark mode,
     * or a new download dialog and onImg at item_template in template mode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            boolean bool = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == -1) {
                    bool = false;
                }
            }
            if (bool) {
                if(item == 0){
                    ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofAll(),1 ,false);
                }else{
                    loadingDialog = new LoadingDialog(getActivity());
                    loadingDialog.setText("资源下载中...");
                    loadingDialog.show();
                    onImg(list.get(position).templateList.get(item_template));
                }
            }
        }
    }

    @Override
    public void setError() {

    }

    /**
     * Replaces the whole list with the fetched page. Each entry's jsons is parsed into a
     * TemplateInfoEntity and its cover copied; an entry whose JSON fails to parse is left out, and
     * the rest still load.
     */
    @Override
    public void setTemplate(TemplateGetEntity entity) {
        if(refreshLayouts != null){
            refreshLayouts.finishRefresh();
        }
        list.clear();
        for (TemplateSEntity entitys : entity.templateList ) {
            TemplateInfoEntity templateInfoEntity = new TemplateInfoEntity();
            try {
                templateInfoEntity.fromJson(entitys.jsons);
                templateInfoEntity.cover = entitys.cover ;
                list.add(templateInfoEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stopping the animation and refreshing the adapter are posted with runOnUiThread, so this
        // callback can arrive on any thread.
        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dylv_down.stop();
                templateAdapter.notifyDataSetChanged();
                rv_template.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Appends fetched entries whose cid equals this fragment's cid and skips the rest. For
     * example, a page of 3 entries with 2 matching adds 2 items and leaves the earlier items in
     * place. Entries that fail to parse are dropped the same way as in setTemplate.
     */
    @Override
    public void setTemplateB(TemplateGetEntity entity) {
        if(refreshLayouts != null){
            refreshLayouts.finishLoadMore();
        }
        for (TemplateSEntity entitys : entity.templateList ) {
            if(entitys.cid.equals(cid)){
                TemplateInfoEntity templateInfoEntity = new TemplateInfoEntity();
                try {
                    templateInfoEntity.fromJson(entitys.jsons);
                    templateInfoEntity.cover = entitys.cover ;
                    list.add(templateInfoEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dylv_up.stop();
                templateAdapter.notifyDataSetChanged();
                rv_template.setVisibility(View.VISIBLE);
                if(loadingSDialog!= null){
                    loadingSDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void startAct(Class<?> clazz, Bundle bundle) {

    }

    /**
     * Closes the dialog for every callback, including null and failed ones. On success it rebuilds
     * the location and date strings and starts a weather lookup for the city.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        closeDlg();
        if (amapLocation != null) {
            // Any other code leaves every field at its previous value.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                Date nowTime = new Date(amapLocation.getTime());
                province = amapLocation.getCity();
                //获取定位后的信息
                address = amapLocation.getCity() //城市
                        + amapLocation.getDistrict()//区域
                        + amapLocation.getStreet()//街道
                        + amapLocation.getAoiName();//兴趣点;
                address01 = amapLocation.getCity()//城市
                        + amapLocation.getDistrict()//区域
                        + "·"
                        + amapLocation.getAoiName();//兴趣点;
                address02 = amapLocation.getCity()//城市
                        + "·"
                        + amapLocation.getAoiName();//兴趣点;
                la = amapLocation.getLatitude()+"" ;
                lo = amapLocation.getLongitude()+"" ;
                // String concatenation of the raw doubles, so precision follows Double.toString;
                // the N and E suffixes are fixed.
                lola = amapLocation.getLatitude()+"°N,"+amapLocation.getLongitude()+"°E";
                // The cuts keep a fixed number of decimals, padding with zeros. For example,
                // 29.123456 gives "29.12" and 108.123456 gives "108.12".
                lola01 = cutDecimals(amapLocation.getLatitude(), 2) +"°N,"+ cutDecimals(amapLocation.getLongitude(), 2) +"°E";
                lola02 = cutDecimals(amapLocation.getLatitude(), 4) +"°N,"+ cutDecimals(amapLocation.getLongitude(), 4) +"°E";
                // The number passed to WatermarkUtil.getDate chooses which dateTime variant it
                // fills, from 0 to 4.
                dateTime = WatermarkUtil.getDate(nowTime, 0);
                dateTime01 = WatermarkUtil.getDate(nowTime, 1);
                dateTime02 = WatermarkUtil.getDate(nowTime, 2);
                dateTime03 = WatermarkUtil.getDate(nowTime, 3);
                dateTime04 = WatermarkUtil.getDate(nowTime, 4);
                // Runs asynchronously, so weather and weather01 change later, and only if the
                // lookup succeeds.
                getWeather(amapLocation.getCity()) ;
            }
        }
    }

    /**
     * Going through String.valueOf keeps the value as printed instead of the exact binary
     * expansion of the double. RoundingMode.DOWN cuts toward zero, so -29.129 with 2 decimals
     * gives "-29.12", and toPlainString avoids exponent notation.
     */
    private static String cutDecimals(double value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }

    /**
     * A null argument is ignored and the previous listener stays. The field is static, so the
     * setting applies to every instance.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        if (onClickListener != null)
            mClickListener = onClickListener;
    }

    /**
     * Walks list.get(position).templateList one element per call, raising item_template first. An
     * element with an imgName is stored under filesDir/MinImage/imgName; it is downloaded from
     * imgPath, or from cartographyPath when imgPath is empty, unless the file already exists.
     * Elements without an imgName are skipped. With 3 elements, the tap sets the cursor to 0, the
     * three calls raise it to 1, 2 and 3, and at 3 the walk ends.
     */
    public void onImg(TemplateEntity entity){
        item_template ++ ;
        if(!TextUtils.isEmpty(entity.imgName)){
            String Path = getActivity().getFilesDir() + File.separator + "MinImage" + File.separator + entity.imgName ;
            // An empty imgPath falls back to cartographyPath.
            String Url = TextUtils.isEmpty(entity.imgPath) ? entity.cartographyPath : entity.imgPath ;
            File file = new File(Path);
            if(!file.exists()){
                CommonUtils.download(Url, Path, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The next element is processed only after this download completes, so
                        // files are fetched one at a time.
                        if(item_template < list.get(position).templateList.size()){
                            onImg(list.get(position).templateList.get(item_template));
                        }else{
                            loadingDialog.dismiss();
                            // imgNumber 0 means the template needs no photos and opens TemplateAct
                            // at once. Otherwise a picker limited to imgNumber images opens, and
                            // its result reaches TemplateAct through onActivityResult.
                            if(list.get(position).imgNumber == 0){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("TemplateInfoEntity",list.get(position));
                                startIntent(TemplateAct.class,bundle);
                            }else{
                                ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), list.get(position).imgNumber,false);
                            }
                        }


                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download closes the dialog, shows a toast and ends the chain;
                        // the elements after it are not processed.
                        loadingDialog.dismiss();
                        Notification.showToastMsg("资源下载失败，请联系客服");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            }else{
                // The file is already on disk, so the walk moves on without a download.
                if(item_template < list.get(position).templateList.size()){
                    onImg(list.get(position).templateList.get(item_template));
                }else{
                    loadingDialog.dismiss();
                    if(list.get(position).imgNumber == 0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TemplateInfoEntity",list.get(position));
                        startIntent(TemplateAct.class,bundle);
                    }else{
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), list.get(position).imgNumber,false);
                    }
                }

            }
        }else{
            // An element without an imgName needs no file, so the walk moves straight to the next
            // one.
            if(item_template < list.get(position).templateList.size()){
                onImg(list.get(position).templateList.get(item_template));
            }else{
                loadingDialog.dismiss();
                if(list.get(position).imgNumber == 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TemplateInfoEntity",list.get(position));
                    startIntent(TemplateAct.class,bundle);
                }else{
                    ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), list.get(position).imgNumber,false);
                }
            }

        }
    }

    /**
     * Same walk and ending as onImg, but it reads the templateInfoEntity field instead of the
     * tapped entry of list.
     */
    public void onImgS(TemplateEntity entity){
        item_template ++ ;
        if(!TextUtils.isEmpty(entity.imgName)){
            String Path = getActivity().getFilesDir() + File.separator + "MinImage" + File.separator + entity.imgName ;
            String Url = TextUtils.isEmpty(entity.imgPath) ? entity.cartographyPath : entity.imgPath ;
            File file = new File(Path);
            if(!file.exists()){
                CommonUtils.download(Url, Path, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if(item_template < templateInfoEntity.templateList.size()){
                            onImgS(templateInfoEntity.templateList.get(item_template));
                        }else{
                            loadingDialog.dismiss();
                            if(templateInfoEntity.imgNumber == 0){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("TemplateInfoEntity",templateInfoEntity);
                                startIntent(TemplateAct.class,bundle);
                            }else{
                                ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), templateInfoEntity.imgNumber,false);
                            }
                        }


                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        loadingDialog.dismiss();
                        Notification.showToastMsg("资源下载失败，请联系客服");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            }else{
                if(item_template < templateInfoEntity.templateList.size()){
                    onImgS(templateInfoEntity.templateList.get(item_template));
                }else{
                    loadingDialog.dismiss();
                    if(templateInfoEntity.imgNumber == 0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TemplateInfoEntity",templateInfoEntity);
                        startIntent(TemplateAct.class,bundle);
                    }else{
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), templateInfoEntity.imgNumber,false);
                    }
                }

            }
        }else{
            if(item_template < templateInfoEntity.templateList.size()){
                onImgS(templateInfoEntity.templateList.get(item_template));
            }else{
                loadingDialog.dismiss();
                if(templateInfoEntity.imgNumber == 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TemplateInfoEntity",templateInfoEntity);
                    startIntent(TemplateAct.class,bundle);
                }else{
                    ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), templateInfoEntity.imgNumber,false);
                }
            }

        }
    }

    /**
     * The style index chooses which formatted variants of location, coordinates, weather and date
     * go into the watermark. The entity is sent as Gson JSON under "gsonString".
     * FileUtils.isPicture sends the path to ImageEidtAct as "imgPath", and anything else goes to
     * VideoEditAct as "videoPath". The values are whatever the last location and weather callbacks
     * left, or the defaults.
     */
    public void onDetermine(String path){
        String json ;
        Bundle bundle = new Bundle();
        switch (index){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Styles 0 to 4 use the full address, the full-precision coordinates and date
                // format 0.
                WatermarkTemplateEntity entity = WatermarkUtil.onWatermarkTemplateEntity(index,address,lola,weather,dateTime,province,la,lo)  ;
                json = new Gson().toJson(entity);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 5:
                // Style 5 uses the district address, coordinates cut to 2 decimals and date format
                // 1.
                WatermarkTemplateEntity entity01 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola01,weather,dateTime01,province,la,lo)  ;
                json = new Gson().toJson(entity01);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 6:
                // Style 6 uses the short address, coordinates cut to 4 decimals and the weather
                // with a bare degree sign.
                WatermarkTemplateEntity entity02 = WatermarkUtil.onWatermarkTemplateEntity(index,address02,lola02,weather01,dateTime,province,la,lo)  ;
                json = new Gson().toJson(entity02);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 7:
                // Style 7 passes an empty weather string.
                WatermarkTemplateEntity entity03 = WatermarkUtil.onWatermarkTemplateEntity(index,address02,lola,"",dateTime,province,la,lo)  ;
                json = new Gson().toJson(entity03);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 8:
            case 9:
                // Styles 8 and 9 pass empty strings for the combined and separate coordinates, and
                // use date format 2.
                WatermarkTemplateEntity entity04 = WatermarkUtil.onWatermarkTemplateEntity(index,address02,"",weather,dateTime02,province,"","")  ;
                json = new Gson().toJson(entity04);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                // Styles 10 to 17 share the district address, full coordinates and date format 0.
                WatermarkTemplateEntity entity05 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola,weather,dateTime,province,la,lo)  ;
                json = new Gson().toJson(entity05);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 18:
            case 23:
                // Styles 18 and 23 use date format 3.
                WatermarkTemplateEntity entity06 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola,weather,dateTime03,province,la,lo)  ;
                json = new Gson().toJson(entity06);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 19:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // Styles 19 and 24 to 28 use date format 4.
                WatermarkTemplateEntity entity07 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola,weather,dateTime04,province,la,lo)  ;
                json = new Gson().toJson(entity07);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 20:
            case 21:
            case 22:
                // Styles 20 to 22 use date format 2.
                WatermarkTemplateEntity entity08 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola,weather,dateTime02,province,la,lo)  ;
                json = new Gson().toJson(entity08);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
            case 29:
                // Style 29 uses date format 1 with the full-precision coordinates.
                WatermarkTemplateEntity entity09 = WatermarkUtil.onWatermarkTemplateEntity(index,address01,lola,weather,dateTime01,province,la,lo)  ;
                json = new Gson().toJson(entity09);
                if(FileUtils.isPicture(path)){
                    bundle.putString("gsonString",json);
                    bundle.putString("imgPath",path);
                    startIntent(ImageEidtAct.class,bundle);
                }else{
                    bundle.putString("gsonString",json);
                    bundle.putString("videoPath",path);
                    startIntent(VideoEditAct.class,bundle);
                }
                break;
        }

    }

    /**
     * Requests live weather for the city asynchronously. A non-success code, a null result or a
     * missing live result leaves both weather strings unchanged. On success, weather "Sunny" and
     * temperature "10" give "Sunny 10℃" and "Sunny 10°". A watermark opened before the reply
     * arrives uses the older strings.
     */
    public void getWeather(String city){
        WeatherSearchQuery query = new WeatherSearchQuery(city,WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch search = new WeatherSearch(getActivity());
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || localWeatherLiveResult == null || localWeatherLiveResult.getLiveResult() == null) {
                    return;
                }
                weather = localWeatherLiveResult.getLiveResult().getWeather()+" "+localWeatherLiveResult.getLiveResult().getTemperature()+"℃";
                weather01 = localWeatherLiveResult.getLiveResult().getWeather()+" "+localWeatherLiveResult.getLiveResult().getTemperature()+"°";
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        search.setQuery(query);
        search.searchWeatherAsyn();
    }

    /**
     * Rebuilds the watermark grid from one of six pairs of parallel WatermarkUtil arrays, chosen
     * by index 0 to 5; another index only clears the list. typeName is always selectType[0]. It
     * uses adapter, which exists only in watermark mode.
     */
    public void onListInfo(int index){
        watermarkList.clear();
        switch (index){
            case 0:
                for (int i = 0; i < WatermarkUtil.watermarkId.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
            case 1:
                for (int i = 0; i < WatermarkUtil.watermarkId01.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId01[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem01[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < WatermarkUtil.watermarkId02.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId02[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem02[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                for (int i = 0; i < WatermarkUtil.watermarkId03.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId03[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem03[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
            case 4:
                for (int i = 0; i < WatermarkUtil.watermarkId04.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId04[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem04[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
            case 5:
                for (int i = 0; i < WatermarkUtil.watermarkId05.length; i++) {
                    WatermarkEntity entity = new WatermarkEntity();
                    entity.watermarkId = WatermarkUtil.watermarkId05[i] ;
                    entity.typeName = WatermarkUtil.selectType[0] ;
                    entity.index = WatermarkUtil.watermarkItem05[i] ;
                    watermarkList.add(entity);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


}
