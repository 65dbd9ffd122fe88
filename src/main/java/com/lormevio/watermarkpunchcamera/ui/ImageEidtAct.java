/*
 * Hosts the photo watermark editor. It loads the image named by the "imgPath" extra and scales it
 * to fit the container. It renders the watermark template described by the JSON in "gsonString"
 * into a hidden layout, snapshots that layout into a bitmap and hands it to wv_watermark for
 * placement. Sliders, the color list and buttons change width, text size, zoom, color, opacity and
 * offsets, and each change that alters the template rebuilds the snapshot through setAddWatermark.
 * Child screens for cropping (120), choosing or editing a template (121) and choosing a sign image
 * (122) report back through onActivityResult, and saving merges everything on a background thread
 * into a PNG.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.ImageSynthesisUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.utils.ViewUtil;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;
import com.lormevio.watermarkpunchcamera.ui.widget.WatermarkView;
import com.lormevio.commont.utils.BitmapUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageEidtAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_vertical)
    TextView tv_vertical;

    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.bt_start)
    Button bt_start;

    @BindView(R.id.bt_end)
    Button bt_end;

    @BindView(R.id.bt_top)
    Button bt_top;

    @BindView(R.id.bt_bottom)
    Button bt_bottom;

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.ll_watermark)
    LinearLayout ll_watermark;

    @BindView(R.id.tv_watermark)
    TextView tv_watermark;

    @BindView(R.id.ll_clip)
    LinearLayout ll_clip;

    @BindView(R.id.tv_choice)
    TextView tv_choice;

    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.tv_tm)
    TextView tv_tm;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.tv_wy)
    TextView tv_wy;

    @BindView(R.id.sb_loding_tm)
    SeekBar sb_loding_tm;

    @BindView(R.id.tv_loding)
    TextView tv_loding;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.wv_watermark)
    WatermarkView wv_watermark;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.rl_loding)
    RelativeLayout rl_loding;

    @BindView(R.id.ll_move)
    LinearLayout ll_move;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.ll_all_edit)
    LinearLayout ll_all_edit;

    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.tv_size_)
    TextView tv_size_;

    @BindView(R.id.tv_zoom)
    TextView tv_zoom;

    @BindView(R.id.tv_color)
    TextView tv_color;

    @BindView(R.id.tv_width)
    TextView tv_width;

    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;

    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;

    @BindView(R.id.rl_end_edit)
    RelativeLayout rl_end_edit;

    @BindView(R.id.rl_lodings)
    RelativeLayout rl_lodings;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.lv_loding)
    LodingView lv_loding;

    @BindView(R.id.lv_loding_size)
    Loding2View lv_loding_size;

    @BindView(R.id.lv_loding_zoom)
    Loding2View lv_loding_zoom;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.rv_color)
    RecyclerView rv_color;

    private Intent intent;
    /**
     * Decoded image being edited; it is replaced after a crop and is the base when saving.
     */
    private Bitmap bitmap;
    /**
     * Selects what the shared seek bar edits: 1 is opacity and 2 is end size, set by the tv_tm and
     * tv_size tabs.
     */
    private int isType = 1;
    /**
     * Raw seek bar progress for opacity, shown and applied as progress / 2 + 20, so the default
     * 160 becomes 100 and 0 becomes 20.
     */
    private int transparency = 160;
    /**
     * Raw progress for end size, shown and applied minus 80, so the default 80 means an offset of
     * 0.
     */
    private int size = 80;
    /**
     * Offsets sent to wv_watermark, changed by one per button press with no bound in either
     * direction.
     */
    private int vertical = CommonUtils.dip2px(0);
    private int level = CommonUtils.dip2px(4);
    /**
     * Text scale passed to the template, where 1 means unchanged.
     */
    private float txtSize=1;
    /**
     * Template width as a percent of the display width, for example 70 on a 1080 px display gives
     * 756 px.
     */
    private int widthLoding = 100;
    /**
     * Watermark position inside the image, kept in sync by WatermarkView's onAlreadySlipXY
     * callback and pushed back after each rebuild so the user's placement survives edits.
     */
    public int alreadySlipX = 0;
    public int alreadySlipY = 0;
    /**
     * Starts as a color resource id; color list clicks replace it with the value the adapter
     * reports.
     */
    private int txtColor = R.color.white;
    /**
     * Keeps the path from the launching intent and is never updated, so each crop starts from the
     * first image.
     */
    private String path;
    /**
     * Latest image path, replaced by the crop result.
     */
    private String imgPath;
    /**
     * Template JSON; while it is empty, setAddWatermark does nothing.
     */
    private String gsonString;

    /**
     * On-screen image size computed in setSize; it stays 0 until that posted callback has run.
     */
    private int imageW;
    private int imageH;
    private ColourAdapter colourdapter;

    /**
     * Each seek bar move updates both the label and wv_watermark according to the current isType
     * mode.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (isType) {
                case 1:
                    transparency = progress;
                    // For example, progress 100 shows 70% and sends 70.
                    tv_loding.setText((transparency / 2 + 20) + "%");
                    wv_watermark.setEndTm(transparency / 2 + 20);
                    break;
                case 2:
                    size = progress;
                    // For example, progress 95 shows 15 and sends 15.
                    tv_loding.setText((size - 80) + "");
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
    protected void initView() {
        // The layout must be set before ButterKnife binds the fields.
        setContentView(R.layout.activity_image_eidt);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(ImageEidtAct.class.getSimpleName());
        // On API 23 and up, the status bar is made translucent, and the title is padded by the
        // status bar height so it is not drawn under it.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgPath = bundle.getString("imgPath");
            // Both paths start equal; only imgPath follows later crops.
            path = bundle.getString("imgPath");
            gsonString = bundle.getString("gsonString");
            bitmap = CommonUtils.getDiskBitmap(imgPath);
            // Measures and fits the image only when extras were given; without them, bitmap stays
            // null.
            setSize();
        }
        tv_vertical.setText(String.valueOf(vertical));
        tv_level.setText(String.valueOf(level));

        // The first argument is the slider position; width starts at 100 to match the default
        // widthLoding.
        lv_loding.setLoding(100,4,100);
        lv_loding_size.setLoding(0,0,100);
        lv_loding_zoom.setLoding(0,0,100);

        // The color choices scroll horizontally, filled from the shared ColourUtils list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为一个横向的
        rv_color.setLayoutManager(mLayoutManager);
        colourdapter = new ColourAdapter(this, ColourUtils.coloursList);
        rv_color.setAdapter(colourdapter);

        // imageW and imageH may still be 0 here, because setSize measures inside a posted callback
        // that also rebuilds the template.
        if (!TextUtils.isEmpty(gsonString)) {
            setGsonInfo();
        }

    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        ll_watermark.setOnClickListener(this);
        ll_clip.setOnClickListener(this);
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
        // Item taps switch to the per-item edit panel, end taps switch to the end edit panel, and
        // drags report the new position to store.
        wv_watermark.setItemClickListener(new WatermarkView.ItemClickListener() {
            @Override
            public void onItemClick() {
                ll_all_edit.setVisibility(View.GONE);
                ll_edit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEndClick() {
                rl_edit.setVisibility(View.INVISIBLE);
                rl_end_edit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTouch(MotionEvent event) {
            }

            @Override
            public void onItemClicks(MotionEvent event) {
            }

            @Override
            public void onAlreadySlipXY(int alreadySlipX, int alreadySlipY) {
                ImageEidtAct.this.alreadySlipX = alreadySlipX;
                ImageEidtAct.this.alreadySlipY = alreadySlipY;
            }
        });
        sb_loding_tm.setOnSeekBarChangeListener(fillet);
        // Width is only stored while the slider moves; the template is rebuilt once on release
        // (isUp). For example, 57 on a 1080 px display gives 57 * 1080 / 100 = 615 px, with the
        // multiplication first so integer division does not drop to 0.
        lv_loding.setClickListener(new LodingView.OnSliderClickListener() {
            @Override
            public void onLoding(int progress, boolean isUp) {
                widthLoding = progress;
                if (isUp){
                    setAddWatermark(imageW, imageH, widthLoding * AppApplication.getDisplayWidth()/100,txtSize,false,txtColor);
                }
            }
        });
        // Positive progress scales by progress / 100 and negative by progress / 200, so 50 gives
        // 1.5 and -50 gives 0.75. Because of the halved rate, -100 gives 0.5 instead of 0.
        lv_loding_size.setClickListener((progress, isUp) -> {
            if (progress>=0){
                txtSize=1+(float) progress / 100;
            }else {
                txtSize=1+(float) progress / 200;
            }

            if (isUp){
                setAddWatermark(imageW, imageH, widthLoding * AppApplication.getDisplayWidth()/100,txtSize,false,txtColor);
            }
        });
        // Zoom is applied live on every move with the same split as text size, and it needs no
        // template rebuild.
        lv_loding_zoom.setClickListener((progress, isUp) -> {
            if (progress>=0){
                wv_watermark.setZoomSize(1+(float) progress / 100);
            }else {
                wv_watermark.setZoomSize(1+(float) progress / 200);
            }
        });
        // A color choice rebuilds the template immediately, keeping the current width and size.
        colourdapter.setBgItemClickListener(new ColourAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int color) {
                txtColor=color;
                setAddWatermark(imageW, imageH, widthLoding * AppApplication.getDisplayWidth()/100,txtSize,false,txtColor);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_watermark:
                // Template list and template editor share request code 121, so both results are
                // handled the same way.
                startActivityForResult(new Intent(this, WatermarkListAct.class), 121);
                break;
            case R.id.ll_clip: {
                Intent intent = new Intent(this, ImgClipAct.class);
                Bundle mBundle = new Bundle();
                // Sends the original path, not the last cropped one.
                mBundle.putString("imgPath", path);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 120);
                break;
            }
            // All three views open the same sign chooser, handled under 122.
            case R.id.rl_sign:
            case R.id.ll_right:
            case R.id.tv_watermark:
                startActivityForResult(new Intent(ImageEidtAct.this, SignSetAct.class), 122);
                break;
            case R.id.tv_tm:
                // Highlights the selected tab and resets the other two.
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                isType = 1;
                // setProgress restores the stored value for the new mode. The explicit label and
                // setEndTm calls cover the case where progress is unchanged and the listener does
                // not fire.
                sb_loding_tm.setProgress(transparency);
                tv_loding.setText((transparency / 2 + 20) + "%");
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                wv_watermark.setEndTm(transparency / 2 + 20);
                break;
            case R.id.tv_size:
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                isType = 2;
                sb_loding_tm.setProgress(size);
                tv_loding.setText((size - 80) + "");
                rl_loding.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.GONE);
                break;
            // The offset tab swaps the seek bar for the move buttons and leaves isType as it was.
            case R.id.tv_wy:
                tv_tm.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_size.setBackground(getResources().getDrawable(R.drawable.shape_white_radius_6));
                tv_wy.setBackground(getResources().getDrawable(R.drawable.shape_app_radius_6));
                rl_loding.setVisibility(View.GONE);
                ll_move.setVisibility(View.VISIBLE);
                break;
            // Each of these four tabs shows exactly one of the three sliders or the color list in
            // the shared panel.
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
            // Sends the current template JSON to the editor; the edited JSON returns under 121.
            case R.id.tv_edit: {
                Bundle bundle = new Bundle();
                bundle.putString("gsonString", gsonString);
                Intent intent = new Intent(ImageEidtAct.this, WatermarkEditAct.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 121);
                break;
            }
            // Returns from the per-item panel to the full edit panel opened by onItemClick.
            case R.id.tv_close:
                ll_all_edit.setVisibility(View.VISIBLE);
                ll_edit.setVisibility(View.GONE);
                break;
            // Returns from the end edit panel opened by onEndClick.
            case R.id.tv_ok:
                rl_edit.setVisibility(View.VISIBLE);
                rl_end_edit.setVisibility(View.GONE);
                break;
            case R.id.bt_top:
                // A smaller vertical value is sent for the top button; values may go negative.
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
            // Saving requires a logged-in user; otherwise the settings screen opens.
            case R.id.tv_choice:
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // The VIP dialog blocks saving when the stored "KouLing" value differs from the
                // fixed string and the user's is_vip equals 100.
                if (!AppApplication.get("KouLing","").equals("YOUR_KOULING_CODE")&&UserEntity.getCurUser().is_vip == 100){
                    TipsDialog tipsDialog = new TipsDialog(ImageEidtAct.this);
                    tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                    tipsDialog.setCancelText("关闭");
                    tipsDialog.setSureText("前往充值");
                    tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                        @Override
                        public void onClickCancel() {
                            // Cancel only dismisses; the confirm button opens the recharge screen.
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
                // A progress dialog is shown before the merge starts on a new thread; closeDlg and
                // finish run at the end of that thread.
                createDlg();
                new Thread(
                        new Runnable() {
                            public void run() {
                                // Falls back to the unmodified image when the watermark view gives
                                // no overlay bitmap.
                                Bitmap bm = wv_watermark.getSaveBitmap(bitmap);
                                if (bm == null) {
                                    bm = bitmap;
                                }
                                // The final image combines the original bitmap with the overlay
                                // result.
                                bm = ImageSynthesisUtils.onInfo(bitmap, bm);
                                // The millisecond timestamp gives each saved PNG a distinct name
                                // in DCIM/Camera.
                                long dirDate = System.currentTimeMillis();
                                String path = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + dirDate + "_img.png";
                                BitmapUtils.saveBitmap(bm, path);
                                // The media scanner broadcast lets gallery apps see the new file.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                                Notification.showToastMsg("已成功保存到相册");
                                closeDlg();
                                finish();
                            }
                        }).start();
                break;
        }
    }

    /**
     * Fits the bitmap inside rl_all while keeping its aspect ratio, then rebuilds the template at
     * the new size with the position reset.
     */
    public void setSize() {
        // Posting waits for layout, so rl_all reports a nonzero width and height.
        rl_all.post(() -> {
            int rlW = rl_all.getWidth();
            int rlH = rl_all.getHeight();
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) img_bg.getLayoutParams();
            // Compares aspect ratios by cross-multiplying in integers. For example, a 3000x4000
            // image in a 1080x1500 area gives 4,500,000 > 4,320,000, so the width becomes 1080 and
            // the height 1080 * 4000 / 3000 = 1440.
            if (bitmap.getWidth() * rlH > bitmap.getHeight() * rlW) {
                imgLp.width = rlW;
                imgLp.height = rlW * bitmap.getHeight() / bitmap.getWidth();
            } else {
                imgLp.width = bitmap.getWidth() * rlH / bitmap.getHeight();
                imgLp.height = rlH;
            }
            imageW = imgLp.width;
            imageH = imgLp.height;
            img_bg.setLayoutParams(imgLp);
            img_bg.setImageBitmap(bitmap);
            // isZero true puts the watermark back at its default spot for the new size.
            setAddWatermark(imageW, imageH, widthLoding * AppApplication.getDisplayWidth()/100,txtSize,true,txtColor);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave all state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 120) {
                // A crop replaces the working image and refits it; the template is rebuilt inside
                // setSize.
                imgPath = data.getStringExtra("imgPath");
                bitmap = CommonUtils.getDiskBitmap(imgPath);
                setSize();
            } else if (requestCode == 121) {
                gsonString = data.getStringExtra("gsonString");
                // A new template resets color, width, size and zoom in setGsonInfo.
                setGsonInfo();
            } else if (requestCode == 122) {
                // Hides the sign placeholder once a sign is chosen.
                rl_sign.setVisibility(View.GONE);
                Bitmap endBitmap = null;
                // A type of 1 means a file picked by the user; any other value means a drawable
                // resource id, which defaults to 0 when missing.
                int is_user = data.getIntExtra("type", 0);
                if (is_user == 1) {
                    endBitmap = CommonUtils.getDiskBitmap(data.getStringExtra("imgPath"));
                } else {
                    int imgId = data.getIntExtra("imgId", 0);
                    endBitmap = BitmapFactory.decodeResource(getResources(), imgId);
                }
                wv_watermark.setEndBitmap(imageW, imageH, endBitmap);
            }
        }
    }

    /**
     * 编辑水印
     */
    public void setAddWatermark(int imgW, int imgH, int textWidth, float textSize,boolean isZero,int textColor) {
        // Without template JSON there is nothing to render, and the previous views stay in place.
        if (TextUtils.isEmpty(gsonString)){
            return;
        }
        // Old template views are removed first, so a null template below leaves the layout empty.
        rl_watermark.removeAllViews();
        View weatermarkEdit = ViewUtil.watermarkTemplate01(this, gsonString, textWidth, textSize,textColor);
        if (weatermarkEdit==null){
            return;
        }
        rl_watermark.addView(weatermarkEdit);
        // Posting lets the newly added view get laid out before its size is read for the snapshot.
        rl_watermark.post(() -> {
            Bitmap bitmap = createBitmap(rl_watermark, rl_watermark.getWidth(), rl_watermark.getHeight());
            if (bitmap != null) {
                wv_watermark.setWidthHeight(imgW, imgH, bitmap);
                // With isZero, x is 0, and y subtracts the snapshot height scaled by imgW /
                // display width from imgH. For example, 1440 - 1080 * 300 / 1080 = 1140.
                if(isZero){
                    alreadySlipX=0;
                    alreadySlipY=imgH- (imgW * bitmap.getHeight()/AppApplication.getDisplayWidth()) ;
                }
                // Sends either the reset position or the one kept from earlier drags.
                wv_watermark.setAlreadySlipXY(alreadySlipX,alreadySlipY);
                // INVISIBLE rather than GONE keeps the hidden layout measured, so later posts
                // still read its width and height, while only the snapshot is seen.
                rl_watermark.setVisibility(View.INVISIBLE);
            }
        });
    }


    /*
     * @params view 要绘制为bitmap的view
     * */
    public Bitmap createBitmap(View view, int w, int h) {
        //测量使得view指定大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        // EXACTLY specs force the view to the requested size regardless of its own layout
        // parameters.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps transparency around the template; Bitmap.createBitmap throws if w or h
        // is 0.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return bmp;
    }

    /**
     * Picks a text color and width percent from the template's "type" field and moves the width
     * slider to match; unlisted types get white and 70.
     */
    public void setGsonInfo() {
        try {
            switch (new JSONObject(gsonString).optString("type")) {
                case "12":
                case "13":
                case "14":
                case "15":
                case "16":
                case "17":
                    txtColor=R.color.title1;
                    widthLoding = 57;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                case "18":
                    txtColor=R.color.title2;
                    widthLoding = 47;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                case "31":
                    txtColor=R.color.white;
                    widthLoding = 45;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                case "30":
                    txtColor=R.color.white;
                    widthLoding = 51;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                case "23":
                    txtColor=R.color.white;
                    widthLoding = 90;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                case "25":
                    txtColor=R.color.white;
                    widthLoding = 52;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
                default:
                    txtColor=R.color.white;
                    widthLoding = 70;
                    lv_loding.setLoding(widthLoding,4,100);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Text size and zoom go back to 1 for every new template.
        txtSize=1;
        lv_loding_size.setLoding(0,0,100);
        // isZero true re-anchors the watermark. For example, type "18" on a 1080 px display
        // renders at 47 * 1080 / 100 = 507 px wide.
        setAddWatermark(imageW, imageH, widthLoding * AppApplication.getDisplayWidth()/100,txtSize,true,txtColor);
        wv_watermark.setZoomSize(1);
    }
}
