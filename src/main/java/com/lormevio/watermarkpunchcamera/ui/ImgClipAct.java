/*
 * Lets the user crop an image whose file path arrives in the launching intent's extras under
 * "imgPath". setView decodes the bitmap on a background thread, then on the UI thread setSize fits
 * the image view inside the clip container and stores its displayed width. On confirm, onClick
 * scales the cut view's rectangle from screen pixels to bitmap pixels by the ratio of bitmap width
 * to that stored width, saves the cropped bitmap under the app's files directory and returns the
 * new path as the result. setSize must have run before the confirm tap, since width starts at
 * zero.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.utils.StringUtils;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.commont.utils.BitmapUtils;

import java.io.File;
import java.util.Date;

public class ImgClipAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.rl_clip)
    RelativeLayout rl_clip;
    @BindView(R.id.img_clip)
    ImageView img_clip;
    @BindView(R.id.cut_view)
    CutView cut_view;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private String imgPath;
    private Bitmap imgBitmap;
    /**
     * Displayed width of img_clip in pixels, set by setSize; onClick divides the bitmap width by
     * it.
     */
    private int width;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_img_clip);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(ImgClipAct.class.getSimpleName());
        // Status bar styling and the title padding for the bar's height are applied only on API 23
        // and above.
        if (Build.VERSION.SDK_INT >= 23){
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        }

        Bundle bundle = getIntent().getExtras();
        createDlg();
        // Decoding runs off the main thread; view updates are posted back with runOnUiThread.
        new Thread(() ->{
            if (bundle != null) {
                imgPath = bundle.getString("imgPath");
                imgBitmap = CommonUtils.getDiskBitmap(imgPath);
                runOnUiThread(() ->{
                    setSize();
                });
                closeDlg();
            }
        }).start();
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_next:
                //设置图片裁切区域
                createDlg();
                // Entries 0 and 1 are used as the left and top edges and entries 2 and 3 as the
                // right and bottom edges, in view coordinates.
                float[] getCutLocation = cut_view.getCutArr();
                // Example: a 2000 px wide bitmap shown 1000 px wide gives 2.0, so a crop edge at
                // 100 maps to pixel 200.
                float getRatio = (float)imgBitmap.getWidth()/width;

                int newImgLeft = (int) (getCutLocation[0] * getRatio);
                int newImgTop = (int) (getCutLocation[1] * getRatio);
                // Though named Right and Bottom, these two values are the crop's width and height,
                // as createBitmap expects, taken from the edge differences.
                int newImgRight = (int) ((getCutLocation[2] - getCutLocation[0]) * getRatio);
                int newImgBottom = (int) ((getCutLocation[3] - getCutLocation[1]) * getRatio);

                Bitmap clipBitmap = Bitmap.createBitmap(imgBitmap,newImgLeft,newImgTop,newImgRight,newImgBottom
                        ,null,false);
                //文件名称
                File files = new File(imgPath);
                Date dates = new Date(System.currentTimeMillis());
                // The timestamp prefix gives repeated crops of the same source file distinct
                // names.
                String saveBitmapPath = getFilesDir() + File.separator + StringUtils.wallpaper_video
                        + File.separator + "video" + File.separator + dates.getTime() + "_" + files.getName();

                //保存图片
                BitmapUtils.saveBitmap(clipBitmap, saveBitmapPath);

                Intent newIntent = new Intent();
                newIntent.putExtra("imgPath", saveBitmapPath);
                setResult(RESULT_OK, newIntent);
                closeDlg();
                finish();
                break;
        }
    }

    // 动态设置图片的大小，限制在传递过来的大小以内
    public void setSize(){
        // Posting waits until rl_clip has been laid out, so its width and height are no longer
        // zero.
        rl_clip.post(() -> {
            int getClipWidth = rl_clip.getWidth();
            int getClipHeight = rl_clip.getHeight();
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_clip.getLayoutParams();
            // Cross-multiplying compares the aspect ratios without division. Example: a 3000x4000
            // bitmap in a 1080x1200 area gives 4,320,000 > 3,600,000, so height rules: 900x1200.
            if (imgBitmap.getHeight()*getClipWidth > imgBitmap.getWidth()*getClipHeight){
                // 以高为基准
                imgParams.width = imgBitmap.getWidth()*getClipHeight/imgBitmap.getHeight();
                imgParams.height = getClipHeight;
            }else{
                // 以宽为基准
                imgParams.width = getClipWidth;
                imgParams.height = getClipWidth * imgBitmap.getHeight()/imgBitmap.getWidth();
            }

            width = imgParams.width;
            img_clip.setLayoutParams(imgParams);
            img_clip.setImageBitmap(imgBitmap);
        });
    }
}
