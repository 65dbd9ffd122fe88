/*
 * Collage editor screen. It decodes the chosen images on a worker thread and sizes the TiltView
 * template to one of five aspect ratios. The user can then change spacing, background, colour
 * filter, stickers, free text and two-line titles, and export the composed layout as a PNG.
 * Per-cell data lives in parallel lists: path, two bitmap lists and a ColorMatrix. TiltView
 * redraws from these lists through setHeightS whenever size, order or content changes. Text, title
 * and sticker overlays are kept in pairs of container view and custom view, and wordPosition,
 * titlePosition and stickersPosition each hold the selected index or -1. Selecting one kind of
 * overlay mostly clears the others, and menuType remembers which tool panel to restore when text
 * or title editing ends. One seek bar listener and several adapter item listeners turn the user's
 * choices into calls on the selected overlay or the template, downloading fonts, stickers and
 * background images when no local file exists yet.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.AnimationUtils;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.ImageCompressKits;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TypefaceUtils;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.TiltView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The launching intent must carry imgPathList (file paths), proportionType (0 to 4) and entityList
 * (one TiltShowEntity per cell); all three are read in setView. The activity is its own click
 * listener for the tool buttons and dispatches them by view id in onClick.
 */
public class TiltAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;
    /**
     * Collage view that draws the cells; layout, order, spacing, rotation, filter and background
     * changes all end in a call on this view.
     */
    @BindView(R.id.tv_template)
    TiltView tv_template;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.img_solid_color)
    ImageView img_solid_color;
    @BindView(R.id.img_gradients)
    ImageView img_gradients;
    @BindView(R.id.img_gradients_bicolor)
    ImageView img_gradients_bicolor;
    @BindView(R.id.img_gradients_img)
    ImageView img_gradients_img;
    @BindView(R.id.rv_bg)
    RecyclerView rv_bg;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    @BindView(R.id.img_replace_)
    ImageView img_replace_;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    /**
     * Maps to every entity's margin as progress / 2, so progress 40 gives margin 20; setSize
     * writes margin * 2 back.
     */
    @BindView(R.id.sb_margin)
    SeekBar sb_margin;
    /**
     * Maps to every entity's podding as progress / 4, so progress 40 gives 10; setSize writes
     * podding * 4 back.
     */
    @BindView(R.id.sb_padding)
    SeekBar sb_padding;
    /**
     * Maps to every entity's fillet as progress / 2 and rebuilds the template on each change.
     */
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    /**
     * Parent of every text, title and sticker overlay; views are added and removed here in step
     * with their paired lists.
     */
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;
    @BindView(R.id.img_stroke)
    ImageView img_stroke;
    @BindView(R.id.img_projection)
    ImageView img_projection;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_wu)
    ImageView img_wu;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.img_ok)
    ImageView img_ok;
    /**
     * Spacer under the word input whose height the keyboard listener sets to the measured keyboard
     * height.
     */
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.img_txt_l)
    ImageView img_txt_l;
    @BindView(R.id.img_txt_r)
    ImageView img_txt_r;
    @BindView(R.id.img_txt_c)
    ImageView img_txt_c;
    @BindView(R.id.img_txt_s)
    ImageView img_txt_s;
    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_vertical)
    ImageView img_vertical;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    /**
     * Spacer under the title input, sized by the same keyboard listener as view_s.
     */
    @BindView(R.id.view_ss)
    View view_ss;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.img_txt_add_title)
    ImageView img_txt_add_title;
    @BindView(R.id.img_txt_color_title)
    ImageView img_txt_color_title;
    @BindView(R.id.img_txt_resources_title)
    ImageView img_txt_resources_title;
    @BindView(R.id.img_txt_details_title)
    ImageView img_txt_details_title;
    @BindView(R.id.img_level_title)
    ImageView img_level_title;
    @BindView(R.id.img_vertical_title)
    ImageView img_vertical_title;
    @BindView(R.id.img_close_txt_title)
    ImageView img_close_txt_title;
    @BindView(R.id.img_typeface)
    ImageView img_typeface;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    @BindView(R.id.img_typeface_title)
    ImageView img_typeface_title;
    /**
     * Drives the selected title's proportion as progress / 100f, so progress 50 gives 0.5.
     */
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    /**
     * The export draws this view into a bitmap, so whatever it contains at save time ends up in
     * the file.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Target file of the current export: external storage root, then DCIM/Camera, then png_ plus
     * the current time in millis and .png; the .png ending makes saveImg pick PNG.
     */
    private String convertSavePath;
    /**
     * Quality passed to Bitmap.compress. saveImg sets it to 100 on the PNG branch, and being
     * static it is shared by every instance of the activity.
     */
    private static int quality;
    /**
     * Template size in pixels, written by setSize once the layout is measured; they are 0 before
     * that, and addWords, addTitle, setTZ and setHeightS read them.
     */
    private int width, height;
    /**
     * Aspect selector for setSize as width:height: 0 square, 1 3:4, 2 4:3, 3 9:16, 4 16:9; any
     * other value leaves the layout params as they are.
     */
    private int proportionType;
    private boolean isAll;
    /**
     * Source path per cell. It is replaced from the extras, swapped on a drag and overwritten for
     * one cell after a picker result, and must stay the same length and order as bitmapList,
     * bitmapSList and matrixList.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Bitmaps passed to setHeightS to lay out the cells, one per path.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Second per-cell bitmap list; it starts with the same Bitmap objects as bitmapList and is the
     * list handed to setRotate and setFilter.
     */
    private ArrayList<Bitmap> bitmapSList = new ArrayList<>();
    /**
     * Per-cell layout entities from the extras; the fillet, margin and padding bars write one
     * shared value into every entry.
     */
    private ArrayList<TiltShowEntity> entityList = new ArrayList<>();
    /**
     * One ColorMatrix per cell, passed with the bitmaps to setHeightS; each starts from
     * BeautyUtil.filter[0].
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    /**
     * Seven ColourBgAdapter instances share this type: background, text, projection, stroke, text
     * frame, title text and title frame palettes.
     */
    private ColourBgAdapter colourAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourPAdapter;
    private ColourBgAdapter colourFAdapter;
    private ColourBgAdapter colourBgAdapter;
    private ColourAdapterImgEdit bgAdapter;
    private StickersAdapter stickersAdapter;
    private FilterAdapterImgEdit filterAdapter;
    private ExamplesAdapter examplesAdapter;
    private TypefaceAdapter typefaceAdapter;
    private ExamplesAdapter examplesTitleAdapter;
    private ColourBgAdapter colourTitleAdapter;
    private ColourBgAdapter colourFTAdapter;
    private TypefaceAdapter typefaceTitleAdapter;
    /**
     * Background palette. It holds solid colours, one-colour gradients or two-colour gradients,
     * depending on which chooser was tapped last.
     */
    private ArrayList<ColourBgEntity> colorBgList = new ArrayList<>();
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    /**
     * Image backgrounds for rv_img_bg, filled by setGradientsBg from three parallel ColourUtils
     * arrays.
     */
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    /**
     * Sticker catalogue; each entry holds a thumbnail path and the file name that is downloaded
     * and placed.
     */
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();
    /**
     * One selection flag per entry of BeautyUtil.filter; after a click filterLister leaves exactly
     * one set to 1.
     */
    private ArrayList<Integer> isSList = new ArrayList<>();
    /**
     * Inflated word containers; index i here and in wwvList are the same overlay, so a removal
     * must hit both lists and rl_add_words together.
     */
    private ArrayList<View> wordViewList = new ArrayList<>();
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * Index of the selected word in wwvList, or -1; the et_words watcher writes into the word at
     * this index.
     */
    private int wordPosition = -1;
    /**
     * Tool panel to bring back when text or title editing ends: 0 margin, 1 background, 2 filter,
     * 3 stickers.
     */
    private int menuType = 0;
    /**
     * Sticker containers, index-aligned with svList.
     */
    private ArrayList<View> stickersViewList = new ArrayList<>();
    private ArrayList<StickersView> svList = new ArrayList<>();
    /**
     * Index of the selected sticker in svList, or -1.
     */
    private int stickersPosition = -1;
    /**
     * Font entries; typefaceTitleList receives the same entity objects in the same order.
     */
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();
    /**
     * Title containers, index-aligned with dwvList.
     */
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    /**
     * Index of the selected title in dwvList, or -1; the et_title1 and et_title2 watchers write
     * into this title.
     */
    private int titlePosition = -1;
    /**
     * Which title line (1 or 2) colorTListener colours; set by img_text1_title and
     * img_text2_title.
     */
    private int textType = 1;
    /**
     * Which title line (1 or 2) the frame type and frame colour go to; set by img_text_1 and
     * img_text_2 and reset to 1 when a title is selected.
     */
    private int textType1 = 1;
    /**
     * True until the background panel is first opened; that first opening reloads the solid
     * palette and shows rv_bg.
     */
    private boolean isOne = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tilt);
        ButterKnife.bind(this);
    }

    /**
     * Starts the image load, runs the entry animations, builds every list and adapter, and ends by
     * filling the palettes and text watchers.
     */
    @Override
    protected void setView() {
        setActivityName(TiltAct.class.getSimpleName());

        // From API 23 the status bar is made translucent over the content, and rl_title gets top
        // padding equal to the status bar height so the title bar is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this),
                    0, 0);
        }
        // The extras are read here on the UI thread and captured by the worker thread below.
        Bundle bundle = getIntent().getExtras();
        // Loading dialog; the worker closes it after the images are loaded.
        createDlg();
        // Decoding runs off the UI thread; only setSize is posted back, because it touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    // The list from the extras replaces the empty field list, so the paths keep
                    // the caller's order.
                    imgPathList = bundle.getStringArrayList("imgPathList");
                    for (String path : imgPathList) {
                        Bitmap bitmap = CommonUtils.getDiskBitmap(path);
                        // A bitmap whose getBitmapSize exceeds 10,000,000 goes through
                        // sizeCompress with factor 2 before use.
                        if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                            bitmap = ImgUtils.sizeCompress(2, bitmap);
                        }
                        // The rotation readPictureDegree reports for the file is applied to the
                        // bitmap itself, so later steps need no extra rotation for it.
                        int degree = ImageCompressKits.readPictureDegree(path);
                        if (degree != 0)
                            bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                        // The same Bitmap object goes into both lists, so they share pixels until
                        // one entry is replaced.
                        bitmapList.add(bitmap);
                        bitmapSList.add(bitmap);
                        // Each image gets its own matrix, copied from filter[0], which keeps
                        // matrixList the same length as the path list.
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.set(BeautyUtil.filter[0]);
                        matrixList.add(matrix);
                    }
                    proportionType = bundle.getInt("proportionType");
                    // The extras list replaces the empty field; setSize later reads entry 0 to
                    // position the margin and padding bars.
                    entityList = (ArrayList<TiltShowEntity>) bundle.getSerializable("entityList");
                    // setSize works on views and must run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSize(proportionType);
                        }
                    });
                    closeDlg();
                }
            }
        }).start();

        // Entry animations for the template card, title card, edit card and bottom bar; the
        // offsets are one display width, the status bar height plus 45dp, and 160dp.
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) + CommonUtils.dip2px(45f)), 0, 600);
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160f), 0, 800);

        // Loads mBottomInAnim and mBottomOutAnim; every panel toggle uses them, so this must run
        // before any click.
        initAnimation();

        // Horizontal list for the background palette (colorBgList).
        LinearLayoutManager bgManager = new LinearLayoutManager(this);
        bgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg.setLayoutManager(bgManager);
        colourBgAdapter = new ColourBgAdapter(this, colorBgList);
        rv_bg.setAdapter(colourBgAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color.setLayoutManager(manager);
        colourAdapter = new ColourBgAdapter(this, colorList);
        rv_text_color.setAdapter(colourAdapter);

        LinearLayoutManager pManager = new LinearLayoutManager(this);
        pManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_color.setLayoutManager(pManager);
        colourPAdapter = new ColourBgAdapter(this, colorPList);
        rv_projection_color.setAdapter(colourPAdapter);

        LinearLayoutManager sManager = new LinearLayoutManager(this);
        sManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_color.setLayoutManager(sManager);
        colourSAdapter = new ColourBgAdapter(this, colorSList);
        rv_stroke_color.setAdapter(colourSAdapter);

        LinearLayoutManager fManager = new LinearLayoutManager(this);
        fManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color.setLayoutManager(fManager);
        colourFAdapter = new ColourBgAdapter(this, colorFList);
        rv_bg_frame_color.setAdapter(colourFAdapter);

        // Seven-column grid of image backgrounds.
        StaggeredGridLayoutManager bgsManager = new StaggeredGridLayoutManager(7,
                StaggeredGridLayoutManager.VERTICAL);
        rv_img_bg.setLayoutManager(bgsManager);
        // Cell width is the display width minus 90dp, split into seven. For example, 1080px at
        // density 3: (1080 - 270) / 7 = 115px.
        int w = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(90f)) / 7;
        bgAdapter = new ColourAdapterImgEdit(this, bgList, w);
        rv_img_bg.setAdapter(bgAdapter);

        // Each stickersList prefix gets "jpg" or "png" appended directly, so the prefix itself
        // must supply any separator before the extension.
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            StickersEntity entity = new StickersEntity();
            entity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            entity.downloadPath = BeautyUtil.stickersList[i] + "png";
            stickersList.add(entity);
        }
        // Six-column sticker grid.
        StaggeredGridLayoutManager sbManager = new StaggeredGridLayoutManager(6,
                StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(sbManager);
        stickersAdapter = new StickersAdapter(this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        // One 0 flag per filter; the list length must match BeautyUtil.filter for
        // FilterAdapterImgEdit.
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            isSList.add(0);
        }

        // Text templates; entry 0 is the text a new word starts with when the text tool opens.
        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity entity = new ExamplesEntity();
            entity.title = BeautyUtil.titleList[i];
            examplesList.add(entity);
        }
        LinearLayoutManager filterManager = new LinearLayoutManager(this);
        filterManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(filterManager);
        // The adapter shows BeautyUtil.filter and reads isSList to mark the chosen filter.
        filterAdapter = new FilterAdapterImgEdit(this, BeautyUtil.filter, isSList);
        rv_filter.setAdapter(filterAdapter);

        LinearLayoutManager exManager = new LinearLayoutManager(this);
        exManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples.setLayoutManager(exManager);
        examplesAdapter = new ExamplesAdapter(this, examplesList);
        rv_examples.setAdapter(examplesAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color_title.setLayoutManager(manager1);
        colourTitleAdapter = new ColourBgAdapter(this, colorTList);
        rv_text_color_title.setAdapter(colourTitleAdapter);

        LinearLayoutManager fManager1 = new LinearLayoutManager(this);
        fManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color_title.setLayoutManager(fManager1);
        colourFTAdapter = new ColourBgAdapter(this, colorFTList);
        rv_bg_frame_color_title.setAdapter(colourFTAdapter);

        // The four TypefaceUtils arrays are read at the same index, so typefaceImg and
        // typefaceName must be at least as long as typefaceUrl.
        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            TypefaceEntity typefaceEntity = new TypefaceEntity();
            typefaceEntity.file_url = TypefaceUtils.typefaceUrl[i];
            typefaceEntity.image_url = TypefaceUtils.typefaceImg[i];
            // Entry 0 keeps its bare name; the others are prefixed with AppConfig.VIDEO_PATH_T,
            // which gives the local file path the font is downloaded to and checked at.
            if (i == 0) typefaceEntity.typeface = TypefaceUtils.typefaceName[i];
            else typefaceEntity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            // The same entity object goes into both font lists, so a change to one is seen through
            // the other.
            typefaceList.add(typefaceEntity);
            typefaceTitleList.add(typefaceEntity);
        }

        LinearLayoutManager tManager = new LinearLayoutManager(this);
        tManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface.setLayoutManager(tManager);
        typefaceAdapter = new TypefaceAdapter(this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);

        LinearLayoutManager tManager1 = new LinearLayoutManager(this);
        tManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface_title.setLayoutManager(tManager1);
        typefaceTitleAdapter = new TypefaceAdapter(this, typefaceTitleList);
        rv_typeface_title.setAdapter(typefaceTitleAdapter);

        // Title templates; BeautyUtil.titleSList1 and titleSList2 at the same index hold the two
        // lines of each template.
        for (int i = 0; i < BeautyUtil.titleSList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleSList[i];
            examplesTitleList.add(examplesEntity);
        }
        LinearLayoutManager exManager1 = new LinearLayoutManager(this);
        exManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples_title.setLayoutManager(exManager1);
        examplesTitleAdapter = new ExamplesAdapter(this, examplesTitleList);
        rv_examples_title.setAdapter(examplesTitleAdapter);

        // Fills all seven palettes. It calls notifyDataSetChanged on the adapters, so it must come
        // after they are created above.
        setSolidColor();
        // Installs the text watchers that push typed text into the selected word or title.
        onEtSet();
    }

    /**
     * Wires the tool buttons to onClick, every seek bar to the single fillet listener, and each
     * adapter to its item listener; the adapters from setView must already exist.
     */
    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        img_bg.setOnClickListener(this);
        img_margin.setOnClickListener(this);
        img_solid_color.setOnClickListener(this);
        img_gradients.setOnClickListener(this);
        img_gradients_bicolor.setOnClickListener(this);
        img_filter.setOnClickListener(this);
        img_rotate.setOnClickListener(this);
        img_flip_x.setOnClickListener(this);
        img_flip_y.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        img_txt.setOnClickListener(this);
        img_txt_edit.setOnClickListener(this);
        img_ok.setOnClickListener(this);
        view_s.setOnClickListener(this);
        img_txt_add.setOnClickListener(this);
        img_txt_color.setOnClickListener(this);
        img_txt_resources.setOnClickListener(this);
        img_txt_l.setOnClickListener(this);
        img_txt_r.setOnClickListener(this);
        img_txt_c.setOnClickListener(this);
        img_txt_s.setOnClickListener(this);
        img_txt_details.setOnClickListener(this);
        img_level.setOnClickListener(this);
        img_vertical.setOnClickListener(this);
        img_replace.setOnClickListener(this);
        img_close_txt.setOnClickListener(this);
        img_stickers.setOnClickListener(this);
        img_projection.setOnClickListener(this);
        img_stroke.setOnClickListener(this);
        img_bg_frame.setOnClickListener(this);
        img_wu.setOnClickListener(this);
        img_dotted_line.setOnClickListener(this);
        img_solid_line.setOnClickListener(this);
        img_solid_bg.setOnClickListener(this);
        img_txt_edit_title.setOnClickListener(this);
        img_title_ok.setOnClickListener(this);
        view_ss.setOnClickListener(this);
        img_txt_add_title.setOnClickListener(this);
        img_txt_color_title.setOnClickListener(this);
        img_txt_resources_title.setOnClickListener(this);
        img_txt_details_title.setOnClickListener(this);
        img_level_title.setOnClickListener(this);
        img_vertical_title.setOnClickListener(this);
        img_close_txt_title.setOnClickListener(this);
        img_bg_frame_title.setOnClickListener(this);
        img_wu_title.setOnClickListener(this);
        img_dotted_line_title.setOnClickListener(this);
        img_solid_line_title.setOnClickListener(this);
        img_solid_bg_title.setOnClickListener(this);
        img_text_1.setOnClickListener(this);
        img_text_2.setOnClickListener(this);
        img_typeface.setOnClickListener(this);
        img_typeface_title.setOnClickListener(this);

        // 分屏文字
        img_title.setOnClickListener(this);
        img_text1_title.setOnClickListener(this);
        img_text2_title.setOnClickListener(this);

        img_replace_.setOnClickListener(this);
        img_gradients_img.setOnClickListener(this);

        // One listener serves all seek bars and branches on the bar's id.
        sb_transparent_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_x_title.setOnSeekBarChangeListener(fillet);

        // 分屏文字
        sb_proportion.setOnSeekBarChangeListener(fillet);

        // Title palettes, title fonts and title templates get their own listeners, separate from
        // the word ones.
        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);

        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        sb_fillet.setOnSeekBarChangeListener(fillet);
        sb_margin.setOnSeekBarChangeListener(fillet);
        sb_padding.setOnSeekBarChangeListener(fillet);
        sb_transparent.setOnSeekBarChangeListener(fillet);
        sb_spacing_x.setOnSeekBarChangeListener(fillet);
        sb_spacing_y.setOnSeekBarChangeListener(fillet);
        sb_projection.setOnSeekBarChangeListener(fillet);
        sb_stroke.setOnSeekBarChangeListener(fillet);
        sb_bg_frame.setOnSeekBarChangeListener(fillet);
        colourBgAdapter.setBgItemClickListener(colorBgListener);
        filterAdapter.setBgItemClickListener(filterLister);
        examplesAdapter.setBgItemClickListener(examplesListener);
        colourAdapter.setBgItemClickListener(colorListener);
        bgAdapter.setBgItemClickListener(bgListener);
        stickersAdapter.setBgItemClickListener(stickersListener);
        colourPAdapter.setBgItemClickListener(colorPListener);
        colourSAdapter.setBgItemClickListener(colorSListener);
        colourFAdapter.setBgItemClickListener(colorFListener);

        // TiltView reports a drag of one cell onto another through this callback, giving the
        // target and source positions.
        tv_template.setLongPressReplace(new TiltView.LongPressReplace() {
            @Override
            public void imgReplace(int position, int fromPosition) {
                // The four lists are swapped together so that path, bitmaps and colour matrix stay
                // on the same index after a drag between cells.
                CommonUtils.swap(imgPathList, position, fromPosition);
                CommonUtils.swap(bitmapList, position, fromPosition);
                CommonUtils.swap(bitmapSList, position, fromPosition);
                CommonUtils.swap(matrixList, position, fromPosition);
                // Rebuilds with the reordered lists. entityList is not swapped, so each place
                // keeps its own layout entity while the images move.
                tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
            }
        });
    }

    /**
     * Dispatches the registered buttons by view id. img_margin, img_bg, img_filter and
     * img_stickers share one pattern: clear the tool highlights with onEdits and highlight the
     * tapped tool. If its panel is hidden, they then drop every overlay selection, set menuType,
     * slide that panel in and slide out any other visible panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            // Confirms the word input. A non-empty text only closes the input and keyboard, since
            // the watcher has already pushed the text.
            case R.id.img_ok:
                ll_words.setVisibility(View.GONE);
                hideInput();

                // An empty text deletes the selected word from rl_add_words and both lists.
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        wordPosition = -1;
                    }
                    // After the deletion the first remaining word becomes selected, so the text
                    // panel still has a target; with none left, the tool panel for menuType comes
                    // back.
                    if (wwvList.size() > 0) {
                        wordPosition = 0;
                        wwvList.get(0).setIsEdit(true);
                    } else {
                        // menuType picks the panel to restore: 0 margin, 1 background, 2 filter, 3
                        // stickers.
                        switch (menuType) {
                            case 0:
                                ll_margin.startAnimation(mBottomInAnim);
                                ll_margin.setVisibility(View.VISIBLE);
                                onEdits();
                                img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 1:
                                ll_bg.startAnimation(mBottomInAnim);
                                ll_bg.setVisibility(View.VISIBLE);
                                onEdits();
                                img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 2:
                                rl_filter.startAnimation(mBottomInAnim);
                                rl_filter.setVisibility(View.VISIBLE);
                                onEdits();
                                img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 3:
                                rl_stickers.startAnimation(mBottomInAnim);
                                rl_stickers.setVisibility(View.VISIBLE);
                                onEdits();
                                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                        }
                        // The text panel only slides out when it is showing, which avoids running
                        // the out animation on a hidden view.
                        if (ll_text.getVisibility() == View.VISIBLE) {
                            ll_text.startAnimation(mBottomOutAnim);
                            ll_text.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Deletes the selected word and returns to the menuType panel; nothing happens when no
            // word is selected.
            case R.id.img_close_txt:
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    wordPosition = -1;

                    switch (menuType) {
                        case 0:
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1:
                            ll_bg.startAnimation(mBottomInAnim);
                            ll_bg.setVisibility(View.VISIBLE);
                            onEdits();
                            img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2:
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3:
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                    }

                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
                break;
            // Sticker tool, following the shared panel pattern with menuType 3.
            case R.id.img_stickers:
                onEdits();
                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // The reset and panel switch only run when the panel is hidden; tapping while it
                // shows just re-highlights the button.
                if (rl_stickers.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    // Stored so that ending a text or title edit returns to the sticker panel.
                    menuType = 3;
                    rl_stickers.startAnimation(mBottomInAnim);
                    rl_stickers.setVisibility(View.VISIBLE);

                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            // Title tool. Each opening from hidden also adds a new title built from the first
            // template pair, so every such tap creates another title.
            case R.id.img_title:
                onEdits();
                img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_text_title.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    onTxtTitleEdit();
                    rv_examples_title.setVisibility(View.VISIBLE);
                    ll_text_title.startAnimation(mBottomInAnim);
                    ll_text_title.setVisibility(View.VISIBLE);

                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }

                    // addTitle selects the new title, so the check below finds it.
                    addTitle(BeautyUtil.titleSList1[0], BeautyUtil.titleSList2[0]);
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                        textType1 = 1;
                        setTypeTitle();
                        if (dwvList.get(titlePosition).frame_type1 == 0) {
                            img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (dwvList.get(titlePosition).frame_type1 == 1) {
                            img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (dwvList.get(titlePosition).frame_type1 == 2) {
                            img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (dwvList.get(titlePosition).frame_type1 == 3) {
                            img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        }
                    }
                }
                break;
            // Confirms the title input. The title is deleted only when both lines are empty.
            case R.id.img_title_ok:
                ll_title.setVisibility(View.GONE);
                hideInput();

                if (TextUtils.isEmpty(et_title1.getText().toString()) && TextUtils.isEmpty(et_title2.getText().toString())) {
                    if (titlePosition != -1) {
                        rl_add_words.removeView(titleViewList.get(titlePosition));
                        titleViewList.remove(titlePosition);
                        dwvList.remove(titlePosition);
                        titlePosition = -1;
                    }
                    // The first remaining title becomes selected, and its proportion moves the
                    // bar; for example 0.35 becomes progress 35.
                    if (dwvList.size() > 0) {
                        titlePosition = 0;
                        dwvList.get(0).setIsEdit(true);
                        sb_proportion.setProgress((int) (dwvList.get(0).proportion * 100));
                    } else {
                        switch (menuType) {
                            case 0:
                                ll_margin.startAnimation(mBottomInAnim);
                                ll_margin.setVisibility(View.VISIBLE);
                                onEdits();
                                img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 1:
                                ll_bg.startAnimation(mBottomInAnim);
                                ll_bg.setVisibility(View.VISIBLE);
                                onEdits();
                                img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 2:
                                rl_filter.startAnimation(mBottomInAnim);
                                rl_filter.setVisibility(View.VISIBLE);
                                onEdits();
                                img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                            case 3:
                                rl_stickers.startAnimation(mBottomInAnim);
                                rl_stickers.setVisibility(View.VISIBLE);
                                onEdits();
                                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                break;
                        }
                        if (ll_text_title.getVisibility() == View.VISIBLE) {
                            ll_text_title.startAnimation(mBottomOutAnim);
                            ll_text_title.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Deletes the selected title and returns to the menuType panel; nothing happens when
            // no title is selected.
            case R.id.img_close_txt_title:
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;

                    switch (menuType) {
                        case 0:
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1:
                            ll_bg.startAnimation(mBottomInAnim);
                            ll_bg.setVisibility(View.VISIBLE);
                            onEdits();
                            img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2:
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3:
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                    }

                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            // onTxtEdit hides the other sub-panels of the text tool, so only the projection
            // controls are left open.
            case R.id.img_projection:
                onTxtEdit();
                ll_projection.setVisibility(View.VISIBLE);
                break;
            // Same as projection, for the stroke controls.
            case R.id.img_stroke:
                onTxtEdit();
                ll_stroke.setVisibility(View.VISIBLE);
                break;
            // Filter tool, following the shared panel pattern with menuType 2.
            case R.id.img_filter:
                onEdits();
                img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (rl_filter.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    menuType = 2;
                    rl_filter.startAnimation(mBottomInAnim);
                    rl_filter.setVisibility(View.VISIBLE);

                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            // Both replace buttons share this path.
            case R.id.img_replace_:
            case R.id.img_replace:
                // A cell must be chosen in TiltView; when positionItem is -1 or isSelect is false,
                // only a toast is shown.
                if (tv_template.positionItem == -1 || !tv_template.isSelect) {
                    Notification.showToastMsg("请选中需要替换的图片");
                } else {
                    // Opens the picker for one image. The result comes back in onActivityResult
                    // with CHOOSE_REQUEST.
                    ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                }
                break;
            // Switches the background chooser to image backgrounds.
            case R.id.img_gradients_img:
                setGradientsBg();
                break;
            // The mirror and rotate buttons pass bitmapSList; img_flip_x sends (0, 1, -1),
            // img_flip_y sends (0, -1, 1) and img_rotate sends (90, -1, -1).
            case R.id.img_flip_x:
                tv_template.setRotate(false, 0, 1, -1, bitmapSList);
                break;
            case R.id.img_flip_y:
                tv_template.setRotate(false, 0, -1, 1, bitmapSList);
                break;
            case R.id.img_rotate:
                tv_template.setRotate(false, 90, -1, -1, bitmapSList);
                break;
            // Margin tool, following the shared panel pattern with menuType 0.
            case R.id.img_margin:
                onEdits();
                img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_margin.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    menuType = 0;
                    ll_margin.startAnimation(mBottomInAnim);
                    ll_margin.setVisibility(View.VISIBLE);

                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            // Background tool, following the shared panel pattern with menuType 1.
            case R.id.img_bg:
                onEdits();
                img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_bg.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    menuType = 1;
                    ll_bg.startAnimation(mBottomInAnim);
                    ll_bg.setVisibility(View.VISIBLE);
                    // Only the first opening reloads the solid palette and hides the image grid;
                    // later openings keep whichever chooser was last used.
                    if (isOne) {
                        isOne = false;
                        setSolidColor();
                        rv_img_bg.setVisibility(View.GONE);
                        rv_bg.setVisibility(View.VISIBLE);
                    }
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            // Text tool. Each opening from hidden adds a new word, so every such tap creates
            // another word.
            case R.id.img_txt:
                onEdits();
                img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_text.getVisibility() == View.GONE) {
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    if (stickersPosition != -1) {
                        svList.get(stickersPosition).setEdit(false);
                        stickersPosition = -1;
                    }
                    onTxtEdit();
                    rv_examples.setVisibility(View.VISIBLE);
                    ll_text.startAnimation(mBottomInAnim);
                    ll_text.setVisibility(View.VISIBLE);

                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }

                    // The new word starts with the first text template, and addWords makes it the
                    // selected word.
                    addWords(examplesList.get(0).title);
                    // Marks the frame icon matching the new word's frame_type: 0 img_wu, 1
                    // img_dotted_line, 2 img_solid_line, 3 img_solid_bg.
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        setType();
                        if (wwvList.get(wordPosition).frame_type == 0) {
                            img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (wwvList.get(wordPosition).frame_type == 1) {
                            img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (wwvList.get(wordPosition).frame_type == 2) {
                            img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        } else if (wwvList.get(wordPosition).frame_type == 3) {
                            img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        }
                    }
                }
                break;
            // Each sub-panel button first hides its siblings, then shows its own panel.
            case R.id.img_txt_color:
                onTxtEdit();
                ll_txt_color.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_color_title:
                onTxtTitleEdit();
                ll_txt_color_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details:
                onTxtEdit();
                ll_txt_details.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details_title:
                onTxtTitleEdit();
                ll_txt_details_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources:
                onTxtEdit();
                rv_examples.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources_title:
                onTxtTitleEdit();
                rv_examples_title.setVisibility(View.VISIBLE);
                break;
            // Opens the input with the selected word's text. The setText goes through the et_words
            // watcher and rewrites the same word with the same text.
            case R.id.img_txt_edit:
                if (wordPosition != -1) {
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            // Fills both title inputs from the selected title's two character lists; each setText
            // runs its watcher back into that title.
            case R.id.img_txt_edit_title:
                if (titlePosition != -1) {
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            // Alignment buttons pass setTextType codes: l 0, c 1, r 2, s 3. Nothing happens
            // without a selected word.
            case R.id.img_txt_l:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(0);
                }
                break;
            case R.id.img_txt_c:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(1);
                }
                break;
            case R.id.img_txt_r:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(2);
                }
                break;
            case R.id.img_txt_s:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(3);
                }
                break;
            // img_level passes true to setIsLevel and img_vertical passes false, for words and
            // titles alike.
            case R.id.img_level:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(true);
                }
                break;
            case R.id.img_level_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(true);
                }
                break;
            case R.id.img_vertical_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(false);
                }
                break;
            case R.id.img_vertical:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(false);
                }
                break;
            case R.id.img_bg_frame:
                onTxtEdit();
                ll_bg_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame_title:
                onTxtTitleEdit();
                ll_bg_frame_title.setVisibility(View.VISIBLE);
                break;
            // Title frame types go to the line picked by textType1. The icons are reset and the
            // tapped one marked even when no title is selected.
            case R.id.img_wu_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 0);
                }
                setTypeTitle();
                img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            // Word frame types use 0 to 3, in the same order as the icons.
            case R.id.img_wu:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(0);
                }
                setType();
                img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 1);
                }
                setTypeTitle();
                img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(1);
                }
                setType();
                img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 2);
                }
                setTypeTitle();
                img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(2);
                }
                setType();
                img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 3);
                }
                setTypeTitle();
                img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(3);
                }
                setType();
                img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            // Fills the background palette with one-colour gradients and shows rv_bg.
            case R.id.img_gradients:
                setGradients();
                break;
            // Fills the background palette with two-colour gradients and shows rv_bg.
            case R.id.img_gradients_bicolor:
                setGradientsBicolor();
                break;
            // Restores solid colours in every palette, not just the background one, and switches
            // back to rv_bg.
            case R.id.img_solid_color:
                setSolidColor();
                rv_img_bg.setVisibility(View.GONE);
                rv_bg.setVisibility(View.VISIBLE);
                break;
            // Adds a new word carrying the selected word's text; the new one becomes selected.
            case R.id.img_txt_add:
                if (wordPosition != -1) {
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            // Adds a new title with the selected title's two lines; the new one becomes selected.
            case R.id.img_txt_add_title:
                if (titlePosition != -1) {
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List),
                            dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            // Export. It checks login, then the VIP gate, then captures rl_save into a PNG.
            case R.id.ll_export:
                // A user who is not logged in is sent to SettingAct and nothing is exported.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }

                // The VIP check runs only when the stored KouLing value differs from the constant
                // it is compared with. A user whose is_vip equals 100 then gets a dialog pointing
                // to VipAct, and the export stops.
                if (!AppApplication.get("KouLing", "").equals("YOUR_KOULING_CODE")) {
                    if (UserEntity.getCurUser().is_vip == 100) {
                        TipsDialog tipsDialog = new TipsDialog(this);
                        tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                        tipsDialog.setCancelText("关闭");
                        tipsDialog.setSureText("前往充值");
                        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                            @Override
                            public void onClickSure() {
                                startIntent(VipAct.class);
                            }

                            @Override
                            public void onClickCancel() {
                                tipsDialog.dismissDialog();
                            }

                            @Override
                            public void onClickNeutral() {

                            }
                        });
                        tipsDialog.showDialog();
                        return;
                    }
                }

                // The dialog opened here is closed after the posted save runs.
                createDlg();
                convertSavePath = Environment.getExternalStorageDirectory() + File.separator +
                        "DCIM" + File.separator + "Camera" + File.separator +
                        "png_" + System.currentTimeMillis() + ".png";
                // Clears the template's cell selection before the capture.
                tv_template.setDeselect();
                // Every word, sticker and title leaves edit mode before rl_save is drawn, so
                // handles and frames used for editing stay out of the export. The draw and the
                // file write are posted to the UI thread.
                rl_save.post(() -> {
                    for (int i = 0; i < wwvList.size(); i++) {
                        wwvList.get(i).setIsEdit(false);
                    }
                    for (int i = 0; i < svList.size(); i++) {
                        svList.get(i).setEdit(false);
                    }
                    for (int i = 0; i < dwvList.size(); i++) {
                        dwvList.get(i).setIsEdit(false);
                    }
                    // Writes the file and opens SaveSuccessAct on success; the dialog below closes
                    // whether or not the write worked.
                    saveBitmap(rl_save);
                    closeDlg();
                });
                break;
            case R.id.img_typeface:
                onTxtEdit();
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface_title:
                onTxtTitleEdit();
                rv_typeface_title.setVisibility(View.VISIBLE);
                break;
            // Picks which title line colorTListener colours.
            case R.id.img_text1_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                textType = 1;
                break;
            case R.id.img_text2_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType = 2;
                break;
            case R.id.img_text_1:
                img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                textType1 = 1;
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    setTypeTitle();
                    if (dwvList.get(titlePosition).frame_type1 == 0) {
                        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type1 == 1) {
                        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type1 == 2) {
                        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type1 == 3) {
                        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    }
                }
                break;
            case R.id.img_text_2:
                img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType1 = 2;
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    setTypeTitle();
                    if (dwvList.get(titlePosition).frame_type2 == 0) {
                        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type2 == 1) {
                        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type2 == 2) {
                        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else if (dwvList.get(titlePosition).frame_type2 == 3) {
                        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    }
                }
                break;
        }
    }

    /**
     * Hides all seven sub-panels of the text tool; callers then show the one they need.
     */
    public void onTxtEdit() {
        rv_examples.setVisibility(View.GONE);
        ll_txt_color.setVisibility(View.GONE);
        ll_txt_details.setVisibility(View.GONE);
        ll_projection.setVisibility(View.GONE);
        ll_stroke.setVisibility(View.GONE);
        ll_bg_frame.setVisibility(View.GONE);
        rv_typeface.setVisibility(View.GONE);
    }

    /**
     * Hides the five sub-panels of the title tool.
     */
    public void onTxtTitleEdit() {
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);
    }

    /**
     * Clears the highlight on all six tool buttons; callers then highlight one.
     */
    public void onEdits() {
        img_margin.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_bg.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    /**
     * Resets the four word frame icons to unselected; callers then mark one.
     */
    public void setType() {
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * Resets the four title frame icons to unselected.
     */
    public void setTypeTitle() {
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * 添加文字
     *
     * @param words
     */
    public void addWords(String words) {
        // addWords: every title and word leaves edit mode first, so the new word is the only
        // overlay in edit mode.
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }

        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }

        // Inflated without a parent; it is attached to rl_add_words after the listener is set.
        View view = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wwv = (WrittenWordsView) view.findViewById(R.id.wwv_word);
        // The word is placed with half the template width and height, so width and height must
        // already be set by setSize.
        wwv.setWH_hd(width / 2, height / 2, 0);
        wwv.setIsEdit(true);
        wwv.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onBt(WrittenWordsView view, boolean b) {
                // The callback identifies its word by reference, and every other word is taken out
                // of edit mode in the same pass.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (view == wwvList.get(i)) {
                        // b true means the word was selected. The title and sticker selections are
                        // dropped, and the text panel is opened if hidden.
                        if (b) {
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            wordPosition = i;
                            onEdits();
                            img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);

                                if (ll_bg.getVisibility() == View.VISIBLE) {
                                    ll_bg.startAnimation(mBottomOutAnim);
                                    ll_bg.setVisibility(View.GONE);
                                }
                                if (ll_margin.getVisibility() == View.VISIBLE) {
                                    ll_margin.startAnimation(mBottomOutAnim);
                                    ll_margin.setVisibility(View.GONE);
                                }
                                if (rl_filter.getVisibility() == View.VISIBLE) {
                                    rl_filter.startAnimation(mBottomOutAnim);
                                    rl_filter.setVisibility(View.GONE);
                                }
                                if (rl_stickers.getVisibility() == View.VISIBLE) {
                                    rl_stickers.startAnimation(mBottomOutAnim);
                                    rl_stickers.setVisibility(View.GONE);
                                }
                                if (ll_text_title.getVisibility() == View.VISIBLE) {
                                    ll_text_title.startAnimation(mBottomOutAnim);
                                    ll_text_title.setVisibility(View.GONE);
                                }
                            }

                            // Moves the bars to the word's values, inverting the listener's
                            // mappings. Alpha 60 gives (60 - 20) * 5 / 4 = 50, and 50 * 4 / 5 + 20
                            // gives 60 again. These setProgress calls fire the listener and write
                            // the values back to the same word.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            // The inverse of the spacing mapping: spacing in px times 5, converted
                            // to dp.
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));

                            if (wordPosition != -1 && wordPosition < wwvList.size()) {
                                setType();
                                if (wwvList.get(wordPosition).frame_type == 0) {
                                    img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 1) {
                                    img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 2) {
                                    img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 3) {
                                    img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                }
                            }
                        } else {
                            // b false: the word left edit mode. The input and keyboard close,
                            // nothing stays selected, and the menuType panel comes back.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            switch (menuType) {
                                case 0:
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 1:
                                    ll_bg.startAnimation(mBottomInAnim);
                                    ll_bg.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 2:
                                    rl_filter.startAnimation(mBottomInAnim);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 3:
                                    rl_stickers.startAnimation(mBottomInAnim);
                                    rl_stickers.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                            }

                            if (ll_text.getVisibility() == View.VISIBLE) {
                                ll_text.startAnimation(mBottomOutAnim);
                                ll_text.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }

            // Close handle: removes the selected word from rl_add_words and both lists, then
            // restores the menuType panel.
            @Override
            public void onClose() {
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    wordPosition = -1;

                    switch (menuType) {
                        case 0:
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1:
                            ll_bg.startAnimation(mBottomInAnim);
                            ll_bg.setVisibility(View.VISIBLE);
                            onEdits();
                            img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2:
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3:
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                    }

                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
            }

            // The input is filled from the selected word's getWords, not from the callback
            // argument.
            @Override
            public void onEdit(String words) {
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onTranslation(float tranX, float tranY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }
        });
        // Both lists and wordPosition must be in place before et_words.setText, because its
        // watcher writes into wwvList at wordPosition.
        wordViewList.add(view);
        wwvList.add(wwv);
        rl_add_words.addView(view);
        wordPosition = wordViewList.size() - 1;
        // Runs the watcher, which splits the text into characters and line breaks for the new
        // word.
        et_words.setText(words);
        // Resets the bars to alpha 100, spacing 0 and line spacing 0. Each setProgress that
        // changes a value fires the listener, which applies it to the new word.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }

    /**
     * 添加标题
     *
     * @param t1
     * @param t2
     */
    public void addTitle(String t1, String t2) {
        // addTitle: every word and title leaves edit mode, so the new title is the only one in
        // edit mode.
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }

        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }

        View view = View.inflate(this, R.layout.title_view, null);
        DivisionWordsView wwv = (DivisionWordsView) view.findViewById(R.id.dwv_word);
        // Placed with half the template width and height, like words.
        wwv.setWH_hd(width / 2, height / 2, 0);
        wwv.setIsEdit(true);
        wwv.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onBt(DivisionWordsView view, boolean b) {
                // The callback finds its title by reference and takes every other title out of
                // edit mode.
                for (int i = 0; i < dwvList.size(); i++) {
                    if (view == dwvList.get(i)) {
                        if (b) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            titlePosition = i;
                            // Moves the proportion bar to the title's value; 0.5 becomes 50.
                            sb_proportion.setProgress((int) (dwvList.get(i).proportion * 100));
                            onEdits();
                            img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (ll_text_title.getVisibility() == View.GONE) {
                                onTxtTitleEdit();
                                rv_examples_title.setVisibility(View.VISIBLE);
                                ll_text_title.startAnimation(mBottomInAnim);
                                ll_text_title.setVisibility(View.VISIBLE);

                                if (ll_bg.getVisibility() == View.VISIBLE) {
                                    ll_bg.startAnimation(mBottomOutAnim);
                                    ll_bg.setVisibility(View.GONE);
                                }
                                if (ll_margin.getVisibility() == View.VISIBLE) {
                                    ll_margin.startAnimation(mBottomOutAnim);
                                    ll_margin.setVisibility(View.GONE);
                                }
                                if (rl_filter.getVisibility() == View.VISIBLE) {
                                    rl_filter.startAnimation(mBottomOutAnim);
                                    rl_filter.setVisibility(View.GONE);
                                }
                                if (rl_stickers.getVisibility() == View.VISIBLE) {
                                    rl_stickers.startAnimation(mBottomOutAnim);
                                    rl_stickers.setVisibility(View.GONE);
                                }
                                if (ll_text.getVisibility() == View.VISIBLE) {
                                    ll_text.startAnimation(mBottomOutAnim);
                                    ll_text.setVisibility(View.GONE);
                                }
                            }

                            // The same inverse alpha mapping as for words; getSpacingX is used as
                            // the bar progress directly.
                            sb_transparent_title.setProgress((dwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x_title.setProgress(dwvList.get(i).getSpacingX());

                            if (titlePosition != -1 && titlePosition < dwvList.size()) {
                                img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                                textType1 = 1;
                                setTypeTitle();
                                if (dwvList.get(titlePosition).frame_type1 == 0) {
                                    img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 1) {
                                    img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 2) {
                                    img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 3) {
                                    img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                }
                            }
                        } else {
                            // b false: the title left edit mode. The input closes and the menuType
                            // panel comes back.
                            ll_title.setVisibility(View.GONE);
                            hideInput();
                            titlePosition = -1;
                            switch (menuType) {
                                case 0:
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 1:
                                    ll_bg.startAnimation(mBottomInAnim);
                                    ll_bg.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 2:
                                    rl_filter.startAnimation(mBottomInAnim);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 3:
                                    rl_stickers.startAnimation(mBottomInAnim);
                                    rl_stickers.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                            }

                            if (ll_text_title.getVisibility() == View.VISIBLE) {
                                ll_text_title.startAnimation(mBottomOutAnim);
                                ll_text_title.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        dwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onClose() {
                // Close handle: removes the selected title from rl_add_words and both lists, then
                // restores the menuType panel.
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;

                    switch (menuType) {
                        case 0:
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1:
                            ll_bg.startAnimation(mBottomInAnim);
                            ll_bg.setVisibility(View.VISIBLE);
                            onEdits();
                            img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2:
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3:
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                    }

                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onEdit(String t1, String t2) {
                // The input shows the two strings passed by the title view.
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(t1);
                et_title2.setText(t2);
            }

            @Override
            public void onTranslation(float tranX, float tranY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }
        });
        // Lists and titlePosition come before the setText calls, because the title watchers write
        // into dwvList at titlePosition.
        titleViewList.add(view);
        dwvList.add(wwv);
        rl_add_words.addView(view);
        titlePosition = titleViewList.size() - 1;
        // Each setText runs its watcher and fills one line of the new title.
        et_title1.setText(t1);
        et_title2.setText(t2);
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        // Progress 50 sets the new title's proportion to 0.5 through the listener.
        sb_proportion.setProgress(50);
    }

    /**
     * 设置贴纸
     *
     * @param bitmap
     */
    public void setTZ(Bitmap bitmap) {
        // setTZ: only the previous sticker is deselected; words and titles keep their state.
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(false);
            stickersPosition = -1;
        }

        View view = View.inflate(this, R.layout.stickers_view, null);
        StickersView stickersView = (StickersView) view.findViewById(R.id.sv_stickers);
        // The sticker gets the full template size, so setSize must have run.
        stickersView.setViewWH(width, height, 0f);
        stickersView.setScaleBitmap(bitmap);
        stickersView.setClickListener(new StickersView.OnMenuClickListener() {

            @Override
            public void onBt(StickersView view, boolean b) {
                // The callback finds its sticker by reference and takes the others out of edit
                // mode. When b is false for the matching sticker, nothing changes here.
                for (int i = 0; i < svList.size(); i++) {
                    if (view == svList.get(i)) {
                        if (b) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            stickersPosition = i;
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (rl_stickers.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rl_stickers.startAnimation(mBottomInAnim);
                                rl_stickers.setVisibility(View.VISIBLE);

                                if (ll_text.getVisibility() == View.VISIBLE) {
                                    ll_text.startAnimation(mBottomOutAnim);
                                    ll_text.setVisibility(View.GONE);
                                }
                                if (ll_bg.getVisibility() == View.VISIBLE) {
                                    ll_bg.startAnimation(mBottomOutAnim);
                                    ll_bg.setVisibility(View.GONE);
                                }
                                if (ll_margin.getVisibility() == View.VISIBLE) {
                                    ll_margin.startAnimation(mBottomOutAnim);
                                    ll_margin.setVisibility(View.GONE);
                                }
                                if (rl_filter.getVisibility() == View.VISIBLE) {
                                    rl_filter.startAnimation(mBottomOutAnim);
                                    rl_filter.setVisibility(View.GONE);
                                }
                                if (ll_text_title.getVisibility() == View.VISIBLE) {
                                    ll_text_title.startAnimation(mBottomOutAnim);
                                    ll_text_title.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        svList.get(i).setEdit(false);
                    }
                }
            }

            @Override
            public void onClose(StickersView view) {
                // Removal uses stickersPosition, so it acts on the selected sticker. The svList
                // and stickersViewList entries at that index and the view in rl_add_words go
                // together.
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }

            @Override
            public void onTouchs(StickersView view) {

            }

            @Override
            public void onTranslation(float tranX, float tranY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }
        });
        // Both lists grow together, so the new sticker is the last index in each.
        svList.add(stickersView);
        stickersViewList.add(view);
        rl_add_words.addView(view);
        stickersPosition = svList.size() - 1;
        // The new sticker starts in edit mode and selected.
        if (stickersPosition != -1) svList.get(stickersPosition).setEdit(true);
    }

    /**
     * 设置拼图大小
     *
     * @param item
     */
    public void setSize(int item) {
        // Posted so rl_template has been measured; before layout its width and height read 0.
        rl_template.post(() -> {
            // 20dp is taken off each dimension as room around the card.
            int layoutW = rl_template.getWidth() - CommonUtils.dip2px(20f);
            int layoutH = rl_template.getHeight() - CommonUtils.dip2px(20f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();

            switch (item) {
                // Square: the shorter side wins. For example 1000x1200 gives 1000x1000.
                case 0:
                    if (layoutW > layoutH) {
                        layoutParams.width = layoutH;
                        layoutParams.height = layoutH;
                    } else {
                        layoutParams.width = layoutW;
                        layoutParams.height = layoutW;
                    }
                    break;
                // 3:4. With 1000x1200, 1000*4 = 4000 is more than 1200*3 = 3600, so the height
                // limits: 900x1200. With 800x1200, 3200 is not more than 3600, so 800x1066.
                case 1:
                    if (layoutW * 4 > layoutH * 3) {
                        layoutParams.width = layoutH * 3 / 4;
                        layoutParams.height = layoutH;
                    } else {
                        layoutParams.width = layoutW;
                        layoutParams.height = layoutW * 4 / 3;
                    }
                    break;
                // 4:3. With 1000x1200, 3000 is not more than 4800, so the width limits: 1000x750.
                case 2:
                    if (layoutW * 3 > layoutH * 4) {
                        layoutParams.width = layoutH * 4 / 3;
                        layoutParams.height = layoutH;
                    } else {
                        layoutParams.width = layoutW;
                        layoutParams.height = layoutW * 3 / 4;
                    }
                    break;
                // 9:16. With 1000x1200, 16000 is more than 10800, so the height limits: 675x1200.
                case 3:
                    if (layoutW * 16 > layoutH * 9) {
                        layoutParams.width = layoutH * 9 / 16;
                        layoutParams.height = layoutH;
                    } else {
                        layoutParams.width = layoutW;
                        layoutParams.height = layoutW * 16 / 9;
                    }
                    break;
                // 16:9. With 1000x1200, 9000 is not more than 19200: 1000x562.
                case 4:
                    if (layoutW * 9 > layoutH * 16) {
                        layoutParams.width = layoutH * 16 / 9;
                        layoutParams.height = layoutH;
                    } else {
                        layoutParams.width = layoutW;
                        layoutParams.height = layoutW * 9 / 16;
                    }
                    break;
            }
            // Stored for later overlay placement and every setHeightS call.
            width = layoutParams.width;
            height = layoutParams.height;
            cv_template.setLayoutParams(layoutParams);
            // First full layout of the cells at the computed size.
            tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
            // The margin and padding bars take entry 0's values. When a bar's value changes, the
            // listener then writes that value into every entity and rebuilds again.
            if (entityList.size() > 0) {
                sb_margin.setProgress(entityList.get(0).margin * 2);
                sb_padding.setProgress(entityList.get(0).podding * 4);
            }
        });
    }

    /**
     * Handles the single-image picker result for a cell replacement.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
        // Only a successful CHOOSE_REQUEST is handled; anything else is ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            createDlg();
            // Decoding runs off the UI thread, with the same size and rotation handling as the
            // initial load.
            new Thread(() -> {
                Bitmap bitmap = CommonUtils.getDiskBitmap(list.get(0).getPath());
                if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                    bitmap = ImgUtils.sizeCompress(2, bitmap);
                }
                int degree = ImageCompressKits.readPictureDegree(list.get(0).getPath());
                if (degree != 0) bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);

                // The new image goes into the cell at positionItem in all three lists. matrixList
                // is left as it was, so the cell keeps its colour matrix.
                imgPathList.set(tv_template.positionItem, list.get(0).getPath());
                bitmapList.set(tv_template.positionItem, bitmap);
                bitmapSList.set(tv_template.positionItem, bitmap);
                // Redraws on the UI thread, then closes the loading dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
                        closeDlg();
                    }
                });
            }).start();
        }
    }

    /**
     * 保存图片
     */
    private void saveBitmap(View view) {
        // Draws the view into a bitmap and writes it to convertSavePath. This is called on the UI
        // thread.
        if (!saveImg(this, createBitmapFromView(view), convertSavePath)) {
            // Only a failed write shows this toast; success opens SaveSuccessAct from saveImg.
            Notification.showToastMsg("保存失败");
        }
    }

    // 将图片布局View转化为Bitmap
    public static Bitmap createBitmapFromView(View view) {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap instead of a
        // drawn copy.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // Focus is cleared so focus-dependent drawing does not appear in the capture.
        view.clearFocus();
        // Sized to the view's current pixels; a view with zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * 保存bitmap到本地
     */
    public boolean saveImg(Context context, Bitmap bm, String destPath) {
        // A null bitmap fails at once, without touching the file.
        if (bm == null) return false;
        Bitmap.CompressFormat format;
        File fileP = new File(destPath);
        String filename = fileP.getAbsolutePath();
        // The text after the last dot, lowercased, picks the format. "png_1.png" gives "png"; a
        // path without a dot yields the whole lowercased path, which falls to PNG.
        String ext = filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
        if ("jpg".equals(ext) || "jpeg".equals(ext)) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            format = Bitmap.CompressFormat.PNG;
            // PNG takes the full quality value.
            quality = 100;
        }
        // An existing file is removed first; if it cannot be deleted the save fails.
        if (fileP.exists()) {
            if (!fileP.delete()) {
                return false;
            }
        }
        try {
            // try-with-resources closes the stream even if compress or flush throws.
            try (FileOutputStream out = new FileOutputStream(fileP)) {
                bm.compress(format, quality, out);
                out.flush();
            }
            // The media scanner is asked twice to index the file, once through this context and
            // once through the application context.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileP)));
            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + destPath)));
            Bundle bundle = new Bundle();
            bundle.putString("path", destPath);
            // Opens the success screen with the saved path.
            startIntent(SaveSuccessAct.class, bundle);
        } catch (Exception e) {
            // Any I/O or broadcast error makes the save report failure.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The slide-out animation is shortened to 200 ms; the slide-in keeps its resource duration.
     */
    private void initAnimation() {
        mBottomInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Shared by every panel toggle; null until initAnimation runs.
     */
    private Animation mBottomInAnim, mBottomOutAnim;

    /**
     * Focuses the field, asks for the soft keyboard, and re-installs the keyboard listener that
     * sizes the spacers.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        addOnSoftKeyBoardVisibleListener();
    }

    /**
     * peekDecorView returns null before the window's decor exists, in which case nothing is
     * hidden.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View bindingview = getWindow().peekDecorView();
        if (bindingview != null) inputMethodManager.hideSoftInputFromWindow(bindingview.getWindowToken(), 0);
    }

    /**
     * Installs the focus listeners and the three watchers that turn input text into character
     * lists for the selected word or title.
     */
    public void onEtSet() {
        et_words.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        et_title1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        et_title2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        // 文字
        et_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除多余的字数
                if (s.length() > 100) {
                    // Text over 100 chars is cut back to 100. setText runs this watcher again with
                    // the shorter text, and that second pass does the real update. The outer pass
                    // then stops, since its Editable still holds the longer text.
                    et_words.setText(s.toString().substring(0, 100));
                    et_words.setSelection(et_words.getText().toString().trim().length());
                    return;
                }
                // Splits on newlines to find line breaks. Java's split drops trailing empty
                // strings, so "ab\n" gives one part and no break.
                String[] st = s.toString().split("\n");
                ArrayList<Integer> integerList = new ArrayList<>();
                // 获取每一个字
                String wmMsgStr = s.toString().replace("\n", "");
                ArrayList<String> wordsList = new ArrayList<>();
                for (int i3 = 0; i3 < wmMsgStr.length(); ) {
                    int end = i3 + 1;
                    wordsList.add(wmMsgStr.substring(i3, end));
                    i3 = end;
                }
                // Needs a valid wordPosition; the characters replace those of the selected word.
                wwvList.get(wordPosition).setTextWord(wordsList);
                // 如果有换行
                if (st.length > 1) {
                    // 换行位置
                    int location = 0;
                    // Break positions are running totals of the lengths of the lines before them.
                    // "a\nbc\nd" gives [1, 3]: a break after 1 char and after 3.
                    for (int i1 = 0; i1 < st.length; i1++) {
                        if (i1 != 0) {
                            location = location + st[i1 - 1].length();
                            integerList.add(location);
                        }
                    }
                    // The break list indexes into the newline-free character list.
                    wwvList.get(wordPosition).setLineBreakList(integerList);
                } else {
                    // Single-line text clears any earlier breaks on the word.
                    wwvList.get(wordPosition).setLineBreakList(null);
                }
            }
        });

        // 标题1
        et_title1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Title lines are capped at 10 chars; the setText re-enters this watcher with the
            // shortened text, and that pass does the update.
            @Override
            public void afterTextChanged(Editable s) {
                // 删除多余的字数
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    et_title1.setSelection(et_title1.getText().toString().trim().length());
                    return;
                }
                // 获取每一个字
                String wmMsgStr = s.toString().replace("\n", "");
                ArrayList<String> wordsList = new ArrayList<>();
                for (int i3 = 0; i3 < wmMsgStr.length(); ) {
                    int end = i3 + 1;
                    wordsList.add(wmMsgStr.substring(i3, end));
                    i3 = end;
                }
                dwvList.get(titlePosition).setText1(wordsList);
            }
        });

        // 标题2
        et_title2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除多余的字数
                if (s.length() > 10) {
                    et_title2.setText(s.toString().substring(0, 10));
                    et_title2.setSelection(et_title2.getText().toString().trim().length());
                    return;
                }
                // 获取每一个字
                String wmMsgStr = s.toString().replace("\n", "");
                ArrayList<String> wordsList = new ArrayList<>();
                for (int i3 = 0; i3 < wmMsgStr.length(); ) {
                    int end = i3 + 1;
                    wordsList.add(wmMsgStr.substring(i3, end));
                    i3 = end;
                }
                dwvList.get(titlePosition).setText2(wordsList);
            }
        });
    }


    /**
     * Last measured keyboard height in pixels, without the status bar.
     */
    private int keyboardHeight = 0;
    /**
     * Keyboard state seen by the previous layout pass, so the spacers are sized only on the
     * hidden-to-visible change.
     */
    private boolean isVisiableForLast = false;
    /**
     * The installed layout listener, kept so it can be removed before a new one is added.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Watches global layouts to detect the soft keyboard and sizes view_s and view_ss to it.
     */
    public void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getWindow().getDecorView();
        // Removing the previous listener keeps a single listener installed, however often
        // showInput runs.
        if (onGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Visible window height, which the keyboard reduces while it is shown.
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                // The keyboard counts as shown when under 80% of the decor height is visible. The
                // cast avoids integer division; for example 1200 / 2000 = 0.6 means shown.
                boolean visible = (double) displayHight / hight < 0.8;
                int statusBarHeight = 0;
                // Status bar height is read through reflection on the platform's internal dimen
                // class; if that fails it stays 0.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    int x = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
                    statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (visible) {
                    if (!isVisiableForLast) {
                        //弹起
                        keyboardHeight = hight - displayHight - statusBarHeight;
                        view_s.setVisibility(View.VISIBLE);
                        view_ss.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                        // With no navigation bar, or one equal to the status bar height, the
                        // spacer takes the full keyboard height. A bar over 1.5 status bars is
                        // taken off with the status bar added back: 740 - 130 + 60 = 670. A
                        // smaller bar is taken off alone.
                        if (TiltAct.getVirtualBarHeight(TiltAct.this) == 0 || TiltAct.getVirtualBarHeight(TiltAct.this) == statusBarHeight) {
                            layoutParams.height = keyboardHeight;
                        } else {
                            if (TiltAct.getVirtualBarHeight(TiltAct.this) > statusBarHeight * 1.5f) {
                                layoutParams.height = keyboardHeight - TiltAct.getVirtualBarHeight(TiltAct.this) + statusBarHeight;
                            } else {
                                layoutParams.height = keyboardHeight - TiltAct.getVirtualBarHeight(TiltAct.this);
                            }
                        }
                        view_s.setLayoutParams(layoutParams);

                        // view_ss gets the same height as view_s, for the title input.
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                        if (TiltAct.getVirtualBarHeight(TiltAct.this) == 0 || TiltAct.getVirtualBarHeight(TiltAct.this) == statusBarHeight) {
                            layoutParams1.height = keyboardHeight;
                        } else {
                            if (TiltAct.getVirtualBarHeight(TiltAct.this) > statusBarHeight * 1.5f) {
                                layoutParams1.height = keyboardHeight - TiltAct.getVirtualBarHeight(TiltAct.this) + statusBarHeight;
                            } else {
                                layoutParams1.height = keyboardHeight - TiltAct.getVirtualBarHeight(TiltAct.this);
                            }
                        }
                        view_ss.setLayoutParams(layoutParams1);
                    }
                }
                // Recorded on every pass, so a later hide then show sizes the spacers again.
                isVisiableForLast = visible;
            }

        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 获取虚拟功能键高度
     *
     * @param context
     * @return
     */
    public static int getVirtualBarHeight(Context context) {
        // Returns the navigation bar height in pixels, or 0 when none is detected.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            // getRealMetrics is called through reflection and fills dm with the full screen size.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, dm);
            // Full height minus usable height. For example 2340 - 2210 = 130; a failed reflective
            // call leaves 0.
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When isMIUI is true, the full-screen gesture setting decides; otherwise
        // hasDeviceNavigationBar decides.
        if (isMIUI()) {
            return isFullScreen(context) ? 0 : vh;
        } else if (hasDeviceNavigationBar(context)) {
            return vh;
        } else {
            return 0;
        }
    }

    /**
     * 判断设备是否有导航栏：比较屏幕真实高度与可用高度，旧系统通过返回键、菜单键判断
     *
     * @param context
     * @return
     */
    public static boolean hasDeviceNavigationBar(Context context) {
        // From API 17, a navigation bar is assumed when the real screen height differs from the
        // usable height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Casts the context to Activity, so callers must pass an Activity.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            //老的方法,有可能隐藏了，获取不到
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // Before API 17, a device with neither a hardware menu key nor a back key is taken to
            // have an on-screen bar.
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    /**
     * 判断miui手机是否开启全面屏手势（隐藏导航键）
     *
     * @param context
     * @return
     */
    public static boolean isFullScreen(Context context) {
        // Reads the global setting force_fsg_nav_bar; a missing setting defaults to 0, which
        // counts as not full screen.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    /**
     * 判断是否是MI设备
     *
     * @return
     */
    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER, ignoring case, with one fixed string.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Back always asks for confirmation before leaving.
     */
    @Override
    public void onBackPressed() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContent("当前拼图制作中，是否确定退出？");
        dialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
            @Override
            public void onClickSure() {
                dialog.dismissDialog();
                // Confirming closes every activity tracked by ActivityTaskManager, then this one.
                ActivityTaskManager.getInstance().closeAllActivity();
                finish();
            }

            @Override
            public void onClickCancel() {
                dialog.dismissDialog();
            }

            @Override
            public void onClickNeutral() {

            }
        });
        dialog.showDialog();
    }

    /**
     * Maps each bar's progress to a value on the selected word or title or on every cell entity.
     * Bars for overlays do nothing when nothing is selected; setProgress calls from code run it
     * too.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                // Letter spacing: (progress - 50) * 2 / 5 dp, so 50 gives 0, 100 gives 20dp and 0
                // gives -20dp; the raw progress is passed along as well.
                case R.id.sb_spacing_x:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5f), progress);
                    }
                    break;
                case R.id.sb_spacing_x_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5f), progress);
                    }
                    break;
                // Line spacing: progress / 5 dp, so 50 gives 10dp.
                case R.id.sb_spacing_y:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px(progress / 5f));
                    }
                    break;
                // Stroke width is progress / 5 using integer division, so 0 to 4 all give 0.
                case R.id.sb_stroke:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setStrokeSize(progress / 5);
                    }
                    break;
                // Shadow width is progress / 10 as a float, so 25 gives 2.5.
                case R.id.sb_projection:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).onTextProjectionWidth(progress / 10f);
                    }
                    break;
                // Alpha is progress * 4 / 5 + 20, so the range 0 to 100 maps to 20 to 100 and text
                // never becomes fully transparent.
                case R.id.sb_transparent:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                // Frame corner radius is progress / 5, integer.
                case R.id.sb_bg_frame:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setFrameFillet(progress / 5);
                    }
                    break;
                case R.id.sb_transparent_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                // The corner value goes to every cell, and the template is rebuilt.
                case R.id.sb_fillet:
                    for (int i = 0; i < entityList.size(); i++) {
                        entityList.get(i).fillet = progress / 2;
                    }
                    tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
                    break;
                case R.id.sb_margin:
                    for (int i = 0; i < entityList.size(); i++) {
                        entityList.get(i).margin = progress / 2;
                    }
                    tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
                    break;
                case R.id.sb_padding:
                    for (int i = 0; i < entityList.size(); i++) {
                        entityList.get(i).podding = progress / 4;
                    }
                    tv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
                    break;
                // The title's proportion is progress / 100f, from 0.0 to 1.0.
                case R.id.sb_proportion:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setProportion(progress / 100f);
                    }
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

    /**
     * Marks the tapped background entry and sends it to the template. The entity objects are
     * shared with the other solid palettes, so the mark also shows in them when they rebind.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorBgListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorBgList.size(); i++) colorBgList.get(i).isSelection = 0;
            colorBgList.get(position).isSelection = 1;
            colourBgAdapter.notifyDataSetChanged();
            tv_template.setBgColour(data);
        }
    };

    /**
     * Marks the tapped colour and sets the selected word's text colour; an entry whose colour is
     * -1 only changes the mark.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorList.size(); i++) colorList.get(i).isSelection = 0;
            colorList.get(position).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1)
                    wwvList.get(wordPosition).setTextColour(data.colour);
            }
        }
    };

    /**
     * 画布图片
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener bgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        // Uses a cached background image when its file exists; otherwise it downloads the file,
        // then applies it with the entry's bgType.
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (!new File(AppConfig.IMAGE_BG + data.updatePath).exists()) {
                createDlg();
                CommonUtils.download("https://assets.example/ImgBg/" + data.updatePath,
                        AppConfig.IMAGE_BG + data.updatePath, new FileDownloadListener() {
                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }

                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            // The background is applied only after the download completes; on
                            // error the dialog just closes.
                            @Override
                            protected void completed(BaseDownloadTask task) {
                                closeDlg();
                                tv_template.setBgBitmap(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                closeDlg();
                            }
                        });
            } else {
                tv_template.setBgBitmap(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
            }
        }
    };

    /**
     * 添加贴纸
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        // Adds a sticker from the cached file, downloading it first when missing.
        @Override
        public void onItemClick(View view, int position, StickersEntity data) {
            // At most 10 stickers can be placed; further taps only show a toast.
            if (stickersViewList.size() < 10) {
                if (!new File(AppConfig.IMAGE_BG + data.downloadPath).exists()) {
                    createDlg();
                    CommonUtils.download("https://assets.example/stickers/" +
                                    data.downloadPath, AppConfig.IMAGE_BG + data.downloadPath,
                            new FileDownloadListener() {
                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }

                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    closeDlg();
                                    // The sticker is placed only after the download completes.
                                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    closeDlg();
                                }
                            });
                } else {
                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                }
            } else {
                Notification.showToastMsg("当前最多添加10张贴纸");
            }
        }
    };

    /**
     * 文字字体
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = new TypefaceAdapter.OnRecyclerItemClickListener() {
        // A font whose typeface value is "no" is applied directly; others need their local file
        // and are downloaded to that path when missing.
        @Override
        public void onItemClick(View view, int position, TypefaceEntity data) {
            if (typefaceList.get(position).typeface.equals("no")) {
                if (wordPosition != -1) {
                    wwvList.get(wordPosition).onTextTypeface(data.typeface);
                }
            } else {
                if (!new File(data.typeface).exists()) {
                    CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The loading dialog opens when the download is pending and closes on
                            // completion or error.
                            createDlg();
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeDlg();
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).onTextTypeface(data.typeface);
                            }
                            // Rebinds the font list so a downloaded font's state can show.
                            typefaceAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeDlg();
                        }
                    });
                } else {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).onTextTypeface(data.typeface);
                    }
                }
            }
        }
    };

    /**
     * Sets the selected word's frame colour; -1 entries only change the mark.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorFList.size(); i++) colorFList.get(i).isSelection = 0;
            colorFList.get(position).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1)
                    wwvList.get(wordPosition).setFrameColor(data.colour);
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (titlePosition != -1) {
                if (data.colour != -1) {
                    if (textType == 1) {
                        dwvList.get(titlePosition).setText1Colour(data.colour);
                    } else {
                        dwvList.get(titlePosition).setText2Colour(data.colour);
                    }
                }
            }
        }
    };

    /**
     * Sets the frame colour of the title line chosen by textType1.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (titlePosition != -1) {
                if (data.colour != -1)
                    dwvList.get(titlePosition).setFrameColor(textType1, data.colour);
            }
        }
    };

    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = new TypefaceAdapter.OnRecyclerItemClickListener() {
        // The "no" check reads typefaceList at the same position, which holds the same entity
        // objects as typefaceTitleList.
        @Override
        public void onItemClick(View view, int position, TypefaceEntity data) {
            if (typefaceList.get(position).typeface.equals("no")) {
                if (titlePosition != -1) {
                    dwvList.get(titlePosition).onTextTypeface(data.typeface);
                }
            } else {
                if (!new File(data.typeface).exists()) {
                    CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            createDlg();
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeDlg();
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).onTextTypeface(data.typeface);
                            }
                            // Rebinds the title font list after a download.
                            typefaceTitleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeDlg();
                        }
                    });
                } else {
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).onTextTypeface(data.typeface);
                    }
                }
            }
        }
    };

    /**
     * 标题模版
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        // Marks the template and fills both title inputs from titleSList1 and titleSList2 at the
        // same index; each setText runs its watcher into the selected title.
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
            for (int i = 0; i < examplesTitleList.size(); i++)
                examplesTitleList.get(i).isSelection = 0;
            examplesTitleList.get(position).isSelection = 1;
            examplesTitleAdapter.notifyDataSetChanged();
            et_title1.setText(BeautyUtil.titleSList1[position]);
            et_title2.setText(BeautyUtil.titleSList2[position]);
        }
    };

    /**
     * 文字模版
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        // Marks the template and sets its text into et_words, whose watcher rewrites the selected
        // word.
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
            for (int i = 0; i < examplesList.size(); i++) examplesList.get(i).isSelection = 0;
            examplesList.get(position).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(data.title);
        }
    };

    /**
     * Sets the selected word's shadow colour; -1 entries only change the mark.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorPList.size(); i++) colorPList.get(i).isSelection = 0;
            colorPList.get(position).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1)
                    wwvList.get(wordPosition).onTextProjectionColor(data.colour);
            }
        }
    };

    /**
     * Sets the selected word's stroke colour; -1 entries only change the mark.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorSList.size(); i++) colorSList.get(i).isSelection = 0;
            colorSList.get(position).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1)
                    wwvList.get(wordPosition).setStrokeColour(data.colour);
            }
        }
    };

    /**
     * Marks the tapped filter, builds a ColorMatrix from its float array and applies it to the
     * cells through bitmapSList.
     */
    private FilterAdapterImgEdit.OnRecyclerItemClickListener filterLister = new FilterAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, float[] data) {
            for (int i = 0; i < isSList.size(); i++) isSList.set(i, 0);
            isSList.set(position, 1);
            filterAdapter.notifyDataSetChanged();
            ColorMatrix matrixC = new ColorMatrix();
            matrixC.set(data);
            // matrixList is not updated here, so setHeightS calls keep passing the matrices that
            // were set at load time.
            tv_template.setFilter(matrixC, bitmapSList);
        }
    };

    /**
     * colourStarts and colourEnds are read at the same index; the palette gets new entity objects,
     * no longer shared with the other palettes.
     */
    public void setGradients() {
        colorBgList.clear();
        for (int i = 0; i < ColourUtils.colourStarts.length; i++) {
            ColourBgEntity entity = new ColourBgEntity();
            entity.startColor = ColourUtils.colourStarts[i];
            entity.endColor = ColourUtils.colourEnds[i];
            colorBgList.add(entity);
        }
        colourBgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.GONE);
        rv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setGradients, using the two-colour arrays colourStartsB and colourEndsB.
     */
    public void setGradientsBicolor() {
        colorBgList.clear();
        for (int i = 0; i < ColourUtils.colourStartsB.length; i++) {
            ColourBgEntity entity = new ColourBgEntity();
            entity.startColor = ColourUtils.colourStartsB[i];
            entity.endColor = ColourUtils.colourEndsB[i];
            colorBgList.add(entity);
        }
        colourBgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.GONE);
        rv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * ColourUtils.bgList, bgTypeList and bgUpdateList are read at the same index to build the
     * image background entries.
     */
    public void setGradientsBg() {
        bgList.clear();
        for (int i = 0; i < ColourUtils.bgList.length; i++) {
            ColourBgEntity entity = new ColourBgEntity();
            entity.imgPath = ColourUtils.bgList[i];
            entity.bgType = ColourUtils.bgTypeList[i];
            entity.updatePath = ColourUtils.bgUpdateList[i];
            bgList.add(entity);
        }
        bgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.VISIBLE);
        rv_bg.setVisibility(View.GONE);
    }

    /**
     * Rebuilds all seven palettes from coloursList. Each colour is one entity object shared by
     * every palette, so isSelection set by one listener is visible in the others.
     */
    public void setSolidColor() {
        colorBgList.clear();
        colorList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorTList.clear();
        colorFTList.clear();
        for (int i = 0; i < ColourUtils.coloursList.length; i++) {
            ColourBgEntity entity = new ColourBgEntity();
            entity.colour = ColourUtils.coloursList[i];
            colorBgList.add(entity);
            colorList.add(entity);
            colorPList.add(entity);
            colorSList.add(entity);
            colorFList.add(entity);
            colorTList.add(entity);
            colorFTList.add(entity);
        }
        colourBgAdapter.notifyDataSetChanged();
        colourAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
    }
}
