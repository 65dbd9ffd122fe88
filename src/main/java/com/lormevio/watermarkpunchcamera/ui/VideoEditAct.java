/*
 * Plays a video, lays a text watermark rendered from a JSON template and an optional image sign
 * over it, and exports the result to the camera folder. setView reads the intent extras and calls
 * setupVideo, which fits the VideoView into its container and then has setAddWatermark render the
 * template into the hidden rl_watermark. The rendered template is snapshotted into a bitmap for
 * wv_watermark. The sliders, colour list and move buttons either rebuild that snapshot or adjust
 * wv_watermark directly. Saving either copies the file as is or runs an FFmpeg overlay job with
 * progress reporting. Playback is polled by a Handler runnable, and the clip, template and sign
 * screens report back through onActivityResult request codes 120, 121 and 122.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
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
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.gifmaker.AnimatedGifEncoder;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.DemoProgressDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.ViewUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoEditAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.rl_loding)
    RelativeLayout rl_loding;
    @BindView(R.id.sb_loding)
    SeekBar sb_loding;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_all_edit)
    LinearLayout ll_all_edit;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;//普通
    @BindView(R.id.rl_end_edit)
    RelativeLayout rl_end_edit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.img_frame)
    ImageView img_frame;
    @BindView(R.id.view_video)
    VideoView view_video;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.wv_watermark)
    WatermarkView wv_watermark;
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.ll_clip)
    LinearLayout ll_clip;
    @BindView(R.id.ll_watermark)
    LinearLayout ll_watermark;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.tv_tm)
    TextView tv_tm;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_wy)
    TextView tv_wy;
    @BindView(R.id.tv_loding)
    TextView tv_loding;
    @BindView(R.id.sb_loding_tm)
    SeekBar sb_loding_tm;
    @BindView(R.id.bt_top)
    Button bt_top;
    @BindView(R.id.bt_bottom)
    Button bt_bottom;
    @BindView(R.id.bt_start)
    Button bt_start;
    @BindView(R.id.bt_end)
    Button bt_end;
    @BindView(R.id.tv_vertical)
    TextView tv_vertical;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.ll_move)
    LinearLayout ll_move;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_watermark)
    TextView tv_watermark;
    @BindView(R.id.tv_width)
    TextView tv_width;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.lv_loding)
    LodingView lv_loding;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.rl_lodings)
    RelativeLayout rl_lodings;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lv_loding_size)
    Loding2View lv_loding_size;
    @BindView(R.id.lv_loding_zoom)
    Loding2View lv_loding_zoom;
    @BindView(R.id.tv_size_)
    TextView tv_size_;
    @BindView(R.id.tv_zoom)
    TextView tv_zoom;
    @BindView(R.id.tv_color)
    TextView tv_color;
    @BindView(R.id.rv_color)
    RecyclerView rv_color;


    /**
     * Playback position from VideoView.getCurrentPosition; it is also the seek target for the next
     * play and the progress of sb_loding, so it shares units with videoTotalTime.
     */
    private int timeVideo = 0;//当前时间
    /**
     * True while the video is not playing, so a tap on img_play starts playback; it is set to
     * false only once a seek has completed and start() has run.
     */
    private boolean isPlay = true;//暂停状态
    /**
     * Path that playback, the first-frame poster and export read; a clip result replaces it.
     */
    private String videoPath;//视频路径
    /**
     * Path received at launch, never reassigned, so the clip screen always starts from the source
     * video rather than from an earlier cut.
     */
    private String path;//原视频路径
    /**
     * JSON template text; its "type" field selects the defaults in setGsonInfo, and while it is
     * empty setAddWatermark draws nothing.
     */
    private String gsonString;//固定模板字符串
    private int videoTotalTime;//视频总时间
    /**
     * Export percentage computed in the FFmpeg statistics callback; values of 99 and above are not
     * pushed to the dialog.
     */
    private int progress = 0;//导出进度，小于99时才更新

    /**
     * Selects what sb_loding_tm edits in fillet: 1 for transparency and 2 for size; any other
     * value makes slider moves do nothing.
     */
    private int isType = 1;//当前是透明度还是大小
    /**
     * Raw slider value; the opacity shown and applied is value / 2 + 20, so 160 gives 100% and 0
     * gives 20%.
     */
    private int transparency = 160;//透明度 百分比
    /**
     * Raw slider value with an offset of 80: 80 is shown and applied as 0, and 120 as 40.
     */
    private int size = 80;//文字大小
    private int vertical = CommonUtils.dip2px(0);//上下间距
    private int level = CommonUtils.dip2px(4);//左右间距
    private DemoProgressDialog demoProgressDialog;
    /**
     * Text scale passed to the template; it is reset to 1 each time a template is applied.
     */
    private float txtSize = 1;//文字大小
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Template width as a percentage of the display width, e.g. 70 on a 1080 px display gives 756
     * px.
     */
    private int widthLoding = 100;//水印宽度
    private ColourAdapter colourdapter;

    /**
     * Drag offset of the watermark inside wv_watermark, reported through onAlreadySlipXY and
     * pushed back after each rebuild so the watermark keeps its place.
     */
    public int alreadySlipX = 0;
    public int alreadySlipY = 0;
    /**
     * Starts as a colour resource id; the colour list replaces it with the value its callback
     * supplies, and it is handed to ViewUtil.watermarkTemplate01 unchanged.
     */
    private int txtColor = R.color.white;

    @Override
    protected void initView() {
        // The views must be bound here before setView or setListener touch any @BindView field.
        setContentView(R.layout.activity_video_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VideoEditAct.class.getSimpleName());
        // From API 23 the status bar is made translucent, so the title bar is padded by the status
        // bar height to stay below it.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(VideoEditAct.this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(VideoEditAct.this), 0, 0);
        }

        // Without extras no video is loaded, setupVideo is skipped and the VideoView keeps its
        // layout size.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("videoPath");
            path = bundle.getString("videoPath");
            gsonString = bundle.getString("gsonString");
            videoTotalTime = FileUtils.getTimeDurationFloat(VideoEditAct.this, videoPath);
            sb_loding.setMax(videoTotalTime);
            // Consuming every touch makes the seek bar display-only; only the polling runnable
            // moves it.
            sb_loding.setOnTouchListener((v, event) -> true);
            tv_all_time.setText(TimeUtils.getTime3(videoTotalTime));

            //根据视频路径获取第一帧
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            img_frame.setImageBitmap(bitmap);

            setupVideo();
        }
        tv_vertical.setText(String.valueOf(vertical));
        tv_level.setText(String.valueOf(level));
        lv_loding.setLoding(100, 4, 100);
        lv_loding_size.setLoding(0, 0, 100);
        lv_loding_zoom.setLoding(0, 0, 100);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_color.setLayoutManager(manager);
        colourdapter = new ColourAdapter(this, ColourUtils.coloursList);
        rv_color.setAdapter(colourdapter);

        // At this point videoW and videoH may still be 0, because setupVideo sizes them in a
        // posted block; that block runs later and renders again with the measured size and the
        // widthLoding chosen here.
        if (!TextUtils.isEmpty(gsonString)) {
            setGsonInfo();
        }
    }


    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        img_play.setOnClickListener(this);
        ll_clip.setOnClickListener(this);
        ll_watermark.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        rl_sign.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        tv_tm.setOnClickListener(this);
        tv_size.setOnClickListener(this);
        tv_wy.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        bt_top.setOnClickListener(this);
        bt_bottom.setOnClickListener(this);
        bt_start.setOnClickListener(this);
        bt_end.setOnClickListener(this);
        tv_watermark.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_size_.setOnClickListener(this);
        tv_zoom.setOnClickListener(this);
        tv_color.setOnClickListener(this);

        // Tapping the text watermark swaps the global toolbar for the text edit panel, and tapping
        // the end sign shows the sign panel.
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
            public void onTouch(MotionEvent event) {
            }

            @Override
            public void onEndClick() {
                rl_edit.setVisibility(View.INVISIBLE);
                rl_end_edit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAlreadySlipXY(int alreadySlipX, int alreadySlipY) {
                // The latest drag position is stored so that a later setAddWatermark without a
                // reset restores it.
                VideoEditAct.this.alreadySlipX = alreadySlipX;
                VideoEditAct.this.alreadySlipY = alreadySlipY;
            }
        });

        sb_loding_tm.setOnSeekBarChangeListener(fillet);
        //设置监听
        lv_loding.setClickListener((number, type) -> {
            // The width percentage is recorded on every change, but the template is rebuilt only
            // when the flag is true, which avoids re-rendering on each intermediate value.
            widthLoding = number;
            if (type) {
                setAddWatermark(videoW, videoH, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });

        lv_loding_size.setClickListener((number, type) -> {
            // Positive slider values grow faster than negative ones shrink: 50 gives 1.5, while
            // -50 gives 0.75.
            if (number >= 0) {
                txtSize = 1 + number / 100f;
            } else {
                txtSize = 1 + number / 200f;
            }

            if (type) {
                setAddWatermark(videoW, videoH, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });

        // Zoom uses the same mapping as size but is applied straight to wv_watermark without
        // re-rendering the template.
        lv_loding_zoom.setClickListener((number, type) -> {
            if (number >= 0) {
                wv_watermark.setZoomSize(1 + number / 100f);
            } else {
                wv_watermark.setZoomSize(1 + number / 200f);
            }
        });

        colourdapter.setBgItemClickListener(new ColourAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int color) {
                // A new colour needs a fresh render, because the colour is baked into the snapshot
                // bitmap.
                txtColor = color;
                setAddWatermark(videoW, videoH, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, false, txtColor);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_play:
                // isPlay true means the video is stopped, so the tap starts playback; otherwise it
                // pauses.
                if (isPlay) {
                    onStartPlay();
                } else {
                    onPausePlay();
                }
                break;
            case R.id.ll_clip:
                Bundle bundle = new Bundle();
                // The clip screen receives the original path, not the current one; its result
                // comes back under request 120.
                bundle.putString("videoPath", path);
                Intent intent = new Intent(VideoEditAct.this, VideoClipAct.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 120);
                break;
            case R.id.ll_watermark:
                startActivityForResult(new Intent(VideoEditAct.this, WatermarkListAct.class), 121);
                break;
            case R.id.ll_right:
            case R.id.rl_sign:
            case R.id.tv_watermark:
                Intent intentView = new Intent(VideoEditAct.this, SignSetAct.class);
                startActivityForResult(intentView, 122);
                break;
            case R.id.tv_edit:
                // The edit screen shares request code 121 with the template list, so both return
                // through setGsonInfo.
                Bundle bundle_ = new Bundle();
                bundle_.putString("gsonString", gsonString);
                Intent intent_ = new Intent(VideoEditAct.this, WatermarkEditAct.class);
                intent_.putExtras(bundle_);
                startActivityForResult(intent_, 121);
                break;
            case R.id.tv_close:
                ll_all_edit.setVisibility(View.VISIBLE);
                ll_edit.setVisibility(View.GONE);
                break;
            case R.id.tv_choice://保存
                // Unless the value stored under "KouLing" equals the fixed string, a user whose
                // is_vip equals 100 gets a dialog offering VipAct, and the method returns without
                // saving.
                if (!AppApplication.get("KouLing", "").equals("lormevio_sydk_2022")) {
                    if (UserEntity.getCurUser().is_vip == 100) {
                        TipsDialog tipsDialog = new TipsDialog(VideoEditAct.this);
                        tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                        tipsDialog.setCancelText("关闭");
                        tipsDialog.setSureText("前往充值");
                        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {

                            @Override
                            public void onClickSure() {
                                startIntent(VipAct.class);
                            }

                            @Override
                            public void onClickNeutral() {

                            }

                            @Override
                            public void onClickCancel() {
                                tipsDialog.dismissDialog();
                            }
                        });
                        tipsDialog.showDialog();
                        return;
                    }
                }
                // An active playback is stopped and reset first, so the polling runnable stops
                // updating the UI during export.
                if (!isPlay) {
                    isPlay = true;
                    view_video.pause();
                    img_play.setImageResource(R.drawable.ic_play);
                    handler.removeCallbacksAndMessages(null);
                    timeVideo = 0;
                    tv_time.setText("00:00:00");
                    sb_loding.setProgress(timeVideo);
                    img_frame.setVisibility(View.VISIBLE);
                }

                // A null bitmap means there is nothing to burn in, so the video is copied
                // unchanged instead of being re-encoded.
                Bitmap saveBitmap = wv_watermark.getSaveBitmap(null);

                if (saveBitmap == null) {
                    //创建对话框
                    createDlg();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Despite its name, timeStamp holds the source file extension, so for
                            // "a.mp4" the target becomes DCIM/Camera/VIDEO_<millis>_W.mp4.
                            String timeStamp = FileUtils.getExtensionName(new File(videoPath).getName());
                            String ROOT = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
                            String videoM = ROOT + "VIDEO_" + System.currentTimeMillis() + "_W." + timeStamp;
                            try {
                                com.lormevio.commont.utils.FileUtils.copyFile(new File(videoPath), new File(videoM));
                                Notification.showToastMsg("保存成功，已保存到相册目录：" + videoM);
                                //关闭对话框
                                closeDlg();

                                //以下两句是刷新相册
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + videoM)));
                                finish();
                            } catch (final IOException e) {
                                e.printStackTrace();
                                closeDlg();
                                Notification.showToastMsg("异常" + e.getMessage());
                            }
                        }
                    }).start();
                } else {
                    demoProgressDialog = new DemoProgressDialog();
                    demoProgressDialog.show(this);
                    // The overlay is written to an image file, and FFmpeg receives the source
                    // pixel size (primaryW/primaryH) rather than the on-screen size.
                    String saveImgPath = FileUtils.saveBitmap_(saveBitmap, "surface");
                    String timeStamp2 = FileUtils.getExtensionName(new File(videoPath).getName());
                    String ROOT2 = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
                    String videoM2 = ROOT2 + "VIDEO_" + System.currentTimeMillis() + "_W." + timeStamp2;

                    progress = 0;
                    // Progress is statistics time * 100 / videoTotalTime, so 5000 of 20000 gives
                    // 25; values from 99 up are held back, and the finished state is handled by
                    // the completion callback.
                    Config.enableStatisticsCallback((Statistics newStatistics) -> runOnUiThread(() -> {
                        progress = newStatistics.getTime() * 100 / videoTotalTime;
                        if (progress < 99) {
                            runOnUiThread(() -> {
                                demoProgressDialog.setProgress(progress);
                            });
                        }
                    }));

                    FfmpegUtilsNew.executeAsync((returnCode, o) -> {
                        // The statistics callback is cleared first so that a later export does not
                        // report into this run's dialog.
                        Config.enableStatisticsCallback(null);
                        if (demoProgressDialog != null) {
                            demoProgressDialog.release();
                        }
                        if (returnCode == Config.RETURN_CODE_SUCCESS) {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoM2)));
                            Notification.showToastMsg("已保存到相册");
                            finish();
                        } else {
                            Notification.showToastMsg("异常失败");
                        }
                    }, FfmpegUtilsNew.onAddWatermarkClip(videoPath, saveImgPath, primaryW, primaryH, videoM2));
                }
                break;
            case R.id.tv_tm://透明度
                // The stored raw value is loaded into the shared slider, the derived opacity is
                // shown and applied at once, and the position controls are hidden.
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                isType = 1;
                sb_loding_tm.setProgress(transparency);
                tv_loding.setText(transparency / 2 + 20 + "%");
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                wv_watermark.setEndTm(transparency / 2 + 20);
                break;
            case R.id.tv_size://大小
                // The slider is reloaded with the raw size value; the label shows size - 80, while
                // the size itself is applied only when fillet reports a change.
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                isType = 2;
                sb_loding_tm.setProgress(size);
                tv_loding.setText(String.valueOf(size - 80));
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                break;
            case R.id.tv_wy://位移
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                //上下距离
                rl_loding.setVisibility(View.GONE);
                ll_move.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_ok:
                rl_edit.setVisibility(View.VISIBLE);
                rl_end_edit.setVisibility(View.GONE);
                break;
            //移动水印
            case R.id.bt_top:
                // Each press moves the sign by one unit; top decrements vertical and bottom
                // increments it, and the label mirrors the value passed to wv_watermark.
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
                // Start and end step level down and up by one in the same way for the horizontal
                // offset.
                level--;
                tv_level.setText(String.valueOf(level));
                wv_watermark.setLevel(level);
                break;
            case R.id.bt_end:
                level++;
                tv_level.setText(String.valueOf(level));
                wv_watermark.setLevel(level);
                break;
            case R.id.tv_width:
                // The four tool tabs share rl_lodings, and each shows exactly one of the width,
                // size and zoom sliders or the colour list.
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
                // The colour tab clears the title, and only the colour list stays visible.
                tv_name.setText("");
                rl_lodings.setVisibility(View.VISIBLE);
                lv_loding.setVisibility(View.GONE);
                lv_loding_size.setVisibility(View.GONE);
                lv_loding_zoom.setVisibility(View.GONE);
                rv_color.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pixel size of the source video read in setupVideo; it is passed to FFmpeg for export.
     */
    private int primaryW;
    private int primaryH;
    /**
     * On-screen size of the fitted VideoView, used as the coordinate space for both watermark
     * layers.
     */
    private int videoW;//根据需求只等比缩放
    private int videoH;//根据需求只等比缩放

    private void setupVideo() {
        // The MediaPlayer is prepared synchronously only to read the video dimensions and is
        // released straight away; a failed prepare is logged and the method continues.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 获取视频的尺寸
        primaryW = mediaPlayer.getVideoWidth();
        primaryH = mediaPlayer.getVideoHeight();
        mediaPlayer.release();
        // A zero width or height leaves the layout untouched, which also keeps the divisions in
        // the posted block from dividing by zero.
        if (primaryW == 0 || primaryH == 0) {
            return;
        }

        /**
         按照设置的尺寸，进行缩放
         */
        rl_all.post(() -> {
            // Posting waits until rl_all has been laid out, so its width and height are real
            // values.
            int framelayoutVwidth = rl_all.getWidth();
            int framelayoutVheight = rl_all.getHeight();
            // 获取VideoView当前的布局参数（这时的参数是在xml文件中配置的）
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_video.getLayoutParams();
            // 通过视频的尺寸计算他的宽高比
            if (primaryW * framelayoutVheight > primaryH * framelayoutVwidth) {
                params.width = framelayoutVwidth;
                params.height = framelayoutVwidth * primaryH / primaryW;
            } else {
                params.width = primaryW * framelayoutVheight / primaryH;
                params.height = framelayoutVheight;
            }
            view_video.setLayoutParams(params);

            videoW = params.width;
            videoH = params.height;

            // The overlay view is given the video's size, so watermark coordinates line up with
            // the visible frame.
            RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) wv_watermark.getLayoutParams();
            watermarkParams.width = videoW;
            watermarkParams.height = videoH;
            wv_watermark.setLayoutParams(watermarkParams);

            // Passing true puts the text watermark back at its default bottom-left position for
            // this size.
            setAddWatermark(videoW, videoH, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, true, txtColor);
        });
    }


    /**
     * Renders the template at the given width, text scale and colour into rl_watermark, snapshots
     * it after layout, and hands the bitmap to wv_watermark sized w by h; when b is true the drag
     * offset is reset, otherwise the stored one is reapplied.
     */
    public void setAddWatermark(int w, int h, int width, float size, boolean b, int color) {
        if (!TextUtils.isEmpty(gsonString)) {
            // The previous render is removed so that the container only ever holds one template
            // view.
            rl_watermark.removeAllViews();
            View view = ViewUtil.watermarkTemplate01(this, gsonString, width, size, color);
            if (view == null) {
                return;
            }
            rl_watermark.addView(view);
            // The snapshot is taken in a post so that the newly added view has been measured.
            rl_watermark.post(() -> {
                Bitmap bitmap = createBitmap(rl_watermark, rl_watermark.getWidth(), rl_watermark.getHeight());
                if (bitmap != null) {
                    wv_watermark.setWidthHeight(w, h, bitmap);
                    if (b) {
                        alreadySlipX = 0;
                        // The snapshot height is scaled from display width to video width before
                        // being subtracted from h: with h=607, w=1080 on a 1080 px display and a
                        // 200 px bitmap, y is 407.
                        alreadySlipY = h - bitmap.getHeight() * w / AppApplication.getDisplayWidth();
                    }

                    wv_watermark.setAlreadySlipXY(alreadySlipX, alreadySlipY);
                    // The container is hidden after the snapshot, so only wv_watermark's copy is
                    // visible.
                    rl_watermark.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Forces an exact measure and a layout at the origin, so the view can be drawn into a
     * transparent ARGB_8888 bitmap without being on screen; a width or height of zero makes
     * Bitmap.createBitmap throw.
     */
    public Bitmap createBitmap(View v, int width, int height) {
        //// 叠加水印
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback, the polling runnable and the export dialog are released here, so nothing
        // touches the views after destruction.
        if (view_video != null) {
            view_video.stopPlayback();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);//去除轮询
        }
        if (demoProgressDialog != null) {
            demoProgressDialog.release();
        }

    }


    /**
     * Routes sb_loding_tm changes by isType: transparency feeds opacity value / 2 + 20, and size
     * feeds size value - 80.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (isType) {
                case 1:
                    transparency = progress;
                    tv_loding.setText(transparency / 2 + 20 + "%");
                    wv_watermark.setEndTm(transparency / 2 + 20);
                    break;
                case 2:
                    size = progress;
                    tv_loding.setText(String.valueOf(size - 80));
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

    @Override
    public void onPause() {
        super.onPause();
        // All handler messages are dropped, not only the runnable, and the state is set to stopped
        // so the play button starts from scratch.
        isPlay = true;
        view_video.pause();
        img_play.setImageResource(R.drawable.ic_play);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always resets the position to zero and shows the poster, so the
        // next play starts from the beginning.
        timeVideo = 0;
        tv_time.setText("00:00:00");
        sb_loding.setProgress(timeVideo);
        img_play.setImageResource(R.drawable.ic_play);
        img_frame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 120://裁剪页面
                    // The clip result replaces videoPath only; path keeps the original, and
                    // setupVideo re-fits the view to the clip's size.
                    videoPath = data.getStringExtra("videoPath");
                    videoTotalTime = FileUtils.getTimeDurationFloat(VideoEditAct.this, videoPath);
                    sb_loding.setMax(videoTotalTime);
                    tv_all_time.setText(TimeUtils.getTime3(videoTotalTime));
                    //根据视频路径获取第一帧
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(videoPath);
                    Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    img_frame.setImageBitmap(bitmap);
                    img_frame.setVisibility(View.VISIBLE);

                    isPlay = true;
                    timeVideo = 0;//当前时间
                    tv_time.setText("00:00:00");
                    sb_loding.setProgress(timeVideo);
                    img_play.setImageResource(R.drawable.ic_play);

                    setupVideo();
                    break;
                case 121://水印模板页面
                    // The chosen template replaces the current one, and setGsonInfo resets its
                    // defaults and redraws it.
                    gsonString = data.getStringExtra("gsonString");
                    setGsonInfo();
                    break;
                case 122:
                    // Request 122 hides the "add sign" prompt; type 1 returns a file path, and any
                    // other type returns a drawable resource id.
                    rl_sign.setVisibility(View.GONE);
                    int type = data.getIntExtra("type", 0);
                    Bitmap watermarkBitmap = null;
                    if (type == 1) {
                        String imgPath = data.getStringExtra("imgPath");
                        watermarkBitmap = CommonUtils.getDiskBitmap(imgPath);
                    } else {
                        int imgId = data.getIntExtra("imgId", 0);
                        watermarkBitmap = BitmapFactory.decodeResource(getResources(), imgId);
                    }
                    // The sign bitmap is given the displayed video size so it lines up with the
                    // fitted VideoView.
                    wv_watermark.setEndBitmap(videoW, videoH, watermarkBitmap);
                    break;
            }
        }
    }

    /**
     * Maps the template's "type" to a text colour and a width percentage, e.g. "18" gives title2
     * at 47% of the display width; unlisted types fall back to white at 70%.
     */
    public void setGsonInfo() {
        try {
            JSONObject jsonObject = new JSONObject(gsonString);
            String type = jsonObject.optString("type");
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
            e.printStackTrace();
        }
        // Text scale, the size slider and the zoom are reset, and passing true moves the watermark
        // back to its default position.
        txtSize = 1;
        lv_loding_size.setLoding(0, 0, 100);
        setAddWatermark(videoW, videoH, AppApplication.getDisplayWidth() * widthLoding / 100, txtSize, true, txtColor);
        wv_watermark.setZoomSize(1);
    }

    /**
     * 播放视频
     */
    private void onStartPlay() {
        // Playback resumes from timeVideo, the last polled position, and the runnable begins
        // polling at once.
        img_frame.setVisibility(View.GONE);
        loadView2(videoPath, timeVideo);
        handler.post(runnable);
    }


    /*暂停播放*/
    private void onPausePlay() {
        // The runnable is removed but timeVideo is kept, so the next play continues from where it
        // stopped.
        if (view_video.isPlaying()) {
            view_video.pause();
        }
        img_play.setImageResource(R.drawable.ic_play);
        isPlay = true;
        handler.removeCallbacks(runnable);
    }

    /**
     * 加载视频并从指定位置开始播放
     */
    public void loadView2(String videoPath, int timeVideo) {
        // The URI is set again on every play; a zero position seeks to 1 instead of 0.
        Uri video2 = Uri.parse(videoPath);
        view_video.setVideoURI(video2);
        if (timeVideo == 0) {
            view_video.seekTo(1);
        } else {
            view_video.seekTo(timeVideo);
        }
        // Playback starts only after the seek completes, so it begins at the requested position,
        // and only then does isPlay become false.
        view_video.setOnPreparedListener(mp -> {
            view_video.setBackground(null);
            // 调整循环播放
            mp.setLooping(false);
            mp.setOnSeekCompleteListener(mp1 -> {
                img_frame.setVisibility(View.GONE);
                // 播放视频
                view_video.start();//开始播放视频  当视频获取到控件的时候 自动开始播放
                img_play.setImageResource(R.drawable.ic_stop);
                isPlay = false;
            });
        });

        //监听视频播放完成
        view_video.setOnCompletionListener(mp -> {
            // When playback ends, polling stops and the position resets to zero, so the next play
            // starts from the beginning.
            try {
                handler.removeCallbacks(runnable);
                isPlay = true;
                this.timeVideo = 0;//当前时间
                tv_time.setText("00:00:00");
                sb_loding.setProgress(this.timeVideo);
                img_play.setImageResource(R.drawable.ic_play);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * Created on the main thread with the activity, so the runnable's view updates run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Every 40 ms it copies the playback position to the label and seek bar; once the position
     * reaches videoTotalTime it pauses and resets to zero instead of rescheduling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeVideo = view_video.getCurrentPosition();
            if (timeVideo >= videoTotalTime) {
                onPausePlay();
                tv_time.setText("00:00:00");
                timeVideo = 0;
                sb_loding.setProgress(timeVideo);
            } else {
                tv_time.setText(TimeUtils.getTime3(timeVideo));
                sb_loding.setProgress(timeVideo);
                handler.postDelayed(this, 40);
            }
        }
    };

    /**
     * Decodes each path in pics as one GIF frame with the given delay, buffers the whole encoding
     * in memory, writes it to GIFMakerDemo/<savePath>.gif in external storage, and shows the path
     * in a toast on the UI thread.
     */
    private void createGif(String savePath, int delay) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(byteArrayOutputStream);
        // 设置是否循环播放
        encoder.setRepeat(0);
        // 设置帧刷新频率
        encoder.setDelay(delay);
        // 添加bitmap
        Bitmap bitmap = null;
        for (int i = 0; i < pics.size(); i++) {
            bitmap = BitmapFactory.decodeFile(pics.get(i));
            encoder.addFrame(bitmap);
        }
        // 完成，释放资源
        encoder.finish();
        // 保存gif到本地
        File folder = new File(Environment.getExternalStorageDirectory() + "/GIFMakerDemo");
        // Only the single GIFMakerDemo folder is created, because mkdir does not create parent
        // folders.
        if (!folder.exists()) {
            folder.mkdir();
        }
        final String filePath = Environment.getExternalStorageDirectory() + "/GIFMakerDemo/" + savePath + ".gif";
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            byteArrayOutputStream.writeTo(fileOutputStream);
            byteArrayOutputStream.flush();
            fileOutputStream.flush();
            byteArrayOutputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoEditAct.this, "Gif已生成。保存路径：\n" + filePath, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Image file paths read by createGif, one frame per entry in list order.
     */
    private ArrayList<String> pics = new ArrayList<String>();
}
