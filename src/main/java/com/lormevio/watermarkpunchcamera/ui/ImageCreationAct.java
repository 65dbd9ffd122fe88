/*
 * Hosts a photo-adjustment screen. It decodes an image from a path passed in the launch extras,
 * fits it into the preview area, and sends slider values from a row of tool panels to an
 * ImageCreationView that applies the edits. Each tool has a clickable row, an icon and label, a
 * panel, and a slider. onClick keeps at most one panel open and highlights the chosen tool.
 * Several tools also pass a mode number to the preview before their panel appears. Export checks
 * login and VIP status, renders the edited image at the source bitmap's size on a worker thread,
 * saves it, asks the media scanner to index it, and opens a success screen with the saved path.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.ImageCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

/**
 * The activity is its own click listener, so every row, the back icon and the export button go
 * through the single switch in onClick.
 */
public class ImageCreationAct extends BaseActivity implements View.OnClickListener {

    /**
     * Back icon; its click calls onBackPressed, so it shows the same exit-confirmation dialog as
     * the system back key.
     */
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;

    /**
     * Slide-in and slide-out animations, loaded only by initAnimation; the slide-out one is
     * shortened to 200 ms there.
     */
    private Animation mBottomInAnim, mBottomOutAnim;
    /**
     * Source image decoded in setView; setSize uses its dimensions to fit the preview, and export
     * uses them as the output size.
     */
    private Bitmap bitmap;
    private String imgPath;
    /**
     * Display size of the preview, set in setSize from the container size and the bitmap's aspect
     * ratio, then handed to icv_make.
     */
    private int width, height;
    /**
     * Preview view that applies every adjustment; the slider callbacks set its values and export
     * asks it to render the final bitmap.
     */
    @BindView(R.id.icv_make)
    ImageCreationView icv_make;
    /**
     * Tool icons; onClick swaps each to its "_yes" drawable when its panel opens, and
     * setAdjustment swaps all of them back to "_no".
     */
    @BindView(R.id.img_brightness)
    ImageView img_brightness;
    @BindView(R.id.img_exposure)
    ImageView img_exposure;
    @BindView(R.id.img_contrast)
    ImageView img_contrast;
    @BindView(R.id.img_desalination)
    ImageView img_desalination;
    @BindView(R.id.img_tone)
    ImageView img_tone;
    @BindView(R.id.img_saturation)
    ImageView img_saturation;
    @BindView(R.id.img_highlight)
    ImageView img_highlight;
    @BindView(R.id.img_sharpening)
    ImageView img_sharpening;
    @BindView(R.id.img_structure)
    ImageView img_structure;
    @BindView(R.id.img_shadow)
    ImageView img_shadow;


    /**
     * Tool labels, recolored together with the icons: app_title_ when active, gray_text after
     * setAdjustment.
     */
    @BindView(R.id.tv_brightness)
    TextView tv_brightness;
    @BindView(R.id.tv_exposure)
    TextView tv_exposure;
    @BindView(R.id.tv_contrast)
    TextView tv_contrast;
    @BindView(R.id.tv_desalination)
    TextView tv_desalination;
    @BindView(R.id.tv_tone)
    TextView tv_tone;
    @BindView(R.id.tv_saturation)
    TextView tv_saturation;
    @BindView(R.id.tv_highlight)
    TextView tv_highlight;
    @BindView(R.id.tv_sharpening)
    TextView tv_sharpening;
    @BindView(R.id.tv_structure)
    TextView tv_structure;
    @BindView(R.id.tv_shadow)
    TextView tv_shadow;


    /**
     * Slider panels, one per tool; every onClick branch hides all other panels before toggling its
     * own, so at most one is open after a tap is handled.
     */
    @BindView(R.id.rl_brightness)
    RelativeLayout rl_brightness;
    @BindView(R.id.rl_contrast)
    RelativeLayout rl_contrast;
    @BindView(R.id.rl_exposure)
    RelativeLayout rl_exposure;
    @BindView(R.id.rl_desalination)
    RelativeLayout rl_desalination;
    @BindView(R.id.rl_tone)
    RelativeLayout rl_tone;
    @BindView(R.id.rl_saturation)
    RelativeLayout rl_saturation;
    @BindView(R.id.rl_highlight)
    RelativeLayout rl_highlight;
    @BindView(R.id.rl_sharpening)
    RelativeLayout rl_sharpening;
    @BindView(R.id.rl_structure)
    RelativeLayout rl_structure;
    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;

