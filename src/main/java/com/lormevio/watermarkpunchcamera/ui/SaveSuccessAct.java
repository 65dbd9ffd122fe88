package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;

/**
 * Result page after an export: shows the saved picture from the "path" extra and leads back to
 * the home screen.
 */
public class SaveSuccessAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_picture)
    ImageView img_picture;
    @BindView(R.id.bt_home)
    Button bt_home;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_save_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(SaveSuccessAct.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        // A file that cannot be decoded leaves the picture empty.
        img_picture.setImageBitmap(decodePicture(getIntent().getStringExtra("path"), AppApplication.getDisplayWidth()));
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        bt_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_home:
                // Returns to the running HomeAct and closes the tool screens above it.
                Intent intent = new Intent(this, HomeAct.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    /**
     * Decodes the file at the smallest halving that is still at least maxWidth wide, so a large
     * export is not loaded at full size. Returns null when the file is not a picture.
     */
    private Bitmap decodePicture(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
