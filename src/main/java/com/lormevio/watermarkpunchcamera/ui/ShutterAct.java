/*
 * Lets the user compose a layered image in which a ShutterView draws the foreground picture on top
 * of an optional background, then exports the result as a PNG. The foreground path arrives in the
 * launching intent, and later pictures come back from the picker through onActivityResult.
 * Bottom-bar tools open one slider or the eraser panel at a time and push their values into
 * sv_shutter. Which layer a new picture replaces depends on isShutter. setSize must run after a
 * foreground bitmap exists, because it sizes the drawing area from that bitmap and from the
 * measured container.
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
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.ShutterView;

import java.util.List;

/**
 * Click handling for all tappable views goes through the single onClick switch, keyed by view id.
 */
public class ShutterAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_external)
    RelativeLayout rl_external;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.img_shutter_bg)
    ImageView img_shutter_bg;

    @BindView(R.id.rl_size)
    RelativeLayout rl_size;
    @BindView(R.id.lv_size)
    LodingView lv_size;

    @BindView(R.id.rl_section)
    RelativeLayout rl_section;
    @BindView(R.id.lv_section)
    LodingView lv_section;

    @BindView(R.id.rl_angle)
    RelativeLayout rl_angle;
    @BindView(R.id.lv_angle)
    LodingView lv_angle;

    @BindView(R.id.ll_erase)
    LinearLayout ll_erase;
    @BindView(R.id.ll_recovery)
    LinearLayout ll_recovery;
    @BindView(R.id.ll_eraser_recovery)
    LinearLayout ll_eraser_recovery;
    @BindView(R.id.img_erase)
    ImageView img_erase;
    @BindView(R.id.tv_erase)
    TextView tv_erase;
    @BindView(R.id.img_recovery)
    ImageView img_recovery;
    @BindView(R.id.tv_recovery)
    TextView tv_recovery;

    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.ll_shutter)
    LinearLayout ll_shutter;
    @BindView(R.id.img_shutter)
    ImageView img_shutter;
    @BindView(R.id.tv_shutter)
    TextView tv_shutter;
    @BindView(R.id.ll_section)
    LinearLayout ll_section;
    @BindView(R.id.img_section)
    ImageView img_section;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.ll_eraser)
    LinearLayout ll_eraser;
    @BindView(R.id.img_eraser)
    ImageView img_eraser;
    @BindView(R.id.tv_eraser)
    TextView tv_eraser;
    @BindView(R.id.ll_rotate)
    LinearLayout ll_rotate;
    @BindView(R.id.tv_rotate)
    TextView tv_rotate;

    @BindView(R.id.tv_angle)
    TextView tv_angle;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;

    @BindView(R.id.sv_shutter)
    ShutterView sv_shutter;

    @BindView(R.id.img_layer)
    ImageView img_layer;
    @BindView(R.id.ll_layer)
    LinearLayout ll_layer;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.view_01)
    View view_01;
    @BindView(R.id.view_02)
    View view_02;

    /**
     * Foreground picture; its pixel size is also the output size at export.
     */
    private Bitmap bitmap;
    /**
     * Background picture; stays null until the user picks one while the background layer is
     * selected.
     */
    private Bitmap bitmapBg;

    private String imgPath, imgBgPath;
    /**
     * On-screen size of the drawing area, set by setSize inside a posted runnable, so it stays 0
     * until the first layout pass completes.
     */
    private int width, height;

    /**
     * Tracks whether the layer panel is shown, so each tap on img_layer flips both the icon and
     * ll_layer.
     */
    private boolean isLayer = false;
    /**
     * Chooses which layer a picked image replaces in onActivityResult: true means foreground,
     * false means background.
     */
    private boolean isShutter = true;
    /**
     * Only the export thread writes this field; setView declares its own local with the same name.
     */
    private Bundle bundle;

    @Override
    protected void initView() {
        // Binding must follow setContentView, because ButterKnife resolves the annotated ids
        // against the inflated content.
        setContentView(R.layout.activity_shutter);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(ShutterAct.class.getSimpleName());
        // From Android M up, the status bar is made translucent, so the title bar is padded by the
        // status-bar height to keep it below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            imgPath = bundle.getString("imgPath");
            // Type 0 sizes only the foreground; no background exists yet to rescale.
            bitmap = CommonUtils.getDiskBitmap(imgPath);
            img_shutter_bg.setImageBitmap(bitmap);
            setSize(0);
        }
        lv_size.setLoding(100, 4, 100);
        // The section slider stores the shutter count as (count - 2) * 2, the inverse of the
        // listener mapping in setListener; for example, 6 shutters gives progress 8.
        lv_section.setLoding((sv_shutter.shutterNumber - 2) * 2, 5, 100);
        lv_angle.setLoding(0, 4, 180);
    }

    @Override
    protected void setListener() {
        img_replace.setOnClickListener(this);
        ll_shutter.setOnClickListener(this);
        ll_section.setOnClickListener(this);
        ll_rotate.setOnClickListener(this);
        ll_eraser.setOnClickListener(this);
        ll_erase.setOnClickListener(this);
        ll_recovery.setOnClickListener(this);
        img_layer.setOnClickListener(this);
        img_layer.setOnClickListener(this);
        img_shutter_bg.setOnClickListener(this);
        img_bg.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        img_black.setOnClickListener(this);

        // Progress is turned into a fraction for the view, so 50 becomes 0.5.
        lv_size.setClickListener((progress, fromUser) -> sv_shutter.setDistribution(progress / 100f));
        // Integer division maps progress back to a count with a floor of 2: progress 8 gives 6,
        // and progress 9 also gives 6.
        lv_section.setClickListener((progress, fromUser) -> sv_shutter.setShutterNumber((progress / 2) + 2));
        // The angle is sent to the view and echoed as degrees in the rotate label.
        lv_angle.setClickListener((progress, fromUser) -> {
            sv_shutter.setAngle(progress);
            tv_rotate.setText(progress + "°");
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_replace:
                // The picked file is handled in onActivityResult, and isShutter decides which
                // layer it replaces.
                ImgUtils.getImagUrl(ShutterAct.this, PictureMimeType.ofImage(), 1, false);
                break;
            // Each slider tool closes the other panels, resets the menu look with setMenu and
            // closes the eraser panel, then toggles its own panel. The view type is restored from
            // which layer marker is showing: view_01 visible means the foreground layer (type 1),
            // otherwise the background (type 2).
            case R.id.ll_shutter:
                rl_section.setVisibility(View.GONE);
                rl_angle.setVisibility(View.GONE);
                setMenu();
                ll_eraser_recovery.setVisibility(View.GONE);
                if (view_01.getVisibility() == View.VISIBLE) {
                    sv_shutter.setType(1);
                } else {
                    sv_shutter.setType(2);
                }
                // Only opening the panel highlights this tool; closing leaves everything in the
                // grey state that setMenu set.
                if (rl_size.getVisibility() == View.GONE) {
                    rl_size.setVisibility(View.VISIBLE);
                    img_shutter.setImageDrawable(getResources().getDrawable(R.drawable.ic_distribution_yes));
                    tv_shutter.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_size.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_section://间隔调整
                rl_size.setVisibility(View.GONE);
                rl_angle.setVisibility(View.GONE);
                setMenu();
                ll_eraser_recovery.setVisibility(View.GONE);
                if (view_01.getVisibility() == View.VISIBLE) {
                    sv_shutter.setType(1);
                } else {
                    sv_shutter.setType(2);
                }
                if (rl_section.getVisibility() == View.GONE) {
                    rl_section.setVisibility(View.VISIBLE);
                    img_section.setImageDrawable(getResources().getDrawable(R.drawable.ic_section_yes));
                    tv_section.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_section.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_eraser:
                rl_section.setVisibility(View.GONE);
                rl_size.setVisibility(View.GONE);
                rl_angle.setVisibility(View.GONE);
                setMenu();
                // Opening the eraser always starts in erase mode (eraser type 1). Closing it
                // restores the normal type for the selected layer, which ends erasing on the view.
                if (ll_eraser_recovery.getVisibility() == View.GONE) {
                    ll_eraser_recovery.setVisibility(View.VISIBLE);
                    img_eraser.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_yes));
                    tv_eraser.setTextColor(getResources().getColor(R.color.app_title_));
                    setEraserOrRecovery(true);
                    sv_shutter.setEraserType(1);
                } else {
                    ll_eraser_recovery.setVisibility(View.GONE);
                    if (view_01.getVisibility() == View.VISIBLE) {
                        sv_shutter.setType(1);
                    } else {
                        sv_shutter.setType(2);
                    }
                }
                break;
            // The rotate tool has no icon of its own, so only its two text labels are highlighted.
            case R.id.ll_rotate://角度调整
                setMenu();
                ll_eraser_recovery.setVisibility(View.GONE);
                if (view_01.getVisibility() == View.VISIBLE) {
                    sv_shutter.setType(1);
                } else {
                    sv_shutter.setType(2);
                }
                rl_section.setVisibility(View.GONE);
                rl_size.setVisibility(View.GONE);
                if (rl_angle.getVisibility() == View.GONE) {
                    rl_angle.setVisibility(View.VISIBLE);
                    tv_rotate.setTextColor(getResources().getColor(R.color.app_title_));
                    tv_angle.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_angle.setVisibility(View.GONE);
                }
                break;
            // Both branches must change isLayer, the icon and the panel together so that they stay
            // in step.
            case R.id.img_layer:
                if (isLayer) {
                    isLayer = false;
                    img_layer.setImageDrawable(getResources().getDrawable(R.drawable.ic_layer_no));
                    ll_layer.setVisibility(View.GONE);
                } else {
                    isLayer = true;
                    img_layer.setImageDrawable(getResources().getDrawable(R.drawable.ic_layer_yes));
                    ll_layer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_erase:
                setEraserOrRecovery(true);
                break;
            case R.id.ll_recovery:
                setEraserOrRecovery(false);
                break;
            case R.id.img_shutter_bg://切换到百页背景
                // Switching layers is refused while the eraser panel is open. Without this check
                // the type would change under an active eraser session.
                if (ll_eraser_recovery.getVisibility() == View.VISIBLE) {
                    Notification.showToastMsg("请取消橡皮擦");
                    return;
                }
                // isShutter, the visible marker and the view type are set together; the slider
                // tools later read the marker to pick type 1 or 2.
                isShutter = true;
                view_01.setVisibility(View.VISIBLE);
                view_02.setVisibility(View.GONE);
                sv_shutter.setType(1);
                break;
            case R.id.img_bg:
                if (ll_eraser_recovery.getVisibility() == View.VISIBLE) {
                    Notification.showToastMsg("请取消橡皮擦");
                    return;
                }
                isShutter = false;
                view_01.setVisibility(View.GONE);
                view_02.setVisibility(View.VISIBLE);
                sv_shutter.setType(2);
                break;
            case R.id.ll_export://导出
                // Users who are not logged in are sent to settings and nothing is saved.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // The progress dialog is shown on the UI thread before rendering starts on a
                // worker thread.
                createDlg();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = "img_" + System.currentTimeMillis() + ".png";
                        // The view renders at the foreground bitmap's own pixel size, not at the
                        // smaller on-screen size, and the file name carries the current time in
                        // milliseconds.
                        String pathName = FileUtils.saveBitmapCamera1(sv_shutter.onSaveBitmap(bitmap.getWidth(), bitmap.getHeight()), fileName);
                        if (!TextUtils.isEmpty(pathName)) {
                            // The media-scan broadcast makes the new file visible to gallery apps.
                            // The success screen then receives the saved path under the key
                            // "path".
                            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathName)));
                            closeDlg();
                            bundle = new Bundle();
                            bundle.putString("path", pathName);
                            startIntent(SaveSuccessAct.class, bundle);
                        } else {
                            closeDlg();
                            Notification.showToastMsg("保存失败，请联系客服");
                        }
                    }
                }).start();
                break;
            case R.id.img_black:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation first. Cancel only closes the dialog, while confirm closes
        // every activity tracked by ActivityTaskManager and then this one; the img_black button
        // takes the same route.
        TipsDialog tipsDialog = new TipsDialog(ShutterAct.this);
        tipsDialog.setContent("当前百叶背景制作中，是否确定退出？");
        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {

            @Override
            public void onClickCancel() {
                tipsDialog.dismissDialog();
            }

            @Override
            public void onClickSure() {
                tipsDialog.dismissDialog();
                ActivityTaskManager.getInstance().closeAllActivity();
                ShutterAct.this.finish();
            }

            @Override
            public void onClickNeutral() {
            }
        });
        tipsDialog.showDialog();
    }

    public void setSize(int type) {
        // Posting to rl_external defers the work until the container has been measured, because
        // getWidth and getHeight return 0 before layout.
        rl_external.post(() -> {
            int viewW = rl_external.getWidth();
            int viewH = rl_external.getHeight();
            // Comparing the cross products checks which aspect ratio is wider without
            // floating-point division. For a 2000x1000 bitmap in a 1080x1500 container, 2000*1500
            // > 1000*1080, so the width is fitted: 1080x540.
            if (bitmap.getWidth() * viewH > bitmap.getHeight() * viewW) {
                width = viewW;
                height = viewW * bitmap.getHeight() / bitmap.getWidth();
            } else {
                width = bitmap.getWidth() * viewH / bitmap.getHeight();
                height = viewH;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_all.getLayoutParams();
            params.width = width;
            params.height = height;
            rl_all.setLayoutParams(params);
            sv_shutter.setWidthHeight(width, height, bitmap);
            //更新底图
            if (type == 1) {
                // The background is scaled to cover the area, with one side matching and the other
                // overflowing. For a 1000x1000 picture on 1080x540, 1000*540 < 1000*1080, so the
                // width is matched and the result is 1080x1080. This recalculation is needed
                // because a new foreground can change width and height.
                if (bitmapBg != null) {
                    if (bitmapBg.getWidth() * height > bitmapBg.getHeight() * width) {
                        sv_shutter.setBitmapBg(bitmapBg, bitmapBg.getWidth() * height / bitmapBg.getHeight(), height);
                    } else {
                        sv_shutter.setBitmapBg(bitmapBg, width, bitmapBg.getHeight() * width / bitmapBg.getWidth());
                    }
                }
            }
        });
    }

    /**
     * Puts all four bottom tools into the grey, unselected look; callers then highlight the one
     * they open.
     */
    public void setMenu() {
        img_shutter.setImageDrawable(getResources().getDrawable(R.drawable.ic_distribution_no));
        tv_shutter.setTextColor(getResources().getColor(R.color.gray_text));
        img_section.setImageDrawable(getResources().getDrawable(R.drawable.ic_section_no));
        tv_section.setTextColor(getResources().getColor(R.color.gray_text));
        img_eraser.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_no));
        tv_eraser.setTextColor(getResources().getColor(R.color.gray_text));
        tv_angle.setTextColor(getResources().getColor(R.color.gray_text));
        tv_rotate.setTextColor(getResources().getColor(R.color.gray_text));
    }

    /**
     * true selects erase mode (type 1), false selects recovery mode (type 2). The highlight on the
     * two buttons always matches the mode sent to the view.
     */
    public void setEraserOrRecovery(boolean b) {
        if (b) {
            img_erase.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_yes));
            tv_erase.setTextColor(getResources().getColor(R.color.app_title_));
            img_recovery.setImageDrawable(getResources().getDrawable(R.drawable.ic_recovery_no));
            tv_recovery.setTextColor(getResources().getColor(R.color.gray_text));
            sv_shutter.setEraserType(1);
        } else {
            img_erase.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_no));
            tv_erase.setTextColor(getResources().getColor(R.color.gray_text));
            img_recovery.setImageDrawable(getResources().getDrawable(R.drawable.ic_recovery_yes));
            tv_recovery.setTextColor(getResources().getColor(R.color.app_title_));
            sv_shutter.setEraserType(2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves both layers untouched.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only CHOOSE_REQUEST results are handled. Only the first selected item is used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // A new foreground goes through setSize(1), which refits the drawing area and
                // rescales any existing background to the new size.
                if (isShutter) {
                    imgPath = selectList.get(0).getPath();
                    bitmap = CommonUtils.getDiskBitmap(imgPath);
                    img_shutter_bg.setImageBitmap(bitmap);
                    setSize(1);
                } else {
                    imgBgPath = selectList.get(0).getPath();
                    bitmapBg = CommonUtils.getDiskBitmap(imgBgPath);
                    img_bg.setImageBitmap(bitmapBg);
                    // A new background is fitted with the same cover rule as in setSize, using the
                    // current width and height without recomputing them.
                    if (bitmapBg.getWidth() * height > bitmapBg.getHeight() * width) {
                        sv_shutter.setBitmapBg(bitmapBg, bitmapBg.getWidth() * height / bitmapBg.getHeight(), height);
                    } else {
                        sv_shutter.setBitmapBg(bitmapBg, width, bitmapBg.getHeight() * width / bitmapBg.getWidth());
                    }
                }
            }
        }
    }
}
