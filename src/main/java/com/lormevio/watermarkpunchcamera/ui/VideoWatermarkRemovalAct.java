/*
 * Lets the user mark rectangular regions over a video preview and runs an FFmpeg job that
 * processes those regions into a new video file. On setup it reads the video path from the intent
 * extras, shows the first frame as a cover, sizes the VideoView and adds one overlay box. It then
 * runs an FFmpeg command built by FfmpegUtilsNew.onVideoKeyframes into a temporary file, and
 * afterwards fills a horizontal thumbnail timeline and starts playback. A 40 ms handler loop keeps
 * the time label and timeline scroll in step with playback, while dragging the timeline pauses and
 * seeks; the flags isPlay, isPause and isFrame are shared by these paths. The recognize button
 * scales each overlay rectangle from container pixels to video pixels and passes the lists to
 * FfmpegUtilsNew.onVideoLattice.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.Config;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.DpiUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TimeUtils;
import com.lormevio.commont.utils.VideoUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.ui.adapter.FrameVideoAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.DemoProgressDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.FrameOverlayView;
import com.lormevio.watermarkpunchcamera.ui.widget.MarqueeView;

import java.util.ArrayList;

public class VideoWatermarkRemovalAct extends BaseActivity implements View.OnClickListener {


    private static final String TAG = VideoWatermarkRemovalAct.class.getSimpleName();

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.img_frame)
    ImageView img_frame;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_distinguish)
    TextView tv_distinguish;
    @BindView(R.id.marqueView)
    MarqueeView marqueView;
    @BindView(R.id.view_video)
    VideoView view_video;
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;
    @BindView(R.id.video_view_parent_rl)
    RelativeLayout mVideoParentRl;

    private View view;
    private DemoProgressDialog demoProgressDialog;
    private RewardVideoAD rewardVideoAD;

    private String videoPath;
    private int frameNumber;

    private ArrayList<Bitmap> frameList = new ArrayList<>();
    private FrameVideoAdapter frameVideoAdapter;
    private int timeVideo;
    private boolean showing;
    private boolean isOneMore = true;
    /**
     * True whenever playback is stopped, so the next press on img_play calls onStartPlay; only the
     * seek-complete listener in loadView sets it to false.
     */
    private boolean isPlay = true;// 播放或者停止状态
    /**
     * Set only by touchListener on ACTION_MOVE, so the scrollTo calls made by the playback loop do
     * not trigger a seek in marqueListener.
     */
    private boolean isFrame = false;// 判断时间轴有无滑动
    private int videoW;
    private int videoH;
    private float videoTotalTime;
    private int progress;
    private ArrayList<FrameOverlayView> overlayList = new ArrayList<>();// 边框集合
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Read by the seek-complete listener in loadView: true keeps the video paused after a seek,
     * false starts it. onStartPlay clears it and a timeline drag sets it again.
     */
    private boolean isPause = true;
    Handler handler = new Handler();
    /**
     * Polls the player every 40 ms. Positions are in milliseconds, so timeVideo / 10 and
     * videoTotalTime * 100 are both centiseconds. The scroll offset is the played fraction times
     * the strip width dip2px(frameNumber * 600); for a 90 s video (frameNumber 2) at 45000 ms, x
     * is half of dip2px(1200).
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeVideo = view_video.getCurrentPosition();
            // A position of 0 leaves the label as set earlier, e.g. the "0.00/" text written at
            // setup or on completion.
            if (timeVideo > 0) {
                tv_time.setText(TimeUtils.getTimerC(timeVideo / 10) + "/" + TimeUtils.getTimerC((int) (videoTotalTime * 100)));
            }

            int x = (int) ((float) timeVideo / (videoTotalTime * 1000) * CommonUtils.dip2px(frameNumber * 600));
            if (x > 0) {
                marqueView.scrollTo(x, 0);
            }

            // Re-posts itself, so the loop only ends through removeCallbacks in onPausePlay, a
            // timeline drag, completion or onDestroy.
            handler.postDelayed(runnable, 40);
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_watermark_removal);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VideoWatermarkRemovalAct.class.getSimpleName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, false);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("imgPath");

            // 提取视频的第一帧背景图
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // Decodes the frame at time 0 so img_frame shows a cover image until playback starts
            // and hides it.
            mmr.setDataSource(videoPath);
            Bitmap bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            try {
                mmr.release();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            img_frame.setImageBitmap(bitmap);

            videoTotalTime = VideoUtils.getTimeDurationFloat(this, videoPath);
            // frameNumber is the duration in whole minutes, rounded up: 120 s gives 2 and 121 s
            // gives 3. Each unit gets 600 dp of timeline and 15 thumbnails.
            if (videoTotalTime % 60 == 0) {
                frameNumber = (int) (videoTotalTime / 60);
            } else {
                frameNumber = (int) (videoTotalTime / 60) + 1;
            }

            // The total is shown in centiseconds, the same unit the playback loop and the scroll
            // listener use.
            tv_time.setText("0.00/"+TimeUtils.getTimerC((int) (videoTotalTime * 100)));
        }

        // 加载视频
        view_video.post(() -> {
            Uri uri = Uri.parse(videoPath);
            view_video.setVideoURI(uri);
            view_video.seekTo(1);
            // Only the first prepare records the video's pixel size, which the recognize handler
            // uses to scale overlay rectangles. loadView later replaces this listener with its
            // own.
            view_video.setOnPreparedListener(mp -> {
                if (isOneMore) {
                    isOneMore = false;
                    videoW = mp.getVideoWidth();
                    videoH = mp.getVideoHeight();

                    rl_title.requestLayout();
                    view_video.setBackground(null);
                }
            });
        });

        // Half-screen padding on each side lets the strip's start and end both scroll to the
        // screen centre, so scroll offset 0 means time 0. The 1 dp shifts the strip by one dp.
        int screenWidth = AppApplication.getDisplayWidth();
        view = View.inflate(this, R.layout.video_frame_list, null);
        LinearLayout ll_layout = view.findViewById(R.id.ll_layout);
        ll_layout.setPadding(screenWidth / 2 - CommonUtils.dip2px(1), 0, screenWidth / 2 + CommonUtils.dip2px(1), 0);

        RecyclerView rv_frame = view.findViewById(R.id.rv_frame);
        // The width is set after layout so the strip is exactly dip2px(frameNumber * 600), the
        // same width that the time-to-offset math in the loop and in marqueListener divides by.
        rv_frame.post(() -> {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) rv_frame.getLayoutParams();
            linearLayoutParams.width = CommonUtils.dip2px(frameNumber * 600);
            rv_frame.setLayoutParams(linearLayoutParams);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_frame.setLayoutManager(layoutManager);
        frameVideoAdapter = new FrameVideoAdapter(this, frameList);
        rv_frame.setAdapter(frameVideoAdapter);

        // Sizing uses the path from the extras; onVideoAddFrame may later swap videoPath for the
        // processed file.
        setVideoViewSize();

        onAddWatermark();

        // 获取关键帧
        onVideoAddFrame();
    }

    private void setVideoViewSize() {
        int[] videoSizeArray = VideoUtils.getVideoSize(videoPath);
        int videoRealWidth = videoSizeArray[0];
        int videoRealHeight = videoSizeArray[1];
        Log.e(TAG, "视频真实宽度：" + videoRealWidth + "  高度：" + videoRealHeight);

        int marginTop = DpiUtils.dip2px(13, this);
        int marginBottom = DpiUtils.dip2px(8, this);
        int marginLeft = DpiUtils.dip2px(40, this);
        int marginRight = DpiUtils.dip2px(40, this);

        if (videoRealWidth > videoRealHeight) {
            Log.e(TAG, "横屏视频");
            int screenWidth = AppApplication.getDisplayWidth();
            int height = videoRealHeight * screenWidth / videoRealWidth;

            mVideoParentRl.setPadding(0, marginTop, 0, marginBottom);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_video.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = height;
            view_video.setLayoutParams(layoutParams);
        } else {
            Log.e(TAG, "竖屏视频");
            mVideoParentRl.setPadding(marginLeft, marginTop, marginRight, marginTop);
        }
    }


    private String addFramesPath;// 获取视频关键帧的特殊视频地址，需要执行删除
    /**
     * Shows the progress dialog and runs the keyframe FFmpeg command off the UI thread. The
     * thumbnails and first playback wait for its callback.
     */
    private void onVideoAddFrame() {
        demoProgressDialog = new DemoProgressDialog();
        demoProgressDialog.show(this);
        demoProgressDialog.setProgress(0);
        new Thread() {
            @Override
            public void run() {

                // Despite its name this holds the duration in milliseconds. Progress is elapsed
                // FFmpeg time as a percentage: 15000 ms into a 30 s video gives 50. Values of 98
                // and above are not shown, so the dialog only closes through release().
                int frames = (int) (videoTotalTime * 1000);
                // 进度
                Config.enableStatisticsCallback(newStatistics -> runOnUiThread(() -> {
                    progress = newStatistics.getTime() * 100 / frames;
                    if (progress < 98) {
                        demoProgressDialog.setProgress(progress);
                    }
                }));
                // The temporary output is named with the current millisecond time, and onDestroy
                // deletes it.
                addFramesPath = CommonUtils.setGenerateFileCatalog() + "video_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
                FfmpegUtilsNew.executeAsync((rc, output) -> {
                    // Clears the statistics callback so it no longer updates the dialog being
                    // released here.
                    Config.enableStatisticsCallback(null);
                    if (demoProgressDialog != null) {
                        demoProgressDialog.release();
                    }

                    // On success, all later thumbnails, playback and watermark removal read the
                    // processed file. On failure they keep using the original path.
                    if (rc == Config.RETURN_CODE_SUCCESS) {
                        videoPath = addFramesPath;
                    } else {
                        Notification.showToastMsg("异常失败");
                    }
                    // Runs after both outcomes, so the timeline and playback start even when
                    // FFmpeg failed.
                    onKeyFramesSuccess();
                }, FfmpegUtilsNew.onVideoKeyframes(videoPath, 1, addFramesPath));
            }
        }.start();
    }

    private void onKeyFramesSuccess(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fifteen thumbnails per minute unit; each is scaled to 40 dp wide, so 15 × 40 dp
                // fills the 600 dp per unit of the strip. A 2-unit video gets 30 thumbnails.
                initThumbs(frameNumber*15);
            }
        });
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        img_play.setOnClickListener(this);
        tv_distinguish.setOnClickListener(this);
        tv_add.setOnClickListener(this);

        marqueView.setScrollViewListener(marqueListener);
        // The scroll listener and the touch listener work together: scroll events seek only while
        // a drag is in progress.
        marqueView.setOnTouchListener(touchListener);
    }

    /**
     * 拖动条监听
     */
    private MarqueeView.ScrollViewListener marqueListener = new MarqueeView.ScrollViewListener() {
        @Override
        public void onScrollChanged(MarqueeView mv, int x, int y, int oldx, int oldy) {
            if (isFrame) {
                if (view_video.isPlaying()) {
                    view_video.pause();
                }

                if (img_frame.getVisibility() == View.VISIBLE) {
                    img_frame.setVisibility(View.GONE);
                }

                // isPause makes the seek-complete listener leave the video paused after this seek,
                // and isPlay makes the next button press resume playback.
                isPause = true;
                isPlay = true;
                handler.removeCallbacks(runnable);
                img_play.setImageResource(R.drawable.ic_play);

                float percentage = ((float) x / CommonUtils.dip2px(frameNumber * 600));// 当前滑动距离占总距离的百分比
                timeVideo = (int) (videoTotalTime * percentage * 1000);
                view_video.seekTo(timeVideo);

                tv_time.setText(TimeUtils.getTimerC(timeVideo / 10) + "/" + TimeUtils.getTimerC((int) (videoTotalTime * 100)));
            }
        }
    };

    /**
     * 拖动轴
     */
    private View.OnTouchListener touchListener = (View v, MotionEvent event) -> {
        // Returning false lets MarqueeView handle the gesture itself. Scroll events that arrive
        // after ACTION_UP, such as a fling, no longer seek.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isFrame = true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            isFrame = false;
        }

        return false;
    };


    /**
     * 绘制缩略图
     */
    private void initThumbs(int frameNumber) {
        // The parameter frameNumber hides the field and is the number of thumbnails, not the
        // number of minute units.
        frameList.clear();
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, Uri.parse(videoPath));
        // The duration metadata is in milliseconds; × 1000 turns it into microseconds, the unit
        // getFrameAtTime expects. Then it is split evenly: 60000 ms over 15 thumbnails gives
        // 4,000,000 µs between frames.
        long frameTime = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000 / frameNumber;
        new Thread() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < frameNumber; i++) {
                        // OPTION_CLOSEST_SYNC takes the sync frame nearest each timestamp. Null
                        // frames are skipped, so the list can hold fewer than frameNumber
                        // thumbnails.
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime * i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null) {
                            // Scales to 40 dp wide and keeps the source aspect ratio for the
                            // height.
                            final Bitmap thumb = BitmapUtils.getNewBitmap(bitmap, CommonUtils.dip2px(40), CommonUtils.dip2px(40) * bitmap.getHeight() / bitmap.getWidth());
                            // List and view changes are posted to the UI thread, because this loop
                            // runs on a worker thread.
                            runOnUiThread(() -> {
                                frameList.add(thumb);
                                frameVideoAdapter.notifyDataSetChanged();
                                marqueView.addViewInQueue(view);
                                marqueView.setScrollDirection(MarqueeView.RIGHT_TO_LEFT);
                                marqueView.setViewMargin(0);
                            });
                        }
                    }

                    mediaMetadataRetriever.release();
                    // Posted after every thumbnail post, so playback starts after all queued
                    // thumbnails have been added.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onStartPlay();
                        }
                    });
                } catch (final Throwable e) {
                    // Any failure, checked or not, leaves run() unwrapped and ends this thread as
                    // an uncaught exception.
                    throw sneakyThrow(e);
                }
            }

            // 不包装，原样抛出异常
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
                // The cast to T is erased at runtime, so the original Throwable is thrown as is.
                // The return type only lets the caller write throw.
                throw (T) e;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:// 返回键
                finish();
                break;
            case R.id.img_play:// 播放
                if (isPlay) {
                    onStartPlay();
                } else {
                    onPausePlay();
                }
                break;
            case R.id.tv_add:// 增加水印框
                onPausePlay();

                onAddWatermark();
                break;
            case R.id.tv_distinguish:// 立即识别
                // Users who are not logged in are sent to SettingAct and no processing starts.
                if(!UserEntity.isLogin()){
                    startIntent(SettingAct.class);
                    return;
                }
                onPausePlay();

                ArrayList<Integer> lefts = new ArrayList<>();
                ArrayList<Integer> tops = new ArrayList<>();
                ArrayList<Integer> widths = new ArrayList<>();
                ArrayList<Integer> heights = new ArrayList<>();

                // Each rectangle is scaled from rl_watermark pixels to video pixels. Edges at 1 or
                // less are clamped to 1. With a 540 px wide container and a 1080 px wide video,
                // left 100 and right 300 become left 200 and w = 600 - 200 - 1 = 399.
                for (int i = 0; i < overlayList.size(); i++) {
                    int left = 1;
                    int top = 1;
                    if (overlayList.get(i).getFrameRect().left > 1) {
                        left = overlayList.get(i).getFrameRect().left * videoW / rl_watermark.getWidth();
                    }

                    if (overlayList.get(i).getFrameRect().top > 1) {
                        top = overlayList.get(i).getFrameRect().top * videoH / rl_watermark.getHeight();
                    }

                    int w = overlayList.get(i).getFrameRect().right * videoW / rl_watermark.getWidth() - left - 1;
                    int h = overlayList.get(i).getFrameRect().bottom * videoH / rl_watermark.getHeight() - top - 1;

                    lefts.add(left);
                    tops.add(top);
                    widths.add(w);
                    heights.add(h);
                }

                // Checked after the loop, which does nothing when there are no overlays.
                if (overlayList.size() == 0) {
                    Notification.showToastMsg("当前未发现去水印区域");
                    return;
                }

                progress=0;
                onRemoveWatermark(videoPath, lefts, tops, widths, heights);
                break;
            default:
                break;
        }
    }

    /**
     * This only reloads the video and seeks to timeVideo. Because isPause is now false, the
     * seek-complete listener in loadView actually starts playback.
     */
    private void onStartPlay(){
        isPause = false;
        img_frame.setVisibility(View.GONE);
        loadView(videoPath, timeVideo);
        handler.post(runnable);
    }

    private void onPausePlay(){
        // isPause is left unchanged here.
        if (view_video.isPlaying()) {
            view_video.pause();
        }
        img_play.setImageResource(R.drawable.ic_play);
        isPlay = true;
        handler.removeCallbacks(runnable);
    }

    /**
     * 加载视频
     */
    public void loadView(String path, int time) {
        Uri uri = Uri.parse(path);
        // Setting the URI makes the player prepare the video again, and the prepare listener below
        // then replaces the one set in setView.
        view_video.setVideoURI(uri);
        if (time == 0) {
            view_video.seekTo(1);// 刚开始不会黑屏
        } else {
            view_video.seekTo(time);
        }
        // 按照初始位置播放
        view_video.setOnPreparedListener(mp -> {
            view_video.setBackground(null);// 加载视频成功后背景透明
            mp.setLooping(false);
            // Every seek, including the initial one, ends here, and isPause decides whether the
            // video resumes or stays paused.
            mp.setOnSeekCompleteListener(mp1 -> {
                if (isPause) {
                    handler.removeCallbacks(runnable);
                    view_video.pause();
                    isPlay = true;
                } else {
                    handler.post(runnable);// 继续执行线程
                    view_video.start();
                    view_video.requestFocus();// 获取焦点
                    isPlay = false;
                    img_frame.setVisibility(View.GONE);
                    img_play.setImageResource(R.drawable.ic_stop);
                }
            });
        });
        // 视频播放完成后
        view_video.setOnCompletionListener(mp -> {
            // Puts everything back to the start state: cover shown, label and strip back at zero,
            // and the next press plays from time 0.
            try {
                // seekTo()之前，暂停播放
                if (view_video.isPlaying()) {
                    view_video.pause();
                    view_video.seekTo(1);// 快退到1ms然后变成暂停状态，显示第一帧图片
                }
                //去除多余线程
                handler.removeCallbacks(runnable);
                timeVideo = 0;
                isPlay = true;
                img_frame.setVisibility(View.VISIBLE);
                tv_time.setText("0.00/"+TimeUtils.getTimerC((int) (videoTotalTime * 100)));
                marqueView.scrollTo(0, 0);
                img_play.setImageResource(R.drawable.ic_play);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * 添加去水印框
     */
    public void onAddWatermark() {
        // A maximum of 20 boxes. The renumbering loop below runs whether or not a box was added.
        if (overlayList.size() >= 20) {
            Notification.showToastMsg("只可以添加20个水印框");
        } else {
            View cameraX = View.inflate(this, R.layout.view_sy, null);
            FrameOverlayView frameOverlayView = cameraX.findViewById(R.id.fov_clip);
            frameOverlayView.setClickListener(new FrameOverlayView.OnMenuClickListener() {
                @Override
                public void onBt(View view, int position) {
                    // position is the shared index in viewList and overlayList. After a box is
                    // removed, the remaining boxes are renumbered so each position matches its
                    // list index again.
                    if (position < viewList.size()) {
                        rl_watermark.removeView(viewList.get(position));
                        viewList.remove(position);
                        if (position < overlayList.size()) {
                            overlayList.remove(position);

                            for (int i = 0; i < overlayList.size(); i++) {
                                overlayList.get(i).setPosition(i);
                            }
                        }
                    }
                }
            });
            overlayList.add(frameOverlayView);
            rl_watermark.addView(cameraX);
            viewList.add(cameraX);
        }

        for (int i = 0; i < overlayList.size(); i++) {
            overlayList.get(i).setPosition(i);
        }
    }

    /**
     * 去水印
     */
    private void onRemoveWatermark(String path, ArrayList<Integer> lefts, ArrayList<Integer> tops, ArrayList<Integer> widths, ArrayList<Integer> heights) {
        // Each run writes a new timestamp-named file. Unlike the keyframe file, onDestroy does not
        // delete it.
        String lasterVideoPath = CommonUtils.setGenerateFileCatalog() + "video_" + System.currentTimeMillis() + ".mp4";
        demoProgressDialog = new DemoProgressDialog();
        demoProgressDialog.show(this);

        // Same millisecond-based progress formula as in onVideoAddFrame.
        int frames = (int) (videoTotalTime * 1000);
        // 进度
        Config.enableStatisticsCallback(newStatistics -> runOnUiThread(() -> {
            progress = newStatistics.getTime() * 100 / frames;
            if (progress < 98) {
                demoProgressDialog.setProgress(progress);
            }
        }));

        FfmpegUtilsNew.executeAsync((rc, output) -> {
            Config.enableStatisticsCallback(null);
            if (demoProgressDialog != null) {
                demoProgressDialog.release();
            }

            if (rc == Config.RETURN_CODE_SUCCESS) {
                toSaveSuccessAct(lasterVideoPath);
            } else {
                Notification.showToastMsg("异常失败");
            }
        }, FfmpegUtilsNew.onVideoLattice(path,
                lefts, tops, widths, heights, lasterVideoPath));
    }

    /**
     * 去水印成功后刷新相册并提示
     */
    private void toSaveSuccessAct(String lattcePath) {
        //刷新相册
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + lattcePath)));
        Notification.showToastMsg("保存成功，请前往相册查看！");
    }

    @Override
    protected void onDestroy() {
        // Stopping the loop keeps it from reading a released VideoView. Deleting addFramesPath
        // removes the temporary keyframe video.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

        if (view_video != null) {
            view_video.stopPlayback();
        }
        FileUtils.deleteFile(addFramesPath);
        if (demoProgressDialog != null) {
            demoProgressDialog.release();
        }
        super.onDestroy();
    }

}
