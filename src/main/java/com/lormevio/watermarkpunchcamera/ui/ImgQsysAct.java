/*
 * Shows an image chosen by the caller, lets the user place up to 20 movable rectangles over it,
 * then exports a processed copy with FFmpeg. setView reads "imgPath" from the intent extras,
 * decodes it into bitmap, sizes img_frame to fit and loads it with Glide. tv_add adds overlay
 * views to rl_watermark and keeps overlayList and viewList in step. On export it requires a login,
 * maps each rectangle from rl_watermark coordinates to bitmap pixels, and runs the command
 * asynchronously behind a progress dialog. The output goes under DCIM/Camera, and on success
 * SaveSuccessAct is opened with its path.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ffmpeg.FfmpegUtilsNew;
import com.lormevio.watermarkpunchcamera.ui.dialog.DemoProgressDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.FrameOverlayView;

import java.io.File;
import java.util.ArrayList;

public class ImgQsysAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;
    @BindView(R.id.img_frame)
    ImageView img_frame;
    @BindView(R.id.video_view_parent_rl)
    RelativeLayout video_view_parent_rl;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;

    private DemoProgressDialog demoProgressDialog;
    private int progress;
    /**
     * Decoded once from imgPath in setView; its pixel size is the reference both for fitting
     * img_frame and for scaling rectangles on export, and both of those read it without a null
     * check.
     */
    private Bitmap bitmap;

    /**
     * Parallel to viewList: index i in both lists refers to the same overlay, and each overlay's
     * position is kept equal to that index so its delete callback removes the right entries.
     */
    private ArrayList<FrameOverlayView> overlayList = new ArrayList<>();
    private ArrayList<View> viewList = new ArrayList<>();

    private String imgPath;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_img_qsys);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(ImgQsysAct.class.getSimpleName());

        // From API 23 the status bar is made translucent over the content, so the title bar is
        // padded down by the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this,false);

            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        }
        Bundle b = getIntent().getExtras();
        // Only when extras are present is the image decoded, fitted and shown.
        if (b != null) {
            imgPath = b.getString("imgPath");
            bitmap = CommonUtils.getDiskBitmap(imgPath);
            // Called after bitmap is assigned because the posted fitting code reads its width and
            // height.
            setSize();

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                    .asBitmap()
                    .load(imgPath)
                    .apply(requestOptions)
                    .into(img_frame);
        }
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    /**
     * Posting to the parent defers the work until after layout, when getWidth and getHeight are no
     * longer zero. The image is fitted inside the parent minus a 40dp margin with its aspect ratio
     * kept.
     */
    public void setSize() {
        video_view_parent_rl.post(new Runnable() {
            @Override
            public void run() {
                int width = video_view_parent_rl.getWidth() - CommonUtils.dip2px(40);
                int height = video_view_parent_rl.getHeight() - CommonUtils.dip2px(40);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_frame.getLayoutParams();
                int vw = bitmap.getWidth();
                int vh = bitmap.getHeight();
                // Cross-multiplied comparison of aspect ratios without division. For a 1000x800
                // box and a 4000x2000 image, 4000*800 > 1000*2000, so the width is bound: 1000
                // wide and 1000*2000/4000 = 500 high.
                if (vw * height > width * vh) {
                    layoutParams.width = width;
                    layoutParams.height = width * vh / vw;
                } else {
                    layoutParams.width = vw * height / vh;
                    layoutParams.height = height;
                }
                img_frame.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                onAddWatermark();
                break;
            case R.id.ll_export:
                // Logged-out users are sent to SettingAct and nothing is exported.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                ArrayList<Integer> lefts = new ArrayList<>();
                ArrayList<Integer> tops = new ArrayList<>();
                ArrayList<Integer> widths = new ArrayList<>();
                ArrayList<Integer> heights = new ArrayList<>();

                // Each rectangle is scaled by bitmap size over rl_watermark size. With
                // rl_watermark 500 wide, a 2000-wide bitmap and a rect from 100 to 300, left =
                // 100*2000/500 = 400 and width = 300*2000/500 - 400 - 1 = 799. A left or top of 1
                // or less is clamped to 1.
                for (int i = 0; i < overlayList.size(); i++){
                    int left = 1;
                    if (overlayList.get(i).getFrameRect().left > 1){
                        left = (overlayList.get(i).getFrameRect().left * bitmap.getWidth()) / rl_watermark.getWidth();
                    }
                    int top = 1;
                    if (overlayList.get(i).getFrameRect().top > 1){
                        top = (overlayList.get(i).getFrameRect().top * bitmap.getHeight()) / rl_watermark.getHeight();
                    }
                    int width = (overlayList.get(i).getFrameRect().right * bitmap.getWidth()) / rl_watermark.getWidth() - left - 1;
                    int height = (overlayList.get(i).getFrameRect().bottom * bitmap.getHeight()) / rl_watermark.getHeight() - top - 1;

                    lefts.add(left);
                    tops.add(top);
                    widths.add(width);
                    heights.add(height);

                }

                // Checked after the loop, which does nothing on an empty list, so an empty list
                // only produces the toast.
                if (overlayList.size() == 0) {
                    Notification.showToastMsg("当前未发现去水印区域");
                    return;
                }
                progress = 0;
                onRemoveWatermark(imgPath,lefts,tops,widths,heights);
                break;

            case R.id.img_close:
                finish();
                break;
        }
    }
    /**
     * Inflates one overlay from view_sy per call until 20 exist. Its delete callback removes the
     * view from rl_watermark and the same index from both lists, then renumbers the remaining
     * overlays.
     */
    public void onAddWatermark() {
        if (overlayList.size() >= 20) {
            Notification.showToastMsg("只可以添加20个水印框");
        } else {
            View view = View.inflate(this, R.layout.view_sy, null);
            FrameOverlayView FrameOverlayView = view.findViewById(R.id.fov_clip);
            FrameOverlayView.setIsClose();
            FrameOverlayView.setClickListener(new FrameOverlayView.OnMenuClickListener() {
                @Override
                public void onBt(View view, int position) {
                    // Guards against a stale position beyond the current list sizes.
                    if (position < viewList.size()) {
                        rl_watermark.removeView(viewList.get(position));
                        viewList.remove(position);
                        if (position < overlayList.size()) {
                            overlayList.remove(position);
                            // Renumbering keeps positions equal to indices after the shift:
                            // deleting index 1 of three overlays turns the old index 2 into 1.
                            for (int i = 0; i < overlayList.size(); i++) {
                                overlayList.get(i).setPosition(i);
                            }
                        }
                    }
                }
            });
            overlayList.add(FrameOverlayView);
            rl_watermark.addView(view);
            viewList.add(view);
        }
        // Runs even when the cap is reached, so positions always match list indices after a call.
        for (int i = 0; i < overlayList.size(); i++) {
            overlayList.get(i).setPosition(i);
        }
    }
    //开始打码
    private void onRemoveWatermark(String imagePath,  ArrayList<Integer> lefts,
                                   ArrayList<Integer> tops, ArrayList<Integer> widths, ArrayList<Integer> heights) {
        //outPutFilePath 输出文件路径
        String outPutFilePath = Environment.getExternalStorageDirectory() + File.separator +
                "DCIM" + File.separator + "Camera" +
                File.separator +
                "img_" +
                System.currentTimeMillis() +
                "." + FileUtils.getExtensionName(new File(imagePath).getName());
        // Shown before the command starts; the callback below is the only place it is released.
        demoProgressDialog = new DemoProgressDialog();
        demoProgressDialog.show(this);
        // The dialog is released for both outcomes. Only success hands the output on; anything
        // else only shows a toast.
        FfmpegUtilsNew.executeAsync((rc, output) -> {
            if (demoProgressDialog != null) {
                demoProgressDialog.release();
            }
            // Only a success return code registers the file with the system media store and opens
            // the result screen.
            if (rc == Config.RETURN_CODE_SUCCESS) {
                CommonUtils.insertVideoToSystem(outPutFilePath);
                toSaveSuccessAct(outPutFilePath);
            } else {
                Notification.showToastMsg("异常失败");
            }
        }, FfmpegUtilsNew.onVideoLattice(imagePath, lefts,tops,widths,heights,outPutFilePath));
    }

    /**
     * SaveSuccessAct receives the output file path under the "path" key.
     */
    private void toSaveSuccessAct(String path){
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        startIntent(SaveSuccessAct.class,bundle);
    }
}