    /**
     * Inner frame around the preview; setSize gives it the fitted width and height so it matches
     * the image's aspect ratio.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_adjustment)
    RelativeLayout rl_adjustment;

    /**
     * Outer container whose measured size is the space available for the preview in setSize.
     */
    @BindView(R.id.rl_external)
    RelativeLayout rl_external;

    /**
     * Title bar; on API 23 and above setView pads its top by the status bar height, because the
     * status bar is made translucent over the content.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    /**
     * Sliders. Desalination and sharpening use LodingView, the others Loding2View. Each one
     * reports its value through the callback set in setListener.
     */
    @BindView(R.id.lv_brightness)
    Loding2View lv_brightness;
    @BindView(R.id.lv_exposure)
    Loding2View lv_exposure;
    @BindView(R.id.lv_contrast)
    Loding2View lv_contrast;
    @BindView(R.id.lv_desalination)
    LodingView lv_desalination;
    @BindView(R.id.lv_tone)
    Loding2View lv_tone;
    @BindView(R.id.lv_saturation)
    Loding2View lv_saturation;
    @BindView(R.id.lv_highlight)
    Loding2View lv_highlight;
    @BindView(R.id.lv_sharpening)
    LodingView lv_sharpening;
    @BindView(R.id.lv_structure)
    Loding2View lv_structure;
    @BindView(R.id.lv_shadow)
    Loding2View lv_shadow;

    /**
     * Clickable tool rows; each id is a case in onClick that opens or closes the matching rl_
     * panel.
     */
    @BindView(R.id.ll_brightness)
    LinearLayout ll_brightness;
    @BindView(R.id.ll_exposure)
    LinearLayout ll_exposure;
    @BindView(R.id.ll_contrast)
    LinearLayout ll_contrast;
    @BindView(R.id.ll_desalination)
    LinearLayout ll_desalination;
    @BindView(R.id.ll_tone)
    LinearLayout ll_tone;
    @BindView(R.id.ll_deviation1)
    LinearLayout ll_deviation1;
    @BindView(R.id.ll_deviation2)
    LinearLayout ll_deviation2;
    @BindView(R.id.ll_deviation3)
    LinearLayout ll_deviation3;
    @BindView(R.id.ll_saturation)
    LinearLayout ll_saturation;
    @BindView(R.id.ll_highlight)
    LinearLayout ll_highlight;
    @BindView(R.id.ll_sharpening)
    LinearLayout ll_sharpening;
    @BindView(R.id.ll_structure)
    LinearLayout ll_structure;
    @BindView(R.id.ll_shadow)
    LinearLayout ll_shadow;

    /**
     * Panels for the three deviation sliders; unlike the other tools they have no icon, only two
     * text views that change color.
     */
    @BindView(R.id.rl_deviation1)
    RelativeLayout rl_deviation1;
    @BindView(R.id.rl_deviation2)
    RelativeLayout rl_deviation2;
    @BindView(R.id.rl_deviation3)
    RelativeLayout rl_deviation3;

    /**
     * Show the current value of each deviation slider; setListener writes the number into them on
     * every change.
     */
    @BindView(R.id.tv_deviation_txt1)
    TextView tv_deviation_txt1;
    @BindView(R.id.tv_deviation_txt2)
    TextView tv_deviation_txt2;
    @BindView(R.id.tv_deviation_txt3)
    TextView tv_deviation_txt3;

    @BindView(R.id.tv_deviation1)
    TextView tv_deviation1;
    @BindView(R.id.tv_deviation2)
    TextView tv_deviation2;
    @BindView(R.id.tv_deviation3)
    TextView tv_deviation3;

