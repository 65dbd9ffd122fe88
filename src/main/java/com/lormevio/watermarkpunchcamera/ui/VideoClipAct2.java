/*
 * Lets the user crop a video's frame and trim its time range. The path arrives in the launching
 * intent. setView first runs an FFmpeg command built by FfmpegUtilsNew.onVideoKeyframes and
 * switches path to its output when it succeeds. initThumbs then extracts thumbnails on a worker
 * thread and starts playback. While playing, a Handler runnable polls the VideoView every 40 ms,
 * updating tv_time and scrolling the marquee ruler; dragging the ruler or the trim borders pauses
 * the video and seeks. Confirming runs a crop job, then a time-trim job when the range was
 * narrowed, and hands the result to the media scanner.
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
import com.lormevio.commont.utils.MusicTime;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TimeUtils;
import com.lormevio.commont.utils.VideoUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.ui.adapter.TimeFrameAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.DemoProgressDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.TimeMarqueeView;
import com.lormevio.watermarkpunchcamera.ui.widget.TimeThumbnailVideoView;

import java.util.ArrayList;

public class VideoClipAct2 extends BaseActivity implements View.OnClickListener {

    private static final String TAG = VideoClipAct2.class.getSimpleName();


    @BindView(R.id.cut_view)
    CutView cutView;
    @BindView(R.id.view_video)
    VideoView view_video;
    @BindView(R.id.marqueView)
    TimeMarqueeView marqueView;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.img_frame)
    ImageView img_frame;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_determine_clip)
    TextView tv_determine_clip;

    @BindView(R.id.tv_free)
    TextView tvFree;

    @BindView(R.id.tv_1_1)
    TextView tv11;

    @BindView(R.id.tv_4_3)
    TextView tv43;

    @BindView(R.id.tv_3_4)
    TextView tv34;


    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.video_view_parent_rl)
    RelativeLayout mVideoParentRl;


    private TimeFrameAdapter mTimeFrameAdapter;


    /**
     * Source video path; after a successful FFmpeg pass in onVideoAddFrame it points at that
     * output file instead of the intent's path.
     */
    private String path = "";
    /**
     * Current playback position in milliseconds, shared by the polling runnable, the ruler drag
     * handler and the trim handler.
     */
    private int timeVideo;
    /**
     * True while the play icon is shown, so the next click on img_play starts playback; false once
     * the seek-complete listener has started the video.
     */
    private boolean isPlay = true;
    /**
     * Read by the seek-complete listener in loadView2: when true the video stays paused after
     * seeking, when false it starts.
     */
    private boolean isPause = true;
    /**
     * End of the selected range in seconds; the polling runnable stops playback once the position
     * reaches endTime * 1000 ms.
     */
    private float endTime;
    private float startTime = 0;
    /**
     * Full duration in seconds; multiplied by 1000 for milliseconds and by 100 for the hundredths
     * that TimeUtils.getTimerC receives.
     */
    private float videoTotalTime;


    /**
     * Set by a trim-border drag so the next loadView2 call starts from startTime instead of the
     * passed time.
     */
    private boolean isDragTime;


    /**
     * Scroll x of the marquee that stands for time zero; ruler positions run from MIN_LEFT to
     * MAX_FRAME + MIN_LEFT.
     */
    private static int MIN_LEFT = CommonUtils.dip2px(20);

    private boolean firstDuration = true;
    /**
     * True only between a touch MOVE and UP on the marquee, so only user drags, not scrolls from
     * the polling runnable, seek the video.
     */
    private boolean isFrame = false;
    /**
     * Ruler length reported by TimeThumbnailVideoView; border positions are divided by it to get
     * fractions of the video.
     */
    private float maxEngravedRuler;

    private TimeThumbnailVideoView mThumbnailVideoView;

    private ArrayList<Bitmap> frameList = new ArrayList<>();

    /**
     * Length of the selected range in seconds; clipCanvasSize compares it with videoTotalTime to
     * decide whether a time trim is needed.
     */
    private float timeLength;
    private MediaMetadataRetriever mediaMetadataRetriever;


    private DemoProgressDialog progressDialog;

    private int progress;
    /**
     * Pixel width of the thumbnail strip: 600 dp for each started minute of video.
     */
    private int MAX_FRAME;
    private int frameNumber;    //给多少次帧
    /**
     * Factor from on-screen VideoView pixels to source video pixels, set in clipCanvasSize.
     */
    private float Ratio;
    /**
     * Measured VideoView size, read after layout in setView and used to compute Ratio.
     */
    private int viewVideoWidth;
    private int viewVideoHeight;
    /**
     * Output of the initial FFmpeg pass; deleted in onDestroy.
     */
    private String addFramesPath;
    private RewardVideoAD rewardVideoAD;
    private boolean showing;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_clip2);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VideoClipAct2.class.getSimpleName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, false);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // Without extras path stays empty and all durations stay zero.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            path = bundle.getString("imgPath");
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // timeLength and endTime take the MusicTime duration, while videoTotalTime is read
            // again from VideoUtils below.
            timeLength = MusicTime.getTimeDurationFloat(this, path);
            videoTotalTime = timeLength;
            endTime = videoTotalTime;
            MediaMetadataRetriever media = new MediaMetadataRetriever();

            media.setDataSource(path);
            // The first frame is shown in img_frame as a poster until playback hides it.
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            img_frame.setImageBitmap(bitmap);
            try {
                media.release();
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }


            videoTotalTime = VideoUtils.getTimeDurationFloat(this, path);
            // Rounds the duration up to whole minutes: 90 s gives 1 + 1 = 2, 120 s gives exactly
            // 2, so MAX_FRAME = dip2px(1200) in both cases.
            if (videoTotalTime % 60 == 0) {
                frameNumber = (int) (videoTotalTime / 60);
            } else {
                frameNumber = (int) (videoTotalTime / 60) + 1;
            }
            MAX_FRAME = CommonUtils.dip2px(frameNumber * 600);

            // Label format is current/total in hundredths of a second, starting at 0.00.
            tv_time.setText("0.00/" + TimeUtils.getTimerC((int) (videoTotalTime * 100)));
        }

        // Posted so the VideoView is laid out when its width and height are read; clipCanvasSize
        // relies on these sizes.
        view_video.post(() -> {
            Uri video = Uri.parse(path);
            view_video.setVideoURI(video);
            viewVideoWidth = view_video.getWidth();
            viewVideoHeight = view_video.getHeight();

            view_video.setOnPreparedListener(mp -> {
                rl_title.requestLayout();
                view_video.setBackground(null);
                // The crop frame is initialised and locked one second after the first prepare,
                // once the video is on screen.
                cutView.postDelayed(() -> {
                    cutView.initParams();
                    cutView.isSizeLock = true;
                    cutView.setVisibility(View.VISIBLE);
                }, 1000);
            });
        });

        // 底部标尺和缩略图部分
        int displayWidth = AppApplication.getDisplayWidth();
        mView = View.inflate(this, R.layout.video_frame_list_new, null);
        RelativeLayout frameContainerRl = (RelativeLayout) mView.findViewById(R.id.ll_layout);
        int halfWidth = displayWidth / 2;
        // Half-screen padding on each side lets both ends of the thumbnail strip scroll to the
        // middle of the screen.
        frameContainerRl.setPadding(halfWidth - DpiUtils.dip2px(1, this), 0, halfWidth + DpiUtils.dip2px(1, this), 0);

        mThumbnailVideoView = ((TimeThumbnailVideoView) mView.findViewById(R.id.thumbnail_video_view));
        RecyclerView mFrameRv = (RecyclerView) mView.findViewById(R.id.rv_frame);
        // Widths are set after layout so the RecyclerView's layout params exist; the thumbnail
        // view is 40 dp wider than the strip.
        mFrameRv.post(() -> {

            RelativeLayout.LayoutParams videoListParams = (RelativeLayout.LayoutParams) mFrameRv.getLayoutParams();
            videoListParams.width = MAX_FRAME;
            mFrameRv.setLayoutParams(videoListParams);

            RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams) mThumbnailVideoView.getLayoutParams();
            thumbnailParams.width = MAX_FRAME + CommonUtils.dip2px(40);
            mThumbnailVideoView.setLayoutParams(thumbnailParams);

            if (videoTotalTime != 0) {
                // Pixels per second of video, e.g. a 3600 px strip for a 90 s video gives 40.
                float maxW = MAX_FRAME / videoTotalTime * 1.0F;
                mThumbnailVideoView.setMaxW((int) maxW);
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFrameRv.setLayoutManager(mLinearLayoutManager);

        mTimeFrameAdapter = new TimeFrameAdapter(this, frameList, CommonUtils.dip2px(40));
        mFrameRv.setAdapter(mTimeFrameAdapter);

        // Sized from the intent's file, because onVideoAddFrame has not yet replaced path.
        setVideoViewSize();
        setButtonState(1);

        // Starts the asynchronous FFmpeg pass; thumbnails and playback follow only after it
        // completes.
        onVideoAddFrame();
    }

    private void setVideoViewSize() {
        int[] whInfo = VideoUtils.getVideoSize(path);
        int videoWidth = whInfo[0];
        int videoHeight = whInfo[1];

        Log.e(TAG, "视频真实宽度：" + videoWidth + "  高度：" + videoHeight);

        int paddingTop = DpiUtils.dip2px(13, this);
        int paddingBottom = DpiUtils.dip2px(8, this);
        int paddingLeft = DpiUtils.dip2px(40, this);
        int paddingRight = DpiUtils.dip2px(40, this);

        if (videoWidth > videoHeight) {
            Log.e(TAG, "横屏视频");
            int displayWidth = AppApplication.getDisplayWidth();
            // Landscape video fills the screen width and keeps its aspect ratio, e.g. a 1920x1080
            // source on a 1080 px wide screen gives a height of 1080 * 1080 / 1920 = 607.
            int videoViewLayoutHeight = displayWidth * videoHeight / videoWidth;
            mVideoParentRl.setPadding(0, paddingTop, 0, paddingBottom);
            RelativeLayout.LayoutParams videoViewLayoutParams = (RelativeLayout.LayoutParams) view_video.getLayoutParams();
            videoViewLayoutParams.width = displayWidth;
            videoViewLayoutParams.height = videoViewLayoutHeight;
            view_video.setLayoutParams(videoViewLayoutParams);

        } else {
            Log.e(TAG, "竖屏视频");
            // Portrait video keeps its layout size and is inset by 40 dp on both sides.
            mVideoParentRl.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
        }
    }

    @Override
    protected void setListener() {
        img_play.setOnClickListener(this);
        img_close.setOnClickListener(this);
        tv_determine_clip.setOnClickListener(this);
        tvFree.setOnClickListener(this);
        tv11.setOnClickListener(this);
        tv43.setOnClickListener(this);
        tv34.setOnClickListener(this);

        // Wires the ruler length callback, the trim-border callback, and the marquee scroll and
        // touch listeners that drive seeking.
        mThumbnailVideoView.setMax(maxListener);
        mThumbnailVideoView.setOnScrollBorderListener(scrollListener);

        marqueView.setScrollViewListener(marqueListener);
        marqueView.setOnTouchListener(touchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        view_video.pause();
    }


    @Override
    protected void onDestroy() {
        // Deletes the intermediate file from onVideoAddFrame.
        FileUtils.deleteFile(addFramesPath);
        if (view_video != null) {
            view_video.stopPlayback();
        }
        if (handler != null) {
            // Stops the 40 ms polling so it does not touch views after the activity is gone.
            handler.removeCallbacks(runnable);
        }
        if (progressDialog != null) {
            progressDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close://返回
                finish();
                break;
            case R.id.img_play://开始播放
                if (isPlay) {
                    onStartPlay();
                } else {
                    onPausePlay();
                }
                break;
            case R.id.tv_determine_clip://裁剪并保存
                // Users who are not logged in are sent to SettingAct and no crop is run.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // Pausing first also removes the polling runnable before the export starts.
                onPausePlay();
                clipCanvasSize(path);
                break;
            case R.id.tv_free:
                setButtonState(1);
                break;
            case R.id.tv_1_1:
                setButtonState(2);
                break;
            case R.id.tv_4_3:
                setButtonState(3);
                break;
            case R.id.tv_3_4:
                setButtonState(4);
                break;

        }

    }

    /**
     * 开始播放
     */
    private void onStartPlay() {
        isPause = false;
        img_frame.setVisibility(View.GONE);
        // A position outside the selected range restarts from startTime, e.g. startTime 22.5 s
        // gives 22500 ms.
        if (timeVideo < startTime * 1000 || timeVideo > endTime * 1000) {
            timeVideo = (int) (startTime * 1000);
        }
        // loadView2 sets the URI again and seeks; the video actually starts in its seek-complete
        // listener because isPause is now false.
        loadView2(path, timeVideo);
        handler.post(runnable);
    }

    /**
     * 暂停播放
     */
    private void onPausePlay() {
        if (view_video.isPlaying()) {
            view_video.pause();
        }
        img_play.setImageResource(R.drawable.ic_play);
        isPlay = true;
        handler.removeCallbacks(runnable);
    }

    private void setButtonState(int type) {
        // Types 1 to 4 are free, 1:1, 4:3 and 3:4; the same type goes to cutView.setScale, and
        // exactly one ratio button is marked selected.
        cutView.setScale(type);
        switch (type) {
            case 1://自由
                tvFree.setSelected(true);
                tv11.setSelected(false);
                tv43.setSelected(false);
                tv34.setSelected(false);
                break;
            case 2://1:1
                tvFree.setSelected(false);
                tv11.setSelected(true);
                tv43.setSelected(false);
                tv34.setSelected(false);
                break;
            case 3://4:3
                tvFree.setSelected(false);
                tv11.setSelected(false);
                tv43.setSelected(true);
                tv34.setSelected(false);
                break;
            case 4://3:4
                tvFree.setSelected(false);
                tv11.setSelected(false);
                tv43.setSelected(false);
                tv34.setSelected(true);
                break;

        }
    }


    public void loadView2(String videoPath, int time) {
        Uri video = Uri.parse(videoPath);
        // Setting the URI again makes the player prepare anew, so the prepared and seek-complete
        // listeners below run for each call.
        view_video.setVideoURI(video);


        if (isDragTime) {
            time = (int) (startTime * 1000);
            isDragTime = false;
        }

        if (time == 0) {
            // A requested time of 0 is sent as a 1 ms seek.
            view_video.seekTo(1);
        } else {
            view_video.seekTo(time);
        }


        view_video.setOnPreparedListener(mp -> {
            view_video.setBackground(null);

            mp.setLooping(false);
            // After each seek the isPause flag decides between staying paused with the play icon
            // and starting with the stop icon.
            mp.setOnSeekCompleteListener(mp1 -> {
                if (isPause) {
                    handler.removeCallbacks(runnable);
                    view_video.pause();
                    isPlay = true;
                } else {
                    handler.post(runnable);
                    view_video.start();
                    view_video.requestFocus();
                    isPlay = false;
                    img_frame.setVisibility(View.GONE);
                    img_play.setImageResource(R.drawable.ic_stop);
                }
            });
        });


        view_video.setOnCompletionListener(mp -> {
            try {
                handler.removeCallbacks(runnable);
                isPlay = true;
                // On completion the next play starts from startTime, and the label shows full
                // duration over full duration.
                timeVideo = (int) (startTime * 1000);
                tv_time.setText(TimeUtils.getTimerC((int) (videoTotalTime * 100)) + "/" + TimeUtils.getTimerC((int) (videoTotalTime * 100)));
                img_play.setImageResource(R.drawable.ic_play);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        });
    }


    /**
     * 更新播放时间显示并滚动标尺
     */
    private void setTimeAndMarqueViewShow() {
        if (timeVideo > 0) {
            // Converts milliseconds to hundredths for the label; the right side is endTime, not
            // the full duration.
            tv_time.setText(TimeUtils.getTimerC((timeVideo) / 10) + "/" + TimeUtils.getTimerC((int) (endTime * 100)));
        }
        // Maps time to scroll x, e.g. 30000 ms of a 90 s video on a 3600 px strip gives 1200 +
        // MIN_LEFT; at time zero no scroll happens.
        int scrollLeft = (int) ((timeVideo / (videoTotalTime * 1000)) * MAX_FRAME) + MIN_LEFT;
        Log.e(TAG, "marqueView x 方向滚动值：" + scrollLeft);
        if (scrollLeft > MIN_LEFT) {
            marqueView.scrollTo(scrollLeft, 0);
        }
    }


    /**
     * Created with the activity, so its runnables run on the main thread together with the view
     * updates they make.
     */
    Handler handler = new Handler();

    private boolean isSave = false;

    /**
     * Polling loop: reads the player position, and either stops at endTime or updates the label
     * and ruler and reschedules itself 40 ms later.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            timeVideo = view_video.getCurrentPosition();
            int time = (int) (endTime * 1000);
            if (timeVideo >= time) {

                onPausePlay();

                // At the end of the range the label shows end over end, and timeVideo is reset so
                // the next play begins at startTime.
                tv_time.setText(TimeUtils.getTimerC((int) (endTime * 100)) + "/" + TimeUtils.getTimerC((int) (endTime * 100)));
                timeVideo = (int) (startTime * 1000);
            } else {
                setTimeAndMarqueViewShow();
                handler.postDelayed(this, 40);
            }
        }
    };

    private TimeThumbnailVideoView.getMax maxListener = new TimeThumbnailVideoView.getMax() {
        @Override
        public void onMax(float maxEngravedRuler) {
            // Only the first positive ruler length is kept; later reports are ignored because
            // firstDuration is cleared.
            if (maxEngravedRuler > 0) {
                if (firstDuration) {
                    VideoClipAct2.this.maxEngravedRuler = maxEngravedRuler;
                    firstDuration = false;
                }
            }
        }
    };


    private float mCurStart;
    private boolean isStart;
    private TimeThumbnailVideoView.OnScrollBorderListener scrollListener = new TimeThumbnailVideoView.OnScrollBorderListener() {
        @Override
        public void OnScrollBorder(float start, float end) {
            // Compares with the previous start to tell which border moved: a changed start
            // previews the start, otherwise the end is previewed.
            isStart = mCurStart != start;
            mCurStart = start;
            Log.e(TAG, "时间裁剪条：" + "start->" + start + "   end->" + end + "   isStart->" + isStart);

            isDragTime = true;
            handler.removeCallbacks(runnable);
            onPausePlay();
            // Border positions become fractions of the ruler, then seconds, e.g. ruler 1000, start
            // 250, end 750 and a 90 s video give 22.5 s to 67.5 s, a 45 s range.
            float startRulerPercent = start / maxEngravedRuler;
            float endRulerPercent = end / maxEngravedRuler;


            isPause = true;
            isPlay = true;
            startTime = startRulerPercent * videoTotalTime;
            endTime = endRulerPercent * videoTotalTime;
            timeLength = endTime - startTime;
            if (isStart) {
                view_video.seekTo((int) (startTime * 1000));
            } else {
                view_video.seekTo((int) (endTime * 1000));
            }

            // The range always begins playing from its start, even when the preview seek went to
            // the end.
            timeVideo = (int) (startTime * 1000);
            tv_time.setText(TimeUtils.getTimerC(timeVideo / 10) + "/" + TimeUtils.getTimerC((int) (endTime * 100)));
        }

        @Override
        public void onScrollStateChange() {

        }
    };


    private TimeMarqueeView.ScrollViewListener marqueListener = new TimeMarqueeView.ScrollViewListener() {
        @Override
        public void onScrollChanged(TimeMarqueeView scrollView, int x, int y, int oldx, int oldy) {
            // Clamps the marquee to the strip: x below MIN_LEFT snaps to MIN_LEFT and x above
            // MAX_FRAME + MIN_LEFT snaps to that limit.
            if (x < MIN_LEFT) {
                scrollView.scrollTo(MIN_LEFT, 0);
            }
            int maxLeft = MAX_FRAME + MIN_LEFT;
            Log.e(TAG, "x:" + x + "  y:" + y + "  maxX:" + maxLeft + "  minX:" + MIN_LEFT);
            if (x > maxLeft) {
                scrollView.scrollTo(maxLeft, 0);
            }

            // Only during a user drag, so scrolls made by the polling runnable do not seek or
            // pause the video.
            if (isFrame) {
                if (view_video.isPlaying()) {
                    view_video.pause();
                }
                if (img_frame.getVisibility() == View.VISIBLE) {
                    img_frame.setVisibility(View.GONE);
                }
                isPause = true;
                isPlay = true;
                handler.removeCallbacks(runnable);
                img_play.setImageResource(R.drawable.ic_play);

                float left = 0;
                if (x > MIN_LEFT) {
                    if (x < maxLeft) {
                        left = x - MIN_LEFT;
                    } else {
                        left = MAX_FRAME;
                    }
                }

                // Inverse of setTimeAndMarqueViewShow: x = MIN_LEFT + 1200 on a 3600 px strip of a
                // 90 s video gives 1200 / 3600 of 90 s = 30000 ms.
                float percent = left / (float) MAX_FRAME;
                timeVideo = (int) (videoTotalTime * percent * 1000);
                view_video.seekTo(timeVideo);
                tv_time.setText(TimeUtils.getTimerC(timeVideo / 10) + "/" + TimeUtils.getTimerC((int) (videoTotalTime * 100)));
            }
        }
    };


    private View mView;
    /**
     * Returns false so the marquee still handles the touch and scrolls; the listener only records
     * whether a drag is in progress.
     */
    private View.OnTouchListener touchListener = (v, event) -> {
        Log.e(TAG, "TimeMarqueeView onTouch()");
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isFrame = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isFrame = false;
        }
        return false;
    };


    private void onVideoAddFrame() {
        progressDialog = new DemoProgressDialog();
        progressDialog.show(this);
        progressDialog.setProgress(0);
        new Thread() {
            @Override
            public void run() {
                // Statistics time is divided by the duration in ms for a percentage, e.g. 45000 of
                // 90000 gives 50; the dialog is updated only below 98.
                int timeMs = (int) (videoTotalTime * 1000);//时长
                Config.enableStatisticsCallback(newStatistics -> runOnUiThread(() -> {
                    progress = newStatistics.getTime() * 100 / timeMs;
                    if (progress < 98) {
                        progressDialog.setProgress(progress, "视频初始化：");
                    }
                }));
                // Output names use the current time in milliseconds inside the directory from
                // CommonUtils.setGenerateFileCatalog.
                addFramesPath = CommonUtils.setGenerateFileCatalog() + "video_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
                String keyframCode = FfmpegUtilsNew.onVideoKeyframes(path, 1, addFramesPath);
                FfmpegUtilsNew.executeAsync((returnCode, output) -> {
                    // Detaches the progress callback so later FFmpeg jobs do not update this
                    // dialog.
                    Config.enableStatisticsCallback(null);
                    if (progressDialog != null) {
                        progressDialog.release();
                    }
                    if (returnCode == Config.RETURN_CODE_SUCCESS) {

                        // On success later steps such as thumbnails, playback and export read the
                        // processed file; on failure the original path is kept.
                        path = addFramesPath;
                    } else {
                        Notification.showToastMsg("异常失败");
                    }
                    // Thumbnails are built after success and after failure alike.
                    onKeyFramesSuccess();
                }, keyframCode);
            }
        }.start();
    }

    private void onKeyFramesSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requests 15 thumbnails per started minute, e.g. 30 for a 90 s video.
                initThumbs(frameNumber * 15);
            }
        });
    }


    /**
     * 获取所有缩略图并将其显示到 RV 上
     */
    private void initThumbs(int i) {
        frameList.clear();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // A local retriever shadows the field; it is opened on the calling thread and released by
        // the worker thread after the loop.
        mediaMetadataRetriever.setDataSource(VideoClipAct2.this, Uri.parse(path));
        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int videoLength = Integer.parseInt(extractMetadata);
        // Interval in microseconds, the unit of getFrameAtTime: 90000 ms over 30 thumbnails gives
        // 3000000 µs, one frame every 3 s.
        long interval = (videoLength * 1000L / i);
        new Thread() {
            @Override
            public void run() {
                for (int j = 0; j < i; j++) {
                    Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(j * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap != null) {
                        // Scales each frame to 40 dp wide with the source aspect, e.g. 120 px wide
                        // for 1920x1080 gives 120 * 1080 / 1920 = 67 px high.
                        Bitmap compressBitmap = BitmapUtils.getNewBitmap(bitmap, CommonUtils.dip2px(40), CommonUtils.dip2px(40) * bitmap.getHeight() / bitmap.getWidth());
                        // frameList is changed only on the UI thread; the marquee setup below is
                        // repeated for each delivered thumbnail and resets the scroll to MIN_LEFT.
                        runOnUiThread(() -> {
                            frameList.add(compressBitmap);
                            mTimeFrameAdapter.notifyDataSetChanged();
                            marqueView.addViewInQueue(mView);
                            marqueView.setTimeThumbnailVideoView(mThumbnailVideoView);
                            marqueView.setScrollDirection(TimeMarqueeView.RIGHT_TO_LEFT);
                            marqueView.setViewMargin(0);
                            marqueView.scrollTo(MIN_LEFT, 0);
                        });
                    }
                }
                try {
                    mediaMetadataRetriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Playback starts automatically once every thumbnail request has been
                        // made.
                        onStartPlay();
                    }
                });
            }
        }.start();
    }


    private void clipCanvasSize(String imgPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();//创建MediaMetadataRetriever对象
            retriever.setDataSource(imgPath);//设置资源路径

            int video = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));//获取视频宽
            int video1 = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//获取视频高
            retriever.release();
            // Compares aspect ratios by cross-multiplying: a video wider than the view is fitted
            // by width, otherwise by height, e.g. a 1080x1200 view with 1920x1080 video gives 1920
            // / 1080 ≈ 1.778.
            if (viewVideoHeight * video > viewVideoWidth * video1) {
                Ratio = (float) video / (float) viewVideoWidth;
                Log.i("TAG", "onAddTitle: Ratio01==" + Ratio);
            } else {
                Ratio = (float) video1 / (float) viewVideoHeight;
                Log.i("TAG", "onAddTitle: Ratio02==" + Ratio);
            }

            int frameWidth = cutView.getWidth();//获取裁剪框的宽
            int height = cutView.getHeight();//获取裁剪框的高

            float[] cutArr = cutView.getCutArr();
            // Scales the crop rectangle from view to video pixels, e.g. 100 and 500 become 177 and
            // 888, a width of 711.
            int left1 = (int) (cutArr[0] * Ratio);
            int top1 = (int) (cutArr[1] * Ratio);
            int right1 = (int) (cutArr[2] * Ratio);
            int bottom1 = (int) (cutArr[3] * Ratio);


            int rectWidth = right1 - left1;
            int rectHeight = bottom1 - top1;
            Log.i("TAG", "exportVideo: left==" + left1);
            Log.i("TAG", "exportVideo: top==" + top1);
            Log.i("TAG", "exportVideo: right==" + right1);
            Log.i("TAG", "exportVideo: bottom==" + bottom1);
            Log.i("TAG", "exportVideo: 视频宽高==" + video + "---" + video1);
            Log.i("TAG", "exportVideo: 裁剪后宽高==" + rectWidth + "---" + rectHeight);

            // One dialog stays open through the crop and the optional trim; it is released on
            // failure or in toSaveSuccessAct.
            progressDialog = new DemoProgressDialog();
            progressDialog.show(this);
            progressDialog.setProgress(0);
            int timeMs = (int) (videoTotalTime * 1000);
            Config.enableStatisticsCallback(newStatistics -> runOnUiThread(() -> {
                progress = newStatistics.getTime() * 100 / timeMs;
                if (progress < 98) {
                    progressDialog.setProgress(progress, "视频尺寸裁剪：");
                }
            }));
            String newDestPath2 = CommonUtils.setGenerateFileCatalog() + "video_" + System.currentTimeMillis() + ".mp4";
            String cutCode = FfmpegUtilsNew.onVideoShear(imgPath, video, video1, rectWidth, rectHeight, left1, top1, 0, 0, newDestPath2);
            FfmpegUtilsNew.executeAsync((returnCode, output) -> {
                Config.enableStatisticsCallback(null);
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    String newDestPath = newDestPath2;
                    // If the range still equals the full duration the cropped file is final;
                    // otherwise it is passed to clipVideoTime.
                    if (timeLength == videoTotalTime) {
                        if (progressDialog != null) {
                            progressDialog.release();
                        }
                        toSaveSuccessAct(newDestPath);
                    } else {
                        clipVideoTime(newDestPath);
                    }
                } else {
                    // A failed crop deletes its partial output.
                    FileUtils.deleteFile(newDestPath2);
                    if (progressDialog != null) {
                        progressDialog.release();
                    }

                    Notification.showToastMsg("异常失败");
                }
            }, cutCode);
        } catch (Exception e) {
            Notification.showToastMsg("可能不支持当前视频");
        }
    }

    private void clipVideoTime(String newDestPath) {
        int timeMs = (int) (videoTotalTime * 1000);
        // Progress is still measured against the full duration, not the trimmed range.
        Config.enableStatisticsCallback(newStatistics -> runOnUiThread(() -> {
            progress = newStatistics.getTime() * 100 / timeMs;
            if (progress < 98) {
                progressDialog.setProgress(progress, "视频时长裁剪：");
            }
        }));
        String newDestPath2 = CommonUtils.setGenerateFileCatalog() + "video_" + System.currentTimeMillis() + ".mp4";

        // Trims the cropped file to startTime through endTime in seconds, into a new timestamped
        // file.
        String cutCode = FfmpegUtilsNew.onVideoShearTime(newDestPath, startTime, endTime, newDestPath2);
        FfmpegUtilsNew.executeAsync((returnCode, output) -> {
            Config.enableStatisticsCallback(null);
            // The intermediate crop file is deleted whether the trim succeeds or fails.
            FileUtils.deleteFile(newDestPath);
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                toSaveSuccessAct(newDestPath2);
            } else {
                FileUtils.deleteFile(newDestPath2);
                if (progressDialog != null) {
                    progressDialog.release();
                }
                LogUtils.e("executeOutput = " + output);
                Notification.showToastMsg("裁剪失败 code ：" + returnCode);
            }
        }, cutCode);
    }

    private void toSaveSuccessAct(String newDestPath) {
        if (progressDialog != null) {
            progressDialog.release();
        }
        // Broadcasts a media scan of the final file so it appears in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newDestPath)));
        Notification.showToastMsg("保存成功，请前往相册查看！");
    }
}
