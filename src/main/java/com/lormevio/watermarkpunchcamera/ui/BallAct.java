/*
 * Builds an editing screen that takes an image path from the intent extras, decodes it into a
 * Bitmap and hands it to a BallView shown in a square container as wide as the display. Six menu
 * rows each open an adjustment panel. Each panel's control feeds a scaled value into one BallView
 * setter. Each row click greys every row and hides the other five panels. Export renders the
 * BallView as a display-width square on a background thread, saves it as a PNG and opens
 * SaveSuccessAct with the saved path. The back key and the back icon both go through a
 * confirmation dialog.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.BallView;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

import java.util.List;

/**
 * @描述: 小星球
 */

public class BallAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_external)
    RelativeLayout rl_external;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    /**
     * Receives the decoded bitmap through setInitialization and every adjustment value from the
     * controls below, and produces the exported image through onSaveBitmap.
     */
    @BindView(R.id.bv_ball)
    BallView bv_ball;
    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.ll_ectropion)
    LinearLayout ll_ectropion;
    @BindView(R.id.img_ectropion)
    ImageView img_ectropion;
    @BindView(R.id.tv_ectropion)
    TextView tv_ectropion;
    @BindView(R.id.rl_ectropion)
    RelativeLayout rl_ectropion;
    @BindView(R.id.lv_ectropion)
    LodingView lv_ectropion;
    @BindView(R.id.ll_blend)
    LinearLayout ll_blend;
    @BindView(R.id.tv_blend_value)
    TextView tv_blend_value;
    @BindView(R.id.tv_blend)
    TextView tv_blend;
    @BindView(R.id.rl_blend)
    RelativeLayout rl_blend;
    @BindView(R.id.lv_blend)
    LodingView lv_blend;
    @BindView(R.id.ll_stretch)
    LinearLayout ll_stretch;
    @BindView(R.id.img_stretch)
    ImageView img_stretch;
    @BindView(R.id.tv_stretch)
    TextView tv_stretch;
    @BindView(R.id.rl_stretch)
    RelativeLayout rl_stretch;
    @BindView(R.id.lv_stretch)
    Loding2View lv_stretch;
    @BindView(R.id.ll_rotate)
    LinearLayout ll_rotate;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.tv_rotate)
    TextView tv_rotate;
    @BindView(R.id.rl_rotate)
    RelativeLayout rl_rotate;
    @BindView(R.id.lv_rotate)
    LodingView lv_rotate;
    @BindView(R.id.ll_zoom)
    LinearLayout ll_zoom;
    @BindView(R.id.img_zoom)
    ImageView img_zoom;
    @BindView(R.id.tv_zoom)
    TextView tv_zoom;
    @BindView(R.id.rl_zoom)
    RelativeLayout rl_zoom;
    @BindView(R.id.lv_zoom)
    LodingView lv_zoom;
    @BindView(R.id.ll_screw)
    LinearLayout ll_screw;
    @BindView(R.id.img_screw)
    ImageView img_screw;
    @BindView(R.id.tv_screw)
    TextView tv_screw;
    @BindView(R.id.rl_screw)
    RelativeLayout rl_screw;
    @BindView(R.id.lv_screw)
    Loding2View lv_screw;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;
    /**
     * Written only by the export path, which creates a new Bundle for each successful save before
     * starting SaveSuccessAct.
     */
    private Bundle bundle;
    /**
     * Currently loaded image. The task posted by setSize reads this field when it runs, so a
     * bitmap assigned before setSize is the one BallView receives.
     */
    private Bitmap bitmap;
    /**
     * Path of the image now loaded, taken from the "imgPath" extra or from the first picker
     * result.
     */
    private String imgPath;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ball);
        // Binding must follow setContentView directly, because setView and setListener dereference
        // the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(BallAct.class.getSimpleName());

        // On API 23 and above the status bar is made translucent over the content, so the title
        // bar is padded down by the status-bar height to keep it from sitting under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // Without extras nothing is decoded and bitmap stays null, but the controls below are
        // still set up.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imgPath = extras.getString("imgPath");
            bitmap = CommonUtils.getDiskBitmap(imgPath);
            // setInitialization runs here and again inside the task that setSize posts, the second
            // time after rl_all has been resized to the display width.
            bv_ball.setInitialization(bitmap);
            setSize();
        }

        // The third argument is 360 for the rotate control and 100 for the others. The listeners
        // in setListener scale each control's value before it reaches BallView.
        lv_ectropion.setLoding(0, 4, 100);
        lv_blend.setLoding(10, 4, 100);
        lv_stretch.setLoding(0, 0, 100);
        lv_rotate.setLoding(0, 4, 360);
        lv_zoom.setLoding(0, 4, 100);
        lv_screw.setLoding(0, 0, 100);
    }

    @Override
    protected void setListener() {
        ll_ectropion.setOnClickListener(this);
        ll_blend.setOnClickListener(this);
        ll_stretch.setOnClickListener(this);
        ll_rotate.setOnClickListener(this);
        ll_zoom.setOnClickListener(this);
        ll_screw.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        img_black.setOnClickListener(this);
        img_replace.setOnClickListener(this);

        // Maps the value to 100 minus twice the display width times value/100. With a
        // 1080-pixel-wide display, value 0 gives 100 and value 50 gives 100 - 1080 = -980, so
        // larger values give more negative results.
        lv_ectropion.setClickListener((value, fromUser) -> bv_ball.setEctropion(100f - AppApplication.getDisplayWidth() * 2 * value / 100f));
        // The raw value is shown as text, while BallView gets value/200; for example, 50 becomes
        // 0.25.
        lv_blend.setClickListener((value, fromUser) -> {
            tv_blend_value.setText(value + "");
            bv_ball.setBlendValue(value / 200f);
        });
        // Same /200 scaling as blend, so 100 becomes 0.5.
        lv_stretch.setClickListener((value, fromUser) -> bv_ball.setStretch(value / 200f));
        // Rotate and screw values reach BallView unscaled.
        lv_rotate.setClickListener((value, fromUser) -> bv_ball.setRotate(value));
        // Divides by 50, so 50 gives 1.0 and 100 gives 2.0.
        lv_zoom.setClickListener((value, fromUser) -> bv_ball.setZoom(value / 50f));
        lv_screw.setClickListener((value, fromUser) -> bv_ball.setScrew(value));
    }

    /**
     * Posts to rl_external's message queue so the resize runs on the UI thread after work already
     * queued. The task makes rl_all a square with both sides equal to the display width, then
     * reinitialises BallView with whatever bitmap holds at that moment. Export renders at the same
     * width, so the saved image matches the on-screen square.
     */
    public void setSize() {
        rl_external.post(() -> {
            RelativeLayout.LayoutParams rl_all_params = (RelativeLayout.LayoutParams) rl_all.getLayoutParams();
            rl_all_params.width = AppApplication.getDisplayWidth();
            rl_all_params.height = AppApplication.getDisplayWidth();
            rl_all.setLayoutParams(rl_all_params);
            bv_ball.setInitialization(bitmap);
        });
    }

    @Override
    public void onClick(View v) {
        // Every row case follows the same order. setMenu greys all rows, the other five panels are
        // hidden, and then the row's own panel is toggled. Closing a panel leaves its row greyed,
        // because setMenu has already run.
        switch (v.getId()) {
            case R.id.img_black:
                this.onBackPressed();
                break;
            case R.id.img_replace: // 替换照片
                ImgUtils.getImagUrl(BallAct.this, PictureMimeType.ofImage(), 1, false);
                break;
            case R.id.ll_ectropion: // 外翻
                setMenu();
                rl_blend.setVisibility(View.GONE);
                rl_stretch.setVisibility(View.GONE);
                rl_rotate.setVisibility(View.GONE);
                rl_zoom.setVisibility(View.GONE);
                rl_screw.setVisibility(View.GONE);

                if (rl_ectropion.getVisibility() == View.GONE) {
                    rl_ectropion.setVisibility(View.VISIBLE);
                    img_ectropion.setImageDrawable(getResources().getDrawable(R.drawable.ic_ectropion_yes));
                    tv_ectropion.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_ectropion.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_blend: // 边缘融合
                setMenu();
                rl_ectropion.setVisibility(View.GONE);
                rl_stretch.setVisibility(View.GONE);
                rl_rotate.setVisibility(View.GONE);
                rl_zoom.setVisibility(View.GONE);
                rl_screw.setVisibility(View.GONE);

                if (rl_blend.getVisibility() == View.GONE) {
                    rl_blend.setVisibility(View.VISIBLE);
                    // The blend row has no icon, so highlighting it recolours its value text and
                    // label instead.
                    tv_blend_value.setTextColor(getResources().getColor(R.color.app_title_));
                    tv_blend.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_blend.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_stretch: // 压扁
                setMenu();
                rl_blend.setVisibility(View.GONE);
                rl_ectropion.setVisibility(View.GONE);
                rl_rotate.setVisibility(View.GONE);
                rl_zoom.setVisibility(View.GONE);
                rl_screw.setVisibility(View.GONE);

                if (rl_stretch.getVisibility() == View.GONE) {
                    rl_stretch.setVisibility(View.VISIBLE);
                    img_stretch.setImageDrawable(getResources().getDrawable(R.drawable.ic_stretch_yes));
                    tv_stretch.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_stretch.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_rotate: // 旋转
                setMenu();
                rl_blend.setVisibility(View.GONE);
                rl_ectropion.setVisibility(View.GONE);
                rl_stretch.setVisibility(View.GONE);
                rl_zoom.setVisibility(View.GONE);
                rl_screw.setVisibility(View.GONE);

                if (rl_rotate.getVisibility() == View.GONE) {
                    rl_rotate.setVisibility(View.VISIBLE);
                    img_rotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate1_yes));
                    tv_rotate.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_rotate.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_zoom: // 缩放
                setMenu();
                rl_blend.setVisibility(View.GONE);
                rl_ectropion.setVisibility(View.GONE);
                rl_stretch.setVisibility(View.GONE);
                rl_rotate.setVisibility(View.GONE);
                rl_screw.setVisibility(View.GONE);

                if (rl_zoom.getVisibility() == View.GONE) {
                    rl_zoom.setVisibility(View.VISIBLE);
                    img_zoom.setImageDrawable(getResources().getDrawable(R.drawable.ic_zoom_yes));
                    tv_zoom.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_zoom.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_screw: // 扭转
                setMenu();
                rl_blend.setVisibility(View.GONE);
                rl_ectropion.setVisibility(View.GONE);
                rl_stretch.setVisibility(View.GONE);
                rl_rotate.setVisibility(View.GONE);
                rl_zoom.setVisibility(View.GONE);

                if (rl_screw.getVisibility() == View.GONE) {
                    rl_screw.setVisibility(View.VISIBLE);
                    img_screw.setImageDrawable(getResources().getDrawable(R.drawable.ic_screw_yes));
                    tv_screw.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_screw.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_export: // 导出照片
                // Without a login, SettingAct opens instead and the break leaves the switch before
                // the loading dialog is created.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    break;
                }

                createDlg();
                // Rendering and writing the file run on a separate thread. The loading dialog
                // opened just above stays up until closeDlg in either branch below.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The file name uses the current time in milliseconds, so exports started
                        // in different milliseconds get different names.
                        String mImgName = "img_" + System.currentTimeMillis() + ".png";
                        // Renders a square with both sides equal to the display width, the same
                        // size setSize gives rl_all; for example, 1080 by 1080 on a
                        // 1080-pixel-wide display.
                        Bitmap mBitmap = bv_ball.onSaveBitmap(AppApplication.getDisplayWidth(), AppApplication.getDisplayWidth());
                        String picturePath = FileUtils.saveBitmapCamera1(mBitmap, mImgName);

                        // TextUtils.isEmpty treats both a null and an empty path as a failed save.
                        if (!TextUtils.isEmpty(picturePath)) { // 保存成功
                            // 通知媒体库扫描新保存的文件
                            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picturePath));
                            AppApplication.sContext.sendBroadcast(intentBc);
                            // 关闭加载对话框
                            closeDlg();
                            // 传递至下一个界面
                            bundle = new Bundle();
                            bundle.putString("path", picturePath);
                            startIntent(SaveSuccessAct.class, bundle);
                        } else {
                            closeDlg();
                            Notification.showToastMsg("保存失败，请联系客服");
                        }
                    }
                };
                // The thread is started and not kept, so nothing in this class can cancel an
                // export once it has begun.
                new Thread(runnable).start();

                break;
        }
    }

    /**
     * Does not call super, so leaving by the back key or the back icon requires confirming the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setContent("当前小星球制作中，是否确定退出？");
        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
            @Override
            public void onClickSure() {
                // Confirming dismisses the dialog, closes all activities through
                // ActivityTaskManager, and then finishes this one as well.
                tipsDialog.dismissDialog();
                ActivityTaskManager.getInstance().closeAllActivity();
                finish();
            }

            @Override
            public void onClickCancel() {
                tipsDialog.dismissDialog();
            }

            @Override
            public void onClickNeutral() {

            }
        });
        tipsDialog.showDialog();
    }

    /**
     * Resets every row to its inactive look, the _no icons and gray_text colour, so the click
     * handler can then highlight only the row whose panel it opens.
     */
    public void setMenu() {
        img_ectropion.setImageDrawable(getResources().getDrawable(R.drawable.ic_ectropion_no));
        tv_ectropion.setTextColor(getResources().getColor(R.color.gray_text));

        tv_blend_value.setTextColor(getResources().getColor(R.color.gray_text));
        tv_blend.setTextColor(getResources().getColor(R.color.gray_text));

        img_stretch.setImageDrawable(getResources().getDrawable(R.drawable.ic_stretch_no));
        tv_stretch.setTextColor(getResources().getColor(R.color.gray_text));

        img_rotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate1_no));
        tv_rotate.setTextColor(getResources().getColor(R.color.gray_text));

        img_zoom.setImageDrawable(getResources().getDrawable(R.drawable.ic_zoom_no));
        tv_zoom.setTextColor(getResources().getColor(R.color.gray_text));

        img_screw.setImageDrawable(getResources().getDrawable(R.drawable.ic_screw_no));
        tv_screw.setTextColor(getResources().getColor(R.color.gray_text));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, and the current image stays in place.
        if (resultCode == RESULT_OK) { // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择回调
                    // Only the first selected item is used. This method never calls
                    // setInitialization itself, so assigning bitmap before setSize is what lets
                    // the posted task hand the new image to BallView.
                    imgPath = selectList.get(0).getPath();
                    bitmap = CommonUtils.getDiskBitmap(imgPath);
                    setSize();
                    break;
            }
        }
    }
}
