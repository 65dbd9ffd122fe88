/*
 * Shows saved videos and images in a four-column grid and lets the user add more through a media
 * picker, open one for editing, or select and delete several. The list lives in wallpaperList, is
 * rebuilt from the stored wallpaperJson string on every resume, and is written back after imports
 * and deletions. Index 0 holds a placeholder whose videoPath is "no"; clicking it opens the
 * picker, and the select, select-all and delete loops skip it. Picked files are imported one at a
 * time: onActivityResult starts the chain, onSetList copies a file and makes its thumbnail on a
 * worker thread, and saveBitmap writes the cover and then, on the UI thread, inserts the entry and
 * moves to the next path. skipFailedFile does the same move after a failure.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.utils.StringUtils;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.VideoWallpaperEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.VideoWallpaperAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoImageListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    /**
     * Made visible only while choice mode is on; onClick toggles it together with tv_choice.
     */
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.tv_close)
    TextView tv_close;

    /**
     * Passed to the adapter in setView; every change to it here is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private ArrayList<VideoWallpaperEntity> wallpaperList = new ArrayList<>();
    private VideoWallpaperAdapter adapter;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in the window.
        setContentView(R.layout.activity_video_image_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(VideoImageListAct.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            // With the status bar made translucent on API 23 and above, the title bar is padded
            // down by the status bar height so it is not drawn under it.
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rv_video_list.setLayoutManager(layoutManager);

        // Splits the display width, minus a 50dp margin, across the four columns; if dip2px(50)
        // returns 150, a 1080px display gives (1080 - 150) / 4 = 232px per item, with integer
        // division dropping any remainder.
        int itemWidth=(AppApplication.getDisplayWidth()- CommonUtils.dip2px(50))/4;
        adapter = new VideoWallpaperAdapter(this, wallpaperList,itemWidth);
        rv_video_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is rebuilt from storage on each resume, and every entry's isChoice and
        // isOptional are reset to 0, so no selection survives leaving the screen.
        wallpaperList.clear();
        VideoWallpaperEntity entityNo;
        String wallpaperJson = AppApplication.get("wallpaperJson", "");
        // With nothing stored yet, the list holds only the "no" placeholder. Later saves keep that
        // placeholder at index 0, because imports insert at index 1 and deletions stop above index
        // 0.
        if (TextUtils.isEmpty(wallpaperJson)) {
            entityNo = new VideoWallpaperEntity();
            entityNo.videoPath = "no";
            entityNo.coverPath = "no";
            entityNo.isChoice = 0;
            entityNo.isOptional = 0;
            wallpaperList.add(entityNo);
        } else {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(wallpaperJson);
                // Each array element is read back as a string and handed to fromJson; a
                // JSONException stops the loop, and the entries added before it stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    VideoWallpaperEntity entity = new VideoWallpaperEntity();
                    entity.fromJson(jsonArray.optString(i));
                    entity.isChoice = 0;
                    entity.isOptional = 0;
                    wallpaperList.add(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Relies on setView having created adapter before the first resume.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        img_all.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        adapter.setBgItemClickListener(adapterListener);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_choice:
                // Entering choice mode marks every entry except index 0 as optional; leaving it
                // clears the flag on all entries, index 0 included.
                if (isChoice == 0) {
                    rl_edit.setVisibility(View.VISIBLE);
                    tv_choice.setText("取消");
                    isChoice = 1;
                    for (int i = 0; i < wallpaperList.size(); i++) {
                        if (i != 0) {
                            wallpaperList.get(i).isOptional = 1;
                        }
                    }
                } else {
                    rl_edit.setVisibility(View.GONE);
                    tv_choice.setText("选择");
                    isChoice = 0;
                    for (int i = 0; i < wallpaperList.size(); i++) {
                        wallpaperList.get(i).isOptional = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_all:
                // Select-all sets isChoice on every entry except the placeholder; the second tap
                // clears it on all entries and restores the grey icon and text.
                if (isAll == 0) {
                    img_all.setImageDrawable(getResources().getDrawable(R.drawable.ic_yes_xz));
                    tv_all.setTextColor(getResources().getColor(R.color.app_title));
                    isAll = 1;
                    for (int i = 0; i < wallpaperList.size(); i++) {
                        if (i != 0) {
                            wallpaperList.get(i).isChoice = 1;
                        }
                    }

                } else {
                    img_all.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_xz));
                    tv_all.setTextColor(getResources().getColor(R.color.gray_text));
                    isAll = 0;
                    for (int i = 0; i < wallpaperList.size(); i++) {
                        wallpaperList.get(i).isChoice = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_close:
                // Walks backwards so that removing entry i does not shift the entries still to be
                // visited. Stopping at i > 0 keeps the placeholder, and both the copied media file
                // and its cover are deleted before the entry goes.
                for (int i = wallpaperList.size() - 1; i > 0; i--) {
                    if (wallpaperList.get(i).isChoice == 1) {
                        FileUtils.deleteFile(wallpaperList.get(i).videoPath);
                        FileUtils.deleteFile(wallpaperList.get(i).coverPath);
                        wallpaperList.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                // The reduced list, placeholder included, is saved as JSON so the next onResume
                // sees the deletion.
                AppApplication.set("wallpaperJson", new Gson().toJson(wallpaperList));
                break;
        }
    }

    /**
     * Handles grid taps. In choice mode a tap toggles that entry's selection; otherwise the
     * placeholder opens the picker and any other entry opens an editor.
     */
    private VideoWallpaperAdapter.OnRecyclerItemClickListener adapterListener = (view, position, entity) -> {
            if (this.isChoice == 1) {
                wallpaperList.get(position).isChoice = wallpaperList.get(position).isChoice == 0 ? 1 : 0;
                adapter.notifyDataSetChanged();
                // isAllNo stays true only when every entry after index 0 has isChoice 1; in that
                // case the select-all icon and text switch to the chosen look, otherwise to the
                // grey one.
                boolean isAllNo = true;
                for (int i = 0; i < wallpaperList.size(); i++) {
                    if (i != 0) {
                        if (wallpaperList.get(i).isChoice == 0) {
                            isAllNo = false;
                        }
                    }
                }
                if (isAllNo) {
                    img_all.setImageDrawable(getResources().getDrawable(R.drawable.ic_yes_xz));
                    tv_all.setTextColor(getResources().getColor(R.color.app_title));
                } else {
                    img_all.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_xz));
                    tv_all.setTextColor(getResources().getColor(R.color.gray_text));
                }
            } else {
                if (entity.videoPath.equals("no")) {
                    // The placeholder counts toward the size, so at most 50 real entries fit. For
                    // example, a size of 11 (the placeholder plus 10 files) allows 40 more picks,
                    // while a size of 51 gives 0 and shows the limit toast instead.
                    int maxPhoto = 51 - wallpaperList.size();
                    if (maxPhoto > 0) {
                        // The picker result is handled in onActivityResult only under
                        // CHOOSE_REQUEST.
                        ImgUtils.getImagUrl(VideoImageListAct.this, PictureMimeType.ofAll(), maxPhoto, false);
                    } else {
                        Notification.showToastMsg("当前最多添加50条视频或图片");
                    }
                } else {
                    Bundle videoB = new Bundle();
                    // Picture files go to ImageEidtAct under the "imgPath" key and everything else
                    // goes to VideoEditAct under "videoPath", both carrying the copied path stored
                    // in the entry.
                    if(FileUtils.isPicture(entity.videoPath)){
                        videoB.putString("imgPath", entity.videoPath);
                        startIntent(ImageEidtAct.class, videoB);
                    }else{
                        videoB.putString("videoPath", entity.videoPath);
                        startIntent(VideoEditAct.class, videoB);
                    }

                }
            }
    };

    /**
     * Index into videoList of the file currently being imported; each step of the chain advances
     * it by one.
     */
    private int videoPosition=0;
    /**
     * 0 or 1: whether select-all is on.
     */
    private int isAll = 0;
    /**
     * 0 or 1: whether choice mode is on. The click listener reads it to decide between toggling a
     * selection and opening a file.
     */
    private int isChoice = 0;
    /**
     * Source paths returned by the picker; the import chain walks them in order.
     */
    private ArrayList<String> videoList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared on every result, before the request code is checked, so an earlier import list
        // never carries over.
        videoList.clear();
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    for (LocalMedia localMedia : selectList) {
                        videoList.add(localMedia.getPath());
                    }
                    // Starts the import chain at the first picked path; each later path is started
                    // only after the previous one has finished or failed.
                    videoPosition=0;
                    onSetList(videoList.get(0));
                    break;
            }
        }
    }

    /**
     * Copies the file into the app files directory, under an image or video folder, with the
     * current millisecond time as a name prefix. It then builds a 300px-high thumbnail. An
     * exception here skips this file and continues the import chain.
     */
    public void onSetList(String videoPath) {
        // Pictures and videos follow the same steps: copy into a type folder, build a thumbnail,
        // then pass the copy path to saveBitmap. The only difference is where the thumbnail bitmap
        // comes from.
        if(FileUtils.isPicture(videoPath)){
            File imgFile=new File(videoPath);
            new Thread(() -> {
                try {
                    File Picture;
                    Picture = new File(getFilesDir() + File.separator +
                            StringUtils.wallpaper_video +  File.separator + "image");
                    if (!Picture.exists()) {
                        Picture.mkdirs();
                    }
                    // One timestamp is used for both the copy and the cover name, which keeps a
                    // file and its cover paired and stops two picks with the same file name from
                    // overwriting each other.
                    long wallpaperTime = System.currentTimeMillis();

                    String newFilePath=getFilesDir() + File.separator +
                            StringUtils.wallpaper_video +  File.separator + "image"+File.separator + wallpaperTime + "_" + imgFile.getName();
                    FileUtils.copyFile(imgFile,new File(newFilePath));

                    Bitmap newBitmap = FileUtils.openImage(videoPath);
                    // Scales the image to 300px high while keeping its aspect ratio; a 1920×1080
                    // image becomes 1920 * 300 / 1080 = 533px wide after integer division.
                    Bitmap bitmapSy = BitmapUtils.getNewBitmap(newBitmap, newBitmap.getWidth() * 300 / newBitmap.getHeight(), 300);
                    saveBitmap(wallpaperTime + "_" +FileUtils.getFileNameNoEx(imgFile.getName()) + ".png", bitmapSy, newFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure handling is posted to the UI thread because it touches the chain
                    // state and may start the next import.
                    runOnUiThread(() -> skipFailedFile());
                }
            }).start();
        }else{
            File videoFile=new File(videoPath);
            new Thread(() -> {
                try {
                    File Picture;
                    Picture = new File(getFilesDir() + File.separator +
                            StringUtils.wallpaper_video +  File.separator + "video");
                    if (!Picture.exists()) {
                        Picture.mkdirs();
                    }
                    long wallpaperTime = System.currentTimeMillis();

                    String newFilePath=getFilesDir() + File.separator +
                            StringUtils.wallpaper_video +  File.separator + "video"+File.separator + wallpaperTime + "_" + videoFile.getName();
                    FileUtils.copyFile(videoFile,new File(newFilePath));

                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    Bitmap bitmap;
                    try {
                        // Reads the frame from the original picked path, not from the copy. The
                        // retriever is released in finally whether or not a frame was obtained.
                        mediaMetadataRetriever.setDataSource(this, Uri.parse(videoPath));
                        // The time is in microseconds, so this asks for the sync frame nearest to
                        // 100µs, which is at or near the start of the video.
                        bitmap = mediaMetadataRetriever.getFrameAtTime(100, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                    Bitmap bitmapSy = BitmapUtils.getNewBitmap(bitmap, bitmap.getWidth() * 300 / bitmap.getHeight(), 300);

                    saveBitmap(wallpaperTime + "_" +FileUtils.getFileNameNoEx(videoFile.getName()) + ".png", bitmapSy, newFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> skipFailedFile());
                }
            }).start();
        }

    }

    /**
     * Tells that the picked file could not be imported and goes on with the next one, or saves
     * the list after the last.
     */
    private void skipFailedFile() {
        Notification.showToastMsg("封面保存失败");
        // Advancing before the bounds check means the failed path is never retried; after the last
        // path, the list is saved with whatever did import.
        videoPosition++;
        if(videoPosition<videoList.size()){
            onSetList(videoList.get(videoPosition));
        }else{
            AppApplication.set("wallpaperJson", new Gson().toJson(wallpaperList));
        }
    }

    /**
     * Writes the thumbnail as a PNG in the cover folder on its own thread, builds the entry for
     * the copied file at path, and then posts the list update and the next import step to the UI
     * thread.
     */
    public void saveBitmap(String bitName, Bitmap mBitmap, String path) {
        new Thread() {
            @Override
            public void run() {
                try {
                    File Picture;
                    Picture = new File(getFilesDir() + File.separator +
                            StringUtils.wallpaper_video +  File.separator + "cover");
                    if (!Picture.exists()) {
                        Picture.mkdirs();
                    }
                    String root = Picture.getAbsolutePath() + File.separator;
                    File f = new File(root, bitName);

                    // try-with-resources closes the stream even if the write throws; PNG is
                    // lossless, so the quality value of 100 has no effect.
                    try (FileOutputStream fOut = new FileOutputStream(f)) {
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    }
                    // The thumbnail is recycled once it is written, so it must not be used after
                    // this line.
                    mBitmap.recycle();

                    VideoWallpaperEntity videoImgEntity=new VideoWallpaperEntity();
                    videoImgEntity.videoPath=path;
                    videoImgEntity.coverPath = f.getPath();
                    // Pictures get a videoTime of 0; videos get whatever getTimeDurationFloat
                    // returns for the copied file.
                    if(FileUtils.isPicture(path)){
                        videoImgEntity.videoTime = 0;
                    }else{
                        videoImgEntity.videoTime = FileUtils.getTimeDurationFloat(VideoImageListAct.this, path);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each import goes in right after the placeholder, so the newest file
                            // shows first: importing A and then B gives [placeholder, B, A, …].
                            wallpaperList.add(1,videoImgEntity);
                            adapter.notifyDataSetChanged();
                            // Moves the chain on only after this entry is in the list, which keeps
                            // the imports strictly one at a time; the list is saved once, after
                            // the last path.
                            videoPosition++;
                            if(videoPosition<videoList.size()){
                                onSetList(videoList.get(videoPosition));
                            }else{
                                AppApplication.set("wallpaperJson", new Gson().toJson(wallpaperList));
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> skipFailedFile());
                }
            }
        }.start();
    }
}
