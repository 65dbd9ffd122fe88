/*
 * Builds a kaleidoscope image from a main picture, optionally laid over a background picture, and
 * exports the result as a PNG. setView loads the main bitmap from the "imgPath" extra and calls
 * setSize. setSize waits for layout, fits the canvas to the picture's aspect ratio and hands the
 * size and bitmap to kv_kaleidoscope. onClick runs the menus: the size, section and eraser panels
 * close one another, and view_01/view_02 with isKaleidoscope record which layer is being edited.
 * That layer decides the view's type (1 or 2) and where onActivityResult puts a newly picked
 * image. Export renders and saves on a worker thread at the main bitmap's pixel size.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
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
import com.lormevio.watermarkpunchcamera.ui.widget.KaleidoscopeView;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

import java.util.List;

/**
 * 万花筒
 */
public class KaleidoscopeAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.rl_external)
    RelativeLayout rl_external;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.kv_kaleidoscope)
    KaleidoscopeView kv_kaleidoscope;
    @BindView(R.id.img_replace)
    ImageView img_replace;

    @BindView(R.id.tv_kaleidoscope)
    TextView tv_kaleidoscope;
    @BindView(R.id.lv_size)
    LodingView lv_size;
    @BindView(R.id.rl_size)
    RelativeLayout rl_size;
    @BindView(R.id.ll_kaleidoscope)
    LinearLayout ll_kaleidoscope;
    @BindView(R.id.img_kaleidoscope)
    ImageView img_kaleidoscope;

    @BindView(R.id.rl_section)
    RelativeLayout rl_section;
    @BindView(R.id.lv_section)
    LodingView lv_section;
    @BindView(R.id.ll_section)
    LinearLayout ll_section;
    @BindView(R.id.img_section)
    ImageView img_section;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.ll_rotate)
    LinearLayout ll_rotate;

    @BindView(R.id.ll_eraser)
    LinearLayout ll_eraser;
    @BindView(R.id.ll_eraser_recovery)
    LinearLayout ll_eraser_recovery;
    @BindView(R.id.img_eraser)
    ImageView img_eraser;
    @BindView(R.id.tv_eraser)
    TextView tv_eraser;

    @BindView(R.id.img_erase)
    ImageView img_erase;
    @BindView(R.id.tv_erase)
    TextView tv_erase;
    @BindView(R.id.img_recovery)
    ImageView img_recovery;
    @BindView(R.id.tv_recovery)
    TextView tv_recovery;
    @BindView(R.id.ll_erase)
    LinearLayout ll_erase;
    @BindView(R.id.ll_recovery)
    LinearLayout ll_recovery;

    @BindView(R.id.img_layer)
    ImageView img_layer;
    @BindView(R.id.ll_layer)
    LinearLayout ll_layer;
    @BindView(R.id.img_kaleidoscope_bg)
    ImageView img_kaleidoscope_bg;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.view_01)
    View view_01;
    @BindView(R.id.view_02)
    View view_02;

    @BindView(R.id.ll_export)
    LinearLayout ll_export;
    @BindView(R.id.img_black)
    ImageView img_black;

    /**
     * Used only by export, to pass the saved file path to SaveSuccessAct; setView declares a local
     * of the same name that shadows it.
     */
    private Bundle bundle;
    private boolean isLayer = false;//是否显示图层菜单
    /**
     * True while the kaleidoscope layer is selected, false while the background layer is.
     * onActivityResult reads it to decide whether a picked image replaces the main bitmap or
     * becomes the background.
     */
    private boolean isKaleidoscope = true;

    private String imgPath, imgBgPath;//主图和背景图的路径
    /**
     * bitmap must be non-null before setSize's posted block runs and before export, since both
     * read its size; bitmapBg stays null until a background is picked.
     */
    private Bitmap bitmap, bitmapBg;//底图
    /**
     * Stays 0 until setSize's posted block has run; onActivityResult scales the background against
     * these values.
     */
    private int width, height;//画布大小

    @Override
    protected void initView() {
        setContentView(R.layout.activity_kaleidoscope);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(KaleidoscopeAct.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // Without extras, bitmap stays null and setSize is never scheduled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgPath = bundle.getString("imgPath");
            this.bitmap = CommonUtils.getDiskBitmap(imgPath);
            img_kaleidoscope_bg.setImageBitmap(bitmap);
            // With 0, setSize only sizes the canvas, because no background has been picked yet.
            setSize(0);
        }

        // Starts the size slider at progress 0, which the listener below maps to a scale of 1.
        lv_size.setLoding(0, 2, 100);
        // Seeds the section slider with the inverse of the listener's mapping, so the two agree.
        // For example, kNumber 6 gives progress 4, and 4 / 4 * 2 + 4 gives 6 again.
        lv_section.setLoding((kv_kaleidoscope.kNumber - 4) * 2, 3, 100);
    }

    @Override
    protected void setListener() {
        img_replace.setOnClickListener(this);
        ll_kaleidoscope.setOnClickListener(this);
        ll_section.setOnClickListener(this);
        ll_rotate.setOnClickListener(this);
        ll_eraser.setOnClickListener(this);
        ll_erase.setOnClickListener(this);
        ll_recovery.setOnClickListener(this);

        img_layer.setOnClickListener(this);
        img_layer.setOnClickListener(this);
        img_kaleidoscope_bg.setOnClickListener(this);
        img_bg.setOnClickListener(this);

        ll_export.setOnClickListener(this);
        img_black.setOnClickListener(this);

        lv_size.setClickListener((progress, fromUser) -> {
            // The scale falls as progress grows: progress 0 gives 1, and progress 100 gives 1 -
            // 0.5 = 0.5.
            kv_kaleidoscope.setSize(1 - progress / 200f);
        });

        lv_section.setClickListener((progress, fromUser) -> {
            // Integer division snaps the segment count to even values of at least 4. Progress 0–3
            // gives 4, 4–7 gives 6, and 50 gives 12 * 2 + 4 = 28.
            kv_kaleidoscope.setKNumber(progress / 4 * 2 + 4);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_replace:
                // Opens the picker for a single image; the chosen file is handled in
                // onActivityResult.
                ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                break;
            case R.id.ll_kaleidoscope:  //万花菜单：显示调整菜单，设置图标
                // Closing the other panels and greying all icons through setMenu keeps one panel
                // open at a time. Only the opening branch below highlights this item again, so
                // closing it leaves every icon grey.
                rl_section.setVisibility(View.GONE);
                setMenu();
                ll_eraser_recovery.setVisibility(View.GONE);
                // Leaving eraser mode restores the drawing type from the selected layer: view_01
                // visible means the kaleidoscope layer (type 1), otherwise the background layer
                // (type 2).
                if (view_01.getVisibility() == View.VISIBLE) {
                    kv_kaleidoscope.setType(1);
                } else {
                    kv_kaleidoscope.setType(2);
                }
                if (rl_size.getVisibility() == View.GONE) {
                    rl_size.setVisibility(View.VISIBLE);
                    img_kaleidoscope.setImageDrawable(getResources().getDrawable(R.drawable.ic_kaleidoscope_yes));
                    tv_kaleidoscope.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_size.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_section:   //万花段数：显示段数菜单，设置段数
                rl_size.setVisibility(View.GONE);
                setMenu();
                ll_eraser_recovery.setVisibility(View.GONE);
                if (view_01.getVisibility() == View.VISIBLE) {
                    kv_kaleidoscope.setType(1);
                } else {
                    kv_kaleidoscope.setType(2);
                }
                if (rl_section.getVisibility() == View.GONE) {
                    rl_section.setVisibility(View.VISIBLE);
                    img_section.setImageDrawable(getResources().getDrawable(R.drawable.ic_section_yes));
                    tv_section.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_section.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_rotate:        //旋转图片
                kv_kaleidoscope.setRotate();
                break;
            case R.id.ll_eraser:         //显示擦除修复菜单
                rl_section.setVisibility(View.GONE);
                rl_size.setVisibility(View.GONE);
                setMenu();
                // Opening the eraser panel always starts in erase mode (type 1). Closing it puts
                // the view back on the selected layer's type.
                if (ll_eraser_recovery.getVisibility() == View.GONE) {
                    ll_eraser_recovery.setVisibility(View.VISIBLE);
                    img_eraser.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_yes));
                    tv_eraser.setTextColor(getResources().getColor(R.color.app_title_));
                    setEraserOrRecovery(true);
                    kv_kaleidoscope.setEraserType(1);
                } else {
                    ll_eraser_recovery.setVisibility(View.GONE);
                    if (view_01.getVisibility() == View.VISIBLE) {
                        kv_kaleidoscope.setType(1);
                    } else {
                        kv_kaleidoscope.setType(2);
                    }
                }
                break;
            case R.id.ll_erase:         //擦除
                setEraserOrRecovery(true);
                break;
            case R.id.ll_recovery:      //修复
                setEraserOrRecovery(false);
                break;
            case R.id.img_bg:           //背景图
                // Switching layers is refused while the eraser panel is open, so the user must
                // close the eraser first.
                if (ll_eraser_recovery.getVisibility() == View.VISIBLE) {
                    Notification.showToastMsg("请取消橡皮擦");
                    return;
                }
                // From here on, a picked image goes to the background, and the view edits type 2.
                isKaleidoscope = false;
                view_01.setVisibility(View.GONE);
                view_02.setVisibility(View.VISIBLE);
                kv_kaleidoscope.setType(2);
                break;
            case R.id.img_kaleidoscope_bg:  //万花筒图片
                if (ll_eraser_recovery.getVisibility() == View.VISIBLE) {
                    Notification.showToastMsg("请取消橡皮擦");
                    return;
                }
                isKaleidoscope = true;
                view_01.setVisibility(View.VISIBLE);
                view_02.setVisibility(View.GONE);
                kv_kaleidoscope.setType(1);
                break;
            case R.id.img_layer:        //显示隐藏图层菜单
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
            case R.id.ll_export:    //导出
                // A user who is not logged in is sent to SettingAct and nothing is exported.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                createDlg();
                // Rendering and writing the file run off the UI thread; closeDlg, the toast and
                // startIntent are all called from this worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String imgName = "img_" + System.currentTimeMillis() + ".png";
                        // Output uses the main bitmap's pixel size, not the on-screen canvas. A
                        // 3000x2000 photo shown on a 1080x720 canvas exports at 3000x2000.
                        Bitmap bitmap = kv_kaleidoscope.onSaveBitmap(KaleidoscopeAct.this.bitmap.getWidth(), KaleidoscopeAct.this.bitmap.getHeight());
                        String imgPath1 = FileUtils.saveBitmapCamera1(bitmap, imgName);
                        // An empty path from saveBitmapCamera1 is treated as a failed save.
                        if (!TextUtils.isEmpty(imgPath1)) {
                            // The media scanner broadcast makes the new file visible to gallery
                            // apps.
                            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + imgPath1)));
                            closeDlg();
                            bundle = new Bundle();
                            bundle.putString("path", imgPath1);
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
        // The back key and img_black both land here. Cancel only dismisses the dialog; confirm
        // closes every activity tracked by ActivityTaskManager and then this one.
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setContent("当前万花筒背景制作中，是否确定退出？");
        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.dismissDialog();
            }

            @Override
            public void onClickSure() {
                tipsDialog.dismissDialog();
                ActivityTaskManager.getInstance().closeAllActivity();
                finish();
            }

            @Override
            public void onClickNeutral() {

            }
        });
        tipsDialog.showDialog();
    }

    /**
     * 按主图比例计算画布大小；size 为 1 时按新画布大小重设背景图
     */
    public void setSize(int size) {
        // Posting defers the work until rl_external has been laid out and has a real size. Aspect
        // ratios are compared by cross-multiplying, with no floats. For a 1080x1500 area and a
        // 4000x3000 bitmap, 4000*1500 > 3000*1080, so the canvas becomes 1080 wide and
        // 1080*3000/4000 = 810 high.
        rl_external.post(() -> {
            int width = rl_external.getWidth();
            int height = rl_external.getHeight();
            if (bitmap.getWidth() * height > bitmap.getHeight() * width) {
                this.width = width;
                this.height = width * bitmap.getHeight() / bitmap.getWidth();
            } else {
                this.width = bitmap.getWidth() * height / bitmap.getHeight();
                this.height = height;
            }

            RelativeLayout.LayoutParams LP_ALL = (RelativeLayout.LayoutParams) rl_all.getLayoutParams();
            LP_ALL.width = this.width;
            LP_ALL.height = this.height;
            rl_all.setLayoutParams(LP_ALL);

            kv_kaleidoscope.setWidthHeight(this.width, this.height, bitmap);

            // The background is scaled to cover the canvas, so one side may overflow. On a
            // 1080x810 canvas, a 1000x1000 background gives 1000*810 < 1000*1080, so it becomes
            // 1080x1080. size 1 is passed only after the main image is replaced, so an existing
            // background is refitted to the new canvas.
            if (size == 1 && bitmapBg != null) {
                if (this.bitmapBg.getWidth() * this.height > this.bitmapBg.getHeight() * this.width) {
                    this.kv_kaleidoscope.setBitmapBg(this.bitmapBg, this.bitmapBg.getWidth() * this.height / this.bitmapBg.getHeight(), this.height);
                } else {
                    this.kv_kaleidoscope.setBitmapBg(this.bitmapBg, this.width, this.bitmapBg.getHeight() * this.width / this.bitmapBg.getWidth());
                }
            }
        });
    }

    /**
     * 菜单图标全设置为未选中
     */
    public void setMenu() {
        // Resets only the three bottom-menu items; the erase and recovery buttons are set by
        // setEraserOrRecovery.
        img_kaleidoscope.setImageDrawable(getResources().getDrawable(R.drawable.ic_kaleidoscope_no));
        tv_kaleidoscope.setTextColor(getResources().getColor(R.color.gray_text));
        img_section.setImageDrawable(getResources().getDrawable(R.drawable.ic_section_no));
        tv_section.setTextColor(getResources().getColor(R.color.gray_text));
        img_eraser.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_no));
        tv_eraser.setTextColor(getResources().getColor(R.color.gray_text));
    }

    /**
     * isErase//true -擦除//false-修复
     */
    public void setEraserOrRecovery(boolean isErase) {
        // Highlights the chosen button, greys the other, and sets the view's eraser type to 1 for
        // erase or 2 for recovery.
        if (isErase) {
            img_erase.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_yes));
            tv_erase.setTextColor(getResources().getColor(R.color.app_title_));
            img_recovery.setImageDrawable(getResources().getDrawable(R.drawable.ic_recovery_no));
            tv_recovery.setTextColor(getResources().getColor(R.color.gray_text));
            kv_kaleidoscope.setEraserType(1);
        } else {
            img_erase.setImageDrawable(getResources().getDrawable(R.drawable.ic_eraser_no));
            tv_erase.setTextColor(getResources().getColor(R.color.gray_text));
            img_recovery.setImageDrawable(getResources().getDrawable(R.drawable.ic_recovery_yes));
            tv_recovery.setTextColor(getResources().getColor(R.color.app_title_));
            kv_kaleidoscope.setEraserType(2);
        }
    }

    /**
     * Only successful results with CHOOSE_REQUEST are handled; all others are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (isKaleidoscope) {
                    // Only the first selected item is used, since the picker asks for one image.
                    imgPath = selectList.get(0).getPath();
                    this.bitmap = CommonUtils.getDiskBitmap(imgPath);
                    img_kaleidoscope_bg.setImageBitmap(this.bitmap);
                    // Passing 1 recomputes the canvas for the new image's aspect ratio and refits
                    // any existing background to it.
                    setSize(1);
                } else {
                    imgBgPath = selectList.get(0).getPath();
                    this.bitmapBg = CommonUtils.getDiskBitmap(imgBgPath);
                    img_bg.setImageBitmap(this.bitmapBg);

                    // The background is fitted to the current canvas without resizing it, using
                    // the cover rule from setSize with the width and height from the last setSize
                    // run.
                    if (this.bitmapBg.getWidth() * this.height > this.bitmapBg.getHeight() * this.width) {
                        this.kv_kaleidoscope.setBitmapBg(this.bitmapBg, this.bitmapBg.getWidth() * this.height / this.bitmapBg.getHeight(), this.height);
                    } else {
                        this.kv_kaleidoscope.setBitmapBg(this.bitmapBg, this.width, this.bitmapBg.getHeight() * this.width / this.bitmapBg.getWidth());
                    }
                }
            }
        }
    }
}
