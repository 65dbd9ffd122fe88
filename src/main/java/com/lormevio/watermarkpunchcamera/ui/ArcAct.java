/*
 * Edits an image collage. A worker thread pads the passed image paths to nine, then decodes,
 * shrinks and EXIF-rotates each one. setSize fits the card to an aspect ratio before ArcView
 * receives the bitmaps, the per-cell ColorMatrix list and the ArcEntity layout. The spacing,
 * background, filter and sticker panels show one at a time, and menuType records which one to
 * reopen when a text or title overlay closes. Text, two-line title and sticker overlays in
 * rl_add_words are tracked by parallel View and widget lists plus a selected index (-1 for none),
 * which seek bars, colour strips and text watchers act on. Export draws rl_save into a PNG under
 * DCIM/Camera.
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
import com.lormevio.watermarkpunchcamera.entity.ArcEntity;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.ArcView;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc     ：拼图编辑
 */

public class ArcAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_close)
    ImageView img_close;

    // 拼图
    @BindView(R.id.cv_template)
    CardView cv_template;
    /**
     * The collage view. Its public position field is the index of the selected cell, or -1 when no
     * cell is selected. The replace buttons and onActivityResult both read that index to know
     * which cell to swap.
     */
    @BindView(R.id.av_template)
    ArcView av_template;
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;
    /**
     * At export this layout is drawn into a bitmap, so what it shows at that moment, including
     * selection frames, is what the saved PNG contains. That is why every overlay is deselected
     * first.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    /**
     * Holds one path per collage cell. setView pads it to at least nine entries. It stays
     * index-aligned with bitmapList, bitmapsList and matrixList through the long-press swap and
     * the single-cell replace.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Filled with the same bitmap objects as bitmapsList. bitmapList goes to setHeightS and
     * setBitmap, while bitmapsList goes to setRotate and setFilter.
     */
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    /**
     * Cell layout entries taken from the "entityList" extra. The spacing seek bars write fillet,
     * margin, podding and projection into every entry, then ask av_template to redraw.
     */
    private ArrayList<ArcEntity> arcList = new ArrayList<>();
    /**
     * width and height are the collage card size in pixels, set by setSize. Both are 0 until its
     * posted runnable runs. addWords, addTitle and setTZ use them as the placement base for new
     * overlays.
     */
    private int width;//宽
    private int height;//高

    // 图片修改
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.ll_export)//导出
            LinearLayout ll_export;

    // 标题
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;

    // 调整比例
    private int proportionType = 0;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;//调整比例
    @BindView(R.id.sb_margin)
    SeekBar sb_margin;
    @BindView(R.id.sb_padding)
    SeekBar sb_padding;
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;


    // 滤镜
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    /**
     * One ColorMatrix per cell, each starting as BeautyUtil.filter[0]. The list is passed to
     * setHeightS on every relayout and is swapped along with the cells.
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    private FilterAdapterImgEdit filterAdapter;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    private ExamplesAdapter examplesAdapter;
    /**
     * Holds the highlight flags for the filter strip, one 0/1 entry per BeautyUtil.filter item.
     * After the first tap, filterLister leaves exactly one entry set to 1.
     */
    private ArrayList<Integer> isSList = new ArrayList<>();

    // 背景
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.img_solid_color)
    ImageView img_solid_color;//纯色
    @BindView(R.id.img_gradients)
    ImageView img_gradients;//渐变
    @BindView(R.id.img_gradients_bicolor)
    ImageView img_gradients_bicolor;//双色渐变
    @BindView(R.id.img_gradients_img)
    ImageView img_gradients_img;//图片背景
    @BindView(R.id.img_replace_)
    ImageView img_replace_;//更换图片
    @BindView(R.id.rv_bg)
    RecyclerView rv_bg;
    /**
     * The solid, gradient and bicolor background modes all clear and refill this one list.
     * colourBgAdapter therefore shows whichever mode filled it last.
     */
    private ArrayList<ColourBgEntity> colorBgList = new ArrayList<>();
    private ColourBgAdapter colourBgAdapter;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    /**
     * Image backgrounds for the seven-column grid, rebuilt by setGradientsBg. Each entry carries
     * its display path, its bgType and the relative path used for download and lookup.
     */
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    private ColourAdapterImgEdit bgAdapter;

    // 贴纸
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();
    private StickersAdapter stickersAdapter;

    // 底部菜单动画
    private Animation mBottomInAnim;
    /**
     * Both slide animations are loaded once in initAnimation and reused for every panel. Only this
     * out animation has its duration forced to 200 ms.
     */
    private Animation mBottomOutAnim;


    // 添加文字
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.img_ok)
    ImageView img_ok;// 确定
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;
    @BindView(R.id.img_vertical)
    ImageView img_vertical;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_txt_l)
    ImageView img_txt_l;
    @BindView(R.id.img_txt_c)
    ImageView img_txt_c;
    @BindView(R.id.img_txt_r)
    ImageView img_txt_r;
    @BindView(R.id.img_txt_s)
    ImageView img_txt_s;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.img_projection)
    ImageView img_projection;//投影
    @BindView(R.id.img_stroke)
    ImageView img_stroke; // 描边
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame; // 背景边框
    @BindView(R.id.img_typeface)
    ImageView img_typeface;//字体
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.img_wu)
    ImageView img_wu;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    // 添加文字贴纸属性
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;//透明度
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;//间距
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;//行距
    @BindView(R.id.sb_projections)
    SeekBar sb_projections;//投影
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;//描边
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;//圆角大小
    private ColourBgAdapter colourAdapter;//文本颜色适配器
    private ColourBgAdapter colourPAdapter;//投影颜色适配器
    private ColourBgAdapter colourSAdapter;//描边颜色适配器
    private ColourBgAdapter colourFAdapter;//边框颜色适配器
    private TypefaceAdapter typefaceAdapter;//字体适配器
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    /**
     * setSolidColor fills these colour lists, and colorBgList in solid mode, with the same
     * ColourBgEntity objects. An isSelection mark set through one list therefore shows in every
     * adapter that reads those entities.
     */
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();

    /**
     * wordViewList and wwvList are parallel. Index i of wordViewList is the inflated layout, and
     * index i of wwvList is the WrittenWordsView inside it. Every add and remove changes both
     * lists at the same index, so wordPosition can address either.
     */
    private ArrayList<View> wordViewList = new ArrayList<>();//文字View集合
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();//文字View的bean类集合
    /**
     * -1 means no text overlay is selected. The seek bar, colour, typeface and alignment handlers
     * all check it before touching wwvList.
     */
    private int wordPosition = -1;//当前选中的文字
    /**
     * Panel codes are 0 spacing, 1 background, 2 filter, 3 stickers. The text and title buttons
     * never change this value, so it keeps the last plain panel, which is reopened when a text or
     * title overlay is deleted or deselected.
     */
    private int menuType = 0;//当前底部菜单类型
    /**
     * Sticker layouts and their StickersView widgets, kept at matching indices. stickersListener
     * caps stickersViewList at ten entries.
     */
    private ArrayList<View> stickersViewList = new ArrayList<>();//贴纸View集合
    private ArrayList<StickersView> svList = new ArrayList<>();//贴纸View的bean类集合
    private int stickersPosition = -1;//当前选中的贴纸
    // 文本类型
    private int textType = 1;
    /**
     * textType1 picks which title line (1 or 2) the frame-style buttons and colorFTListener
     * affect. textType, set by img_text1_title and img_text2_title, picks the line that
     * colorTListener colours.
     */
    private int textType1 = 1;

    // 添加标题
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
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
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title; // 背景边框
    @BindView(R.id.img_typeface_title)
    ImageView img_typeface_title;//字体
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;//透明度
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;//间距
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;//大小
    private ColourBgAdapter colourFTAdapter;//标题边框颜色适配器
    private TypefaceAdapter typefaceTitleAdapter;//标题字体适配器
    private ColourBgAdapter colourTitleAdapter;//标题颜色适配器
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ExamplesAdapter examplesTitleAdapter;
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();

    @BindView(R.id.view_ss)
    View view_ss;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    /**
     * Title layouts and their DivisionWordsView widgets, kept at matching indices. titlePosition
     * addresses both and is -1 when no title is selected.
     */
    private ArrayList<View> titleViewList = new ArrayList<>();//标题View集合
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();//标题View的bean类集合
    private int titlePosition = -1;//当前选中的标题

    private boolean isAll;

    // 保存路径
    private String convertSavePath;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_arc);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(ArcAct.class.getSimpleName());
        // On API 23 and above the window draws under the status bar with dark status-bar icons.
        // The top padding on rl_title, equal to the status bar height, keeps the title row below
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置透明式空间能到达状态栏的位置
            StatusBarUtil.setTranslucentForImageView(this,
                    0, null);
            //设置状态栏的字体颜色
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // The extras are read here, on the UI thread. Decoding then runs on a plain thread behind
        // the dialog from createDlg. Results reach views only through runOnUiThread, so setSize
        // runs on the UI thread.
        Bundle bundle = getIntent().getExtras();
        createDlg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    imgPathList = bundle.getStringArrayList("imgPathList");
                    // imgPathSize is captured before padding so that the modulo cycles only over
                    // the original paths. For example, four paths make indices 4 to 8 take paths
                    // 0, 1, 2, 3, 0. With twelve paths nothing is added and all twelve are loaded.
                    // The padding expects at least one path in the extra.
                    int imgPathSize = imgPathList.size();
                    // 补充9张图片
                    for (int i = 0; i < 9; i++) {
                        if (i >= imgPathList.size()) {
                            imgPathList.add(imgPathList.get(i % imgPathSize));
                        }
                    }
                    for (int i = 0; i < imgPathList.size(); i++) {
                        // Each path is decoded, halved with sizeCompress(2) when getBitmapSize
                        // exceeds 10000000, then rotated by its EXIF degree. A rotated copy
                        // replaces the decoded bitmap before it is stored.
                        Bitmap bitmap = CommonUtils.getDiskBitmap(imgPathList.get(i));
                        if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                            bitmap = ImgUtils.sizeCompress(2, bitmap);
                        }

                        int degree = ImageCompressKits.readPictureDegree(imgPathList.get(i));
                        if (degree != 0) {
                            bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                        }
                        // The same bitmap object goes into both lists. A cell swap reorders
                        // both lists.
                        bitmapList.add(bitmap);
                        bitmapsList.add(bitmap);
                        // 滤镜
                        ColorMatrix matrix = new ColorMatrix();
                        // Every cell starts on the first entry of BeautyUtil.filter, so matrixList
                        // has exactly as many entries as imgPathList.
                        matrix.set(BeautyUtil.filter[0]);
                        matrixList.add(matrix);
                    }
                    proportionType = 0;
                    // 拼图布局数据
                    arcList = (ArrayList<ArcEntity>) bundle.getSerializable("entityList");
                    // setSize reads rl_template's measured size, so it must run on the UI thread.
                    // It also posts again to rl_template, which runs the layout maths after
                    // measurement.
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

        // 入场动画
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        // The entrance animations offset the template card and editor card by one display width
        // and the bottom bar by 160dp. The title card is offset by status bar height plus 45dp.
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) +
                CommonUtils.dip2px(45)), 0, 600);
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160), 0, 800);

        initAnimation();

        // 背景颜色
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each colour strip gets its own horizontal LinearLayoutManager, because one layout
        // manager instance cannot serve two RecyclerViews.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg.setLayoutManager(linearLayoutManager);
        colourBgAdapter = new ColourBgAdapter(this, colorBgList);
        rv_bg.setAdapter(colourBgAdapter);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color.setLayoutManager(linearLayoutManager5);
        colourAdapter = new ColourBgAdapter(this, colorList);
        rv_text_color.setAdapter(colourAdapter);

        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this);
        linearLayoutManager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_color.setLayoutManager(linearLayoutManager6);
        colourPAdapter = new ColourBgAdapter(this, colorPList);
        rv_projection_color.setAdapter(colourPAdapter);

        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(this);
        linearLayoutManager7.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_color.setLayoutManager(linearLayoutManager7);
        colourSAdapter = new ColourBgAdapter(this, colorSList);
        rv_stroke_color.setAdapter(colourSAdapter);

        LinearLayoutManager linearLayoutManager8 = new LinearLayoutManager(this);
        linearLayoutManager8.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color.setLayoutManager(linearLayoutManager8);
        colourFAdapter = new ColourBgAdapter(this, colorFList);
        rv_bg_frame_color.setAdapter(colourFAdapter);

        // The image background grid has seven columns. Each cell width is the display width minus
        // 90dp, divided by seven. For example, 1080px minus 270px gives 810, and 810 / 7 = 115px.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv_img_bg.setLayoutManager(manager);
        int w = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(90)) / 7;
        bgAdapter = new ColourAdapterImgEdit(this, bgList, w);
        rv_img_bg.setAdapter(bgAdapter);

        // 贴纸
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            // Each sticker's imgPath and downloadPath are the same base string from
            // BeautyUtil.stickersList with the suffixes "jpg" and "png". stickersListener
            // downloads and decodes only downloadPath.
            StickersEntity stickersEntity = new StickersEntity();
            stickersEntity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            stickersEntity.downloadPath = BeautyUtil.stickersList[i] + "png";
            stickersList.add(stickersEntity);
        }
        StaggeredGridLayoutManager manager4 = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(manager4);
        stickersAdapter = new StickersAdapter(this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        // 添加标题
        LinearLayoutManager linearLayoutManager11 = new LinearLayoutManager(this);
        linearLayoutManager11.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color_title.setLayoutManager(linearLayoutManager11);
        colourTitleAdapter = new ColourBgAdapter(this, colorTList);
        rv_text_color_title.setAdapter(colourTitleAdapter);

        LinearLayoutManager linearLayoutManager12 = new LinearLayoutManager(this);
        linearLayoutManager12.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color_title.setLayoutManager(linearLayoutManager12);
        colourFTAdapter = new ColourBgAdapter(this, colorFTList);
        rv_bg_frame_color_title.setAdapter(colourFTAdapter);

        // 添加文字
        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            // One TypefaceEntity object is added to both typefaceList and typefaceTitleList. The
            // text and title typeface strips therefore share entity state.
            TypefaceEntity typefaceEntity = new TypefaceEntity();
            typefaceEntity.file_url = TypefaceUtils.typefaceUrl[i];
            typefaceEntity.image_url = TypefaceUtils.typefaceImg[i];
            // Entry 0 keeps its bare name as the typeface value. Every other entry becomes a local
            // file path under AppConfig.VIDEO_PATH_T, which the typeface listeners check for
            // existence and download into when missing.
            if (i == 0) { // 默认字体
                typefaceEntity.typeface = TypefaceUtils.typefaceName[i];
            } else {
                typefaceEntity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            }
            typefaceList.add(typefaceEntity);
            typefaceTitleList.add(typefaceEntity);
        }
        LinearLayoutManager linearLayoutManager10 = new LinearLayoutManager(this);
        linearLayoutManager10.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface.setLayoutManager(linearLayoutManager10);
        typefaceAdapter = new TypefaceAdapter(this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);

        // 添加标题
        LinearLayoutManager linearLayoutManager13 = new LinearLayoutManager(this);
        linearLayoutManager13.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface_title.setLayoutManager(linearLayoutManager13);
        typefaceTitleAdapter = new TypefaceAdapter(this, typefaceTitleList);
        rv_typeface_title.setAdapter(typefaceTitleAdapter);

        // 添加标题示例
        for (int i = 0; i < BeautyUtil.titleSList.length; i++) {
            // Title examples come from BeautyUtil.titleSList. examplesTitleListener later indexes
            // titleSList1 and titleSList2 with the same position, so those arrays must be at least
            // as long.
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleSList[i];
            examplesTitleList.add(examplesEntity);
        }

        LinearLayoutManager linearLayoutManager14 = new LinearLayoutManager(this);
        linearLayoutManager14.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples_title.setLayoutManager(linearLayoutManager14);
        examplesTitleAdapter = new ExamplesAdapter(this, examplesTitleList);
        rv_examples_title.setAdapter(examplesTitleAdapter);

        // setSolidColor calls notifyDataSetChanged on all seven colour adapters. It must therefore
        // run after every one of them has been constructed above.
        setSolidColor();

        // onEtSet attaches the TextWatchers that push EditText contents into the selected text or
        // title overlay.
        onEtSet();

        // 滤镜
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            // isSList must be filled before FilterAdapterImgEdit receives it, one 0 per filter.
            // filterLister relies on the two having equal length.
            isSList.add(0);
        }
        // 添加文字示例
        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleList[i];
            examplesList.add(examplesEntity);
        }

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(linearLayoutManager1);
        // The filter adapter gets the raw BeautyUtil.filter arrays. Each tap hands the tapped
        // float[] back to filterLister.
        filterAdapter = new FilterAdapterImgEdit(this, BeautyUtil.filter, isSList);
        rv_filter.setAdapter(filterAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples.setLayoutManager(linearLayoutManager2);
        examplesAdapter = new ExamplesAdapter(this, examplesList);
        rv_examples.setAdapter(examplesAdapter);

    }

    @Override
    protected void setListener() {
        // Every button routes to onClick, every seek bar to the shared fillet listener, and every
        // strip to its own item listener. The adapters used here were created in setView, which
        // must therefore have run first.
        img_close.setOnClickListener(this);

        // 拼图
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

        // 添加文字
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
        // 贴纸
        img_stickers.setOnClickListener(this);
        img_projection.setOnClickListener(this);
        img_stroke.setOnClickListener(this);
        img_bg_frame.setOnClickListener(this);
        img_wu.setOnClickListener(this);
        img_dotted_line.setOnClickListener(this);
        img_solid_line.setOnClickListener(this);
        img_solid_bg.setOnClickListener(this);

        // 添加标题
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
        img_title.setOnClickListener(this);
        img_text1_title.setOnClickListener(this);
        img_text2_title.setOnClickListener(this);
        img_replace_.setOnClickListener(this);
        img_gradients_img.setOnClickListener(this);
        sb_transparent_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_x_title.setOnSeekBarChangeListener(fillet);
        sb_proportion.setOnSeekBarChangeListener(fillet);
        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);
        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        // 添加标题示例
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        sb_fillet.setOnSeekBarChangeListener(fillet);
        sb_margin.setOnSeekBarChangeListener(fillet);
        sb_padding.setOnSeekBarChangeListener(fillet);
        sb_transparent.setOnSeekBarChangeListener(fillet);
        sb_spacing_x.setOnSeekBarChangeListener(fillet);
        sb_spacing_y.setOnSeekBarChangeListener(fillet);
        sb_projections.setOnSeekBarChangeListener(fillet);
        sb_stroke.setOnSeekBarChangeListener(fillet);
        sb_bg_frame.setOnSeekBarChangeListener(fillet);
        colourBgAdapter.setBgItemClickListener(colorBgListener);
        filterAdapter.setBgItemClickListener(filterLister);
        // 添加文字示例
        examplesAdapter.setBgItemClickListener(examplesListener);
        colourAdapter.setBgItemClickListener(colorListener);
        colourPAdapter.setBgItemClickListener(colorPListener);
        colourSAdapter.setBgItemClickListener(colorSListener);
        bgAdapter.setBgItemClickListener(bgListener);
        colourFAdapter.setBgItemClickListener(colorFListener);
        sb_projection.setOnSeekBarChangeListener(fillet);
        stickersAdapter.setBgItemClickListener(stickersListener);
        // 换位置
        av_template.setLongPressReplace(new ArcView.LongPressReplace() {
            // A long-press drag reports the two cell indices. All four per-cell lists are swapped
            // so that path, bitmap, second bitmap and ColorMatrix stay aligned. Then the whole
            // collage is rebuilt at the stored width and height.
            @Override
            public void imgReplace(int startPosition, int endPosition) {
                CommonUtils.swap(imgPathList, startPosition, endPosition);
                CommonUtils.swap(bitmapList, startPosition, endPosition);
                CommonUtils.swap(bitmapsList, startPosition, endPosition);
                CommonUtils.swap(matrixList, startPosition, endPosition);
                av_template.setHeightS(matrixList, arcList, bitmapList, width, height);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The panel cases share one pattern. Clear all tab highlights, highlight the tapped tab,
        // and if its panel is hidden, deselect overlays, record menuType, slide the panel in and
        // slide out any other visible panel.
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;

            // 拼图 *********************************
            case R.id.img_replace:
            case R.id.img_replace_:
                // Replacement needs a selected cell. The picker opens for one image, and the
                // choice returns through onActivityResult, which writes it at
                // av_template.position.
                if (av_template.position != -1) {
                    ImgUtils.getImagUrl(ArcAct.this, PictureMimeType.ofImage(), 1, false);
                } else {
                    Notification.showToastMsg("请选中需要替换的图片");
                }
                break;
            case R.id.img_bg:
                onEdits();
                img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // Nothing happens beyond the highlight when the background panel is already
                // visible. Opening it deselects any selected word, title and sticker, so no
                // overlay keeps an edit frame.
                if (ll_bg.getVisibility() == View.GONE) {
                    // 文字/图片没有选中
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
                    // 首次打开时默认显示纯色
                    if (isOne) {
                        // The first opening shows solid colours. Later openings keep whichever
                        // mode (solid, gradient, bicolor, image) was last chosen.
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
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    // 添加标题
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_margin:
                onEdits();
                img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_margin.getVisibility() == View.GONE) {
                    // 文字/图片没有选中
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
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    // 添加标题
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_solid_color:
                // 纯色
                setSolidColor();
                // Solid and gradient modes share rv_bg, while the image mode uses rv_img_bg. Each
                // mode hides the other list.
                rv_img_bg.setVisibility(View.GONE);
                rv_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.img_gradients:
                // 渐变色
                setGradients();
                break;
            case R.id.img_gradients_bicolor:
                // 双色
                setGradientsBicolor();
                break;
            case R.id.img_gradients_img:
                // 背景
                setGradientsBg();
                break;
            case R.id.img_filter:
                onEdits();
                img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (rl_filter.getVisibility() == View.GONE) {
                    // 文字/图片没有选中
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
                    // Filter panel is code 2, so deleting or deselecting an overlay later brings
                    // this panel back.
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
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    // 添加标题
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_rotate:
                // Rotate and both flips call the same setRotate on bitmapsList with the first
                // argument false. Rotate passes 90 with both flag arguments -1. Flip X passes 0
                // with 1 in the first flag slot, and flip Y passes 0 with 1 in the second.
                av_template.setRotate(false, 90, -1, -1, bitmapsList);
                break;
            case R.id.img_flip_x:
                av_template.setRotate(false, 0, 1, -1, bitmapsList);
                break;
            case R.id.img_flip_y:
                av_template.setRotate(false, 0, -1, 1, bitmapsList);
                break;
            case R.id.ll_export:
                // Export requires a logged-in user. Without one, SettingAct opens and nothing is
                // saved.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // Unless the stored "KouLing" value equals the fixed string, a user whose is_vip
                // is 100 gets a dialog whose sure button opens VipAct. Export stops there.
                if (!AppApplication.get("KouLing", "").equals("YOUR_KOULING_CODE")) {
                    if (UserEntity.getCurUser().is_vip == 100) {
                        TipsDialog tipsDialog = new TipsDialog(ArcAct.this);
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
                }
                createDlg();
                // The file name is png_ plus the current time in milliseconds, so repeated exports
                // get distinct names. The .png suffix makes saveImg choose PNG at quality 100.
                convertSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";
                // The cell selection is cleared before the capture is posted, so no selected-cell
                // state should reach the saved image.
                av_template.setDeselect();
                // Posting to rl_save lets the current click finish before the capture runs.
                // Inside, every word, sticker and title has its edit state switched off before
                // rl_save is drawn. closeDlg runs after the write.
                rl_save.post(() -> {
                    // 去掉焦点
                    for (int i = 0; i < wwvList.size(); i++) {
                        wwvList.get(i).setIsEdit(false);
                    }
                    for (int i = 0; i < svList.size(); i++) {
                        svList.get(i).setEdit(false);
                    }
                    for (int i = 0; i < dwvList.size(); i++) {
                        dwvList.get(i).setIsEdit(false);
                    }
                    saveBitmap(rl_save);
                    closeDlg();
                });
                break;

            // 添加文字 *********************************
            case R.id.img_txt:
                // The text button deselects titles and stickers but not the current word. It
                // leaves menuType unchanged, so the previous plain panel can be restored later.
                onEdits();
                img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // Opening the text panel always adds a new word seeded with the first example
                // text. addWords leaves it selected, so the frame icons below reflect its
                // frame_type.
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
                    // 添加标题
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }

                    // 添加
                    addWords(examplesList.get(0).title);
                    // setType clears all four frame icons, and then only the icon matching the
                    // word's frame_type (0 none, 1 dotted, 2 solid line, 3 solid background) is
                    // marked.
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
            case R.id.img_txt_edit:
                // 修改文字
                if (wordPosition != -1) {
                    // Filling et_words here also fires its TextWatcher, which writes the same text
                    // back into the selected word.
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_add:
                // 添加相同文字
                if (wordPosition != -1) {
                    // The copy is built from the selected word's current text through addWords.
                    // The new copy becomes the selection, with default alpha and spacing rather
                    // than the source's style.
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_close_txt:
                // 删除文字
                if (wordPosition != -1) {
                    // The view is removed from rl_add_words and both parallel lists at the same
                    // index, so later indices shift down together. Then the panel recorded in
                    // menuType is shown again and the text panel is hidden.
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    wordPosition = -1;
                    // Only codes 0 to 3 reopen a panel. Any other value leaves no plain panel
                    // showing.
                    switch (menuType) { // 显示隐藏的菜单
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
            case R.id.img_vertical:
                // 竖向
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Orientation and alignment buttons do nothing without a valid selection.
                    // Alignment codes passed to setTextType are 0 left, 1 centre, 2 right and 3
                    // spread.
                    wwvList.get(wordPosition).setIsLevel(false);
                }
                break;
            case R.id.img_level:
                // 横向
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(true);
                }
                break;
            case R.id.img_txt_l:
                // 文字左
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(0);
                }
                break;
            case R.id.img_txt_c:
                // 文字中
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(1);
                }
                break;
            case R.id.img_txt_r:
                // 文字右
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(2);
                }
                break;
            case R.id.img_txt_s:
                // 文字分散
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(3);
                }
                break;
            case R.id.img_txt_color:
                // 文字颜色
                onTxtEdit();
                // Each text sub-panel button first calls onTxtEdit to hide every sub-panel. At
                // most one sub-panel of the text menu is visible at a time.
                ll_txt_color.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources:
                // 添加文字示例
                onTxtEdit();
                rv_examples.setVisibility(View.VISIBLE);
                break;
            case R.id.img_projection:
                // 投影
                onTxtEdit();
                ll_projection.setVisibility(View.VISIBLE);
                break;
            case R.id.img_stroke:
                // 描边
                onTxtEdit();
                ll_stroke.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame:
                // 背景边框
                onTxtEdit();
                ll_bg_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface:
                // 字体
                onTxtEdit();
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details:
                // 文字样式
                onTxtEdit();
                ll_txt_details.setVisibility(View.VISIBLE);
                break;
            case R.id.img_wu:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Frame codes are 0 none, 1 dotted, 2 solid line, 3 solid background. The icon
                    // is updated even without a selection, but the code is applied only when
                    // wordPosition is valid.
                    wwvList.get(wordPosition).setFrameType(0);
                }
                setType();
                img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line:
                // 虚线边框
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(1);
                }
                setType();
                img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line:
                // 实线边框
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(2);
                }
                setType();
                img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg:
                // 实心背景
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(3);
                }
                setType();
                img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_ok:
                // 确定
                ll_words.setVisibility(View.GONE);
                // Closing the editor hides the keyboard. Non-empty text needs no further work,
                // because the watcher already applied each edit as typed.
                hideInput();
                // Empty text deletes the selected word. If others remain, the first one is
                // selected. Otherwise the panel recorded in menuType is reopened and the text
                // panel is hidden.
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        wordPosition = -1;
                    }
                    // Selecting index 0 marks it in edit mode without re-syncing the seek bars or
                    // frame icons to that word.
                    if (wwvList.size() > 0) {
                        wordPosition = 0;
                        wwvList.get(0).setIsEdit(true);
                    } else {
                        switch (menuType) { // 显示隐藏的菜单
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
                break;

            // 添加标题 *********************************
            case R.id.img_txt_edit_title:
                // 修改文字
                if (titlePosition != -1) {
                    // Title editing fills both EditTexts from the selected title's word1List and
                    // word2List. Each setText fires its watcher, which writes the same line back.
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_add_title:
                // 添加相同文字
                if (titlePosition != -1) {
                    // A duplicate takes both lines of the selected title but gets the default
                    // alpha, spacing and proportion that addTitle sets.
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List), dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_close_txt_title:
                // 删除文字
                if (titlePosition != -1) {
                    // Deleting a title mirrors word deletion. It removes the view and both list
                    // entries at titlePosition, reopens the menuType panel and hides the title
                    // panel.
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    switch (menuType) { // 显示隐藏的菜单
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
            case R.id.img_vertical_title:
                // 竖向
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(false);
                }
                break;
            case R.id.img_level_title:
                // 横向
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(true);
                }
                break;
            case R.id.img_txt_color_title:
                // 文字颜色
                onTxtTitleEdit();
                // As with the text menu, each title sub-panel button first hides all title
                // sub-panels through onTxtTitleEdit.
                ll_txt_color_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources_title:
                // 添加标题示例
                onTxtTitleEdit();
                rv_examples_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details_title:
                // 文字样式
                onTxtTitleEdit();
                ll_txt_details_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame_title:
                // 背景边框
                onTxtTitleEdit();
                ll_bg_frame_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface_title:
                // 字体
                onTxtTitleEdit();
                rv_typeface_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_title:
                onEdits();
                img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // The title button always adds a new title seeded from BeautyUtil.titleSList1[0]
                // and titleSList2[0]. Opening it deselects words and stickers, but any existing
                // selected title is cleared inside addTitle.
                if (ll_text_title.getVisibility() == View.GONE) {
                    // 文字没有选中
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
                    //添加标题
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
                    // 添加一个标题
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
            case R.id.img_title_ok:
                // 确定
                ll_title.setVisibility(View.GONE);
                hideInput();
                // The title is deleted only when both lines are empty. One non-empty line keeps
                // it.
                if (TextUtils.isEmpty(et_title1.getText().toString()) && TextUtils.isEmpty(et_title2.getText().toString())) {
                    if (titlePosition != -1) {
                        rl_add_words.removeView(titleViewList.get(titlePosition));
                        titleViewList.remove(titlePosition);
                        dwvList.remove(titlePosition);
                        titlePosition = -1;
                    }

                    if (dwvList.size() > 0) {
                        titlePosition = 0;
                        dwvList.get(0).setIsEdit(true);
                        // The proportion bar is synced to the newly selected title. A proportion
                        // of 0.5 gives progress 50, and the listener writes 50 / 100F = 0.5
                        // straight back.
                        sb_proportion.setProgress((int) (dwvList.get(0).proportion * 100));
                    } else {
                        switch (menuType) { // 显示隐藏的菜单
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
            case R.id.img_text1_title:
                // 选择标题第一行设置颜色
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                // This pair only chooses which line colorTListener colours. It does not touch the
                // frame selection held in textType1.
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                textType = 1;
                break;
            case R.id.img_text2_title:
                // 选择标题第二行设置颜色
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType = 2;
                break;
            case R.id.img_text_1:
                // 文本1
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
                // 文本2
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
            case R.id.img_wu_title:
                // 无边框
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    // setFrameType receives the line chosen by textType1 plus the frame code, so
                    // each title line keeps its own frame style.
                    dwvList.get(titlePosition).setFrameType(textType1, 0);
                }
                setTypeTitle();
                img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line_title:
                // 虚线边框
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 1);
                }
                setTypeTitle();
                img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line_title:
                // 实线边框
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 2);
                }
                setTypeTitle();
                img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg_title:
                // 实心背景
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 3);
                }
                setTypeTitle();
                img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;

            case R.id.img_stickers:
                // 贴纸
                onEdits();
                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // The sticker panel is code 3 and follows the same exclusive-panel pattern as the
                // margin, background and filter panels.
                if (rl_stickers.getVisibility() == View.GONE) {
                    // 文字/图片没有选中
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
                    menuType = 3;

                    //贴纸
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
                    // 添加标题
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // obtainMultipleResult runs before the result code is checked, but the list is used only
        // for an RESULT_OK pick.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (Activity.RESULT_OK == resultCode) {
            // Only CHOOSE_REQUEST results are handled, as the picked replacement image.
            // obtainMultipleResult is read before the code check but used only inside it.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { // 选择图片
                // The replacement path follows the same decode, shrink-above-10000000 and
                // EXIF-rotate steps as setView.
                createDlg();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 图片
                        Bitmap bitmap = CommonUtils.getDiskBitmap(list.get(0).getPath());
                        if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                            bitmap = ImgUtils.sizeCompress(2, bitmap);
                        }

                        int degree = ImageCompressKits.readPictureDegree(list.get(0).getPath());
                        if (degree != 0) {
                            bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                        }
                        // av_template.position is read on the worker thread to store the new path
                        // and bitmap, and again on the UI thread for setBitmap. matrixList keeps
                        // the cell's existing filter.
                        imgPathList.set(av_template.position, list.get(0).getPath());
                        bitmapList.set(av_template.position, bitmap);
                        bitmapsList.set(av_template.position, bitmap);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                av_template.setBitmap(bitmapList.get(av_template.position));
                                closeDlg();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation. Confirming closes every activity tracked by
        // ActivityTaskManager and finishes this one; cancelling only dismisses the dialog.
        TipsDialog tipsDialog = new TipsDialog(ArcAct.this);
        tipsDialog.setContent("当前拼图制作中，是否确定退出？");
        tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.dismissDialog();
            }

            @Override
            public void onClickSure() {
                tipsDialog.dismissDialog();
                ActivityTaskManager.getInstance().closeAllActivity();
                finish();
            }

            @Override
            public void onClickNeutral() {

            }
        });
        tipsDialog.showDialog();
    }

    /**
     * 各滑动条的监听
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Every bar shares this handler, which dispatches on the bar id. It ignores fromUser,
            // so programmatic setProgress calls in addWords, addTitle and the overlay selection
            // callbacks apply their values too.
            switch (seekBar.getId()) {
                case R.id.sb_fillet://圆角大小
                    for (int i = 0; i < arcList.size(); i++) {
                        // Spacing bars change every cell at once, not just a selected one. For
                        // example, fillet progress 25 gives 100.
                        arcList.get(i).fillet = progress * 4;
                    }
                    av_template.setScaleBitmap(arcList);
                    break;
                case R.id.sb_margin://间距大小
                    for (int i = 0; i < arcList.size(); i++) {
                        // Integer halving, so progress 7 gives a margin of 3. The padding bar
                        // below maps the same way into podding.
                        arcList.get(i).margin = progress / 2;
                    }
                    av_template.setScaleBitmap(arcList);
                    break;
                case R.id.sb_padding://边距大小
                    for (int i = 0; i < arcList.size(); i++) {
                        arcList.get(i).podding = progress / 2;
                    }
                    av_template.setScaleBitmap(arcList);
                    break;
                case R.id.sb_projection://背景阴影大小
                    for (int i = 0; i < arcList.size(); i++) {
                        // Shadow size is progress / 4 in integer maths. Progress 10 gives 2.
                        arcList.get(i).projection = progress / 4;
                    }
                    av_template.setScaleBitmap(arcList);
                    break;

                case R.id.sb_bg_frame:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Corner radius is progress / 5, truncated. Progress 12 gives 2.
                            wwvList.get(wordPosition).setFrameFillet(progress / 5);
                        }
                    }
                    break;
                case R.id.sb_transparent:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Alpha is progress * 4 / 5 + 20. Progress 0 gives 20, 50 gives 60 and
                            // 100 gives 100. The selection callbacks invert this with (alpha - 20)
                            // * 5 / 4.
                            wwvList.get(wordPosition).setTextAlpha(progress *4/ 5+20);
                        }
                    }
                    break;
                case R.id.sb_spacing_x:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Progress 50 is neutral. Progress 75 gives (25 * 2) / 5 = 10dp and
                            // progress 0 gives -20dp, converted to pixels. The raw progress is
                            // passed alongside, and selection later restores the bar from
                            // getLoding().
                            wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5F),progress);
                        }
                    }
                    break;
                case R.id.sb_spacing_x_title:
                    if (titlePosition != -1) {
                        if (titlePosition < dwvList.size()) {
                            dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5F),progress);
                        }
                    }
                    break;
                case R.id.sb_spacing_y:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Line spacing is progress / 5 dp. Progress 50 gives 10dp. On reselect
                            // the bar is set from px2dip(getSpacingY() * 5), which returns 50 if
                            // getSpacingY gives back the pixel value set here.
                            wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px(progress / 5F));
                        }
                    }
                    break;
                case R.id.sb_projections:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Shadow width is progress / 10 as a float, so progress 35 gives 3.5.
                            wwvList.get(wordPosition).onTextProjectionWidth(progress / 10F);
                        }
                    }
                    break;
                case R.id.sb_stroke:
                    if (wordPosition != -1) {
                        if (wordPosition < wwvList.size()) {
                            // Stroke width is progress / 5 in integer maths. Progress 12 gives 2.
                            wwvList.get(wordPosition).setStrokeSize(progress / 5);
                        }
                    }
                    break;

                case R.id.sb_transparent_title:
                    if (titlePosition != -1) {
                        if (titlePosition < dwvList.size()) {
                            // Title alpha uses the same mapping as text alpha: progress * 4 / 5 +
                            // 20.
                            dwvList.get(titlePosition).setTextAlpha(progress *4/ 5+20);
                        }
                    }
                    break;
                case R.id.sb_proportion:
                    if (titlePosition != -1) {
                        if (titlePosition < dwvList.size()) {
                            // Title scale is progress / 100. addTitle's default of 50 gives 0.5,
                            // and selection sets the bar back to proportion * 100.
                            dwvList.get(titlePosition).setProportion(progress / 100F);
                        }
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
     * 重置修改文字菜单
     */
    public void onTxtEdit() {
        // Hides every text sub-panel. Callers then show exactly one.
        rv_examples.setVisibility(View.GONE);
        ll_txt_color.setVisibility(View.GONE);
        ll_txt_details.setVisibility(View.GONE);
        ll_projection.setVisibility(View.GONE);
        ll_stroke.setVisibility(View.GONE);
        ll_bg_frame.setVisibility(View.GONE);
        rv_typeface.setVisibility(View.GONE);
    }

    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Single selection within the strip. Because setSolidColor shares entities across
            // lists, these marks also show in the other colour strips.
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).isSelection = 0;
            }
            colorList.get(position).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                // The tapped entry is marked even when no word is selected. A colour of -1 is
                // marked but never applied.
                if (data.colour != -1) {
                    wwvList.get(wordPosition).setTextColour(data.colour);
                }
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Same pattern as the text colour strip, applied as the selected word's shadow colour.
            for (int i = 0; i < colorPList.size(); i++) {
                colorPList.get(i).isSelection = 0;
            }
            colorPList.get(position).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1) {
                    wwvList.get(wordPosition).onTextProjectionColor(data.colour);
                }
            }
        }
    };

    // 描边颜色
    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Same single-selection pattern, applied as the selected word's stroke colour.
            for (int i = 0; i < colorSList.size(); i++) {
                colorSList.get(i).isSelection = 0;
            }
            colorSList.get(position).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1) {
                    wwvList.get(wordPosition).setStrokeColour(data.colour);
                }
            }
        }
    };

    // 边框颜色
    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Same single-selection pattern, applied as the selected word's frame colour.
            for (int i = 0; i < colorFList.size(); i++) {
                colorFList.get(i).isSelection = 0;
            }
            colorFList.get(position).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();
            if (wordPosition != -1) {
                if (data.colour != -1) {
                    wwvList.get(wordPosition).setFrameColor(data.colour);
                }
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

    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (titlePosition != -1) {
                if (data.colour != -1) {
                    // The frame colour goes to the line chosen by textType1, the same line the
                    // title frame-style buttons target.
                    dwvList.get(titlePosition).setFrameColor(textType1, data.colour);
                }
            }
        }
    };

    /**
     * 字体设置
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = (view, position, data) -> {
        // The lookup goes through typefaceList while data comes from typefaceTitleList. Both hold
        // the same entity objects at each index. A typeface value of "no" is applied directly, and
        // any other value is a local file path that is downloaded first if missing.
        if (typefaceList.get(position).typeface.equals("no")) {
            if (titlePosition != -1) {
                dwvList.get(titlePosition).onTextTypeface(data.typeface);
            }
        } else {
            if (!new File(data.typeface).exists()) {
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                        // The dialog appears once the download is queued. completed and error
                        // close it, and paused and warn leave it as is.
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The font goes to whichever title is selected when the download finishes,
                        // which may differ from the one selected at tap time. The adapter refresh
                        // lets the strip redraw.
                        closeDlg();
                        if (titlePosition != -1) {
                            dwvList.get(titlePosition).onTextTypeface(data.typeface);
                        }
                        typefaceTitleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            } else {
                if (titlePosition != -1) {
                    dwvList.get(titlePosition).onTextTypeface(data.typeface);
                }
            }
        }
    };

    // 添加标题示例
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
            // Choosing an example marks it as the single selection and loads titleSList1 and
            // titleSList2 at the same index. The et_title watchers then push both lines into the
            // selected title.
            for (int i = 0; i < examplesTitleList.size(); i++) {
                examplesTitleList.get(i).isSelection = 0;
            }
            examplesTitleList.get(position).isSelection = 1;
            examplesTitleAdapter.notifyDataSetChanged();
            et_title1.setText(BeautyUtil.titleSList1[position]);
            et_title2.setText(BeautyUtil.titleSList2[position]);
        }
    };

    /**
     * 重置标题菜单
     */
    public void onTxtTitleEdit() {
        // Hides every title sub-panel. Callers then show exactly one.
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);
    }

    /**
     * 重置边框样式
     */
    public void setType() {
        // Clears all four text frame icons. Callers then mark the one matching the current frame
        // type.
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    // 添加文字
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = (view, position, data) -> {
        // Same flow as the title typeface listener, but the result goes to the selected word. A
        // downloaded font applies to whichever word is selected when the download completes.
        if (typefaceList.get(position).typeface.equals("no")) {
            if (wordPosition != -1) {
                wwvList.get(wordPosition).onTextTypeface(data.typeface);
            }
        } else {
            if (!new File(data.typeface).exists()) {
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) { }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        if (wordPosition != -1) {
                            wwvList.get(wordPosition).onTextTypeface(data.typeface);
                        }
                        typefaceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) { }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) { }
                });
            } else {
                if (wordPosition != -1) {
                    wwvList.get(wordPosition).onTextTypeface(data.typeface);
                }
            }
        }
    };

    // 添加文字示例
    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
            // The example text goes into et_words, whose watcher rewrites the selected word. The
            // editor does not open, so the change is visible only on the overlay.
            for (int i = 0; i < examplesList.size(); i++) {
                examplesList.get(i).isSelection = 0;
            }
            examplesList.get(position).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(data.title);
        }
    };

    /**
     * 调整背景色
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorBgListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Solid, gradient and bicolor entries all pass through here. setBgColour receives the
            // whole entity, so it gets either the single colour or the start and end pair.
            for (int i = 0; i < colorBgList.size(); i++) {
                colorBgList.get(i).isSelection = 0;
            }
            colorBgList.get(position).isSelection = 1;
            colourBgAdapter.notifyDataSetChanged();
            av_template.setBgColour(data);
        }
    };

    /**
     * 图片背景，本地没有时先下载
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener bgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            // Image backgrounds are cached under AppConfig.IMAGE_BG by their updatePath. Existing
            // files apply at once; otherwise they are downloaded to that path first.
            if (!new File(AppConfig.IMAGE_BG + data.updatePath).exists()) {
                createDlg();
                CommonUtils.download("https://assets.example/ImgBg/" + data.updatePath, AppConfig.IMAGE_BG + data.updatePath, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        // The background is applied only after a completed download. On error only
                        // the dialog closes and the background stays unchanged.
                        av_template.setBgBitmap(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
            } else {
                av_template.setBgBitmap(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
            }
        }
    };

    /**
     * Makes the first opening of the background panel start in solid-colour mode.
     */
    private boolean isOne = true;

    /**
     * 设置纯色背景
     */
    public void setSolidColor() {
        // Rebuilds all seven colour lists from ColourUtils.coloursList, adding one shared entity
        // per colour to each list. New entities drop any earlier isSelection marks, and all seven
        // adapters are refreshed.
        colorBgList.clear();
        colorList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorTList.clear();
        colorFTList.clear();
        for (int i = 0; i < ColourUtils.coloursList.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.colour = ColourUtils.coloursList[i];
            colorBgList.add(colourBgEntity);
            colorList.add(colourBgEntity);
            colorPList.add(colourBgEntity);
            colorSList.add(colourBgEntity);
            colorFList.add(colourBgEntity);
            colorTList.add(colourBgEntity);
            colorFTList.add(colourBgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();
        colourAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
    }

    /**
     * 设置渐变色背景
     */
    public void setGradients() {
        colorBgList.clear();
        // Gradient entries pair colourStarts[i] with colourEnds[i], so colourEnds must be at least
        // as long. Only colorBgList changes, and text colour lists keep their entities.
        for (int i = 0; i < ColourUtils.colourStarts.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.startColor = ColourUtils.colourStarts[i];
            colourBgEntity.endColor = ColourUtils.colourEnds[i];
            colorBgList.add(colourBgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.GONE);
        rv_bg.setVisibility(View.VISIBLE);
    }

    /**
     * 设置图片背景
     */
    public void setGradientsBg() {
        bgList.clear();
        // Builds image background entries from three parallel arrays (display path, bgType,
        // download path), sized by ColourUtils.bgList.
        for (int i = 0; i < ColourUtils.bgList.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.imgPath = ColourUtils.bgList[i];
            colourBgEntity.bgType = ColourUtils.bgTypeList[i];
            colourBgEntity.updatePath = ColourUtils.bgUpdateList[i];
            bgList.add(colourBgEntity);
        }
        bgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.VISIBLE);
        rv_bg.setVisibility(View.GONE);
    }

    public void setGradientsBicolor() {
        colorBgList.clear();
        // Same as setGradients but from the colourStartsB and colourEndsB arrays.
        for (int i = 0; i < ColourUtils.colourStartsB.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.startColor = ColourUtils.colourStartsB[i];
            colourBgEntity.endColor = ColourUtils.colourEndsB[i];
            colorBgList.add(colourBgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();
        rv_img_bg.setVisibility(View.GONE);
        rv_bg.setVisibility(View.VISIBLE);
    }


    /**
     * 重置菜单
     */
    public void onEdits() {
        // Clears the highlight on all six bottom tabs. Every caller then highlights exactly one
        // tab.
        img_margin.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_bg.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    /**
     * 滤镜
     */
    private FilterAdapterImgEdit.OnRecyclerItemClickListener filterLister = new FilterAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, float[] data) {
            // The strip keeps one flag set. The chosen matrix goes straight to av_template with
            // bitmapsList; matrixList, which setHeightS receives, is left as it was.
            for (int i = 0; i < isSList.size(); i++) {
                isSList.set(i, 0);
            }
            isSList.set(position, 1);
            filterAdapter.notifyDataSetChanged();
            ColorMatrix cm = new ColorMatrix();
            cm.set(data);
            av_template.setFilter(cm, bitmapsList);
        }
    };


    private void initAnimation() {
        // The in animation keeps the duration from its XML file. The out animation is shortened to
        // 200 ms so hiding is quicker than showing.
        mBottomInAnim = android.view.animation.AnimationUtils.loadAnimation(this,
                R.anim.slide_bottom_in);
        mBottomOutAnim = android.view.animation.AnimationUtils.loadAnimation(this,
                R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }

    public void setSize(int proportionType) {
        // Posting waits until rl_template has been measured. The usable area is its size minus
        // 20dp on each axis.
        rl_template.post(() -> {
            int w = rl_template.getWidth() - CommonUtils.dip2px(20);
            int h = rl_template.getHeight() - CommonUtils.dip2px(20);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
            // Codes map to width:height ratios of 0 = 1:1, 1 = 3:4, 2 = 4:3, 3 = 9:16 and 4 =
            // 16:9. Each case fills the limiting dimension. Any other code leaves the card's
            // existing layout parameters.
            switch (proportionType) {
                case 0:
                    // With w = 1000 and h = 1200, case 0 gives 1000x1000. Case 1 gives 900x1200
                    // because 4000 > 3600. Case 2 gives 1000x750. Case 3 gives 675x1200. Case 4
                    // gives 1000x562.
                    if (w > h) {
                        layoutParams.width = h;
                        layoutParams.height = h;
                    } else {
                        layoutParams.width = w;
                        layoutParams.height = w;
                    }
                    break;
                case 1:
                    if (w * 4 > h * 3) {
                        layoutParams.width = h * 3 / 4;
                        layoutParams.height = h;
                    } else {
                        layoutParams.width = w;
                        layoutParams.height = w * 4 / 3;
                    }
                    break;
                case 2:
                    if (w * 3 > h * 4) {
                        layoutParams.width = h * 4 / 3;
                        layoutParams.height = h;
                    } else {
                        layoutParams.width = w;
                        layoutParams.height = w * 3 / 4;
                    }
                    break;
                case 3:
                    if (w * 16 > h * 9) {
                        layoutParams.width = h * 9 / 16;
                        layoutParams.height = h;
                    } else {
                        layoutParams.width = w;
                        layoutParams.height = w * 16 / 9;
                    }
                    break;
                case 4:
                    if (w * 9 > h * 16) {
                        layoutParams.width = h * 16 / 9;
                        layoutParams.height = h;
                    } else {
                        layoutParams.width = w;
                        layoutParams.height = w * 9 / 16;
                    }
                    break;
            }
            // The chosen size is stored before relayout. setHeightS, overlay placement and the
            // cell-swap rebuild all read these fields.
            width = layoutParams.width;
            height = layoutParams.height;

            cv_template.setLayoutParams(layoutParams);
            av_template.setHeightS(matrixList, arcList, bitmapList, width, height);
        });
    }

    /**
     * 保存bitmap到本地
     *
     * @param v
     */
    private void saveBitmap(View v) {
        // saveImg starts SaveSuccessAct itself on success, so this method only toasts on failure.
        Bitmap bmp = createBitmapFromView(v);
        if (!saveImg(ArcAct.this, bmp, convertSavePath)) {
            Notification.showToastMsg("保存失败");
        }
    }

    /**
     * View 转 bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap createBitmapFromView(View view) {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap without
        // drawing. Any other view, such as rl_save here, is drawn into a new ARGB_8888 bitmap of
        // its size. That size must be nonzero, or createBitmap throws.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaching the bitmap from the canvas leaves the returned bitmap free of the
            // temporary Canvas.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * This quality field is static, so it is shared by every instance. Only the PNG branch assigns
     * it, and it is never reset.
     */
    private static int quality;

    /**
     * 保存图片并通知相册刷新
     */
    public boolean saveImg(Context context, Bitmap bitmap, String path) {
        // A null bitmap fails at once. Otherwise the format comes from the path's extension, any
        // existing file is deleted, and the bitmap is compressed to the file.
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        String fileName = file.getAbsolutePath();
        // The extension is the text after the last dot, lower-cased. For example, "a.JPEG" gives
        // jpeg and JPEG format; "png" or anything else gives PNG at quality 100.
        String str = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        Bitmap.CompressFormat format;
        if ("jpg".equals(str) || "jpeg".equals(str)) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }
        // A file already at the path that cannot be deleted returns false before anything is
        // written.
        if (file.exists() && !file.delete()) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(format, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            AppApplication.sContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            // Navigation to the success screen happens here, before true is returned, with the
            // saved path in the "path" extra.
            startIntent(SaveSuccessAct.class, bundle);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream was already closed on success. This second close is for the exception
            // path, and its errors are ignored.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // 添加文字默认菜单
    public void addWords(String words) {
        // Clears edit mode on every title and word before adding, so the new word is the only
        // selected text or title. Stickers are not touched here.
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(ArcAct.this, R.layout.text_view, null);
        WrittenWordsView textView = view.findViewById(R.id.wwv_word);
        // The new word's position is based on half the collage width and height stored by setSize.
        textView.setWH_hd(width / 2, height / 2, 0);//编辑时的位置与缩放
        textView.setIsEdit(true);
        textView.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onBt(final WrittenWordsView vi, boolean isYes) {
                // The callback finds the tapped widget by identity in wwvList. Every other word is
                // switched out of edit mode, so only one stays selected.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (vi == wwvList.get(i)) {
                        if (isYes) { // 选中
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            // Selecting a word also deselects any title or sticker and opens the
                            // text panel if hidden. menuType is kept, so the previous plain panel
                            // can return later.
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
                                // 添加标题
                                if (ll_text_title.getVisibility() == View.VISIBLE) {
                                    ll_text_title.startAnimation(mBottomOutAnim);
                                    ll_text_title.setVisibility(View.GONE);
                                }
                            }

                            // Setting these bars fires the shared seek bar listener, which writes
                            // the converted values back into this word. The alpha bar inverts
                            // progress * 4 / 5 + 20, so alpha 60 gives progress 50.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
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
                            // Deselection closes the editor and keyboard, clears wordPosition,
                            // reopens the menuType panel and hides the text panel.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            switch (menuType) { // 显示隐藏的菜单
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

            @Override
            public void onEdit(String word) {
                // onEdit fills et_words from wwvList at wordPosition, not from the passed word, so
                // it assumes the tapped word is the selected one.
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onClose() {
                // Deletion from the overlay's own close control follows the same steps as the
                // img_close_txt button.
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    wordPosition = -1;
                    switch (menuType) { // 显示隐藏的菜单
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

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float dx, float dy) {

            }

        });
        // The layout and widget are appended together, keeping the two lists index-aligned before
        // the view enters rl_add_words.
        wordViewList.add(view);
        wwvList.add(textView);

        rl_add_words.addView(view);
        // wordPosition must point at the new word before the next lines run. et_words.setText
        // fires the watcher, and the setProgress calls fire the seek bar listener, both of which
        // write into wwvList at wordPosition.
        wordPosition = wordViewList.size() - 1;
        et_words.setText(words);
        // These defaults give alpha 100, zero horizontal spacing and zero line spacing, applied to
        // the new word through the seek bar listener.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }

    // 添加标题默认菜单
    public void addTitle(String titleS1, String titleS2) {
        // Clears edit mode on every word and title before adding, so the new title is the only
        // selected text or title.
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(ArcAct.this, R.layout.title_view, null);
        DivisionWordsView textView = view.findViewById(R.id.dwv_word);
        // Placement uses half the collage width and height stored by setSize.
        textView.setWH_hd(width / 2, height / 2, 0);//编辑时的位置与缩放
        textView.setIsEdit(true);
        textView.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onBt(final DivisionWordsView vi, boolean isYes) {
                // Like the word callback, the title callback finds the tapped title by identity
                // and switches every other title out of edit mode.
                for (int i = 0; i < dwvList.size(); i++) {
                    if (vi == dwvList.get(i)) {
                        if (isYes) { // 选中
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            titlePosition = i;
                            // The proportion bar is synced first. Its listener then writes the
                            // same proportion back.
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

                            // The alpha bar uses the inverse mapping (alpha - 20) * 5 / 4. The
                            // spacing bar is set straight from getSpacingX.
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
                            // Deselection clears titlePosition, reopens the menuType panel and
                            // hides the title panel and editor.
                            ll_title.setVisibility(View.GONE);
                            hideInput();
                            titlePosition = -1;
                            switch (menuType) { // 显示隐藏的菜单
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
            public void onEdit(String word1, String word2) {
                // Unlike the word callback, this fills both fields from the passed strings rather
                // than from the list.
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(word1);
                et_title2.setText(word2);
            }

            @Override
            public void onClose() {
                // Deletion from the overlay's own close control follows the same steps as the
                // img_close_txt_title button.
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    switch (menuType) { // 显示隐藏的菜单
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
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float dx, float dy) {

            }

        });
        titleViewList.add(view);
        dwvList.add(textView);

        rl_add_words.addView(view);
        // titlePosition must point at the new title before setText. Both et_title watchers write
        // into dwvList at titlePosition.
        titlePosition = titleViewList.size() - 1;
        et_title1.setText(titleS1);
        et_title2.setText(titleS2);
        // These defaults give alpha 100, neutral spacing and a proportion of 0.5 on the new title
        // through the seek bar listener.
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        sb_proportion.setProgress(50);
    }

    /**
     * 重置标题边框样式
     */
    public void setTypeTitle() {
        // Clears all four title frame icons. Callers then mark the one matching the chosen line's
        // frame type.
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * 输入监听
     */
    public void onEtSet() {
        // The focus listeners do nothing. Only the TextWatchers below affect overlays.
        et_words.setOnFocusChangeListener((view, b) -> {
        });
        et_title1.setOnFocusChangeListener((view, b) -> {
        });
        et_title2.setOnFocusChangeListener((view, b) -> {
        });
        et_words.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input over 100 characters is cut to 100. The setText inside the watcher
                // re-enters it with the shorter text, and that pass does the update, so this pass
                // just returns.
                if (s.length() > 100) {
                    et_words.setText(s.toString().substring(0, 100));
                    et_words.setSelection(et_words.getText().toString().trim().length());
                    return;
                }
                // The text is split into lines and also flattened into one string. For example,
                // "ab\ncde\nf" gives lines [ab, cde, f], characters a to f, and break offsets [2,
                // 5]. Trailing newlines produce no empty line, because split drops them.
                String[] wordList = s.toString().split("\n");
                ArrayList<Integer> lbList = new ArrayList<>();
                String words = s.toString().replace("\n", "");
                ArrayList<String> wList = new ArrayList<>();
                // Each element is one UTF-16 char, so a character outside the Basic Multilingual
                // Plane becomes two elements.
                for (int i = 0; i < words.length(); ) {
                    i++;
                    wList.add(words.substring(i - 1, i));
                }
                // This watcher writes into wwvList at wordPosition, so it expects a word to be
                // selected whenever et_words changes.
                wwvList.get(wordPosition).setTextWord(wList);
                // Each break offset is the running character count of the lines before it,
                // measured in the flattened list. One line sends null, so the word view has no
                // breaks.
                if (wordList.length > 1) {
                    int n = 0;
                    for (int i = 0; i < wordList.length; i++) {
                        if (i != 0) {
                            n += wordList[i - 1].length();
                            lbList.add(n);
                        }
                    }
                    wwvList.get(wordPosition).setLineBreakList(lbList);
                } else {
                    wwvList.get(wordPosition).setLineBreakList(null);
                }
            }
        });
        et_title1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each title line is capped at 10 characters by the same re-entrant truncation.
                // Newlines are dropped and no break list is kept.
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    et_title1.setSelection(et_title1.getText().toString().trim().length());
                    return;
                }
                String words = s.toString().replace("\n", "");
                ArrayList<String> wList = new ArrayList<>();
                for (int i = 0; i < words.length(); ) {
                    i++;
                    wList.add(words.substring(i - 1, i));
                }
                dwvList.get(titlePosition).setText1(wList);
            }
        });
        et_title2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 10) {
                    et_title2.setText(s.toString().substring(0, 10));
                    et_title2.setSelection(et_title2.getText().toString().trim().length());
                    return;
                }
                String words = s.toString().replace("\n", "");
                ArrayList<String> wList = new ArrayList<>();
                for (int i = 0; i < words.length(); ) {
                    i++;
                    wList.add(words.substring(i - 1, i));
                }
                dwvList.get(titlePosition).setText2(wList);
            }
        });
    }

    //获取虚拟功能键高度
    public static int getVirtualBarHeight(Context context) {
        // Gets the navigation bar height as real screen height minus the app display height. On
        // the fixed-manufacturer devices it returns that value when the gesture setting is off;
        // elsewhere it returns it when a bar is detected, and otherwise 0.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // Display.getRealMetrics is called by reflection. Any failure is printed and leaves vh
            // at 0.
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On devices whose manufacturer matches the fixed name, the Settings flag decides. On all
        // others the real-versus-usable size comparison decides.
        if (isMIUI() ? !isFullScreen(context) : hasDeviceNavigationBar(context)) {
            return vh;
        }
        return 0;
    }

    public static boolean hasDeviceNavigationBar(Context context) {
        // The context must be an Activity because of the cast. On API 17 and above, a bar is
        // reported when the real height differs from the usable height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            Point realPoint = new Point();
            display.getSize(point);
            display.getRealSize(realPoint);
            return realPoint.y != point.y;
        } else {
            // Before API 17, a bar is assumed only when the device has neither a permanent menu
            // key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasVirtualKey = hasMenuKey || hasBackKey;
            return !hasVirtualKey;
        }
    }

    public static boolean isFullScreen(Context context) {
        // Reads the global setting "force_fsg_nav_bar" with a default of 0. Any non-zero value
        // counts as true.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER, ignoring case, with one fixed manufacturer name.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 要弹出输入法，并对输入法高度做监听，从而实现控制按钮的显隐
     *
     * @param et
     */
    public void showInput(EditText et) {
        // After requesting focus and the keyboard, this installs a fresh layout listener. The
        // spacer views then get resized once the keyboard actually appears.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        addOnSoftKeyBoardVisibleListener();
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        // peekDecorView returns null before the window has a decor, in which case nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * keyboardHeight is the last measured keyboard height in pixels. isVisiableForLast is the
     * visibility seen on the previous layout pass, used to act only when the keyboard appears.
     */
    private int keyboardHeight = 0;
    private boolean isVisiableForLast = false;
    /**
     * Only one layout listener is kept. Each showInput call removes the previous one before adding
     * a new one.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * 添加输入法弹出的监听
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // Every layout pass of the decor view checks whether the keyboard is up and sizes view_s
        // and view_ss to fill the space it covers.
        final View decorView = getWindow().getDecorView();
        // 监听键盘弹出
        if (onGlobalLayoutListener != null) {
            // Removing the old listener first keeps repeated showInput calls from stacking
            // listeners on the decor view.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // heightDiff here is the height of the visible frame, not a difference.
                int heightDiff = r.bottom - r.top;
                int height = decorView.getHeight();
                // 可见区域小于窗口高度的80%视为键盘弹出
                boolean isVisible = (double) heightDiff / height < 0.8;
                // For example, a decor of 2400px with a visible frame of 1400px gives 0.58, below
                // 0.8, so the keyboard counts as shown.
                int statusBarHeight = 0;
                // The status bar height comes from an internal framework dimension read by
                // reflection. On any failure it stays 0.
                try {
                    @SuppressWarnings("rawtypes")
                    Class c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // 键盘高度 = 窗口总高度 - 可见区域高度 - 状态栏高度
                if (isVisible && !isVisiableForLast) {
                    // With a decor of 2400, a visible frame of 1400 and a status bar of 75, the
                    // keyboard height is 2400 - 1400 - 75 = 925.
                    keyboardHeight = height - heightDiff - statusBarHeight;
                    view_s.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                    // The spacer is reduced by the navigation bar height when that height is
                    // non-zero and not equal to the status bar height. With a bar of 130 above 75
                    // * 1.5, it is 925 - 130 + 75 = 870; with a bar of 100, it is 825.
                    if (getVirtualBarHeight(ArcAct.this) != 0 && getVirtualBarHeight(ArcAct.this) != statusBarHeight) {
                        if (getVirtualBarHeight(ArcAct.this) > statusBarHeight*1.5f) {
                            lp.height = keyboardHeight - getVirtualBarHeight(ArcAct.this) + statusBarHeight;
                        } else {
                            lp.height = keyboardHeight - getVirtualBarHeight(ArcAct.this);
                        }
                    } else {
                        lp.height = keyboardHeight;
                    }
                    view_s.setLayoutParams(lp);

                    // The title editor's spacer gets the same height by the same rule, so both
                    // editors sit above the keyboard.
                    view_ss.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                    if (getVirtualBarHeight(ArcAct.this) != 0 && getVirtualBarHeight(ArcAct.this) != statusBarHeight) {
                        if (getVirtualBarHeight(ArcAct.this) > statusBarHeight*1.5f) {
                            lp1.height = keyboardHeight - getVirtualBarHeight(ArcAct.this) + statusBarHeight;
                        } else {
                            lp1.height = keyboardHeight - getVirtualBarHeight(ArcAct.this);
                        }
                    } else {
                        lp1.height = keyboardHeight;
                    }
                    view_ss.setLayoutParams(lp1);
                }

                // Updated on every pass, so the spacer block runs only when the keyboard goes from
                // hidden to shown. Hiding the keyboard leaves both spacer heights and visibility
                // unchanged.
                isVisiableForLast = isVisible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 贴纸
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, StickersEntity data) {
            // At most ten stickers can exist, and a tap at the limit shows a toast instead.
            // Sticker PNGs are cached under AppConfig.IMAGE_BG by downloadPath and downloaded on
            // first use.
            if (stickersViewList.size() < 10) {
                if (!new File(AppConfig.IMAGE_BG + data.downloadPath).exists()) {
                    createDlg();
                    CommonUtils.download("https://assets.example/stickers/" + data.downloadPath, AppConfig.IMAGE_BG + data.downloadPath, new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFar, int total) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFar, int total) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeDlg();
                            // The sticker is added only after a completed download. On error the
                            // dialog closes and nothing is added.
                            setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFar, int total) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeDlg();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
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
     * 按当前尺寸重新布局拼图
     */
    public void setSize() {
        // Re-runs the collage layout with the already stored width and height, without recomputing
        // the card size.
        rl_template.post(new Runnable() {
            @Override
            public void run() {
                av_template.setHeightS(matrixList, arcList, bitmapList, width, height);
            }
        });
    }

    /**
     * 贴纸图片处理
     *
     * @param bitmap
     */
    public void setTZ(Bitmap bitmap) {
        // Deselects the current sticker, then inflates a new one sized to the collage. It is
        // appended to both sticker lists and selected; words and titles keep their state.
        if (stickersPosition != -1 && stickersPosition < svList.size()) {
            svList.get(stickersPosition).setEdit(false);
            stickersPosition = -1;
        }
        View view = View.inflate(ArcAct.this, R.layout.stickers_view, null);
        StickersView imageView = view.findViewById(R.id.sv_stickers);
        imageView.setViewWH(width, height, 0);
        imageView.setScaleBitmap(bitmap);
        imageView.setClickListener(new StickersView.OnMenuClickListener() {
            @Override
            public void onBt(StickersView vi, boolean isYes) {
                // The tapped sticker is found by identity, and every other sticker leaves edit
                // mode. Selecting it also deselects any word or title and shows the sticker panel
                // without changing menuType.
                for (int i = 0; i < svList.size(); i++) {
                    if (vi == svList.get(i)) {
                        if (isYes) { // 选中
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
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float dx, float dy) {

            }

            @Override
            public void onTouchs(StickersView vi) {

            }

            @Override
            public void onClose(StickersView vi) {
                // Removes the entry at stickersPosition, the sticker last selected, from both
                // lists and from rl_add_words, then clears the selection.
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }

        });
        svList.add(imageView);
        stickersViewList.add(view);

        rl_add_words.addView(view);
        // The new sticker's index is the last one in svList. It is put into edit mode right after
        // being added.
        stickersPosition = svList.size() - 1;

        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(true);
        }
    }


}
