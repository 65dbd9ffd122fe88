/*
 * Lets the user trim a video in time and crop it in space, then returns the new file to the
 * caller. setView reads the path from the intent extras, shows the first frame and reads the
 * duration. It also starts a worker thread that fills 15 timeline thumbnails, and prepares the
 * VideoView so the video's pixel size is known before the crop box appears. Dragging the timeline
 * borders rewrites startTime, endTime and timeLength, which both playback and export read. Export
 * maps the crop box to video pixels and runs an ffmpeg clip asynchronously; on success it finishes
 * with RESULT_OK and the new path.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.Config;
import com.lormevio.commont.utils.StringUtils;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.MusicTime;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.VideoWallpaperEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.ui.adapter.CilpVideoAdapter;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.ThumbnailVideoView;
import com.lormevio.commont.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoClipAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.cut_view)
    CutView cutView;
    @BindView(R.id.tv_video_clip)
    ThumbnailVideoView tv_video_clip;
    @BindView(R.id.rv_video_clip)
    RecyclerView rv_video_clip;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.view_video)
    VideoView view_video;
    @BindView(R.id.img_frame)
    ImageView img_frame;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.sb_loding)
    SeekBar sb_loding;

    /**
     * Used only in setView for the poster frame and released right away; initThumbs opens its own
     * retriever for the thumbnails.
     */
    private MediaMetadataRetriever mediaMetadataRetriever;

    private String path = "";

    /**
     * The same key names both the incoming source-path extra and the outgoing result extra set in
     * setTransparentSky.
     */
    private String VIDEO_PATH_KEY = "videoPath";

    /**
     * Backs the thumbnail adapter; initThumbs clears it before refilling.
     */
    private ArrayList<Bitmap> cilpList = new ArrayList<>();

    //裁剪开始时间
    private float startTime = 0;
    //裁剪结束时间
    private float endTime;
    //当前视频时长
    private float timeLength;
    /**
     * Lets maxListener keep only the first ruler length it is given, so the scale used by
     * scrollListener stays fixed.
     */
    private boolean firstDuration = true;

    /**
     * Full timeline length in ThumbnailVideoView's units; border positions are divided by it to
     * get a 0 to 1 fraction of the video.
     */
    private float maxEngravedRuler;

    /**
     * Holds the same bitmaps as cilpList in the same order; scrollListener indexes it to preview
     * the frame at the new start.
     */
    private ArrayList<Bitmap> coverImg = new ArrayList<>();

    //ffmpeg参数
    private int videoWidth, videoHeight;

    private CilpVideoAdapter adapter;

    private ArrayList<VideoWallpaperEntity> wallpaperList = new ArrayList<>();

    /**
     * Keeps the crop box from being initialised again if onPrepared fires more than once.
     */
    private boolean isOne = true;

    /**
     * Cleared on the first onResume, so the wallpaper hint appears only when the screen is resumed
     * later.
     */
    private boolean isOneJR = true;

    /**
     * Duration in seconds, as implied by the millisecond conversions below; stays 0 without
     * extras, and then the timeline max width is never set.
     */
    private float videoTotalTime;
    /**
     * Last playback position in milliseconds, sampled by runnable.
     */
    private int timeVideo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_clip);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VideoClipAct.class.getSimpleName());

        // On API 23+ the status bar is made translucent and the title bar is padded by its height,
        // so the title is not drawn under it.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The 15 thumbnails share the screen width minus an 80dp margin; e.g. 1080px minus 240px
        // gives moreW 840 and itemW 56.
        int moreW = dm.widthPixels - CommonUtils.dip2px(80);
        int itemW = moreW / 15;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_video_clip.setLayoutManager(manager);
        adapter = new CilpVideoAdapter(this, cilpList, itemW);
        rv_video_clip.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            path = bundle.getString(VIDEO_PATH_KEY);

            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // Decodes the exact frame at time 0 as a poster shown while the video is not playing.
            Bitmap firstImg = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            img_frame.setImageBitmap(firstImg);
            try {
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }

            // Until the user drags a border, the selection covers the whole video.
            videoTotalTime = MusicTime.getTimeDurationFloat(this, path);
            endTime = videoTotalTime;
            timeLength = videoTotalTime;
            tv_time.setText(MusicTime.getTimerC((int) (videoTotalTime * 100)));
            tv_all_time.setText(MusicTime.getTimerC((int) (videoTotalTime * 100)));
            // The max is in milliseconds so runnable can pass getCurrentPosition straight in as
            // progress.
            sb_loding.setMax((int) (videoTotalTime * 1000));
            // 进度条仅用于显示，屏蔽拖动
            sb_loding.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Must follow the duration read, because the thumbnail spacing is derived from
            // videoTotalTime.
            initThumbs();
        }
        if (videoTotalTime != 0) {
            // Pixels per second of timeline; e.g. 840px over a 30 s video gives 28, so maxW is 84,
            // the width of 3 seconds.
            float itemTimeW = ((dm.widthPixels - CommonUtils.dip2px(80)) / videoTotalTime);//宽度时间像素差异
            float maxW = 3 * itemTimeW;
            tv_video_clip.setMaxW((int) maxW);
        }
        // Deferred with post so the VideoView is attached before the URI is set.
        view_video.post(new Runnable() {
            @Override
            public void run() {
                Uri parse = Uri.parse(path);
                view_video.setVideoURI(parse);
                view_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // exportVideo scales the crop box by these; they remain 0 until
                        // preparation completes.
                        videoWidth = mediaPlayer.getVideoWidth();
                        videoHeight = mediaPlayer.getVideoHeight();
                        rl_title.requestLayout();
                        view_video.setBackground(null);
                        // The crop box is set up 200 ms after preparation, and only once thanks to
                        // isOne.
                        cutView.postDelayed(() -> {
                            if (isOne) {
                                isOne = false;
                                cutView.initParams();
                                cutView.isSizeLock = true;
                                cutView.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                });
            }
        });

    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        img_play.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        // maxListener must have fixed maxEngravedRuler before scrollListener's divisions give
        // sensible fractions.
        tv_video_clip.setMax(maxListener);
        tv_video_clip.setOnScrollBorderListener(scrollListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_play:
                if (view_video.isPlaying()) {
                    // stopPlayback releases the player, so the next play goes through loadView2
                    // and sets the URI again.
                    view_video.stopPlayback();
                    img_play.setImageResource(R.drawable.ic_play);
                    img_frame.setVisibility(View.VISIBLE);
                    handler.removeCallbacksAndMessages(null);
                } else {
                    // Playback always restarts from the selected start rather than from where it
                    // stopped.
                    if (timeLength > 0) {
                        int seekTo = (int) (startTime * 1000);
                        loadView2(path, seekTo);
                    } else {
                        Notification.showToastMsg("当前选择时间过短");
                    }
                }
                break;
            case R.id.tv_choice:
                // Export is refused for selections shorter than 3 seconds.
                if (timeLength < 3) {
                    Notification.showToastMsg("视频剪辑时长必须大于3秒");
                } else {
                    exportVideo();
                }
                break;
        }
    }

    private ThumbnailVideoView.getMax maxListener = new ThumbnailVideoView.getMax() {
        @Override
        public void onMax(float max) {
            if (firstDuration) {
                maxEngravedRuler = max;
                firstDuration = false;
            }
        }
    };

    private ThumbnailVideoView.OnScrollBorderListener scrollListener = new ThumbnailVideoView.OnScrollBorderListener() {
        @Override
        public void OnScrollBorder(float startPos, float endPos) {
            //设置比例
            float startPro = startPos / maxEngravedRuler;
            // E.g. with ruler 840, startPos 210 and endPos 630 on a 20 s video: startPro 0.25 and
            // endPro 0.75, so startTime 5, endTime 15, timeLength 10.
            float endPro = endPos / maxEngravedRuler;
            int s1 = (int) (videoTotalTime * startPro);
            // The preview frame changes only when the whole-second start changes; frameIndex maps
            // the fraction onto the 15 thumbnails (0.25 gives 3), guarded while thumbnails are
            // still loading.
            if (s1 != ((int) startTime)) {
                int frameIndex =(int)  (15 * startPro);
                if (frameIndex < coverImg.size()) {
                    img_frame.setImageBitmap(coverImg.get(frameIndex));
                }
            }
            startTime = videoTotalTime * startPro;
            endTime = videoTotalTime * endPro;
            timeLength = endTime - startTime;
            tv_time.setText(MusicTime.getTimerC((int) (timeLength * 100)));

            // A changed range stops playback, so the play button always replays the current
            // selection.
            if (view_video.isPlaying()) {
                view_video.stopPlayback();
                img_play.setImageResource(R.drawable.ic_play);
                img_frame.setVisibility(View.VISIBLE);
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onScrollStateChange() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is the activity's own start and is skipped.
        if (isOneJR) {
            isOneJR = false;
        } else {
            Notification.showToastMsg("如你已设置壁纸，可直接返回桌面查看效果");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        view_video.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops runnable so it no longer touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (view_video != null) {
            view_video.stopPlayback();
        }
    }

    /**
     * Starts playback at mPostion milliseconds: the player starts only in onSeekComplete, once the
     * seek requested here has finished.
     */
    public void loadView2(String mPullPath, int mPostion) {
        Uri parse = Uri.parse(mPullPath);
        view_video.setVideoURI(parse);
        // Start happens only after a seek completes, so a position of 0 is nudged to 10 ms to keep
        // a real seek pending.
        if (mPostion == 0) {
            mPostion = 10;
        }
        view_video.seekTo(mPostion);
        view_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                view_video.setBackground(null);
                mp.setLooping(false);
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        // Starts the 40 ms position polling together with playback.
                        handler.post(runnable);
                        view_video.start();
                        img_play.setImageResource(R.drawable.ic_stop);
                        img_frame.setVisibility(View.GONE);
                    }
                });
            }
        });
        // At the end of the video the button shows play again and polling stops; the poster frame
        // stays hidden.
        view_video.setOnCompletionListener((new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                img_play.setImageResource(R.drawable.ic_play);
                handler.removeCallbacksAndMessages(null);
            }
        }));
    }

    Handler handler = new Handler();
    /**
     * Reposts itself every 40 ms, about 25 updates a second, until the handler's callbacks are
     * removed on stop, range change, completion or destroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeVideo = view_video.getCurrentPosition();
            tv_time.setText(TimeUtils.getTime3(timeVideo));
            sb_loding.setProgress(timeVideo);
            handler.postDelayed(runnable, 40);
        }
    };

    private void exportVideo() {

        // Maps crop-box view coordinates to video pixels; e.g. a 1080px-wide video in a 360px box
        // gives scale 3, so cut array [30, 60, 330, 360] becomes x 90, y 180, 900 by 900.
        float scale = videoWidth * 1.0f / cutView.getRectWidth();
        int x = (int) (cutView.getCutArr()[0] * scale);
        int y = (int) (cutView.getCutArr()[1] * scale);
        int cutWidth = (int) ((cutView.getCutArr()[2] - cutView.getCutArr()[0]) * scale);
        int cutHeight = (int) ((cutView.getCutArr()[3] - cutView.getCutArr()[1]) * scale);

        // Within a 3 pixel tolerance, a crop covering the whole frame over the full duration
        // changes nothing, so no export runs.
        if (x <= 3 && y <= 3 && cutWidth >= videoWidth - 3 && cutHeight >= videoHeight - 3 && startTime == 0 && endTime == videoTotalTime) {
            Notification.showToastMsg("当前未检测到剪辑区域或时长");
        } else {
            // The dialog opened here is closed in setTransparentSky's ffmpeg callback, whether it
            // succeeds or fails.
            createDlg();
            setTransparentSky(cutWidth, cutHeight, x, y);
        }
    }


    /**
     * 初始化图片
     */
    private void initThumbs() {
        cilpList.clear();
        MediaMetadataRetriever mediaMetadata = new MediaMetadataRetriever();
        mediaMetadata.setDataSource(this, Uri.parse(path));
        final int frameCount = 15;
        //每帧之间的间隔（微秒）
        final int intervalTime = (int) ((videoTotalTime * 1000 * 1000) / frameCount);
        new Thread() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < frameCount; i++) {
                        // OPTION_CLOSEST_SYNC takes the nearest sync frame, quicker to decode than
                        // an exact frame.
                        Bitmap bitmap = mediaMetadata.getFrameAtTime((long) intervalTime * i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // Lists and adapter are touched only on the UI thread; each frame shows as
                        // soon as it is decoded.
                        runOnUiThread(() -> {
                            cilpList.add(bitmap);
                            coverImg.add(bitmap);
                            adapter.notifyDataSetChanged();
                        });
                    }
                } finally {
                    // The retriever is released on the worker thread once the frames are fetched,
                    // also when fetching throws.
                    try {
                        mediaMetadata.release();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Clips the selected time range and crop rectangle into a new file and returns it to the
     * caller.
     */
    public void setTransparentSky(int sWidth, int sHeight, int sx, int sy) {
        File file = new File(path);
        long time = System.currentTimeMillis();
        // The millisecond timestamp prefix keeps repeated clips of the same source from
        // overwriting each other.
        String newPath = getFilesDir() + File.separator + StringUtils.wallpaper_video + File.separator + "video" + File.separator + time + "_" + file.getName();
        // ffmpeg writes into an existing folder only; a user who never imported media has none yet.
        new File(newPath).getParentFile().mkdirs();

        // On success the new path goes back under VIDEO_PATH_KEY with RESULT_OK and the screen
        // closes; on failure it stays open for another try.
        FfmpegUtilsNew.executeAsync((code, msg) -> {
            closeDlg();
            if (code == Config.RETURN_CODE_SUCCESS) {
                Intent intent = new Intent();
                intent.putExtra(VIDEO_PATH_KEY, newPath);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Notification.showToastMsg("视频剪辑失败");
            }
        }, FfmpegUtilsNew.onVideoClip(path, startTime, endTime, sWidth, sHeight, sx, sy, newPath));

    }

}
