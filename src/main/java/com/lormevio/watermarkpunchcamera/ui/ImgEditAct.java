/*
 * Runs an image collage editor screen. A worker thread decodes the image paths from the launch
 * extras, downscales and rotates them, and the UI thread then sizes the card to the requested
 * ratio and hands the bitmaps, colour matrices and cell entities to jsv_template. Menu buttons
 * open bottom panels for spacing, background, filter, stickers, layer, text and title. Word, title
 * and sticker overlays are added to rl_add_words, and each kind is tracked by a layout list, a
 * custom-view list and a selected index, where -1 means none. setView must run before setListener,
 * and export draws rl_save into a PNG in the camera folder.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lormevio.watermarkpunchcamera.contract.SourceMaterialContract;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.JigsawShowEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.presenter.SourceMaterialPresenter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.LayerAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.JigsawShowView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑页
 */
public class ImgEditAct extends BaseActivity implements View.OnClickListener, SourceMaterialContract.View {
    /**
     * Image paths from the launch extras, kept index-aligned with bitmapList, bitmapSList and
     * matrixList. The long-press swap exchanges the same two positions in all four lists, and a
     * picked replacement overwrites the same slot in the first three.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Decoded, downscaled and rotated bitmaps that jsv_template.setHeightS receives.
     * onActivityResult replaces one slot when the user swaps in a new picture.
     */
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Filled with the same Bitmap references as bitmapList, both at load time and on replacement.
     * This is the list passed to jsv_template for setRotate and setFilter.
     */
    private ArrayList<Bitmap> bitmapSList = new ArrayList<>();
    /**
     * Cell entities read from the "JigsawShow" extra. The fillet, margin and padding seek bars
     * write one value into every entry before jsv_template.setScaleBitmap redraws, and setSize
     * seeds those seek bars from entry 0.
     */
    private ArrayList<JigsawShowEntity> entityList = new ArrayList<>();
    /**
     * One ColorMatrix per loaded image, built from BeautyUtil.filter[0] so its size matches
     * bitmapList. filterLister builds its own matrix and does not write here.
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    /**
     * Entries shown by rv_bg. setSolidColor fills it with colour entities shared with the text
     * colour lists, while setGradients and setGradientsBicolor replace its contents with fresh
     * start/end colour entities.
     */
    private ArrayList<ColourBgEntity> colorBgList = new ArrayList<>();
    /**
     * Preset texts for new word overlays, from BeautyUtil.titleList. Entry 0 is the text used when
     * the text menu adds a word.
     */
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    /**
     * Preset title pairs listed by rv_examples_title. Entry titles come from
     * BeautyUtil.titleSList, but a click reads the two lines from titleSList1 and titleSList2 at
     * the same position.
     */
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    /**
     * Colour choices for the selected word. After setSolidColor, this list and the other colour
     * lists below hold the very same entity object at each index, so an isSelection flag set
     * through one list is seen by all of them.
     */
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    /**
     * Shadow colour choices; colorPListener applies the tapped colour with onTextProjectionColor.
     */
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    /**
     * Background image entries for the seven-column rv_img_bg grid, filled by setGradientsBg from
     * three parallel ColourUtils arrays.
     */
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    /**
     * Frame colour choices, colorFList for words and colorFTList for titles. The title listener
     * passes textType1, so only one title line's frame is recoloured.
     */
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    /**
     * Sticker entries built in setView. imgPath gets a "jpg" suffix for the preview, and
     * downloadPath gets a "png" suffix for the file that is downloaded and placed.
     */
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();
    /**
     * Font entries. setView adds each entity object to both this list and typefaceTitleList, so
     * the two lists match index for index.
     */
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();
    /**
     * One flag per BeautyUtil.filter entry. filterLister sets every flag to 0 and the tapped one
     * to 1, so at most one filter shows as chosen.
     */
    private ArrayList<Integer> isSList = new ArrayList<>();
    /**
     * Inflated word layouts kept in rl_add_words; wordViewList[i] contains wwvList[i]. Every add
     * and remove in this class touches both lists at the same index, which keeps them aligned.
     */
    private ArrayList<View> wordViewList = new ArrayList<>();
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * Index of the selected word overlay in wordViewList/wwvList, or -1 when none. Selecting a
     * word through its view clears titlePosition and stickersPosition.
     */
    private int wordPosition = -1;
    /**
     * Title layouts and their DivisionWordsView, aligned the same way as the word lists, with
     * titlePosition as the selected index or -1.
     */
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    private int titlePosition = -1;
    /**
     * Also records which panel slides back in when a word or title is closed, emptied or
     * deselected.
     */
    private int menuType = 0;//0间距 1背景 2滤镜 3贴纸 4图层
    /**
     * Chooses the title line that colorTListener recolours; img_text1_title and img_text2_title
     * switch it.
     */
    private int textType = 1;//1文字1 2文字2
    /**
     * Chooses the title line that the title frame buttons and colorFTListener target, and which
     * frame_type field drives the title frame icons. It is reset to 1 whenever a title is selected
     * through its view or the title menu.
     */
    private int textType1 = 1;//1文字1 2文字2
    /**
     * Sticker layouts and their StickersView, aligned by index, with stickersPosition as the
     * selected one or -1. The size of stickersViewList enforces the 10-sticker limit.
     */
    private ArrayList<View> stickersViewList = new ArrayList<>();
    private ArrayList<StickersView> svList = new ArrayList<>();
    private int stickersPosition = -1;
    /**
     * True until the background panel is first opened. That first open reloads solid colours and
     * shows rv_bg instead of the image grid.
     */
    private boolean isOne = true;
    private SourceMaterialPresenter presenter;
    /**
     * Pixel size of cv_template chosen by setSize. New words and titles receive width / 2 and
     * height / 2, stickers receive the full size, and the long-press swap re-lays cells with these
     * values. Both stay 0 until setSize has run.
     */
    private int width, height;
    /**
     * Aspect code from the extras: 0 square, 1 three by four, 2 four by three, 3 nine by sixteen
     * and 4 sixteen by nine, as the setSize branches compute width and height.
     */
    private int proportionType;

    /**
     * Target file for the current export, built from the DCIM camera folder and the current time
     * in milliseconds. saveBitmap reads it inside the posted capture.
     */
    private String convertSavePath;
    /**
     * Compression quality for saveImg. It is static, so every instance shares the value; the PNG
     * branches set it to 100.
     */
    private static int quality;

