/*
 * Builds the home screen: a banner sized from the display width, a row of tool entries, and a
 * tabbed pager of template lists loaded through TemplatePresenter. A tool click needs a logged-in
 * user, or SettingAct opens instead. It stores a mode number in the shared static
 * AppApplication.type and checks storage and camera permissions, then opens either a media picker
 * or an activity directly. The picked file returns through onActivityResult, which reads
 * AppApplication.type again to choose the target activity, so the type must be set before the
 * picker opens. Permission results with request code 1 replay the same action once granted, and
 * the presenter callbacks setTemplate and setError swap the list and a refresh panel on the UI
 * thread.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevio.commont.banner.BannerAdapter;
import com.lormevio.commont.banner.BannerBaseAdapter;
import com.lormevio.commont.banner.BannerView;
import com.lormevio.commont.base.BaseFragment;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.contract.TemplateContract;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.presenter.TemplatePresenter;
import com.lormevio.watermarkpunchcamera.ui.BallAct;
import com.lormevio.watermarkpunchcamera.ui.HomeAct;
import com.lormevio.watermarkpunchcamera.ui.ImageCreationAct;
import com.lormevio.watermarkpunchcamera.ui.ImgQsysAct;
import com.lormevio.watermarkpunchcamera.ui.JigsawPuzzleListAct;
import com.lormevio.watermarkpunchcamera.ui.KaleidoscopeAct;
import com.lormevio.watermarkpunchcamera.ui.LiteraryCreationAct;
import com.lormevio.watermarkpunchcamera.ui.MattingAct;
import com.lormevio.watermarkpunchcamera.ui.SettingAct;
import com.lormevio.watermarkpunchcamera.ui.ShutterAct;
import com.lormevio.watermarkpunchcamera.ui.VideoClipAct2;
import com.lormevio.watermarkpunchcamera.ui.VideoWatermarkRemovalAct;
import com.lormevio.watermarkpunchcamera.ui.dialog.LoadingSDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment implements View.OnClickListener, TemplateContract.View{
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.ll_wht)
    LinearLayout ll_wht;
    @BindView(R.id.ll_byc)
    LinearLayout ll_byc;
    @BindView(R.id.ll_xxq)
    LinearLayout ll_xxq;
    @BindView(R.id.rl_img_de_watermark)
    RelativeLayout rl_img_de_watermark;
    @BindView(R.id.rl_video_de_watermark)
    RelativeLayout rl_video_de_watermark;
    @BindView(R.id.main_smart_tab)
    SmartTabLayout mainSmartTab;
    @BindView(R.id.main_vp_poster)
    ViewPager mainVpPoster;
    @BindView(R.id.ll_pintu)
    LinearLayout ll_pintu;
    @BindView(R.id.ll_video_clip)
    LinearLayout ll_video_clip;
    @BindView(R.id.ll_literary)
    LinearLayout ll_literary;
    @BindView(R.id.ll_image_edit)
    LinearLayout ll_image_edit;
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.rl_list)
    LinearLayout rl_list;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_matting)
    LinearLayout ll_matting;
    @BindView(R.id.et_sousuo)
    EditText et_sousuo;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    /**
     * Banner adapter, created in setView and given the fixed bannerList as its data.
     */
    private BannerAdapter mAdapter;
    private ArrayList<String> bannerList = new ArrayList<>();

    private ContentPagerAdapter contentPagerAdapter;
    /**
     * Tab pages and their titles are index-aligned: entry 0 is the fixed 水印 tab, and each filter
     * from the template response follows at index i + 1. ContentPagerAdapter reads both lists by
     * position, so they must grow together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabIndicators = new ArrayList<>();

    /**
     * Loads templates and calls back into setTemplate or setError. It is created in setView, so
     * the refresh click in onClick relies on setView having run first.
     */
    private TemplatePresenter presenter;
    /**
     * Shown before each template request and dismissed by either presenter callback; each refresh
     * click stores a newly created dialog here.
     */
    private LoadingSDialog loadingSDialog;

    /**
     * Inflates without attaching to the container, then binds the annotated view fields, so those
     * fields can be used only after this returns.
     */
    @Override
    protected View initView(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Sizes the title and banner, fills the banner, and starts the first template load for
     * category "1". The loading dialog stays up until setTemplate or setError dismisses it.
     */
    @Override
    protected void setView() {
        // Only on API 23 and above does the title get top padding equal to the height from
        // StatusBarUtil.getStatusBarHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        }
        // The cast assumes rl_banner sits in a LinearLayout parent; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        // The width is the full display width and the height follows from it: for 1080 pixels the
        // height is 1080 * 200 / 375 = 576. Multiplying first means integer truncation happens
        // only in the final division.
        linearParams.width = AppApplication.getDisplayWidth();
        // 375:200 宽高比
        linearParams.height = AppApplication.getDisplayWidth()*200/375;

        rl_banner.setLayoutParams(linearParams);

        bannerView.setAdapter(mAdapter = new BannerAdapter(getActivity()));
        // Banner content is the two fixed strings "four" and "five", handed to the adapter as its
        // data.
        bannerList.add("four");
        bannerList.add("five");
        mAdapter.setData(bannerList);
        // All three callbacks are empty, so banner touches and clicks trigger nothing here.
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<String>() {
            @Override
            public void onPageUp() {

            }

            @Override
            public void onPageDown() {

            }

            @Override
            public void onPageClick(int position, String data) {

            }
        });

        // The dialog is shown before the request, so it covers the load until a callback dismisses
        // it.
        presenter = new TemplatePresenter(this);
        loadingSDialog = new LoadingSDialog(getActivity());
        loadingSDialog.show();
        presenter.getTemplate("1");
    }
    /**
     * Routes every clickable entry to onClick; the banner gets no click listener here.
     */
    @Override
    protected void setListener() {
        ll_wht.setOnClickListener(this);
        ll_byc.setOnClickListener(this);
        ll_xxq.setOnClickListener(this);
        rl_img_de_watermark.setOnClickListener(this);
        rl_video_de_watermark.setOnClickListener(this);
        ll_pintu.setOnClickListener(this);
        ll_video_clip.setOnClickListener(this);
        ll_literary.setOnClickListener(this);
        ll_image_edit.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        ll_matting.setOnClickListener(this);
        tv_sousuo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onClick(View v) {
        // The refresh button works without login. Every other entry requires UserEntity.isLogin()
        // and otherwise opens SettingAct.
        if (v.getId() == R.id.tv_refresh || UserEntity.isLogin()){
            switch (v.getId()){
                case R.id.ll_wht://全景水印
                    // The type is stored before the permission check because onActivityResult and
                    // onRequestPermissionsResult both read it later to decide what to open, even
                    // when permission still has to be requested.
                    AppApplication.type = 0;
                    // When any permission is missing, requestReadSdKPermission asks for all of
                    // them and returns false. The picker then opens from
                    // onRequestPermissionsResult instead of here.
                    if (requestReadSdKPermission()) {
                        // Asks ImgUtils for one item of image media without the fourth option;
                        // onActivityResult handles the CHOOSE_REQUEST result.
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.ll_byc://π相机
                    AppApplication.type = 1;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.ll_xxq://星系球
                    AppApplication.type = 2;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.rl_img_de_watermark://图片去水印
                    AppApplication.type = 3;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.rl_video_de_watermark://视频去水印
                    AppApplication.type = 4;
                    if (requestReadSdKPermission()) {
                        // Modes 4 and 5 ask for video media instead of images, and
                        // onActivityResult later routes them to the video activities.
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofVideo(), 1, false);
                    }
                    break;
                case R.id.ll_pintu://拼图
                    // Modes 6 and 7 open their activity directly, so no picked path is passed to
                    // them.
                    AppApplication.type = 6;
                    if (requestReadSdKPermission()) {
                        startIntent(JigsawPuzzleListAct.class);
                    }
                    break;
                case R.id.ll_literary://文学创作
                    AppApplication.type = 7;
                    if (requestReadSdKPermission()) {
                        startIntent(LiteraryCreationAct.class);
                    }
                    break;
                case R.id.ll_image_edit://图片编辑
                    AppApplication.type = 8;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.ll_matting://抠图
                    AppApplication.type = 9;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                    }
                    break;
                case R.id.ll_video_clip://视频剪辑
                    AppApplication.type = 5;
                    if (requestReadSdKPermission()) {
                        ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofVideo(), 1, false);
                    }
                    break;
                case R.id.tv_refresh:
                    // Builds a new dialog and repeats the same category "1" request that setView
                    // makes.
                    loadingSDialog = new LoadingSDialog(getActivity());
                    loadingSDialog.show();
                    presenter.getTemplate("1");
                    break;
                case R.id.tv_sousuo:
                    // Keywords map to a category index that is passed to the first tab, which is
                    // selected first. Checks run in order and the first match wins, so text
                    // containing both 考勤 and 记录 gives 1, not 4. Empty or unmatched text gives 0.
                    // Nothing happens until setTemplate has filled the list.
                    if (fragmentList.isEmpty()) {
                        break;
                    }
                    mainVpPoster.setCurrentItem(0);
                    if (TextUtils.isEmpty(et_sousuo.getText().toString())) {
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(0);
                    }else if(et_sousuo.getText().toString().contains("考勤")||et_sousuo.getText().toString().contains("打卡")){
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(1);
                    }else if(et_sousuo.getText().toString().contains("现场")||et_sousuo.getText().toString().contains("拍摄")||et_sousuo.getText().toString().contains("牌照")){
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(2);
                    }else if(et_sousuo.getText().toString().contains("建筑")||et_sousuo.getText().toString().contains("工程")){
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(3);
                    }else if(et_sousuo.getText().toString().contains("办公")||et_sousuo.getText().toString().contains("记录")){
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(4);
                    }else{
                        ((TemplateFragment)fragmentList.get(0)).onListInfo(0);
                    }
                    break;
            }
        }else {
            startIntent(SettingAct.class);
        }
    }

    /**
     * Routes a picked file to the activity that matches AppApplication.type, passing its path in a
     * Bundle under the key imgPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bd = new Bundle();
        List<LocalMedia> selectList;
        // The selection is read before the result code is checked. Only RESULT_OK with
        // CHOOSE_REQUEST is handled, and get(0) assumes at least one item was picked.
        selectList = PictureSelector.obtainMultipleResult(data);
        if(Activity.RESULT_OK ==resultCode){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item's path is forwarded, which matches the single-item picks
                    // that onClick requests.
                    bd.putString("imgPath", selectList.get(0).getPath());
                    if (AppApplication.type == 0) { // 全景水印
                        startIntent(KaleidoscopeAct.class,bd);
                    }else if (AppApplication.type == 1) { // PI
                        startIntent(ShutterAct.class,bd);
                    }else if (AppApplication.type == 2) { // 星系球
                        startIntent(BallAct.class, bd);
                    }else if (AppApplication.type == 3) { // 图片去水印
                        startIntent(ImgQsysAct.class, bd);
                    }else if (AppApplication.type == 4) { // 视频去水印
                        startIntent(VideoWatermarkRemovalAct.class, bd);
                    }else if (AppApplication.type == 5) { // 视频剪辑
                        startIntent(VideoClipAct2.class, bd);
                    }else if (AppApplication.type == 8) { // 图片编辑
                        startIntent(ImageCreationAct.class, bd);
                    }else if (AppApplication.type == 9) { // 抠图
                        startIntent(MattingAct.class, bd);
                    }else {
                        // Any other type value hands the whole result to the currently shown tab
                        // fragment, but only once tabs exist.
                        if (!fragmentList.isEmpty() && fragmentList.get(mainVpPoster.getCurrentItem()) != null){
                            fragmentList.get(mainVpPoster.getCurrentItem()).onActivityResult(requestCode,resultCode,data);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns true only when write storage, read storage and camera are all granted. Otherwise it
     * requests all three under code 1 and returns false, and the action resumes in
     * onRequestPermissionsResult. It throws NullPointerException when the fragment has no context
     * or activity.
     */
    public boolean requestReadSdKPermission() {
        int check1 = ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), WRITE_EXTERNAL_STORAGE);
        int check2 = ActivityCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE);
        int check3 = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        //如果这三个权限有任何一个拒绝，则申请这三个权限
        if (check1 != PackageManager.PERMISSION_GRANTED
                || check2 != PackageManager.PERMISSION_GRANTED
                || check3 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new
                    String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Code 1 comes from requestReadSdKPermission and code 2 from requestReadSdKPermission1; any
     * other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (requestCode == 1) {
            boolean hasAllPermission = true;
            // One denied entry is enough to stop. With empty arrays the loop runs zero times and
            // the flag stays true.
            for (int i = 0; i < permission.length; i++) {
                //查看是否有权限被拒绝
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasAllPermission = false;
                    break;
                }
            }
            if (hasAllPermission) {
                // Replays the action onClick chose, using the stored type. Image modes open the
                // image picker, 6 and 7 open their activities, and every other value, including 4
                // and 5, opens the video picker.
                if (AppApplication.type == 0 || AppApplication.type == 1 || AppApplication.type == 2
                        || AppApplication.type == 3 || AppApplication.type == 8 || AppApplication.type == 9) { // 全景水印 PI 星系球 图片去水印 图片编辑 抠图
                    ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofImage(), 1, false);
                }else if (AppApplication.type == 6){
                    startIntent(JigsawPuzzleListAct.class);
                }else if (AppApplication.type == 7){
                    startIntent(LiteraryCreationAct.class);
                }else {
                    ImgUtils.getImagUrl(getActivity(), PictureMimeType.ofVideo(), 1, false);
                }
            }
        }else if (requestCode == 2){
            // Code 2 results go unchanged to the visible tab fragment, guarded against an empty
            // tab list.
            if (!fragmentList.isEmpty() && fragmentList.get(mainVpPoster.getCurrentItem()) != null){
                fragmentList.get(mainVpPoster.getCurrentItem()).onRequestPermissionsResult(requestCode,permission,grantResults);
            }
        }
    }


    /**
     * Appends tabs from the response: first a fixed tab with index 0 and id "-1", then one per
     * filter with index i + 1 and that filter's id and title. For example, two filters give tabs
     * 0, 1 and 2. The lists are filled on the calling thread and only view changes are posted to
     * the UI thread.
     */
    @Override
    public void setTemplate(TemplateGetEntity entity) {
        tabIndicators.add("水印");
        // The cast requires the hosting activity to be HomeAct.
        TemplateFragment fragment = TemplateFragment.newInstance((HomeAct) getActivity(), 0, "-1", null);
        fragmentList.add(fragment);

        for (int i = 0 ; i<entity.filterList.size() ; i++){
            tabIndicators.add(entity.filterList.get(i).title);
            TemplateFragment fragment1 = TemplateFragment.newInstance((HomeAct) getActivity(), i + 1, entity.filterList.get(i).id, null);
            fragmentList.add(fragment1);
        }
        // View updates go through runOnUiThread, so the callback can safely arrive from a
        // background thread.
        mContext.runOnUiThread(() -> {
            rl_refresh.setVisibility(View.GONE);
            rl_list.setVisibility(View.VISIBLE);
            // The adapter is created only after both lists are filled, because it reads their
            // sizes and entries by position.
            contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager());

            mainVpPoster.setAdapter(contentPagerAdapter);
            mainSmartTab.setViewPager(mainVpPoster);
            if (loadingSDialog != null){
                loadingSDialog.dismiss();
            }
        });
    }

    @Override
    public void setTemplateB(TemplateGetEntity entity) {

    }

    /**
     * Dismisses any loading dialog, hides the list and shows the refresh panel, whose tv_refresh
     * button starts the load again.
     */
    @Override
    public void setError() {
        mContext.runOnUiThread(() -> {
            if (loadingSDialog != null){
                loadingSDialog.dismiss();
            }
            rl_refresh.setVisibility(View.VISIBLE);
            rl_list.setVisibility(View.GONE);
        });
    }
    @Override
    public void startAct(Class<?> cls, Bundle bd) {

    }

    /**
     * Serves pages straight from fragmentList and titles from tabIndicators by position.
     * tabIndicators needs an entry for every fragment, or getPageTitle goes out of bounds.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    /**
     * Makes the same three-permission check but requests under code 2. onRequestPermissionsResult
     * forwards that result to the visible tab fragment rather than replaying a home action.
     */
    public boolean requestReadSdKPermission1() {
        int check1 = ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), WRITE_EXTERNAL_STORAGE);
        int check2 = ActivityCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE);
        int check3 = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        //如果这三个权限有任何一个拒绝，则申请这三个权限
        if (check1 != PackageManager.PERMISSION_GRANTED
                || check2 != PackageManager.PERMISSION_GRANTED
                || check3 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new
                    String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
            return false;
        } else {
            return true;
        }
    }
}