    @BindView(R.id.lv_deviation1)
    Loding2View lv_deviation1;
    @BindView(R.id.lv_deviation2)
    Loding2View lv_deviation2;
    @BindView(R.id.lv_deviation3)
    Loding2View lv_deviation3;

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in the inflated hierarchy and the fields would otherwise stay null.
        setContentView(R.layout.activity_image_creation);
        ButterKnife.bind(this);
    }

    /**
     * Applies status-bar styling, loads the image named in the extras, and puts every slider in
     * its starting state.
     */
    @Override
    protected void setView() {
        setActivityName(ImageCreationAct.class.getSimpleName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(ImageCreationAct.this), 0, 0);
        }
        // The image path comes from the "imgPath" extra. With no extras, bitmap stays null and
        // setSize is not scheduled, so the preview is never sized.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgPath = bundle.getString("imgPath");
            // Decoding comes first because setSize's posted runnable reads bitmap's width and
            // height.
            bitmap = CommonUtils.getDiskBitmap(imgPath);
            setSize();
        }
        // Every slider gets the same first and last arguments; only desalination gets 4 as its
        // middle argument instead of 0. setGoneLodingAdjustment repeats this same set of calls.
        lv_brightness.setLoding(0, 0, 100);
        lv_exposure.setLoding(0, 0, 100);
        lv_contrast.setLoding(0, 0, 100);
        lv_desalination.setLoding(0, 4, 100);
        lv_tone.setLoding(0, 0, 100);

        lv_deviation1.setLoding(0, 0, 100);
        lv_deviation2.setLoding(0, 0, 100);
        lv_deviation3.setLoding(0, 0, 100);

        lv_saturation.setLoding(0, 0, 100);
        lv_highlight.setLoding(0, 0, 100);
        lv_sharpening.setLoding(0, 0, 100);
        lv_structure.setLoding(0, 0, 100);
        lv_shadow.setLoding(0, 0, 100);

    }

    /**
     * Registers onClick for the rows, back icon and export button, then connects each slider to
     * the preview setter it drives.
     */
    @Override
    protected void setListener() {

        ll_brightness.setOnClickListener(this);
        ll_exposure.setOnClickListener(this);
        ll_contrast.setOnClickListener(this);
        ll_desalination.setOnClickListener(this);
        ll_tone.setOnClickListener(this);
        ll_deviation1.setOnClickListener(this);
        ll_deviation2.setOnClickListener(this);
        ll_deviation3.setOnClickListener(this);
        ll_saturation.setOnClickListener(this);
        ll_highlight.setOnClickListener(this);
        ll_sharpening.setOnClickListener(this);
        ll_structure.setOnClickListener(this);
        ll_shadow.setOnClickListener(this);
        img_black.setOnClickListener(this);
        ll_export.setOnClickListener(this);

        // Each slider callback passes its value, sometimes scaled, to one icv_make setter; the
        // state argument is ignored in every callback.
        lv_brightness.setClickListener((number, state) -> {
            icv_make.setLum(number);
        });
        // The exposure slider drives setHighlight on the preview, while the highlight slider below
        // drives setStrongLight.
        lv_exposure.setClickListener((number, state) -> {
            icv_make.setHighlight(number);
        });
        lv_contrast.setClickListener((number, state) -> {
            icv_make.setContrast(number);
        });
        lv_desalination.setClickListener((number, state) -> {
            icv_make.setDesalination(number);
        });
        // Maps the slider value to the argument of onTone. A negative value goes to number * -180
        // / 100, so -50 becomes 90. Any other value goes to 360 - number * 180 / 100, so 50
        // becomes 270 and 0 becomes 360. Integer division truncates, so -1 gives 1 and 1 gives
        // 359.
        lv_tone.setClickListener((number, state) -> {
            if (number < 0) {
                icv_make.onTone(number * -180 / 100);
            } else {
                icv_make.onTone(360 - number * 180 / 100);
            }
        });
        // The three deviation sliders feed setHue, setHue1 and setHue2 respectively, and each one
        // also prints its raw value in its own label.
        lv_deviation1.setClickListener((number, state) -> {
            icv_make.setHue(number);
            tv_deviation_txt1.setText(String.valueOf(number));
        });
        lv_deviation2.setClickListener((number, state) -> {
            icv_make.setHue1(number);
            tv_deviation_txt2.setText(String.valueOf(number));
        });
        lv_deviation3.setClickListener((number, state) -> {
            icv_make.setHue2(number);
            tv_deviation_txt3.setText(String.valueOf(number));
        });

        lv_saturation.setClickListener((number, state) -> {
            icv_make.setSaturation(number);
        });
        // The value is doubled before reaching the preview; for example 30 becomes 60. The shadow
        // slider applies the same doubling to onShadow.
        lv_highlight.setClickListener((number, state) -> {
            icv_make.setStrongLight(number * 2);
        });

        // Converted to a float quarter before being applied, so a value of 10 sends 2.5 and 1
        // sends 0.25 rather than truncating to 0.
        lv_sharpening.setClickListener((number, state) -> {
            icv_make.onSharpening((float) number / (float) 4);
        });
        lv_structure.setClickListener((number, state) -> {
        });
        lv_shadow.setClickListener((number, state) -> {
            icv_make.onShadow(number * 2);
        });
    }

    /**
     * Dispatches by view id. A tool row resets all icons and labels, hides every other panel, then
     * toggles its own; the back icon asks to exit; export runs the login, VIP and save flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_black:
                onBackPressed();
                break;
            // setAdjustment runs first and grays every icon. When the tapped panel was already
            // open, only the hide branch runs, so the icon stays gray. When it was closed, the
            // show branch re-highlights it.
            case R.id.ll_brightness:
                setAdjustment();
                rl_exposure.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                // The panel's current visibility is the only toggle state, so a second tap on the
                // same row closes it, and a tap on another row closes this one through the hide
                // list.
                if (rl_brightness.getVisibility() == View.GONE) {
                    rl_brightness.setVisibility(View.VISIBLE);
                    img_brightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_yes));
                    tv_brightness.setTextColor(getResources().getColor(R.color.app_title_));

                } else {
                    rl_brightness.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_exposure:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);

                if (rl_exposure.getVisibility() == View.GONE) {
                    rl_exposure.setVisibility(View.VISIBLE);
                    img_exposure.setImageDrawable(getResources().getDrawable(R.drawable.ic_exposure_yes));
                    tv_exposure.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_exposure.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_contrast:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);

                if (rl_contrast.getVisibility() == View.GONE) {
                    rl_contrast.setVisibility(View.VISIBLE);
                    img_contrast.setImageDrawable(getResources().getDrawable(R.drawable.ic_contrast_yes));
                    tv_contrast.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_contrast.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_desalination:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                if (rl_desalination.getVisibility() == View.GONE) {
                    rl_desalination.setVisibility(View.VISIBLE);
                    img_desalination.setImageDrawable(getResources().getDrawable(R.drawable.ic_desalination_yes));
                    tv_desalination.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_desalination.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_tone:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);

                // Tone, highlight, sharpening, structure and shadow open through a progress dialog
                // and a worker thread. The panel becomes visible only when the posted UI runnable
                // runs, so a repeat tap before then still sees GONE and takes this branch again.
                if (rl_tone.getVisibility() == View.GONE) {
                    createDlg();
                    // The worker closes the dialog immediately and then posts the mode change and
                    // panel display back to the UI thread, where view changes must happen.
                    new Thread(() -> {
                        closeDlg();
                        runOnUiThread(() -> {
                            // Each deferred tool passes its own number to setChangeBit before its
                            // panel shows: highlight 0, tone 1, sharpening 2, shadow 3, structure
                            // 4.
                            icv_make.setChangeBit(1);
                            rl_tone.setVisibility(View.VISIBLE);
                        });
                    }).start();
                    // The icon and label are highlighted right away on the UI thread, before the
                    // worker's posted runnable makes the panel visible.
                    img_tone.setImageDrawable(getResources().getDrawable(R.drawable.ic_tone_yes));
                    tv_tone.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_tone.setVisibility(View.GONE);
                }
                break;

            // Deviation rows have no icon, so activation only recolors the two text views of the
            // chosen row.
            case R.id.ll_deviation1:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);

                if (rl_deviation1.getVisibility() == View.GONE) {
                    rl_deviation1.setVisibility(View.VISIBLE);
                    tv_deviation_txt1.setTextColor(getResources().getColor(R.color.app_title_));
                    tv_deviation1.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_deviation1.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_deviation2:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                if (rl_deviation2.getVisibility() == View.GONE) {
                    rl_deviation2.setVisibility(View.VISIBLE);
                    tv_deviation_txt2.setTextColor(getResources().getColor(R.color.app_title_));
                    tv_deviation2.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_deviation2.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_deviation3:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);

                if (rl_deviation3.getVisibility() == View.GONE) {
                    rl_deviation3.setVisibility(View.VISIBLE);
                    tv_deviation_txt3.setTextColor(getResources().getColor(R.color.app_title_));
                    tv_deviation3.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_deviation3.setVisibility(View.GONE);
                }
                break;


            case R.id.ll_saturation:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                if (rl_saturation.getVisibility() == View.GONE) {
                    rl_saturation.setVisibility(View.VISIBLE);
                    img_saturation.setImageDrawable(getResources().getDrawable(R.drawable.ic_saturation_yes));
                    tv_saturation.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_saturation.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_highlight:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                // Same deferred opening as tone, but it selects mode 0 before showing the
                // highlight panel.
                if (rl_highlight.getVisibility() == View.GONE) {
                    createDlg();
                    new Thread(() -> {
                        closeDlg();
                        runOnUiThread(() -> {
                            icv_make.setChangeBit(0);
                            rl_highlight.setVisibility(View.VISIBLE);
                        });

                    }).start();
                    img_highlight.setImageDrawable(getResources().getDrawable(R.drawable.ic_highlight_yes));
                    tv_highlight.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_highlight.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_sharpening:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                // Deferred opening that selects mode 2 before showing the sharpening panel.
                if (rl_sharpening.getVisibility() == View.GONE) {
                    createDlg();
                    new Thread(() -> {

                        closeDlg();
                        runOnUiThread(() -> {
                            icv_make.setChangeBit(2);
                            rl_sharpening.setVisibility(View.VISIBLE);
                        });
                    }).start();
                    img_sharpening.setImageDrawable(getResources().getDrawable(R.drawable.ic_sharpening_yes));
                    tv_sharpening.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_sharpening.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_structure:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_shadow.setVisibility(View.GONE);
                // Deferred opening that selects mode 4 before showing the structure panel.
                if (rl_structure.getVisibility() == View.GONE) {
                    createDlg();
                    new Thread(() -> {
                        closeDlg();
                        runOnUiThread(() -> {
                            icv_make.setChangeBit(4);
                            rl_structure.setVisibility(View.VISIBLE);
                        });

                    }).start();
                    img_structure.setImageDrawable(getResources().getDrawable(R.drawable.ic_structure_yes));
                    tv_structure.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_structure.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_shadow:
                setAdjustment();
                rl_brightness.setVisibility(View.GONE);
                rl_contrast.setVisibility(View.GONE);
                rl_exposure.setVisibility(View.GONE);
                rl_desalination.setVisibility(View.GONE);
                rl_tone.setVisibility(View.GONE);
                rl_deviation1.setVisibility(View.GONE);
                rl_deviation2.setVisibility(View.GONE);
                rl_deviation3.setVisibility(View.GONE);
                rl_saturation.setVisibility(View.GONE);
                rl_highlight.setVisibility(View.GONE);
                rl_sharpening.setVisibility(View.GONE);
                rl_structure.setVisibility(View.GONE);
                // Deferred opening that selects mode 3 before showing the shadow panel.
                if (rl_shadow.getVisibility() == View.GONE) {
                    createDlg();
                    new Thread(() -> {
                        closeDlg();
                        runOnUiThread(() -> {
                            icv_make.setChangeBit(3);
                            rl_shadow.setVisibility(View.VISIBLE);
                        });
                    }).start();
                    img_shadow.setImageDrawable(getResources().getDrawable(R.drawable.ic_shadow_yes));
                    tv_shadow.setTextColor(getResources().getColor(R.color.app_title_));
                } else {
                    rl_shadow.setVisibility(View.GONE);
                }
                break;
            // Export runs only after two gates pass: the user must be logged in, then the VIP
            // check below must not block.
            case R.id.ll_export:
                // A user who is not logged in is sent to SettingAct and nothing is saved.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // Blocks export when the stored "KouLing" value (default empty) does not equal the
                // fixed string and the current user's is_vip is 100. Both conditions must hold.
                // Blocked users get a dialog whose confirm button opens VipAct and whose cancel
                // button dismisses it.
                if (!AppApplication.get("KouLing", "").equals("lormevio_sydk_2022") && UserEntity.getCurUser().is_vip == 100) {
                    TipsDialog tipsDialog = new TipsDialog(ImageCreationAct.this);
                    tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                    tipsDialog.setCancelText("关闭");
                    tipsDialog.setSureText("前往充值");
                    tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                        @Override
                        public void onClickCancel() {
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
                // A progress dialog covers the save, which runs off the UI thread because
                // rendering and writing the image can take time.
                createDlg();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file name uses the current time in milliseconds, so two exports in
                        // the same millisecond would get the same name.
                        String imgPath_ = "img_" + System.currentTimeMillis() + ".png";
                        // Renders at the source bitmap's width and height, not at the fitted
                        // display size, so the export keeps the original resolution.
                        Bitmap loadBitmap = icv_make.onSaveBitmap(bitmap.getWidth(), bitmap.getHeight());
                        String path = FileUtils.saveBitmapCamera1(loadBitmap, imgPath_);
                        // An empty or null path from saveBitmapCamera1 is treated as failure: the
                        // dialog closes and a toast is shown, with no navigation.
                        if (TextUtils.isEmpty(path)) {
                            closeDlg();
                            Notification.showToastMsg("保存失败，请联系客服");
                        } else {
                            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                            closeDlg();
                            // On success the saved path is passed to SaveSuccessAct under the
                            // "path" key.
                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            startIntent(SaveSuccessAct.class, bundle);
                        }
                    }
                }).start();
                break;
        }
    }

    //设置图片展示的宽高
    public void setSize() {
        // The work is posted so it runs after layout, when rl_external has a measured size; read
        // earlier, the width and height could still be 0.
        rl_external.post(() -> {
            int width_ = rl_external.getWidth();
            int height_ = rl_external.getHeight();
            // Compares aspect ratios by cross-multiplying to avoid division. If the image is
            // relatively wider, it fills the width; otherwise it fills the height. Example: bitmap
            // 4000x3000 in a 1080x1500 container gives 6,000,000 > 3,240,000, so width = 1080 and
            // height = 1080 * 3000 / 4000 = 810.
            if (bitmap.getWidth() * height_ > bitmap.getHeight() * width_) {
                width = width_;
                height = width_ * bitmap.getHeight() / bitmap.getWidth();
            } else {
                width = bitmap.getWidth() * height_ / bitmap.getHeight();
                height = height_;
            }
            // The cast assumes rl_all's parent is a RelativeLayout; its params are resized in
            // place and set again so the new size takes effect.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_all.getLayoutParams();
            linearParams.width = width;
            linearParams.height = height;
            rl_all.setLayoutParams(linearParams);
            // The preview receives the same fitted size and the source bitmap, so it draws within
            // rl_all's bounds.
            icv_make.setWidthHeight(width, height, bitmap);
        });
    }

    /**
     * Loads the bottom slide-in and slide-out animations and overrides the slide-out duration to
     * 200 ms.
     */
    private void initAnimation() {
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Puts every tool in its inactive look, with "_no" icons and gray_text labels, including all
     * six deviation texts. onClick calls it before highlighting the chosen tool, so only one tool
     * looks active at a time.
     */
    public void setAdjustment() {
        img_brightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_no));
        tv_brightness.setTextColor(getResources().getColor(R.color.gray_text));
        img_exposure.setImageDrawable(getResources().getDrawable(R.drawable.ic_exposure_no));
        tv_exposure.setTextColor(getResources().getColor(R.color.gray_text));
        img_contrast.setImageDrawable(getResources().getDrawable(R.drawable.ic_contrast_no));
        tv_contrast.setTextColor(getResources().getColor(R.color.gray_text));
        img_desalination.setImageDrawable(getResources().getDrawable(R.drawable.ic_desalination_no));
        tv_desalination.setTextColor(getResources().getColor(R.color.gray_text));
        img_tone.setImageDrawable(getResources().getDrawable(R.drawable.ic_tone_no));
        tv_tone.setTextColor(getResources().getColor(R.color.gray_text));

        tv_deviation_txt1.setTextColor(getResources().getColor(R.color.gray_text));
        tv_deviation1.setTextColor(getResources().getColor(R.color.gray_text));
        tv_deviation_txt2.setTextColor(getResources().getColor(R.color.gray_text));
        tv_deviation2.setTextColor(getResources().getColor(R.color.gray_text));
        tv_deviation_txt3.setTextColor(getResources().getColor(R.color.gray_text));
        tv_deviation3.setTextColor(getResources().getColor(R.color.gray_text));

        img_saturation.setImageDrawable(getResources().getDrawable(R.drawable.ic_saturation_no));
        tv_saturation.setTextColor(getResources().getColor(R.color.gray_text));
        img_highlight.setImageDrawable(getResources().getDrawable(R.drawable.ic_highlight_no));
        tv_highlight.setTextColor(getResources().getColor(R.color.gray_text));
        img_sharpening.setImageDrawable(getResources().getDrawable(R.drawable.ic_sharpening_no));
        tv_sharpening.setTextColor(getResources().getColor(R.color.gray_text));
        img_structure.setImageDrawable(getResources().getDrawable(R.drawable.ic_structure_no));
        tv_structure.setTextColor(getResources().getColor(R.color.gray_text));
        img_shadow.setImageDrawable(getResources().getDrawable(R.drawable.ic_shadow_no));
        tv_shadow.setTextColor(getResources().getColor(R.color.gray_text));


    }

    /**
     * Restores every slider to the starting state used in setView, with the same arguments
     * including desalination's 4, and hides all thirteen panels. It does not touch icons or labels
     * and does not call any icv_make setter.
     */
    public void setGoneLodingAdjustment() {
        lv_brightness.setLoding(0, 0, 100);
        lv_exposure.setLoding(0, 0, 100);
        lv_contrast.setLoding(0, 0, 100);
        lv_desalination.setLoding(0, 4, 100);
        lv_tone.setLoding(0, 0, 100);

        lv_deviation1.setLoding(0, 0, 100);
        lv_deviation2.setLoding(0, 0, 100);
        lv_deviation3.setLoding(0, 0, 100);

        lv_saturation.setLoding(0, 0, 100);
        lv_highlight.setLoding(0, 0, 100);
        lv_sharpening.setLoding(0, 0, 100);
        lv_structure.setLoding(0, 0, 100);
        lv_shadow.setLoding(0, 0, 100);


        rl_brightness.setVisibility(View.GONE);
        rl_contrast.setVisibility(View.GONE);
        rl_exposure.setVisibility(View.GONE);
        rl_desalination.setVisibility(View.GONE);
        rl_tone.setVisibility(View.GONE);
        rl_deviation1.setVisibility(View.GONE);
        rl_deviation2.setVisibility(View.GONE);
        rl_deviation3.setVisibility(View.GONE);
        rl_saturation.setVisibility(View.GONE);
        rl_highlight.setVisibility(View.GONE);
        rl_sharpening.setVisibility(View.GONE);
        rl_structure.setVisibility(View.GONE);
        rl_shadow.setVisibility(View.GONE);
    }

    /**
     * Replaces the default back behavior with a confirmation dialog and does not call super, so
     * back never leaves this screen without the user confirming.
     */
    @Override
    public void onBackPressed() {
        TipsDialog tipsDialog = new TipsDialog(ImageCreationAct.this);
        tipsDialog.setContent("图片编辑中，是否确定退出？");
        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.dismissDialog();
            }

            @Override
            public void onClickSure() {
                tipsDialog.dismissDialog();
                // Confirming closes every activity tracked by ActivityTaskManager and then
                // finishes this one, so the user leaves the whole task, not just this editor.
                ActivityTaskManager.getInstance().closeAllActivity();
                finish();
            }

            @Override
            public void onClickNeutral() {

            }
        });
        tipsDialog.showDialog();
    }
}