    /**
     * ButterKnife.bind in initView assigns these fields from R.id entries, and any use before
     * initView finds them null.
     */
    @BindView(R.id.ll_export)
    LinearLayout ll_export;
    /**
     * Collage view that draws the cells, background, filter and layer. It reports long-press swaps
     * and holds the positionItem and isSelect values that the replace buttons check.
     */
    @BindView(R.id.jsv_template)
    JigsawShowView jsv_template;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    @BindView(R.id.rv_bg)
    RecyclerView rv_bg;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    /**
     * Measured in setSize: its size minus 20dp is the space cv_template must fit into.
     */
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;
    /**
     * The layout drawn into the exported bitmap, so whatever it shows at capture time is what the
     * file contains.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    @BindView(R.id.img_close_txt_title)
    ImageView img_close_txt_title;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_title)
    ImageView img_title;
    /**
     * Every seek bar below shares the fillet listener, which dispatches on the bar's id.
     */
    @BindView(R.id.sb_margin)
    SeekBar sb_margin;
    @BindView(R.id.sb_padding)
    SeekBar sb_padding;
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_solid_color)
    ImageView img_solid_color;
    @BindView(R.id.img_gradients)
    ImageView img_gradients;
    @BindView(R.id.img_gradients_bicolor)
    ImageView img_gradients_bicolor;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    /**
     * Text input for the selected word; its watcher pushes each change into wwvList at
     * wordPosition.
     */
    @BindView(R.id.et_words)
    EditText et_words;
    /**
     * Title line inputs. Their watchers push each change into dwvList at titlePosition and cap
     * each line at 10 characters.
     */
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;
    /**
     * Parent of every word, title and sticker layout. Views are added in creation order, so a
     * later overlay is drawn over an earlier one.
     */
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
    @BindView(R.id.img_ok)
    ImageView img_ok;
    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    /**
     * Spacers that the global layout listener sizes to the soft keyboard height, so the input bars
     * sit above the keyboard. They are also registered with onClick.
     */
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.view_ss)
    View view_ss;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;
    @BindView(R.id.img_txt_add_title)
    ImageView img_txt_add_title;
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.img_txt_color_title)
    ImageView img_txt_color_title;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.img_txt_resources_title)
    ImageView img_txt_resources_title;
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
    @BindView(R.id.img_txt_details_title)
    ImageView img_txt_details_title;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_level_title)
    ImageView img_level_title;
    @BindView(R.id.img_vertical)
    ImageView img_vertical;
    @BindView(R.id.img_vertical_title)
    ImageView img_vertical_title;
    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.img_replace_)
    ImageView img_replace_;
    @BindView(R.id.img_projection)
    ImageView img_projection;
    @BindView(R.id.img_stroke)
    ImageView img_stroke;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.img_wu)
    ImageView img_wu;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.rl_layer)
    RelativeLayout rl_layer;
    @BindView(R.id.img_layer)
    ImageView img_layer;
    @BindView(R.id.img_typeface)
    ImageView img_typeface;
    @BindView(R.id.img_typeface_title)
    ImageView img_typeface_title;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    @BindView(R.id.img_gradients_img)
    ImageView img_gradients_img;
    /**
     * Adapters created in setView over the lists above. setListener attaches their item listeners,
     * so it must run after setView.
     */
    private ColourBgAdapter colourAdapter;
    private FilterAdapterImgEdit filterAdapter;
    private ExamplesAdapter examplesAdapter;
    private ExamplesAdapter examplesTitleAdapter;
    private ColourBgAdapter colourBgAdapter;
    private ColourBgAdapter colourTitleAdapter;
    private ColourBgAdapter colourPAdapter;
    private ColourAdapterImgEdit bgAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourFAdapter;
    private ColourBgAdapter colourFTAdapter;
    private StickersAdapter stickersAdapter;
    private TypefaceAdapter typefaceAdapter;
    private TypefaceAdapter typefaceTitleAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_img_edit);
        ButterKnife.bind(this);
    }

    /**
     * Starts image loading on a worker thread, plays the entry animations and builds every panel's
     * list and adapter. The worker closes the loading dialog opened here when it finishes.
     */
    @Override
    protected void setView() {
        setActivityName(ImgEditAct.class.getSimpleName());
        // From API 23 the status bar is made translucent over the content, so the title bar is
        // padded down by the status bar height to keep its buttons clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        createDlg();
        // Extras are read on the UI thread and the worker captures the bundle. With no extras, the
        // lists stay empty and the worker only closes the dialog.
        Bundle bundle = getIntent().getExtras();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    // The extras list replaces imgPathList, and each path is decoded in order.
                    // bitmapList, bitmapSList and matrixList therefore gain one entry per path in
                    // the same order.
                    imgPathList = bundle.getStringArrayList("imgPathList");
                    // Decoding from disk happens on this worker thread while the dialog is shown,
                    // which keeps large decodes off the UI thread.
                    for (String path : imgPathList) {
                        Bitmap bitmap = CommonUtils.getDiskBitmap(path);

                        //图片过大时先压缩
                        if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                            // Example: a bitmap whose getBitmapSize reports 12000000 is replaced
                            // by sizeCompress(2, bitmap), while one reporting 9000000 is kept as
                            // decoded.
                            bitmap = ImgUtils.sizeCompress(2, bitmap);
                        }

                        // The rotation angle stored with the file is applied so the bitmap is
                        // upright. A value of 0 skips creating another bitmap.
                        int degree = ImageCompressKits.readPictureDegree(path);
                        if (degree != 0) {
                            bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                        }
                        // Both lists receive the same Bitmap reference here.
                        bitmapList.add(bitmap);
                        bitmapSList.add(bitmap);

                        ColorMatrix colorMatrix0 = new ColorMatrix();
                        colorMatrix0.set(BeautyUtil.filter[0]);
                        matrixList.add(colorMatrix0);
                    }
                    proportionType = bundle.getInt("proportionType");
                    // Cell entities for the template. setSize passes them to jsv_template and
                    // reads entry 0 for the seek bars.
                    entityList = (ArrayList<JigsawShowEntity>) bundle.getSerializable("JigsawShow");
                    // setSize changes layout params, so it is moved to the UI thread once all
                    // bitmaps are in the lists.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSize(proportionType);
                        }
                    });
                }
                // Closes the dialog from setView on this worker thread, on both the bundle path
                // and the no-bundle path.
                closeDlg();
            }
        }).start();

        //动画
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        // Entry slides: cv_template comes in from one display width to the left, cv_title from
        // above by the status bar height plus 45dp, cv_edit from the right and rl_bottom from
        // 160dp below. The last argument is the duration passed to AnimationUtils.
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) + CommonUtils.dip2px(45)), 0, 600);
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160), 0, 800);
        // Loads the panel slide animations before any click can start them.
        initAnimation();
        // Each RecyclerView gets its own LinearLayoutManager instance, because a layout manager
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager BGChooseLayoutManager = new LinearLayoutManager(this);
        BGChooseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg.setLayoutManager(BGChooseLayoutManager);
        colourBgAdapter = new ColourBgAdapter(ImgEditAct.this, colorBgList);
        rv_bg.setAdapter(colourBgAdapter);

        LinearLayoutManager TextColorLayoutManager = new LinearLayoutManager(this);
        TextColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color.setLayoutManager(TextColorLayoutManager);
        colourAdapter = new ColourBgAdapter(ImgEditAct.this, colorList);
        rv_text_color.setAdapter(colourAdapter);

        LinearLayoutManager TextColorTitleLayoutManager = new LinearLayoutManager(this);
        TextColorTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color_title.setLayoutManager(TextColorTitleLayoutManager);
        colourTitleAdapter = new ColourBgAdapter(ImgEditAct.this, colorTList);
        rv_text_color_title.setAdapter(colourTitleAdapter);

        LinearLayoutManager projectionLayoutManager = new LinearLayoutManager(this);
        projectionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_color.setLayoutManager(projectionLayoutManager);
        colourPAdapter = new ColourBgAdapter(ImgEditAct.this, colorPList);
        rv_projection_color.setAdapter(colourPAdapter);

        LinearLayoutManager strokeLayoutManager = new LinearLayoutManager(this);
        strokeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_color.setLayoutManager(strokeLayoutManager);
        colourSAdapter = new ColourBgAdapter(ImgEditAct.this, colorSList);
        rv_stroke_color.setAdapter(colourSAdapter);

        LinearLayoutManager frameColorLayoutManager = new LinearLayoutManager(this);
        frameColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color.setLayoutManager(frameColorLayoutManager);
        colourFAdapter = new ColourBgAdapter(ImgEditAct.this, colorFList);
        rv_bg_frame_color.setAdapter(colourFAdapter);

        StaggeredGridLayoutManager BgChooseLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv_img_bg.setLayoutManager(BgChooseLayoutManager);
        // Cell size for the seven-column background grid: display width minus 90dp, split into
        // seven. Example: a width of 1080px with 90dp at 3x density (270px) gives 810 / 7 = 115px
        // by integer division.
        int wh = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(90)) / 7;
        bgAdapter = new ColourAdapterImgEdit(ImgEditAct.this, bgList, wh);
        rv_img_bg.setAdapter(bgAdapter);

        LinearLayoutManager frameColorTitleLayoutManager = new LinearLayoutManager(this);
        frameColorTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color_title.setLayoutManager(frameColorTitleLayoutManager);
        colourFTAdapter = new ColourBgAdapter(ImgEditAct.this, colorFTList);
        rv_bg_frame_color_title.setAdapter(colourFTAdapter);

        // Sticker names from BeautyUtil.stickersList get their suffixes appended directly; no
        // separator is added here.
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            StickersEntity entity = new StickersEntity();
            entity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            entity.downloadPath = BeautyUtil.stickersList[i] + "png";
            stickersList.add(entity);
        }
        // Six-column vertical grid for the sticker previews.
        StaggeredGridLayoutManager StickLayoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(StickLayoutManager);
        stickersAdapter = new StickersAdapter(ImgEditAct.this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            TypefaceEntity entity = new TypefaceEntity();
            entity.file_url = TypefaceUtils.typefaceUrl[i];
            entity.image_url = TypefaceUtils.typefaceImg[i];
            // Entry 0 keeps its bare typeface name. The others get AppConfig.VIDEO_PATH_T
            // prepended, which makes entity.typeface a local file path that the font listeners
            // test with File.exists and use as the download target.
            if (i == 0) {
                entity.typeface = TypefaceUtils.typefaceName[i];
            } else {
                entity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            }
            // The same entity object goes into both font lists, so any state kept on it is shared
            // by both adapters.
            typefaceList.add(entity);
            typefaceTitleList.add(entity);
        }
        LinearLayoutManager typefaceLayoutManager = new LinearLayoutManager(this);
        typefaceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface.setLayoutManager(typefaceLayoutManager);
        typefaceAdapter = new TypefaceAdapter(ImgEditAct.this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);

        LinearLayoutManager typefaceTitleLayoutManager = new LinearLayoutManager(this);
        typefaceTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface_title.setLayoutManager(typefaceTitleLayoutManager);
        typefaceTitleAdapter = new TypefaceAdapter(ImgEditAct.this, typefaceTitleList);
        rv_typeface_title.setAdapter(typefaceTitleAdapter);

        // Fills the seven colour lists and refreshes their adapters. This must run after those
        // adapters are created above, or notifyDataSetChanged would reach an unset field.
        setSolidColor();
        // Attaches the text watchers. They index wwvList and dwvList by the selected positions, so
        // callers set those positions before changing the input text, as addWords and addTitle do.
        onEtSet();

        // One unselected flag per filter. The count must match BeautyUtil.filter because
        // filterAdapter receives both.
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            isSList.add(0);
        }
        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity entity = new ExamplesEntity();
            entity.title = BeautyUtil.titleList[i];
            examplesList.add(entity);
        }
        // Title preset entries. examplesTitleListener later indexes titleSList1 and titleSList2 by
        // the same position, so those arrays need at least as many entries as titleSList.
        for (int i = 0; i < BeautyUtil.titleSList.length; i++) {
            ExamplesEntity entity = new ExamplesEntity();
            entity.title = BeautyUtil.titleSList[i];
            examplesTitleList.add(entity);
        }
        LinearLayoutManager BgLayoutManager = new LinearLayoutManager(this);
        BgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(BgLayoutManager);
        filterAdapter = new FilterAdapterImgEdit(ImgEditAct.this, BeautyUtil.filter, isSList);
        rv_filter.setAdapter(filterAdapter);

        LinearLayoutManager examplesManager = new LinearLayoutManager(this);
        examplesManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples.setLayoutManager(examplesManager);
        examplesAdapter = new ExamplesAdapter(ImgEditAct.this, examplesList);
        rv_examples.setAdapter(examplesAdapter);
        LinearLayoutManager examplesManager1 = new LinearLayoutManager(this);
        examplesManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples_title.setLayoutManager(examplesManager1);
        examplesTitleAdapter = new ExamplesAdapter(ImgEditAct.this, examplesTitleList);
        rv_examples_title.setAdapter(examplesTitleAdapter);

        // Presenter bound to this activity as its SourceMaterialContract.View; the view callbacks
        // below do no work.
        presenter = new SourceMaterialPresenter(ImgEditAct.this);
    }

    /**
     * Wires clicks, seek bars, adapter item listeners and the long-press swap. It uses the
     * adapters built in setView, so it must run after setView.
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
        img_txt_edit_title.setOnClickListener(this);
        img_ok.setOnClickListener(this);
        img_title_ok.setOnClickListener(this);
        view_s.setOnClickListener(this);
        view_ss.setOnClickListener(this);
        img_txt_add.setOnClickListener(this);
        img_txt_add_title.setOnClickListener(this);
        img_txt_color.setOnClickListener(this);
        img_txt_color_title.setOnClickListener(this);
        img_txt_resources.setOnClickListener(this);
        img_txt_resources_title.setOnClickListener(this);
        img_txt_l.setOnClickListener(this);
        img_txt_r.setOnClickListener(this);
        img_txt_c.setOnClickListener(this);
        img_txt_s.setOnClickListener(this);
        img_txt_details.setOnClickListener(this);
        img_txt_details_title.setOnClickListener(this);
        img_level.setOnClickListener(this);
        img_level_title.setOnClickListener(this);
        img_vertical.setOnClickListener(this);
        img_vertical_title.setOnClickListener(this);
        img_replace.setOnClickListener(this);
        img_close_txt.setOnClickListener(this);
        img_close_txt_title.setOnClickListener(this);
        img_stickers.setOnClickListener(this);
        img_projection.setOnClickListener(this);
        img_stroke.setOnClickListener(this);
        img_bg_frame.setOnClickListener(this);
        img_bg_frame_title.setOnClickListener(this);
        img_wu.setOnClickListener(this);
        img_dotted_line.setOnClickListener(this);
        img_solid_line.setOnClickListener(this);
        img_solid_bg.setOnClickListener(this);
        img_wu_title.setOnClickListener(this);
        img_dotted_line_title.setOnClickListener(this);
        img_solid_line_title.setOnClickListener(this);
        img_solid_bg_title.setOnClickListener(this);
        img_text_1.setOnClickListener(this);
        img_text_2.setOnClickListener(this);
        img_layer.setOnClickListener(this);
        img_typeface.setOnClickListener(this);
        img_typeface_title.setOnClickListener(this);
        img_title.setOnClickListener(this);
        img_text1_title.setOnClickListener(this);
        img_text2_title.setOnClickListener(this);
        img_replace_.setOnClickListener(this);
        img_gradients_img.setOnClickListener(this);

        // One shared listener. It also fires when code calls setProgress with a new value, because
        // it does not check fromUser.
        sb_fillet.setOnSeekBarChangeListener(fillet);
        sb_margin.setOnSeekBarChangeListener(fillet);
        sb_padding.setOnSeekBarChangeListener(fillet);
        sb_transparent.setOnSeekBarChangeListener(fillet);
        sb_transparent_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_x.setOnSeekBarChangeListener(fillet);
        sb_spacing_x_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_y.setOnSeekBarChangeListener(fillet);
        sb_projection.setOnSeekBarChangeListener(fillet);
        sb_stroke.setOnSeekBarChangeListener(fillet);
        sb_bg_frame.setOnSeekBarChangeListener(fillet);
        sb_proportion.setOnSeekBarChangeListener(fillet);

        colourBgAdapter.setBgItemClickListener(colorBgListener);
        filterAdapter.setBgItemClickListener(filterLister);
        examplesAdapter.setBgItemClickListener(examplesListener);
        colourAdapter.setBgItemClickListener(colorListener);
        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourPAdapter.setBgItemClickListener(colorPListener);
        bgAdapter.setBgItemClickListener(bgListener);
        colourSAdapter.setBgItemClickListener(colorSListener);
        colourFAdapter.setBgItemClickListener(colorFListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);
        stickersAdapter.setBgItemClickListener(stickersListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        // A long press that swaps two cells exchanges the same positions in all four parallel
        // lists, so a path, its two bitmaps and its matrix move together. The template is then
        // re-laid with the stored width and height.
        jsv_template.setLongPressReplace((position1, position2) -> {
            CommonUtils.swap(imgPathList, position1, position2);
            CommonUtils.swap(bitmapList, position1, position2);
            CommonUtils.swap(bitmapSList, position1, position2);
            CommonUtils.swap(matrixList, position1, position2);
            //融合数据
            jsv_template.setHeightS(matrixList, bitmapList, width, height, entityList);
        });
    }

    /**
     * Contract callbacks with no work on this screen.
     */
    @Override
    public void setSourceMaterial() {

    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {

    }

    /**
     * Dispatches every registered click. The menu buttons share one pattern: clear all button
     * highlights and highlight the tapped one. Only if its panel is hidden do they deselect
     * overlays, record menuType, slide the panel in and slide out any other visible panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            // Opens the input bar for the selected word. setText fires the et_words watcher, which
            // writes the same text back into that word view.
            case R.id.img_txt_edit:
                if (wordPosition != -1) {
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_edit_title:
                if (titlePosition != -1) {
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    // Each line is rebuilt from the view's own word lists and set into its input,
                    // which fires the title watchers.
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_margin:
                onEdits();
                // Tapping a menu button whose panel is already visible only restores the
                // highlight. The deselect and panel switch run just when the panel is hidden.
                img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_margin.getVisibility() == View.GONE) {
                    // All three selections are cleared, so no overlay stays in edit mode while a
                    // canvas panel is shown.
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
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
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
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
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
                    // On first open only, solid colours are reloaded into every colour list and
                    // rv_bg replaces the image grid.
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
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_stickers:
                onEdits();
                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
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
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
                    }
                }
                break;
            // Opening the title panel adds a new title with the first preset. Titles are not
            // deselected here because addTitle deselects every title itself.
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
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                    // addTitle sets titlePosition to the new last index, so the check below
                    // normally passes and the frame icons show the new title's first-line frame.
                    addTitle(BeautyUtil.titleSList1[0], BeautyUtil.titleSList2[0]);
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                        textType1 = 1;
                        setTypeTitle();
                        // frame_type1 values 0 to 3 map in order to img_wu_title,
                        // img_dotted_line_title, img_solid_line_title and img_solid_bg_title,
                        // after setTypeTitle has cleared all four.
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
            // Targets the first title line for frame changes and shows the selected title's
            // frame_type1. Without a valid selection, only the radio icons and textType1 change.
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
            // Same as the first-line button, but for the second line, reading frame_type2.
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
            // Opening the text panel adds a new word from the first preset and selects it. Titles
            // and stickers are deselected here; words are deselected inside addWords.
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
                    if (rl_layer.getVisibility() == View.VISIBLE) {
                        rl_layer.startAnimation(mBottomOutAnim);
                        rl_layer.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                    // examplesList is filled in setView, so entry 0 exists whenever
                    // BeautyUtil.titleList is not empty.
                    addWords(examplesList.get(0).title);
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
            // Closes the input bar and keyboard. If the text is empty, the selected word is
            // removed. The first remaining word is then selected, or, with none left, the panel
            // recorded in menuType slides back in. Example: three words with index 1 emptied
            // leaves two, and index 0 is selected.
            case R.id.img_ok:
                ll_words.setVisibility(View.GONE);
                hideInput();
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        // The layout is removed from rl_add_words before both list entries are
                        // dropped at the same index, so later indexes shift down by one together.
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        wordPosition = -1;
                    }
                    if (wwvList.size() > 0) {
                        wordPosition = 0;
                        wwvList.get(wordPosition).setIsEdit(true);
                    } else {
                        // Restores the bottom panel that was open before text editing; the text
                        // panel then slides out if it is visible.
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
                            case 4:
                                rl_layer.startAnimation(mBottomInAnim);
                                rl_layer.setVisibility(View.VISIBLE);
                                onEdits();
                                img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        }
                        if (ll_text.getVisibility() == View.VISIBLE) {
                            ll_text.startAnimation(mBottomOutAnim);
                            ll_text.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // A title is removed only when both lines are empty; otherwise the input bar just
            // closes.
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
                    if (dwvList.size() > 0) {
                        titlePosition = 0;
                        dwvList.get(titlePosition).setIsEdit(true);
                        // Proportion is stored as a fraction, so 0.5 shows as progress 50, and the
                        // fillet listener divides by 100 on change. Example: with two titles left
                        // after a removal, index 0 is selected and its proportion loads into the
                        // bar.
                        sb_proportion.setProgress((int) (dwvList.get(titlePosition).proportion * 100));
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
                            case 4:
                                rl_layer.startAnimation(mBottomInAnim);
                                rl_layer.setVisibility(View.VISIBLE);
                                onEdits();
                                img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        }
                        if (ll_text_title.getVisibility() == View.VISIBLE) {
                            ll_text_title.startAnimation(mBottomOutAnim);
                            ll_text_title.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Duplicates the selected word's text into a new word overlay, which becomes the
            // selection.
            case R.id.img_txt_add:
                if (wordPosition != -1) {
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_add_title:
                // Duplicates both lines of the selected title into a new title, which becomes the
                // selection.
                if (titlePosition != -1) {
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List),
                            dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_color:
                // onTxtEdit hides all text sub-panels first, so only the chosen one ends up
                // visible.
                onTxtEdit();
                ll_txt_color.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_color_title:
                onTxtTitleEdit();
                ll_txt_color_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources:
                onTxtEdit();
                rv_examples.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources_title:
                onTxtTitleEdit();
                rv_examples_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_l:
                // Layout codes sent by the four buttons: img_txt_l sends 0, img_txt_c 1, img_txt_r
                // 2 and img_txt_s 3. The bounds check skips an index outside wwvList.
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(0);
                }
                break;
            case R.id.img_txt_r:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(2);
                }
                break;
            case R.id.img_txt_c:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(1);
                }
                break;
            case R.id.img_txt_s:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(3);
                }
                break;
            case R.id.img_txt_details:
                onTxtEdit();
                ll_txt_details.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details_title:
                onTxtTitleEdit();
                ll_txt_details_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_level:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // img_level passes true and img_vertical passes false to the word's
                    // setIsLevel.
                    wwvList.get(wordPosition).setIsLevel(true);
                }
                break;
            case R.id.img_level_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(true);
                }
                break;
            case R.id.img_vertical:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(false);
                }
                break;
            case R.id.img_vertical_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(false);
                }
                break;
            case R.id.img_close_txt:
                // Removes the selected word from the layout and from both lists at the same index,
                // clears the selection and restores the recorded panel.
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
                        case 4:
                            rl_layer.startAnimation(mBottomInAnim);
                            rl_layer.setVisibility(View.VISIBLE);
                            onEdits();
                            img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
                break;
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
                        case 4:
                            rl_layer.startAnimation(mBottomInAnim);
                            rl_layer.setVisibility(View.VISIBLE);
                            onEdits();
                            img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_wu:
                // The frame type is applied only with a valid selection, but the radio icons
                // change either way: setType clears all four and the tapped one is marked.
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(0);
                }
                setType();
                img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(1);
                }
                setType();
                img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(2);
                }
                setType();
                img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(3);
                }
                setType();
                img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_wu_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    // setFrameType receives textType1, so only the line picked with img_text_1 or
                    // img_text_2 changes.
                    dwvList.get(titlePosition).setFrameType(textType1, 0);
                }
                setTypeTitle();
                img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 1);
                }
                setTypeTitle();
                img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 2);
                }
                setTypeTitle();
                img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setFrameType(textType1, 3);
                }
                setTypeTitle();
                img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_layer:
                onEdits();
                img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // menuType 4 marks the layer panel as the one to restore after text editing.
                if (rl_layer.getVisibility() == View.GONE) {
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
                    menuType = 4;
                    rl_layer.startAnimation(mBottomInAnim);
                    rl_layer.setVisibility(View.VISIBLE);
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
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
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_stroke:
                onTxtEdit();
                ll_stroke.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame:
                onTxtEdit();
                ll_bg_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame_title:
                onTxtTitleEdit();
                ll_bg_frame_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface:
                onTxtEdit();
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.img_text1_title:
                // textType decides which title line colorTListener recolours. It is separate from
                // textType1, which the frame controls use.
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                textType = 1;
                break;
            case R.id.img_text2_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType = 2;
                break;
            case R.id.img_typeface_title:
                onTxtTitleEdit();
                rv_typeface_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_projection:
                onTxtEdit();
                ll_projection.setVisibility(View.VISIBLE);
                break;
            case R.id.img_flip_x:
                // The three transforms share setRotate with different arguments: (0, 1, -1) for
                // img_flip_x, (0, -1, 1) for img_flip_y and (90, -1, -1) for img_rotate, each
                // applied to bitmapSList.
                jsv_template.setRotate(false, 0, 1, -1, bitmapSList);
                break;
            case R.id.img_flip_y:
                jsv_template.setRotate(false, 0, -1, 1, bitmapSList);
                break;
            case R.id.img_rotate:
                jsv_template.setRotate(false, 90, -1, -1, bitmapSList);
                break;
            case R.id.img_solid_color:
                // Refills the colour lists with solid colours and shows the colour strip instead
                // of the image grid.
                setSolidColor();
                rv_img_bg.setVisibility(View.GONE);
                rv_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.img_gradients:
                setGradients();
                break;
            case R.id.img_gradients_bicolor:
                setGradientsBicolor();
                break;
            case R.id.img_gradients_img:
                setGradientsBg();
                break;
            case R.id.ll_export:
                // Export requires login. Without it, the settings screen opens and nothing is
                // saved.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // The VIP dialog appears when the stored "KouLing" value differs from the compared
                // constant and the user's is_vip equals 100. Its sure button opens VipAct, and the
                // export stops either way.
                if (!AppApplication.get("KouLing", "").equals("KOULING_PLACEHOLDER") && UserEntity.getCurUser().is_vip == 100) {
                    TipsDialog tipsDialog = new TipsDialog(ImgEditAct.this);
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
                createDlg();
                // The name is "png_" plus System.currentTimeMillis() plus ".png". The .png suffix
                // makes saveImg compress as PNG at quality 100.
                convertSavePath = Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DCIM + File.separator
                        + "Camera" + File.separator
                        + "png_"
                        + System.currentTimeMillis() + ".png";
                // Cell selection is cleared, and the capture is posted so it runs after this click
                // handler returns. Inside it, every word, sticker and title leaves edit mode
                // before rl_save is drawn.
                jsv_template.setDeselect();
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
                    // rl_save is drawn into a bitmap, written to convertSavePath and followed by
                    // SaveSuccessAct, all on the UI thread. closeDlg runs afterwards
                    // whether or not the save succeeded.
                    saveBitmap(rl_save);
                    closeDlg();
                });
                break;
            // Both replace buttons need a selected cell in jsv_template. They open the picker for
            // one image, and the result arrives in onActivityResult with CHOOSE_REQUEST.
            case R.id.img_replace:
            case R.id.img_replace_:
                if (jsv_template.positionItem != -1 && jsv_template.isSelect) {
                    ImgUtils.getImagUrl(ImgEditAct.this, PictureMimeType.ofImage(), 1, false);
                } else {
                    // Without a selected cell, a toast asks the user to pick the image to replace.
                    Notification.showToastMsg("请选中需要替换的图片");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection list is read before the result codes are checked.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Only CHOOSE_REQUEST with RESULT_OK is acted on. Any other result,
                    // including a cancelled picker, falls through with no change.
                    case PictureConfig.CHOOSE_REQUEST:
                        // The chosen image goes through the same downscale and rotation as in
                        // setView on a worker thread. It then replaces the slot at
                        // jsv_template.positionItem in the path list and both bitmap lists, while
                        // matrixList keeps its entry.
                        createDlg();
                        new Thread(() -> {
                            Bitmap bitmap = CommonUtils.getDiskBitmap(selectList.get(0).getPath());

                            //图片过大时先压缩
                            if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                                bitmap = ImgUtils.sizeCompress(2, bitmap);
                            }
                            int degree = ImageCompressKits.readPictureDegree(selectList.get(0).getPath());
                            if (degree != 0) {
                                bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                            }
                            // positionItem is read on the worker thread at this point, so it is
                            // the cell that is selected when decoding finishes.
                            imgPathList.set(jsv_template.positionItem, selectList.get(0).getPath());
                            bitmapList.set(jsv_template.positionItem, bitmap);
                            bitmapSList.set(jsv_template.positionItem, bitmap);
                            runOnUiThread(() -> {
                                // The view update and the dialog close run on the UI thread.
                                jsv_template.setBitmap(bitmapList.get(jsv_template.positionItem));
                                closeDlg();
                            });
                        }).start();
                        break;
                }
                break;
        }
    }

    /**
     * 设置纯色颜色
     */
    public void setSolidColor() {
        // Fills every colour list from ColourUtils.coloursList, adding one entity per colour to
        // all seven lists, so index i in each list is the same object. Clearing first keeps
        // repeated calls from duplicating entries.
        colorBgList.clear();
        colorList.clear();
        colorTList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorFTList.clear();
        for (int i : ColourUtils.coloursList) {
            ColourBgEntity entity = new ColourBgEntity();
            entity.colour = i;
            colorBgList.add(entity);
            colorList.add(entity);
            colorTList.add(entity);
            colorPList.add(entity);
            colorSList.add(entity);
            colorFList.add(entity);
            colorFTList.add(entity);
        }
        // All seven adapters are refreshed, since every list changed.
        colourBgAdapter.notifyDataSetChanged();
        colourAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
    }

    /**
     * 设置渐变颜色
     */
    public void setGradients() {
        // Only the background list changes. Entry i pairs colourStarts[i] with colourEnds[i], so
        // colourEnds must be at least as long as colourStarts. The entities are new, so no earlier
        // isSelection flag carries over.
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
     * 设置渐变双色
     */
    public void setGradientsBicolor() {
        // Same as setGradients, using the two-colour arrays colourStartsB and colourEndsB, which
        // are read at the same index.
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
     * 设置渐变背景
     */
    public void setGradientsBg() {
        // Builds image backgrounds from three parallel arrays read at the same index, then shows
        // the grid in place of the colour strip. bgListener downloads updatePath the first time an
        // entry is used.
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
     * Slide animations shared by every panel; one instance per direction is reused across all
     * panels.
     */
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    private void initAnimation() {
        mBottomInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // Out slides are cut to 200 ms, while the in slide keeps the duration from its resource.
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Fits cv_template to the chosen ratio inside rl_template less 20dp, then hands the data to
     * jsv_template. Posting waits until rl_template is laid out, so its size is not 0. Example for
     * code 3 with 1000x1600px free: 1000*16 = 16000 > 1600*9 = 14400, so the height limits and the
     * result is 900 wide by 1600 high.
     */
    public void setSize(int proportionType) {
        rl_template.post(() -> {
            int carViewW = rl_template.getWidth();
            int carViewH = rl_template.getHeight();
            carViewW = carViewW - CommonUtils.dip2px(20);
            carViewH = carViewH - CommonUtils.dip2px(20);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
            switch (proportionType) {
                case 0:
                    // Square: the shorter side sets both dimensions, so 1000x1600 gives 1000x1000.
                    if (carViewW > carViewH) {
                        layoutParams.width = carViewH;
                        layoutParams.height = carViewH;
                    } else {
                        layoutParams.width = carViewW;
                        layoutParams.height = carViewW;
                    }
                    break;
                case 1:
                    // The comparisons cross-multiply instead of dividing. Example: code 1 with
                    // 1000x1600 gives 4000 > 4800, which is false, so the width is 1000 and the
                    // height is 1000*4/3 = 1333 by integer division.
                    if (carViewW * 4 > carViewH * 3) {
                        layoutParams.width = carViewH * 3 / 4;
                        layoutParams.height = carViewH;
                    } else {
                        layoutParams.width = carViewW;
                        layoutParams.height = carViewW * 4 / 3;
                    }
                    break;
                case 2:
                    // Code 2 with 1000x1600 gives 3000 > 6400, which is false, so the width is
                    // 1000 and the height 750.
                    if (carViewW * 3 > carViewH * 4) {
                        layoutParams.width = carViewH * 4 / 3;
                        layoutParams.height = carViewH;
                    } else {
                        layoutParams.width = carViewW;
                        layoutParams.height = carViewW * 3 / 4;
                    }
                    break;
                case 3:
                    if (carViewW * 16 > carViewH * 9) {
                        layoutParams.width = carViewH * 9 / 16;
                        layoutParams.height = carViewH;
                    } else {
                        layoutParams.width = carViewW;
                        layoutParams.height = carViewW * 16 / 9;
                    }
                    break;
                case 4:
                    // Code 4 with 1000x1600 gives 9000 > 25600, which is false, so the width is
                    // 1000 and the height 562. Any other code leaves the layout params as they
                    // were.
                    if (carViewW * 9 > carViewH * 16) {
                        layoutParams.width = carViewH * 16 / 9;
                        layoutParams.height = carViewH;
                    } else {
                        layoutParams.width = carViewW;
                        layoutParams.height = carViewW * 9 / 16;
                    }
                    break;
            }
            // Stored for new overlays and for the long-press re-layout.
            width = layoutParams.width;
            height = layoutParams.height;
            cv_template.setLayoutParams(layoutParams);
            //融合数据
            jsv_template.setHeightS(matrixList, bitmapList, layoutParams.width, layoutParams.height, entityList);
            //拼接属性
            if (entityList.size() > 0) {
                // The seek bars show values in the listener's scale: margin times 2 and podding
                // times 4, so a margin of 10 gives progress 20. If the progress changes, the
                // listener fires and writes the value back into every entry, so all entries take
                // entry 0's margin and podding.
                sb_margin.setProgress(entityList.get(0).margin * 2);
                sb_padding.setProgress(entityList.get(0).podding * 4);
            }
        });
    }

    /**
     * Maps each bar to a property. Cell bars set the same value on every entity, then
     * jsv_template.setScaleBitmap redraws. Word and title bars change only the selected view and
     * do nothing without a selection.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_fillet:
                    for (int i = 0; i < entityList.size(); i++) {
                        // Integer division halves the progress, so 31 gives a fillet of 15.
                        entityList.get(i).fillet = progress / 2;
                    }
                    jsv_template.setScaleBitmap(entityList);
                    break;
                case R.id.sb_margin:
                    for (int i = 0; i < entityList.size(); i++) {
                        entityList.get(i).margin = progress / 2;
                    }
                    jsv_template.setScaleBitmap(entityList);
                    break;
                case R.id.sb_padding:
                    for (int i = 0; i < entityList.size(); i++) {
                        // Progress 10 gives podding 2, which inverts the times-4 in setSize.
                        entityList.get(i).podding = progress / 4;
                    }
                    jsv_template.setScaleBitmap(entityList);
                    break;
                case R.id.sb_transparent:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Alpha runs from 20 at progress 0 to 100 at progress 100; progress 50
                        // gives 20 + 40 = 60. The selection handler inverts this with (alpha - 20)
                        // * 5 / 4.
                        wwvList.get(wordPosition).setTextAlpha(20 + progress * 4 / 5);
                    }
                    break;
                case R.id.sb_transparent_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setTextAlpha(20 + progress * 4 / 5);
                    }
                    break;
                case R.id.sb_spacing_x:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Progress 50 means zero spacing, 100 gives 20dp and 0 gives -20dp. The
                        // raw progress is also passed in, and selecting the word later reads
                        // getLoding back into this bar.
                        wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5.0F), progress);
                    }
                    break;
                case R.id.sb_spacing_x_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5.0F), progress);
                    }
                    break;
                case R.id.sb_spacing_y:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Line spacing is progress / 5 in dp, so 100 gives 20dp. Reselecting the
                        // word inverts it with px2dip(spacing * 5).
                        wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px(progress / 5.0F));
                    }
                    break;
                case R.id.sb_projection:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Float division keeps tenths, so 35 gives 3.5.
                        wwvList.get(wordPosition).onTextProjectionWidth((float) progress / 10);
                    }
                    break;
                case R.id.sb_stroke:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Integer division by 5, so 12 gives 2.
                        wwvList.get(wordPosition).setStrokeSize(progress / 5);
                    }
                    break;
                case R.id.sb_bg_frame:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Frame corner radius by integer division by 5, so 23 gives 4.
                        wwvList.get(wordPosition).setFrameFillet(progress / 5);
                    }
                    break;
                case R.id.sb_proportion:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        // Proportion is the progress as a fraction, so 50 gives 0.5.
                        dwvList.get(titlePosition).setProportion((float) progress / 100);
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
     * Marks the tapped entry as the only selected one, refreshes the strip and applies the entity
     * as the template background. After setSolidColor these entities are shared with the text
     * colour lists, so this also clears their flags.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorBgListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorBgList.size(); i++) {
                colorBgList.get(i).isSelection = 0;
            }
            colorBgList.get(position).isSelection = 1;
            colourBgAdapter.notifyDataSetChanged();
            //设置背景
            jsv_template.setBgColour(data);
        }
    };
    /**
     * Marks the tapped colour and applies it to the selected word. Entries whose colour is -1 are
     * not applied.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).isSelection = 0;
            }
            colorList.get(position).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1) {
                wwvList.get(wordPosition).setTextColour(data.colour);
            }
        }
    };
    /**
     * Applies the colour to the title line chosen by textType. This list's selection flags are not
     * updated here.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (titlePosition != -1 && data.colour != -1) {
                if (textType == 1) {
                    dwvList.get(titlePosition).setText1Colour(data.colour);
                } else {
                    dwvList.get(titlePosition).setText2Colour(data.colour);
                }
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorPList.size(); i++) {
                colorPList.get(i).isSelection = 0;
            }
            colorPList.get(position).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1) {
                wwvList.get(wordPosition).onTextProjectionColor(data.colour);
            }
        }
    };
    /**
     * Background images are cached under AppConfig.IMAGE_BG by updatePath. A missing file is
     * downloaded while the loading dialog shows; completion applies it with its bgType, and an
     * error only closes the dialog.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener bgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (!new File(AppConfig.IMAGE_BG + data.updatePath).exists()) {
                createDlg();
                CommonUtils.download("https://assets.example/ImgBg/" + data.updatePath, AppConfig.IMAGE_BG + data.updatePath,
                        new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            // The file now exists, so later taps on this entry take the cached
                            // branch.
                            @Override
                            protected void completed(BaseDownloadTask task) {
                                closeDlg();
                                jsv_template.setBgColour(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
                //设置背景
                jsv_template.setBgColour(AppConfig.IMAGE_BG + data.updatePath, data.bgType);
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorSList.size(); i++) {
                colorSList.get(i).isSelection = 0;
            }
            colorSList.get(position).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1) {
                wwvList.get(wordPosition).setStrokeColour(data.colour);
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            for (int i = 0; i < colorFList.size(); i++) {
                colorFList.get(i).isSelection = 0;
            }
            colorFList.get(position).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1) {
                wwvList.get(wordPosition).setFrameColor(data.colour);
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity data) {
            if (titlePosition != -1 && data.colour != -1) {
                dwvList.get(titlePosition).setFrameColor(textType1, data.colour);
            }
        }
    };
    /**
     * Adds a sticker while fewer than 10 are placed; with 10 present, a toast is shown instead.
     * The PNG is downloaded to AppConfig.IMAGE_BG when missing, then decoded and placed by setTZ.
     * A download error only closes the dialog.
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, StickersEntity data) {
            if (stickersViewList.size() < 10) {
                if (!new File(AppConfig.IMAGE_BG + data.downloadPath).exists()) {
                    createDlg();
                    CommonUtils.download("https://assets.example/stickers/" + data.downloadPath, AppConfig.IMAGE_BG + data.downloadPath,
                            new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    closeDlg();
                                    // The dialog is closed before the downloaded file is decoded
                                    // from disk and placed.
                                    Bitmap bitmap = CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath);
                                    setTZ(bitmap);
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
                    Bitmap bitmap = CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath);
                    setTZ(bitmap);
                }
            } else {
                Notification.showToastMsg("当前最多添加10张贴纸");
            }
        }
    };

    /**
     * Position 0 removes the cascade bitmap. Any other position decodes the given drawable
     * resource id and sets it as the cascade bitmap.
     */
    private LayerAdapter.OnRecyclerItemClickListener layerListener = new LayerAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Integer res) {
            if (position == 0) {
                jsv_template.setCascadeBitmap(null);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(ImgEditAct.this.getResources(), res);
                jsv_template.setCascadeBitmap(bitmap);
            }
        }
    };
    /**
     * An entry whose typeface is the literal "no" is applied with no file check. Other fonts are
     * downloaded to their typeface path when missing, with the dialog opened from pending. On
     * completion the font goes to whichever word is selected at that moment.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = (view, position, data) -> {
        if (typefaceList.get(position).typeface.equals("no")) {
            if (wordPosition != -1) {
                wwvList.get(wordPosition).onTextTypeface(data.typeface);
            }
        } else {
            if (!new File(data.typeface).exists()) {
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        if (wordPosition != -1) {
                            wwvList.get(wordPosition).onTextTypeface(data.typeface);
                        }
                        // Only the word font list is refreshed here. The title list holds the same
                        // entity objects, but its adapter is not notified.
                        typefaceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
                if (wordPosition != -1) {
                    wwvList.get(wordPosition).onTextTypeface(data.typeface);
                }
            }
        }
    };
    /**
     * Title version of the font listener. It reads typefaceList at the tapped position; both font
     * lists hold the same entities in the same order, so that entry is the one in data.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = (view, position, data) -> {
        if (typefaceList.get(position).typeface.equals("no")) {
            if (titlePosition != -1) {
                dwvList.get(titlePosition).onTextTypeface(data.typeface);
            }
        } else {
            if (!new File(data.typeface).exists()) {
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        if (titlePosition != -1) {
                            dwvList.get(titlePosition).onTextTypeface(data.typeface);
                        }
                        typefaceTitleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
    /**
     * Makes the tapped filter the only flagged one, builds a ColorMatrix from its float array and
     * has jsv_template apply it to bitmapSList. matrixList is not changed.
     */
    private FilterAdapterImgEdit.OnRecyclerItemClickListener filterLister = new FilterAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, float[] filter) {
            for (int i = 0; i < isSList.size(); i++) {
                isSList.set(i, 0);
            }
            isSList.set(position, 1);
            filterAdapter.notifyDataSetChanged();
            //滤镜
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.set(filter);
            //设置滤镜
            jsv_template.setFilter(colorMatrix, bitmapSList);
        }
    };
    /**
     * Marks the tapped preset and puts its text in et_words, whose watcher writes it into the
     * selected word.
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
            for (int i = 0; i < examplesList.size(); i++) {
                examplesList.get(i).isSelection = 0;
            }
            examplesList.get(position).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(data.title);
        }
    };
    /**
     * Puts the two lines for this preset into the title inputs; their watchers write them into the
     * selected title.
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ExamplesEntity data) {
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
     * 将布局保存为一份bitmap。
     */
    private void saveBitmap(View view) {
        // Draws the view into a bitmap and writes it to convertSavePath. Both steps run on the
        // calling thread, which for export is the UI thread.
        Bitmap b = createBitmapFromView(view);
        saveImg(this, b, convertSavePath);
    }

    /**
     * An ImageView showing a BitmapDrawable returns that drawable's own bitmap. Any other view is
     * drawn into a new ARGB_8888 bitmap of its current size. Bitmap.createBitmap throws
     * IllegalArgumentException when the width or height is 0, so the view must already be laid
     * out.
     */
    public static Bitmap createBitmapFromView(View view) {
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
            // The canvas releases the bitmap before it is returned.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * 保存文件
     */
    public void saveImg(Context context, Bitmap bm, String saveFilePath) {
        // A null bitmap returns at once. The format is JPEG for a jpg or jpeg suffix and PNG
        // otherwise, where the suffix is the lowercased text after the last dot, so
        // ".../png_123.PNG" gives "png".
        if (bm == null) return;

        Bitmap.CompressFormat format;
        File myCaptureFile = new File(saveFilePath);
        String fileSuffixName = myCaptureFile.getAbsolutePath().substring(myCaptureFile.getAbsolutePath().lastIndexOf(".") + 1).toLowerCase();
        if ("jpg".equals(fileSuffixName) || "jpeg".equals(fileSuffixName)) {
            format = Bitmap.CompressFormat.JPEG;
        } else if ("png".equals(fileSuffixName)) {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }

        // An existing file is deleted first so the stream writes a fresh one. If the delete fails,
        // the call ends with no toast and no success screen.
        if (myCaptureFile.exists() && !myCaptureFile.delete()) {
            return;
        }

        // The try-with-resources closes the stream before the broadcasts, so the scanner is told
        // about a complete file.
        try {
            try (FileOutputStream fos = new FileOutputStream(myCaptureFile)) {
                bm.compress(format, quality, fos);
                fos.flush();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile)));
            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFilePath)));
            Bundle bundle = new Bundle();
            bundle.putString("path", saveFilePath);
            // SaveSuccessAct opens only after the stream is written and closed. Any exception
            // above skips it, and a failure toast is shown.
            startIntent(SaveSuccessAct.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            Notification.showToastMsg("保存失败");
        }
    }

    /**
     * 弹出键盘
     */
    public void showInput(EditText editText) {
        // Focus is requested first so the keyboard opens for this EditText. The keyboard-height
        // listener is installed again on each call.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        addOnSoftKeyBoardVisibleListener();
    }

    /**
     * 收起键盘
     */
    protected void hideInput() {
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        // Hiding uses the decor's window token, so it works whichever view holds focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().peekDecorView() != null) {
            // 隐藏输入法
            inputManager.hideSoftInputFromWindow(getWindow().peekDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * The last computed keyboard height and the previous visibility state. They let the listener
     * act only when the keyboard goes from hidden to shown.
     */
    private int keyboardHeight = 0;
    private boolean isVisiableForLast = false;

    /**
     * Replaces any earlier global layout listener on the decor view, so repeated showInput calls
     * keep one listener. The listener stays registered after the keyboard hides and keeps tracking
     * visibility.
     */
    public void addOnSoftKeyBoardVisibleListener() {
        //监听键盘是否弹出
        final View decorView = getWindow().getDecorView();
        if (onGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // Runs on every global layout pass of the decor view.
        onGlobalLayoutListener = () -> {
            Rect r = new Rect();
            //获取当前界面可视部分
            decorView.getWindowVisibleDisplayFrame(r);
            // Example: a decor height of 2400 with a visible frame of 1500 gives 0.625, under 0.8,
            // so the keyboard counts as shown. A visible frame of 2200 gives 0.92 and counts as
            // hidden.
            int screenHeight = decorView.getHeight();

            int visibleHeight = r.height();

            //可视部分不足八成时视为键盘已弹出
            boolean isVisible = (double) visibleHeight / screenHeight < 0.8;

            int statusBarHeight = 0;

            // Reads the status bar height resource through reflection. Any failure leaves
            // statusBarHeight at 0, so the keyboard height then includes the status bar.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                int height = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
                statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Spacers are resized only on the hidden-to-shown edge, not on every layout pass while
            // the keyboard stays open.
            if (isVisible && !isVisiableForLast) {
                // Example: 2400 - 1500 - 80 = 820 px.
                keyboardHeight = screenHeight - r.height() - statusBarHeight;

                view_s.setVisibility(View.VISIBLE);
                view_ss.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                // Adjusts for the navigation bar, with statusBarHeight 80 and keyboardHeight 820.
                // A bar of 0 or 80 keeps 820. A bar of 130 exceeds 120 (80 * 1.5) and gives 820 -
                // 130 + 80 = 770. A bar of 100 gives 820 - 100 = 720.
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    ll.height = keyboardHeight;
                } else if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                    ll.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                } else {
                    ll.height = keyboardHeight - getVirtualBarHeight(this);
                }
                view_s.setLayoutParams(ll);

                // view_ss follows the same rule, so both spacers get the same height.
                LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    ll1.height = keyboardHeight;
                } else if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                    ll1.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                } else {
                    ll1.height = keyboardHeight - getVirtualBarHeight(this);
                }
                view_ss.setLayoutParams(ll1);
            }
            // Updated on every layout pass, so the next shown state after a hide triggers resizing
            // again.
            isVisiableForLast = isVisible;
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;


    /**
     * 获取虚拟按键占的位置
     */
    public static int getVirtualBarHeight(Context context) {
        // Takes the real display height, read by reflection through getRealMetrics, minus the app
        // display height; for example, real 2400 and app 2270 give 130. A reflection failure
        // leaves 0. For the manufacturer matched by isMIUI the result is 0 when isFullScreen is
        // true; for others it is 0 when hasDeviceNavigationBar is false.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isMIUI()) {
            vh = isFullScreen(context) ? 0 : vh;
        } else {
            vh = hasDeviceNavigationBar(context) ? vh : 0;
        }
        return vh;
    }

    /**
     * 判断当前设备是否有虚拟导航栏
     */
    public static boolean hasDeviceNavigationBar(Context context) {
        // The context must be an Activity for the cast. From API 17, a bar is assumed when the
        // real and app heights differ. Below that, a bar is assumed when the device has neither a
        // permanent menu key nor a back key.
        if (Build.VERSION.SDK_INT >= 17) {
            Point realSize = new Point();
            Point screenSize = new Point();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            display.getSize(screenSize);
            display.getRealSize(realSize);
            /*以显示高度判断是否需要判断虚拟导航栏的显示*/
            return realSize.y != screenSize.y;
        } else {
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }


    /**
     * MIUI设置的全面屏判断
     */
    public static boolean isFullScreen(Context mContext) {
        // A nonzero force_fsg_nav_bar in the global settings counts as full screen. A missing
        // setting reads as the default 0.
        int i = Settings.Global.getInt(mContext.getContentResolver(), "force_fsg_nav_bar", 0);
        if (i != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * MIUI系统的判断
     */
    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER case-insensitively with a fixed name. The result selects the
        // settings-based rule in getVirtualBarHeight.
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /**
     * The focus listeners do nothing. The three watchers copy input into the selected overlay by
     * wordPosition or titlePosition, so each input must be changed only while its position points
     * at a view.
     */
    public void onEtSet() {
        et_words.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        et_title1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        et_title2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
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
                // Text over 100 characters is cut to 100. That setText re-enters this watcher with
                // a valid length, which does the update, so this pass returns. The caret goes to
                // the trimmed length, which is before any trailing spaces.
                if (s.length() > 100) {
                    et_words.setText(s.toString().substring(0, 100));
                    Editable edt = et_words.getText();
                    et_words.setSelection(edt.toString().trim().length());
                    return;
                }
                // Newlines become break offsets. Example: "ab\ncde\nf" splits into ab, cde and f;
                // the word list is the six characters a to f, and the breaks are the cumulative
                // lengths 2 and 5. split drops trailing empty strings, so "ab\n" has one part and
                // sends null.
                String strings[] = s.toString().split("\n");
                ArrayList<Integer> lineBreakList = new ArrayList<>();
                String ss = s.toString().replace("\n", "");
                ArrayList<String> wordlist = new ArrayList<>();
                // Splits per UTF-16 char, so a character outside the basic plane becomes two
                // entries.
                for (int i = 0; i < ss.length(); i++) {
                    wordlist.add(ss.substring(i, i + 1));
                }
                // Characters are sent without newlines; line breaks travel separately as offsets.
                wwvList.get(wordPosition).setTextWord(wordlist);
                if (strings.length > 1) {
                    int length = 0;
                    for (int i = 0; i < strings.length; i++) {
                        if (i != 0) {
                            length += strings[i - 1].length();
                            lineBreakList.add(length);
                        }
                    }
                    wwvList.get(wordPosition).setLineBreakList(lineBreakList);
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
                // Each title line is capped at 10 characters with the same re-entry pattern.
                // Newlines are stripped rather than turned into breaks.
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    Editable edt = et_title1.getText();
                    et_title1.setSelection(edt.toString().trim().length());
                    return;
                }
                String ss = s.toString().replace("\n", "");
                ArrayList<String> wordlist = new ArrayList<>();
                for (int i = 0; i < ss.length(); i++) {
                    wordlist.add(ss.substring(i, i + 1));
                }
                dwvList.get(titlePosition).setText1(wordlist);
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
                    Editable edt = et_title2.getText();
                    et_title2.setSelection(edt.toString().trim().length());
                    return;
                }
                String ss = s.toString().replace("\n", "");
                ArrayList<String> wordlist = new ArrayList<>();
                for (int i = 0; i < ss.length(); i++) {
                    wordlist.add(ss.substring(i, i + 1));
                }
                dwvList.get(titlePosition).setText2(wordlist);
            }
        });
    }

    /**
     * Deselects every title and word, inflates a new word layout and passes width / 2 and height /
     * 2, which are 450 and 800 for a 900x1600 template. It then appends the view to both lists and
     * rl_add_words. Sticker selection is left as it is.
     */
    public void addWords(String words) {
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView w = view.findViewById(R.id.wwv_word);
        w.setWH_hd(width / 2, height / 2, 0);
        w.setIsEdit(true);
        w.setClickListener(new WrittenWordsView.OnMenuClickListener() {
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
                        case 4:
                            rl_layer.startAnimation(mBottomInAnim);
                            rl_layer.setVisibility(View.VISIBLE);
                            onEdits();
                            img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onEdit(String word) {
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float xTranslation, float yTranslation) {

            }

            @Override
            public void onBt(WrittenWordsView v, boolean state) {
                for (int i = 0; i < wwvList.size(); i++) {
                    if (v == wwvList.get(i)) {
                        if (state) {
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
                            // Inverts the bar formulas: alpha 84 gives (84 - 20) * 5 / 4 = 80. If
                            // the progress changes, the listener fires and writes the
                            // round-tripped value back to the view.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            // Example with a spacing of 12px at 3x density: 12 * 5 = 60px, px2dip
                            // gives 20, and the listener turns 20 / 5 = 4dp back into 12px.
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
                                case 4:
                                    rl_layer.startAnimation(mBottomInAnim);
                                    rl_layer.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            }
                            if (ll_text.getVisibility() == View.VISIBLE) {
                                ll_text.startAnimation(mBottomOutAnim);
                                ll_text.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Every word other than v leaves edit mode.
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }
        });
        // Both lists and the layout get the new view at the end, so its index is size - 1 in each.
        wordViewList.add(view);
        wwvList.add(w);
        rl_add_words.addView(view);
        // Set before setText so the et_words watcher writes the text into this new view.
        wordPosition = wordViewList.size() - 1;
        et_words.setText(words);
        // Default bars are alpha 100, zero letter spacing and zero line spacing. Each one fires
        // the listener only if its progress actually changes.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }

    /**
     * Title version of addWords. It deselects all words and titles, appends a DivisionWordsView to
     * both title lists and the layout, selects it and sets both lines.
     */
    public void addTitle(String title1, String title2) {
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(this, R.layout.title_view, null);
        DivisionWordsView w = view.findViewById(R.id.dwv_word);
        w.setWH_hd(width / 2, height / 2, 0);
        w.setIsEdit(true);
        w.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onClose() {
                // Removes the title at titlePosition, then restores the recorded panel.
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
                        case 4:
                            rl_layer.startAnimation(mBottomInAnim);
                            rl_layer.setVisibility(View.VISIBLE);
                            onEdits();
                            img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onEdit(String title1, String title2) {
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(title1);
                et_title2.setText(title2);
            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float xTranslation, float yTranslation) {

            }

            @Override
            public void onBt(DivisionWordsView v, boolean state) {
                for (int i = 0; i < dwvList.size(); i++) {
                    if (v == dwvList.get(i)) {
                        if (state) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            titlePosition = i;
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
                                case 4:
                                    rl_layer.startAnimation(mBottomInAnim);
                                    rl_layer.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_layer.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            }
                            if (ll_text_title.getVisibility() == View.VISIBLE) {
                                ll_text_title.startAnimation(mBottomOutAnim);
                                ll_text_title.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Every title other than v leaves edit mode.
                        dwvList.get(i).setIsEdit(false);
                    }
                }
            }
        });
        titleViewList.add(view);
        dwvList.add(w);
        rl_add_words.addView(view);
        // Set before the two setText calls so the title watchers write into this view.
        titlePosition = titleViewList.size() - 1;
        et_title1.setText(title1);
        et_title2.setText(title2);
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        // Progress 50 becomes a proportion of 0.5 through the listener when the value changes.
        sb_proportion.setProgress(50);
    }

    /**
     * Hides every text sub-panel; callers then show the one they want, so only one stays open.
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
     * Title counterpart; it hides the five title sub-panels.
     */
    public void onTxtTitleEdit() {
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);
    }

    /**
     * Sets all four word frame icons to unselected; callers mark the current one afterwards.
     */
    public void setType() {
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * Sets all four title frame icons to unselected before one is marked.
     */
    public void setTypeTitle() {
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * Resets all seven menu button backgrounds; callers then highlight the active one.
     */
    public void onEdits() {
        img_margin.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_bg.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_layer.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    /**
     * Places a sticker. The selected sticker leaves edit mode, and a new StickersView sized to the
     * full template shows the bitmap. It is appended to svList, stickersViewList and rl_add_words
     * and becomes the selection in edit mode, while word and title selections are not changed.
     */
    public void setTZ(Bitmap bitmap) {
        if (stickersPosition != -1 && stickersPosition < svList.size()) {
            svList.get(stickersPosition).setEdit(false);
            stickersPosition = -1;
        }
        View view = View.inflate(this, R.layout.stickers_view, null);
        StickersView s = view.findViewById(R.id.sv_stickers);
        s.setViewWH(width, height, 0);
        s.setScaleBitmap(bitmap);
        s.setClickListener(new StickersView.OnMenuClickListener() {
            @Override
            public void onTouchs(StickersView v) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTranslation(float xTranslation, float yTranslation) {

            }

            @Override
            public void onClose(StickersView v) {
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }

            @Override
            public void onBt(StickersView v, boolean state) {
                for (int i = 0; i < svList.size(); i++) {
                    if (v == svList.get(i)) {
                        if (state) {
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
        });
        svList.add(s);
        stickersViewList.add(view);
        rl_add_words.addView(view);
        stickersPosition = svList.size() - 1;
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(true);
        }
    }

    @Override
    public void onBackPressed() {
        TipsDialog tipsDialog = new TipsDialog(ImgEditAct.this);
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
}
