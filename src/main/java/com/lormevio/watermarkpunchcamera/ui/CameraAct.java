/*
 * Drives a camera screen that previews through a JCameraView, lays a draggable WatermarkView over
 * it, and saves photos or videos with the watermark baked in. onAddCamera sizes the preview
 * container to the display width times the chosen aspect ratio, inflates a fresh camera view and
 * calls init to wire its callbacks. setAddWatermark renders the template described by gsonString
 * into an off-screen bitmap and hands it to wv_watermark. Photos are composited with getSaveBitmap
 * and written on a background thread; recorded videos go to onExport, which either copies them to
 * DCIM/Camera or runs an asynchronous FFmpeg job that overlays the watermark image. Click
 * handlers, slider listeners and activity results share width, height, widthLoding, txtSize,
 * txtColor, alreadySlipX/Y and gsonString, so every re-render reads their latest values.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.FilterEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapter;
import com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.JCameraView;
import com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.listener.ErrorListener;
import com.lormevio.watermarkpunchcamera.ui.dialog.DemoProgressDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.ViewUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍视频
 */
public class CameraAct extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced on each onAddCamera call, so listeners and lifecycle calls reach the view currently
     * inside rl_camera; it stays null until setView runs onAddCamera the first time.
     */
    private JCameraView jcv_camera;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_edit_s)
    LinearLayout ll_edit_s;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.bt_top)
    Button bt_top;
    @BindView(R.id.bt_bottom)
    Button bt_bottom;
    @BindView(R.id.tv_vertical)
    TextView tv_vertical;
    /**
     * Vertical offset shown in tv_vertical and passed to wv_watermark.setVertical; bt_top and
     * bt_bottom step it by one with no bounds.
     */
    private int vertical = CommonUtils.dip2px(0);
    @BindView(R.id.bt_start)
    Button bt_start;
    @BindView(R.id.bt_end)
    Button bt_end;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /**
     * Horizontal offset passed to wv_watermark.setLevel; bt_start and bt_end step it by one with
     * no bounds.
     */
    private int level = CommonUtils.dip2px(4);

    @BindView(R.id.ll_all_edit)
    LinearLayout ll_all_edit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.rl_end_edit)
    RelativeLayout rl_end_edit;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    // wy tm size zoom
    @BindView(R.id.tv_tm)
    TextView tv_tm;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_wy)
    TextView tv_wy;
    @BindView(R.id.bt_shop)
    Button bt_shop;

    @BindView(R.id.img_flashlight)
    ImageView img_flashlight;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.ll_local)
    LinearLayout ll_local;

    @BindView(R.id.ll_proportion)
    LinearLayout ll_proportion;
    @BindView(R.id.ll_proportion_)
    LinearLayout ll_proportion_;
    @BindView(R.id.tv_bl)
    TextView tv_bl;
    @BindView(R.id.ll_1_1)
    LinearLayout ll_1_1;
    @BindView(R.id.ll_3_4)
    LinearLayout ll_3_4;
    @BindView(R.id.ll_9_16)
    LinearLayout ll_9_16;

    @BindView(R.id.ll_watermark)
    LinearLayout ll_watermark;
    @BindView(R.id.rl_loding)
    RelativeLayout rl_loding;
    @BindView(R.id.sb_loding_tm)
    SeekBar sb_loding_tm;
    @BindView(R.id.tv_loding)
    TextView tv_loding;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.tv_watermark)
    TextView tv_watermark;

    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;
    @BindView(R.id.wv_watermark)
    WatermarkView wv_watermark;
    /**
     * Pixel size of the preview set by onAddCamera: width is the display width and height is width
     * times the aspect ratio; both feed every setAddWatermark call.
     */
    private int width, height;

    @BindView(R.id.ll_move)
    LinearLayout ll_move;
    @BindView(R.id.tv_width)
    TextView tv_width;
    @BindView(R.id.tv_size_)
    TextView tv_size_;
    @BindView(R.id.tv_zoom)
    TextView tv_zoom;
    @BindView(R.id.tv_color)
    TextView tv_color;
    @BindView(R.id.rl_lodings)
    RelativeLayout rl_lodings;
    @BindView(R.id.lv_loding)
    LodingView lv_loding;
    @BindView(R.id.lv_loding_size)
    Loding2View lv_loding_size;
    @BindView(R.id.lv_loding_zoom)
    Loding2View lv_loding_zoom;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.bt_shop_video)
    Button bt_shop_video;
    @BindView(R.id.img_switch)
    ImageView img_switch;

    private FilterAdapter filterAdapter;
    private ColourAdapter colourdapter;
    private ArrayList<FilterEntity> filterList = new ArrayList<FilterEntity>();
    /**
     * JSON of the chosen watermark template, set from request 121; while it is empty or null,
     * setAddWatermark only passes the preview size to the overlay and draws no template.
     */
    private String gsonString;
    /**
     * Template width as a percentage of the display width; setAddWatermark receives displayWidth *
     * widthLoding / 100, e.g. 1080 * 70 / 100 = 756 pixels for the default preset.
     */
    private int widthLoding = 100;
    /**
     * Position reported back by wv_watermark while it is dragged, kept so a re-render after a
     * width, size or colour change puts the watermark where the user left it.
     */
    public int alreadySlipX = 0, alreadySlipY = 0;
    /**
     * Holds a colour resource id rather than an ARGB value; set from the colour list or reset to a
     * per-template preset in onActivityResult.
     */
    private int txtColor = R.color.white;
    /**
     * Text scale from lv_loding_size: a slider value i maps to 1 + i/100 when non-negative and to
     * 1 + i/200 when negative, so -100 gives 0.5 and 100 gives 2.0.
     */
    private float txtSize = 1f;
    /**
     * Formats the elapsed recording time as minutes:seconds; setView fixes its zone to UTC so no
     * local offset is added to the millisecond duration.
     */
    private SimpleDateFormat sf;
    private Handler handler = new Handler();
    private long startTime;
    /**
     * type records the selected ratio (1 for 1:1, 2 for 3:4, 3 for 9:16); isType chooses what
     * sb_loding_tm edits, 1 for transparency and 2 for end-image size.
     */
    private int type = 2, isType = 1;//视频比例：1:1   2:3:4（默认）   3：9:16
    /**
     * Raw seek bar value for transparency; the shown and applied percentage is transparency/2 +
     * 20, so the default 160 gives 100 and 0 gives 20.
     */
    private int transparency = 160;
    private boolean isFlashlight = false;
    /**
     * Raw seek bar value for end-image size, applied as size - 80, so the default 80 means an
     * offset of 0.
     */
    private int size = 80;
    /**
     * Written by the FFmpeg statistics callback and read inside the UI-thread lambda that updates
     * the dialog.
     */
    private int progress = 0;
    private DemoProgressDialog demoProgressDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_camera);
        // ButterKnife.bind must run after setContentView so each @BindView field finds its view in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // On M and above the status bar is made translucent, so the title bar is padded down by
        // the status bar height to keep it from sitting under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        tv_vertical.setText(String.valueOf(vertical));
        tv_level.setText(String.valueOf(level));

        //滤镜
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(this, filterList);
        rv_filter.setAdapter(filterAdapter);
        // Initial slider states: the width slider starts at 100 to match widthLoding, while size
        // and zoom start at 0, which maps to a factor of 1.
        lv_loding.setLoding(100, 4, 100);
        lv_loding_size.setLoding(0, 0, 100);
        lv_loding_zoom.setLoding(0, 0, 100);
        //颜色
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_color.setLayoutManager(linearLayoutManager);
        colourdapter = new ColourAdapter(this, ColourUtils.coloursList);
        rv_color.setAdapter(colourdapter);

        // Pattern mm:ss with the UTC zone, e.g. 75000 ms formats as 01:15.
        sf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Builds the first preview at the default 3:4 ratio (height = width * 4/3), matching the
        // initial type of 2.
        onAddCamera((float) (4) / 3);
    }

    @Override
    protected void setListener() {
        ll_local.setOnClickListener(this);
        ll_watermark.setOnClickListener(this);
        ll_proportion.setOnClickListener(this);
        ll_1_1.setOnClickListener(this);
        ll_3_4.setOnClickListener(this);
        ll_9_16.setOnClickListener(this);
        rl_sign.setOnClickListener(this);
        tv_tm.setOnClickListener(this);
        tv_size.setOnClickListener(this);
        tv_wy.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        bt_top.setOnClickListener(this);
        bt_bottom.setOnClickListener(this);
        bt_start.setOnClickListener(this);
        bt_end.setOnClickListener(this);
        tv_watermark.setOnClickListener(this);
        img_flashlight.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        img_set.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_size_.setOnClickListener(this);
        tv_zoom.setOnClickListener(this);
        tv_color.setOnClickListener(this);
        bt_shop.setOnClickListener(this);
        bt_shop_video.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        img_switch.setOnClickListener(this);

        // wv_watermark reports taps on the template, taps on the end image, drags and raw touches;
        // each tap swaps the bottom toolbar for the matching editor panel.
        wv_watermark.setItemClickListener(new WatermarkView.ItemClickListener() {
            @Override
            public void onItemClick() {
                ll_all_edit.setVisibility(View.GONE);
                ll_edit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClicks(MotionEvent event) {

            }

            @Override
            public void onEndClick() {
                ll_all_edit.setVisibility(View.GONE);
                rl_end_edit.setVisibility(View.VISIBLE);
            }

            // Stores the dragged position so later setAddWatermark calls with isDefault false
            // restore it.
            @Override
            public void onAlreadySlipXY(int alreadySlipX, int alreadySlipY) {
                CameraAct.this.alreadySlipX = alreadySlipX;
                CameraAct.this.alreadySlipY = alreadySlipY;
            }

            // The overlay covers the preview, so its touches are forwarded to the camera view.
            @Override
            public void onTouch(MotionEvent event) {
                jcv_camera.onTouchEventS(event);
            }
        });
        sb_loding_tm.setOnSeekBarChangeListener(fillet);
        // The listener gets the new value i and a flag b; widthLoding is stored either way, but
        // the template is only re-rendered when b is true.
        lv_loding.setClickListener((i, b) -> {
            widthLoding = i;
            if (b) {
                // Reuses the stored preview size, text size and colour; isDefault false keeps the
                // current position.
                setAddWatermark(width, height, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });
        lv_loding_size.setClickListener((i, b) -> {
            if (i >= 0) {
                // Example: i = 50 gives 1.5, and i = -50 gives 1 - 0.25 = 0.75, so the negative
                // side shrinks half as fast as the positive side grows.
                txtSize = ((float) i) / 100 + 1;
            } else {
                txtSize = ((float) i) / 200 + 1;
            }
            if (b) {
                setAddWatermark(width, height, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });
        // Zoom uses the same mapping as text size but is applied to wv_watermark directly, without
        // rebuilding the template bitmap.
        lv_loding_zoom.setClickListener((i, b) -> {
            if (i >= 0) {
                wv_watermark.setZoomSize(((float) i) / 100 + 1);
            } else {
                wv_watermark.setZoomSize(((float) i) / 200 + 1);
            }
        });

        // The picked colour replaces txtColor and the template is rebuilt at once in that colour,
        // keeping its position.
        colourdapter.setBgItemClickListener(new ColourAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int color) {
                txtColor = color;
                setAddWatermark(width, height, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });
    }


    /**
     * Called from onAddCamera for each newly inflated JCameraView, so the save path, button,
     * quality and error listeners are set on every camera instance.
     */
    private void init() {
        // Folder under the external storage root, created if absent before it is handed to the
        // camera as the video save path.
        String state = Environment.getExternalStorageDirectory() + File.separator + "CeShi";
        File folder = new File(state);
        if (!folder.exists()) {//如果文件夹不存在
            folder.mkdirs();//创建文件夹
        }
        jcv_camera.setSaveVideoPath(state);
        jcv_camera.setOnButtonClickChangeListenr(new JCameraView.OnButtonClickChangeListener() {

            @Override
            public void onState(int state) {
                // State 1 marks capture in progress: toolbars are hidden and, in video mode only,
                // the timer starts posting ticks; any other state restores the toolbars and stops
                // the timer by clearing isTime.
                if (state == 1) {
                    rl_title.setVisibility(View.GONE);
                    ll_edit_s.setVisibility(View.GONE);

                    if (isVideo) {
                        tv_time.setVisibility(View.VISIBLE);
                        startTime = System.currentTimeMillis();
                        isTime = true;
                        handler.post(runnable);
                    }
                } else {
                    rl_title.setVisibility(View.VISIBLE);
                    ll_edit_s.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    isTime = false;
                }
            }

            // Composites the watermark onto the photo on the calling thread; when getSaveBitmap
            // returns null the raw photo is saved instead. The file write and scan run on a new
            // thread while the dialog opened by createDlg is showing.
            @Override
            public void onPhotographBitmap(Bitmap bitmap) {
                createDlg();
                Bitmap templateViewBitmap = wv_watermark.getSaveBitmap(bitmap);
                Bitmap finalBitmapWV = templateViewBitmap != null ? templateViewBitmap : bitmap;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long time = System.currentTimeMillis();
                        String filePath = FileUtils.saveBitmapCamera1(finalBitmapWV, "camera_" + time + ".png");
                        // The media scanner broadcast with a file URI makes the saved image appear
                        // in the gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                        Notification.showToastMsg("已保存至相册");
                        closeDlg();
                    }
                }).start();
            }

            @Override
            public void onVideoPath(String videoPath) {
                onExport(videoPath);
            }
        });
        jcv_camera.setMediaQuality(1600000);
        // Any camera error, including a missing audio permission, ends the activity with
        // RESULT_CANCELED.
        jcv_camera.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(CameraAct.this, "没有录音权限", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        View decorView = getWindow().getDecorView();//获取Activity的View
        decorView.invalidate();//重绘view，刷新界面
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the current camera view; since onAddCamera replaces that view,
        // this always reaches the attached instance.
        jcv_camera.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jcv_camera.onPause();
    }

    @Override
    public void onClick(View v) {
        // One switch over view ids handles every click registered in setListener; ll_filter has no
        // action.
        int i = v.getId();
        switch (i) {
            case R.id.bt_shop:
                // Capture requires a logged-in user; otherwise the settings screen opens and
                // nothing is captured.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // The VIP dialog is shown, and the capture cancelled, only when the stored KouLing
                // value differs from the fixed string and the current user's is_vip equals 100; in
                // every other case the photo is taken.
                if (!AppApplication.get("KouLing", "").equals("KOULING_CODE_PLACEHOLDER") && UserEntity.getCurUser().is_vip == 100) {
                    TipsDialog tipsDialog = new TipsDialog(this);
                    tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                    tipsDialog.setCancelText("关闭");
                    tipsDialog.setSureText("前往充值");
                    tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                        @Override
                        public void onClickCancel() {
                            tipsDialog.dismissDialog();
                        }

                        @Override
                        public void onClickSure() {
                            startIntent(VipAct.class);
                        }

                        @Override
                        public void onClickNeutral() {
                        }
                    });
                    tipsDialog.showDialog();
                    return;
                }

                // The captured bitmap comes back through onPhotographBitmap, set in init.
                jcv_camera.takePictures();
                break;
            case R.id.bt_shop_video:
                // Same login and VIP checks as photo capture, run before either starting or
                // stopping a recording.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                if (!AppApplication.get("KouLing", "").equals("KOULING_CODE_PLACEHOLDER") && UserEntity.getCurUser().is_vip == 100) {
                    TipsDialog tipsDialog = new TipsDialog(this);
                    tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                    tipsDialog.setCancelText("关闭");
                    tipsDialog.setSureText("前往充值");
                    tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                        @Override
                        public void onClickCancel() {
                            tipsDialog.dismissDialog();
                        }

                        @Override
                        public void onClickSure() {
                            startIntent(VipAct.class);
                        }

                        @Override
                        public void onClickNeutral() {
                        }
                    });
                    tipsDialog.showDialog();
                    return;
                }

                // isShopVideo true means no recording is running, so each press toggles between
                // start and stop; the start time is kept so recordEnd gets the recorded length in
                // milliseconds.
                if (isShopVideo) {
                    bt_shop_video.setBackground(getDrawable(R.drawable.ic_video_end));
                    isShopVideo = false;
                    videoStartTime = System.currentTimeMillis();
                    // 开始拍摄视频
                    jcv_camera.recordStart();
                } else {
                    bt_shop_video.setBackground(getDrawable(R.drawable.ic_video_start));
                    isShopVideo = true;
                    // 结束拍摄视频
                    jcv_camera.recordEnd(System.currentTimeMillis() - videoStartTime);
                    // Toolbars and timer are reset here as well as in onState; the finished file
                    // arrives through onVideoPath, which calls onExport.
                    ll_edit_s.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    isTime = false;
                }
                break;
            case R.id.img_switch:
                // 切换摄像头
                jcv_camera.setQHCamera();
                break;
            case R.id.ll_filter:
                break;
            case R.id.bt_top:
                // Each press shifts the watermark by one step and updates the label and the
                // overlay together.
                vertical--;
                tv_vertical.setText(String.valueOf(vertical));
                wv_watermark.setVertical(vertical);
                break;
            case R.id.bt_bottom:
                vertical++;
                tv_vertical.setText(String.valueOf(vertical));
                wv_watermark.setVertical(vertical);
                break;
            case R.id.bt_start:
                level--;
                tv_level.setText(String.valueOf(level));
                wv_watermark.setLevel(level);
                break;
            case R.id.bt_end:
                level++;
                tv_level.setText(String.valueOf(level));
                wv_watermark.setLevel(level);
                break;
            case R.id.tv_tm:
                // Transparency mode: isType 1 makes the shared seek bar edit transparency, so the
                // bar is loaded with the stored value before it is shown.
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                isType = 1;
                sb_loding_tm.setProgress(transparency);
                // Example: the default transparency 160 shows and applies 160/2 + 20 = 100
                // percent.
                tv_loding.setText(transparency / 2 + 20 + "%");
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                wv_watermark.setEndTm(transparency / 2 + 20);
                break;
            case R.id.tv_size:
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                // Size mode reuses the same seek bar; the label shows size - 80, the offset that
                // setEndSize receives.
                isType = 2;
                sb_loding_tm.setProgress(size);
                tv_loding.setText(String.valueOf(size - 80));
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                break;
            // Position mode hides the seek bar and shows the move buttons; isType is left as it
            // was.
            case R.id.tv_wy:
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                rl_loding.setVisibility(View.GONE);
                ll_move.setVisibility(View.VISIBLE);
                break;
            // tv_width, tv_size_, tv_zoom and tv_color each show one control inside rl_lodings and
            // hide the other three.
            case R.id.tv_width:
                tv_name.setText("宽窄");
                rl_lodings.setVisibility(View.VISIBLE);
                lv_loding.setVisibility(View.VISIBLE);
                lv_loding_size.setVisibility(View.GONE);
                lv_loding_zoom.setVisibility(View.GONE);
                rv_color.setVisibility(View.GONE);
                break;
            case R.id.tv_size_:
                tv_name.setText("大小");
                rl_lodings.setVisibility(View.VISIBLE);
                lv_loding.setVisibility(View.GONE);
                lv_loding_size.setVisibility(View.VISIBLE);
                lv_loding_zoom.setVisibility(View.GONE);
                rv_color.setVisibility(View.GONE);
                break;
            case R.id.tv_zoom:
                tv_name.setText("缩放");
                rl_lodings.setVisibility(View.VISIBLE);
                lv_loding.setVisibility(View.GONE);
                lv_loding_size.setVisibility(View.GONE);
                lv_loding_zoom.setVisibility(View.VISIBLE);
                rv_color.setVisibility(View.GONE);
                break;
            case R.id.tv_color:
                tv_name.setText("");
                rl_lodings.setVisibility(View.VISIBLE);
                lv_loding.setVisibility(View.GONE);
                lv_loding_size.setVisibility(View.GONE);
                lv_loding_zoom.setVisibility(View.GONE);
                rv_color.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_right:
            case R.id.rl_sign:
            case R.id.tv_watermark:
                // Three entries open the signature picker; its answer returns under request code
                // 122.
                startActivityForResult(new Intent(this, SignSetAct.class), 122);
                break;
            case R.id.tv_close:
                ll_all_edit.setVisibility(View.VISIBLE);
                ll_edit.setVisibility(View.GONE);
                break;
            case R.id.tv_edit:
                // Sends the current template JSON to the editor; the edited JSON returns under
                // request code 121, the same as a freshly picked template.
                Bundle bundle = new Bundle();
                bundle.putString("gsonString", gsonString);
                Intent intent = new Intent(this, WatermarkEditAct.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 121);
                break;
            case R.id.tv_ok:
                ll_all_edit.setVisibility(View.VISIBLE);
                rl_end_edit.setVisibility(View.GONE);
                break;
            case R.id.ll_watermark:
                // Shares request code 121 with the editor, so both results are handled by the same
                // branch.
                startActivityForResult(new Intent(this, WatermarkListAct.class), 121);
                break;
            case R.id.ll_proportion:
                if (ll_proportion_.getVisibility() == View.GONE) {
                    ll_proportion_.setVisibility(View.VISIBLE);
                } else {
                    ll_proportion_.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_1_1:
                // Each ratio stores type and rebuilds the preview with a height-to-width factor of
                // 1, 4/3 or 16/9; e.g. on a 1080-wide display 9:16 gives 1080 x 1920.
                type = 1;
                ll_proportion_.setVisibility(View.GONE);
                tv_bl.setText("1:1");
                onAddCamera(1);
                break;
            case R.id.ll_3_4:
                type = 2;
                ll_proportion_.setVisibility(View.GONE);
                tv_bl.setText("3:4");
                onAddCamera((float) (4) / 3);
                break;
            case R.id.ll_9_16:
                type = 3;
                ll_proportion_.setVisibility(View.GONE);
                tv_bl.setText("9:16");
                onAddCamera((float) (16) / 9);
                break;
            case R.id.ll_local:
                startIntent(VideoImageListAct.class);
                break;
            case R.id.img_set:
                startIntent(SettingAct.class);
                break;
            case R.id.img_flashlight:
                // setTypeFlash advances the flash mode first, and the icon is then picked from the
                // mode it leaves in type_flash.
                jcv_camera.setTypeFlash();
                // 33：自动  34：开启  其他：关闭
                if (jcv_camera.type_flash == 33) {
                    img_flashlight.setImageResource(R.drawable.ic_flash_auto);
                } else if (jcv_camera.type_flash == 34) {
                    img_flashlight.setImageResource(R.drawable.ic_flash_on);
                } else {
                    img_flashlight.setImageResource(R.drawable.ic_flash_off);
                }
                break;
            case R.id.tv_camera:
                // Switching mode only swaps the visible shutter button and sets isVideo, which
                // onState reads to decide whether to run the timer.
                isVideo = false;
                tv_camera.setTextColor(getResources().getColor(R.color.blue_text));
                tv_video.setTextColor(getResources().getColor(R.color.white));
                bt_shop.setVisibility(View.VISIBLE);
                bt_shop_video.setVisibility(View.GONE);
                break;
            case R.id.tv_video:
                isVideo = true;
                tv_camera.setTextColor(getResources().getColor(R.color.white));
                tv_video.setTextColor(getResources().getColor(R.color.blue_text));
                bt_shop.setVisibility(View.GONE);
                bt_shop_video.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * True while no recording is running; flipped on each bt_shop_video press that passes the
     * login and VIP checks.
     */
    private boolean isShopVideo = true;
    private long videoStartTime;
    private boolean isVideo = false;

    /**
     * Fades a button's background and makes it clickable only above alpha 127; e.g. 128 stays
     * clickable while 127 does not.
     */
    private void setBackAlpha(Button button, int alpha) {
        if (alpha > 127) {
            button.setClickable(true);
        } else {
            button.setClickable(false);
        }
        button.getBackground().setAlpha(alpha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//如果操作成功
            if (requestCode == 121) {//请求码一致
                // Stored first so the render below and every later re-render use the new template.
                gsonString = data.getStringExtra("gsonString");
                try {
                    JSONObject jsonObject = new JSONObject(gsonString);
                    String type = jsonObject.optString("type");
                    // The template type picks a preset colour and width percentage, and the width
                    // slider is moved to match; types 12 to 17 share one preset and any unlisted
                    // type gets white at 70 percent.
                    switch (type) {
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                        case "16":
                        case "17":
                            txtColor = R.color.title1;
                            widthLoding = 57;
                            lv_loding.setLoding(57, 4, 100);
                            break;
                        case "18":
                            txtColor = R.color.title2;
                            widthLoding = 47;
                            lv_loding.setLoding(47, 4, 100);
                            break;
                        case "23":
                            txtColor = R.color.white;
                            widthLoding = 90;
                            lv_loding.setLoding(90, 4, 100);
                            break;
                        case "25":
                            txtColor = R.color.white;
                            widthLoding = 52;
                            lv_loding.setLoding(52, 4, 100);
                            break;
                        case "30":
                            txtColor = R.color.white;
                            widthLoding = 51;
                            lv_loding.setLoding(51, 4, 100);
                            break;
                        case "31":
                            txtColor = R.color.white;
                            widthLoding = 45;
                            lv_loding.setLoding(45, 4, 100);
                            break;
                        default:
                            txtColor = R.color.white;
                            widthLoding = 70;
                            lv_loding.setLoding(70, 4, 100);
                            break;
                    }
                } catch (JSONException e) {
                    // On malformed JSON the previous colour and width stay, and the render below
                    // still runs with the new gsonString.
                    e.printStackTrace();
                }
                // Text size and zoom reset to 1 for each new template, and isDefault true moves it
                // back to the default bottom-left spot.
                txtSize = 1f;
                lv_loding_size.setLoding(0, 0, 100);
                setAddWatermark(width, height, widthLoding * AppApplication.getDisplayWidth() / 100, txtSize, true, txtColor);
                wv_watermark.setZoomSize(1f);
            } else if (requestCode == 122) {
                // The signature hint is hidden once an image has been chosen.
                rl_sign.setVisibility(View.GONE);
                // Type 1 means an image file at imgPath; any other type means a drawable resource
                // id in imgId.
                int type = data.getIntExtra("type", 0);
                Bitmap bitmap;
                if (type == 1) {
                    String imgPath = data.getStringExtra("imgPath");
                    bitmap = CommonUtils.getDiskBitmap(imgPath);
                } else {
                    int imgId = data.getIntExtra("imgId", 0);
                    bitmap = BitmapFactory.decodeResource(getResources(), imgId);
                }
                wv_watermark.setEndBitmap(width, height, bitmap);
            }
        }
    }


    /**
     * 相机
     */
    public void onAddCamera(float fRatio) {
        // The old camera view is paused before its parent is cleared, so it stops before a new
        // instance starts.
        if (jcv_camera != null) {
            jcv_camera.onPause();
        }
        rl_camera.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_camera.getLayoutParams();
        // Example: on a 1080-wide display with fRatio 4/3, height = (int) (1080 * 1.333...) =
        // 1440.
        layoutParams.width = AppApplication.getDisplayWidth();
        layoutParams.height = (int) (AppApplication.getDisplayWidth() * fRatio);
        rl_camera.setLayoutParams(layoutParams);
        width = layoutParams.width;
        height = layoutParams.height;

        // The overlay gets the same size as the preview so watermark coordinates line up with it.
        RelativeLayout.LayoutParams layoutParams_vw = (RelativeLayout.LayoutParams) wv_watermark.getLayoutParams();
        layoutParams_vw.width = layoutParams.width;
        layoutParams_vw.height = layoutParams.height;
        wv_watermark.setLayoutParams(layoutParams_vw);
        // isDefault true resets the watermark position for the new preview size.
        setAddWatermark(width, height, widthLoding * AppApplication.getDisplayWidth() / 100, txtSize, true, txtColor);
        // A fresh JCameraView is inflated on each call; init runs before addView so its listeners
        // and save path are set when it attaches.
        View view = View.inflate(this, R.layout.view_camera_new, null);
        jcv_camera = view.findViewById(R.id.jcv_camera);
        init();
        rl_camera.addView(view);
    }

    /**
     * 水印
     */
    public void setAddWatermark(int width, int height,
                                int size_progress,
                                float size_text, boolean isDefault, int color) {
        // With a template, the view built by ViewUtil.watermarkTemplate01 is added to rl_watermark
        // and drawn to a bitmap after layout; without one, the overlay only learns the preview
        // size.
        if (!TextUtils.isEmpty(gsonString)) {
            rl_watermark.removeAllViews();
            View view = ViewUtil.watermarkTemplate01(this, gsonString, size_progress, size_text, color);
            // A null template view leaves rl_watermark empty and the overlay unchanged.
            if (view == null) {
                return;
            }
            rl_watermark.addView(view);
            // post defers the capture until after the next layout pass, so rl_watermark reports
            // its laid-out size; the lambda uses the width, height and isDefault of this call.
            rl_watermark.post(() -> {
                Bitmap bitmap = createBitmap(rl_watermark, rl_watermark.getWidth(), rl_watermark.getHeight());
                if (bitmap != null) {
                    wv_watermark.setWidthHeight(width, height, bitmap);
                    if (isDefault) {
                        // Default placement is the left edge, bottom-aligned, with the bitmap
                        // height scaled by width / displayWidth; e.g. height 1440, width 1080 and
                        // a 200-pixel bitmap give 1440 - 1080 * 200 / 1080 = 1240.
                        alreadySlipX = 0;
                        alreadySlipY = height - width * bitmap.getHeight() / AppApplication.getDisplayWidth();
                    }
                    wv_watermark.setAlreadySlipXY(alreadySlipX, alreadySlipY);
                    // rl_watermark only serves as the render source; once its bitmap is taken it
                    // is hidden so wv_watermark alone shows the watermark.
                    rl_watermark.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            wv_watermark.setWH(width, height);
        }
    }

    /**
     * Forces an exact measure and layout at the given size, then draws the view into a new
     * ARGB_8888 bitmap on a transparent background, so areas the view leaves unpainted stay
     * see-through.
     */
    public Bitmap createBitmap(View v, int width, int height) {
        Bitmap bitmap = null;
        v.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.TRANSPARENT);
        v.draw(c);
        return bitmap;
    }

    /**
     * 导出
     */
    public void onExport(final String videoPath) {
        try {
            // Any exception on this thread before the FFmpeg job starts, such as a missing width
            // or height tag making parseInt fail, ends in the "too short" toast.
            int time = FileUtils.getTimeDurationFloat(this, videoPath);
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            int videoWidth, videoHeight;
            try {
                mmr.setDataSource(videoPath);
                videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } finally {
                // The retriever is released in finally even when reading or parsing the metadata
                // throws.
                mmr.release();
            }

            // gaowei holds the long edge and dixiadong the short edge, whatever the clip's
            // orientation.
            int gaowei = Math.max(videoHeight, videoWidth);
            int dixiadong = Math.min(videoHeight, videoWidth);
            // 短边不足 720 时按比例放大到 720
            if (dixiadong < 720) {
                // Example: a 480 x 640 clip gives 640 * 720 / 480 = 960 and a short edge of 720;
                // integer division truncates any remainder.
                gaowei = gaowei * 720 / dixiadong;
                dixiadong = 720;
            }

            // A null overlay bitmap means there is no watermark to burn in, so the clip is only
            // copied to DCIM/Camera and the source deleted, on a background thread.
            Bitmap bitmap = wv_watermark.getSaveBitmap(null);
            if (bitmap == null) {
                createDlg();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File videoFile = new File(videoPath);
                        String extensionName = FileUtils.getExtensionName(videoFile.getName());
                        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                        // The output name is a timestamp, the suffix _W and the original
                        // extension, so repeated exports do not reuse a name.
                        String outDirPath_ = path + "VIDEO_" + System.currentTimeMillis() + "_W." + extensionName;
                        //复制文件
                        FileUtils.onCopyPath(videoPath, outDirPath_);
                        //刷新相册
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outDirPath_)));
                        //删除源文件
                        FileUtils.deleteFile(videoPath);

                        Notification.showToastMsg("已保存至相册");
                        closeDlg();
                    }
                }).start();
                return;
            }

            // The overlay is written to an image file because the FFmpeg command takes it as an
            // input path.
            String bitmapPath = FileUtils.saveBitmap_(bitmap, "surface");

            File videoFile = new File(videoPath);
            String extensionName = FileUtils.getExtensionName(videoFile.getName());
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            String outDirPath = path + "VIDEO_" + System.currentTimeMillis() + "_W." + extensionName;

            demoProgressDialog = new DemoProgressDialog();
            demoProgressDialog.show(this);
            // Reset before each export so a value left from an earlier job is not shown.
            progress = 0;
            //进度监听
            Config.enableStatisticsCallback((Statistics newStatistics) -> runOnUiThread(() -> {
                //进度（百分比）
                progress = newStatistics.getTime() * 100 / time / 2;
                if (progress < 99) {
                    runOnUiThread(() -> demoProgressDialog.setProgress(progress));
                }
            }));

            // Runs asynchronously. The completion callback closes the progress dialog on both
            // success and failure, and scans the output only on success.
            FfmpegUtilsNew.executeAsync((rc, output) -> {
                // The statistics callback is cleared first so no further updates reach the dialog
                // released on the next line; the command itself is built by onAddWatermarkClip
                // from the source, the overlay path, both edge sizes and the output path.
                Config.enableStatisticsCallback(null);
                if (demoProgressDialog != null) {
                    demoProgressDialog.release();
                }
                if (rc == Config.RETURN_CODE_SUCCESS) {
                    //刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outDirPath)));
                    Notification.showToastMsg("已保存至相册");
                } else {
                    Notification.showToastMsg("异常失败");
                }
            }, FfmpegUtilsNew.onAddWatermarkClip(videoPath, bitmapPath, dixiadong, gaowei, outDirPath));
        } catch (Exception e) {
            Notification.showToastMsg("拍摄时间过短");
        }
    }


    private boolean isTime = false;
    /**
     * Timer tick: shows the time since startTime as mm:ss and reschedules itself every 500 ms
     * while isTime holds, so clearing isTime stops it after at most one more tick.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long endLong = System.currentTimeMillis() - startTime;
            String times = sf.format(endLong);
            tv_time.setText(times);
            if (isTime) {
                handler.postDelayed(runnable, 500L);
            }
        }
    };

    /**
     * Shared seek bar listener: isType routes the value to transparency or size, and the
     * setProgress calls in onClick also land here when they change the value.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            switch (isType) {
                case 1:
                    transparency = i;
                    tv_loding.setText(transparency / 2 + 20 + "%");
                    wv_watermark.setEndTm(transparency / 2 + 20);
                    break;
                case 2:
                    size = i;
                    tv_loding.setText(String.valueOf(size - 80));
                    // Example: a bar value of 100 applies setEndSize(20) and shows "20".
                    wv_watermark.setEndSize(size - 80);
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

}
