/*
 * Edits a watermark drawn by RightWatermarkView and returns it as a saved image. Setup reads an
 * int "type" from the intent, sizes the preview square to the display width, fills in up to three
 * text lines chosen by that type, and configures the sliders. Slider callbacks forward their
 * values straight to the watermark view. Clicks switch between the main menu and nested edit
 * panels or change the text type. The choice button renders the view to a PNG under the app's
 * files directory and hands the path back to the caller as "outPath" with RESULT_OK. setView and
 * setListener use the bound fields, so they depend on initView having run first.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.utils.StringUtils;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.RightWatermarkView;

import java.io.File;

public class RightWatermarkAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_menu)LinearLayout ll_menu;
    @BindView(R.id.ll_fillet)LinearLayout ll_fillet;
    @BindView(R.id.ll_bg_edit)LinearLayout ll_bg_edit;
    @BindView(R.id.ll_sign_edit)LinearLayout ll_sign_edit;
    @BindView(R.id.rl_txt_bg_edit)RelativeLayout rl_txt_bg_edit;

    @BindView(R.id.ll_touming)LinearLayout ll_touming;
    @BindView(R.id.rl_close_bg)RelativeLayout rl_close_bg;
    @BindView(R.id.rl_close_tm)RelativeLayout rl_close_tm;
    @BindView(R.id.rl_close_fillet)RelativeLayout rl_close_fillet;
    @BindView(R.id.rl_transparency)RelativeLayout rl_transparency;
    @BindView(R.id.rl_fillet)RelativeLayout rl_fillet;
    @BindView(R.id.rl_sign_bg)RelativeLayout rl_sign_bg;
    @BindView(R.id.ll_bg)LinearLayout ll_bg;
    @BindView(R.id.ll_txt_bg)LinearLayout ll_txt_bg;


    @BindView(R.id.rl_txt_bg_close)RelativeLayout rl_txt_bg_close;

    @BindView(R.id.rl_txt_sx_edit)RelativeLayout rl_txt_sx_edit;
    @BindView(R.id.rl_txt_sx_close)RelativeLayout rl_txt_sx_close;
    @BindView(R.id.ll_txt_sx)LinearLayout ll_txt_sx;

    @BindView(R.id.rl_title)RelativeLayout rl_title;
    @BindView(R.id.rl_wai)RelativeLayout rl_wai;
    @BindView(R.id.img_close)ImageView img_close;
    @BindView(R.id.tv_choice)TextView tv_choice;
    @BindView(R.id.rwv_watermark)RightWatermarkView rwv_watermark;
    @BindView(R.id.ll_sign)LinearLayout ll_sign;

    @BindView(R.id.lv_txt_size)LodingView lv_txt_size;
    @BindView(R.id.lv_txt_mb)LodingView lv_txt_mb;
    @BindView(R.id.lv_fillet)LodingView lv_fillet;
    @BindView(R.id.lv_transparency)LodingView lv_transparency;
    @BindView(R.id.lv_txt_zoom)LodingView lv_txt_zoom;
    @BindView(R.id.lv_txt_bg_tm)LodingView lv_txt_bg_tm;
    @BindView(R.id.lv_txt_bg_yj)LodingView lv_txt_bg_yj;
    @BindView(R.id.lv_txt_hjj)LodingView lv_txt_hjj;
    @BindView(R.id.lv_txt_vjj)LodingView lv_txt_vjj;

    @BindView(R.id.tv_type1)TextView tv_type1;
    @BindView(R.id.tv_type2)TextView tv_type2;
    @BindView(R.id.tv_type3)TextView tv_type3;
    /**
     * Layout variant taken from the intent. It stays 0 when there are no extras or no "type" key,
     * since Bundle.getInt defaults to 0. setSize handles values 0 to 8; any other value leaves the
     * view's texts as they are.
     */
    private int type;

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because bind searches this
        // window's view hierarchy for every @BindView id.
        setContentView(R.layout.activity_right_watermark);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(RightWatermarkAct.class.getSimpleName());
        //  Android 6.0+ 使状态栏透明，并为标题栏留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        }
        // getExtras returns null when the activity was started without extras, in which case type
        // keeps its default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            type = extras.getInt("type");
        }

        // The sizing and text setup inside setSize is posted, so it runs later on the UI thread
        // rather than before this method returns.
        setSize();

        // The corner and spacing sliders get half the display width as their third argument, for
        // example 540 on a 1080-pixel-wide display. The transparency sliders get a fixed 100. How
        // the three arguments are interpreted is up to LodingView.
        lv_transparency.setLoding(0,4,100);
        lv_fillet.setLoding(0,4,AppApplication.getDisplayWidth()/2);
        lv_txt_bg_tm.setLoding(0,4,100);
        lv_txt_bg_yj.setLoding(0,4,AppApplication.getDisplayWidth()/2);
        lv_txt_hjj.setLoding(0,4,AppApplication.getDisplayWidth()/2);
        lv_txt_vjj.setLoding(0,4,AppApplication.getDisplayWidth()/2);
        lv_txt_zoom.setLoding(90,7,500);
        lv_txt_size.setLoding(60,4,100);
        lv_txt_mb.setLoding(0,4,200);
    }

    @Override
    protected void setListener() {
        ll_bg.setOnClickListener(this);
        ll_touming.setOnClickListener(this);
        rl_close_bg.setOnClickListener(this);
        rl_close_tm.setOnClickListener(this);
        rl_close_fillet.setOnClickListener(this);
        ll_fillet.setOnClickListener(this);
        ll_sign.setOnClickListener(this);
        rl_sign_bg.setOnClickListener(this);
        ll_txt_bg.setOnClickListener(this);
        rl_txt_bg_close.setOnClickListener(this);
        ll_txt_sx.setOnClickListener(this);
        rl_txt_sx_close.setOnClickListener(this);
        img_close.setOnClickListener(this);
        tv_choice.setOnClickListener(this);

        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
        tv_type3.setOnClickListener(this);

        // Each slider callback passes its raw int value straight to the matching setter on the
        // watermark view. The second callback parameter is ignored everywhere.
        lv_transparency.setClickListener((value, b) -> rwv_watermark.setBgTransparency(value));
        lv_fillet.setClickListener((value, b) -> rwv_watermark.setFillet(value));

        lv_txt_bg_tm.setClickListener((value, b) -> rwv_watermark.setTxtBgTransparency(value));
        lv_txt_bg_yj.setClickListener((value, b) -> rwv_watermark.setTxtFillet(value));
        lv_txt_hjj.setClickListener((value, b) -> rwv_watermark.setTxtHPadding(value));
        lv_txt_vjj.setClickListener((value, b) -> rwv_watermark.setTxtVPadding(value));

        lv_txt_zoom.setClickListener((value, b) -> {
            // Casting to float before dividing avoids integer division, which would turn 90/100
            // into 0. With the slider at 90, zoom is 0.9 and the view receives 0.1 + 0.9 = 1.0. At
            // 0 it still receives 0.1, so the text is never scaled to zero.
            float zoom = (float)value/100;
            rwv_watermark.setTxtZoom(0.1f + zoom);
        });

        // Adds 10 before the sp-to-pixel conversion, so slider value 0 means 10sp and value 60
        // means 70sp. The pixel result depends on the device's font scale and density.
        lv_txt_size.setClickListener((value, b) -> rwv_watermark.setTxtSize1(CommonUtils.sp2px(10+value)));

        lv_txt_mb.setClickListener((value, b) -> rwv_watermark.setStrokeSize(value));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_choice:
                // Ensures the target folder exists before saving; the result of mkdirs is not
                // checked.
                File boxDir = new File(getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image");
                if (!boxDir.exists())
                    boxDir.mkdirs();
                // The millisecond timestamp gives each save its own file name, unless two saves
                // land in the same millisecond.
                long time = System.currentTimeMillis();
                String local = getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image" + File.separator + time + "_save.png";
                // Renders the current watermark, including every slider and text change applied so
                // far, into a bitmap that is written to the path built above.
                Bitmap bitmap = rwv_watermark.saveBitmap();
                String outPath = FileUtils.saveBitmapCamera(bitmap, local);
                Intent intent = new Intent();
                intent.putExtra("outPath", outPath);
                // The result must be set before finish so the calling activity receives the saved
                // path together with RESULT_OK.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_bg:
                ll_menu.setVisibility(View.GONE);
                ll_bg_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_touming:
                ll_bg_edit.setVisibility(View.GONE);
                rl_transparency.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_fillet:
                ll_bg_edit.setVisibility(View.GONE);
                rl_fillet.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_close_bg:
                ll_menu.setVisibility(View.VISIBLE);
                ll_bg_edit.setVisibility(View.GONE);
                break;
            case R.id.rl_close_fillet:
                ll_bg_edit.setVisibility(View.VISIBLE);
                rl_fillet.setVisibility(View.GONE);
                break;
            case R.id.rl_close_tm:
                ll_bg_edit.setVisibility(View.VISIBLE);
                rl_transparency.setVisibility(View.GONE);
                break;
            case R.id.ll_sign:
                ll_menu.setVisibility(View.GONE);
                ll_sign_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_sign_bg:
                ll_menu.setVisibility(View.VISIBLE);
                ll_sign_edit.setVisibility(View.GONE);
                break;
            case R.id.ll_txt_bg:
                ll_sign_edit.setVisibility(View.GONE);
                rl_txt_bg_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_txt_bg_close:
                ll_sign_edit.setVisibility(View.VISIBLE);
                rl_txt_bg_edit.setVisibility(View.GONE);
                break;
            case R.id.ll_txt_sx:
                ll_sign_edit.setVisibility(View.GONE);
                rl_txt_sx_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_txt_sx_close:
                ll_sign_edit.setVisibility(View.VISIBLE);
                rl_txt_sx_edit.setVisibility(View.GONE);
                break;
            // The three type buttons map to text types 0, 1 and 2 on the watermark view. This is
            // separate from the activity's own type field, which only chooses the initial texts.
            case R.id.tv_type1:
                rwv_watermark.setTxtType(0);
                break;
            case R.id.tv_type2:
                rwv_watermark.setTxtType(1);
                break;
            case R.id.tv_type3:
                rwv_watermark.setTxtType(2);
                break;
        }
    }

    /**
     * Posts the work to rl_wai so it runs on the UI thread after the current message, once the
     * view is attached. The cast requires rl_wai's parent to be a RelativeLayout, otherwise it
     * throws ClassCastException.
     */
    public void setSize() {
        rl_wai.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_wai.getLayoutParams();
            // Width and height are both set to the display width, making the preview area a square
            // as wide as the screen.
            layoutParams.width = AppApplication.getDisplayWidth();
            layoutParams.height = AppApplication.getDisplayWidth();
            rl_wai.setLayoutParams(layoutParams);
            // Runs after the new layout params are set and before the texts are filled in.
            rwv_watermark.setClipBitmap();
            // Types 0 to 3 set only the first line, type 4 sets the first two, type 5 only the
            // third, and types 6 to 8 set all three. Types 2 and 3 use the same text. Lines a case
            // does not set keep whatever the view already holds.
            switch (type){
                case 0:
                    rwv_watermark.setTxt1("今日相机");
                    break;
                case 1:
                    rwv_watermark.setTxt1("元道经纬相机");
                    break;
                case 2:
                    rwv_watermark.setTxt1("水印相机");
                    break;
                case 3:
                    rwv_watermark.setTxt1("水印相机");
                    break;
                case 4:
                    rwv_watermark.setTxt1("定制");
                    rwv_watermark.setTxt2("水印相机");
                    break;
                case 5:
                    rwv_watermark.setTxt3("今日水印相机");
                    break;
                case 6:
                    rwv_watermark.setTxt1("今日水印");
                    rwv_watermark.setTxt2("-相机-");
                    rwv_watermark.setTxt3("真实时间");
                    break;
                case 7:
                    rwv_watermark.setTxt1("-打卡-");
                    rwv_watermark.setTxt2("水印相机");
                    rwv_watermark.setTxt3("时间防修改");
                    break;
                case 8:
                    rwv_watermark.setTxt1("“马克”");
                    rwv_watermark.setTxt2("水印相机");
                    rwv_watermark.setTxt3("时间防篡改");
                    break;
            }
        });
    }
}
