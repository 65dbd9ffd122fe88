/*
 * Runs the template editing screen. It reads a TemplateInfoEntity and image paths from the intent,
 * decodes one bitmap per template cell on a worker thread, then fits the template card to the free
 * area in setSize and hands the scaled geometry and bitmaps to the TemplateView. Over the
 * template, inside the rl_add_words layer, the user adds text items, two-line titles and stickers;
 * each kind has a view list, a widget list at the same indices and a selected index where -1 means
 * none, and text items also share that index with templateInfoEntity.textList. Seek bars, colour
 * lists, typeface lists and text watchers act on whichever item the selected index points to, and
 * menuType records whether the filter or sticker panel returns when a text or title item is let
 * go. Export captures the overlay layer on the UI thread, composes it with the template at a
 * chosen scale on a worker thread through TemplateUtils, and writes a PNG under DCIM/Camera.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TemplateUtils;
import com.lormevio.commont.utils.TypefaceUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateEntity;
import com.lormevio.watermarkpunchcamera.entity.TemplateInfoEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterSAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.ProportionDialog;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.TemplateView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TemplateAct extends BaseActivity implements View.OnClickListener {

    /**
     * Compression quality passed to Bitmap.compress in saveImg. saveImg sets it to 100 whenever
     * the target extension is neither jpg nor jpeg, and because the field is static its value is
     * kept across instances of this activity.
     */
    private static int quality;

    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.ll_export)
    LinearLayout ll_export;

    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.tv_template)
    TemplateView tv_template;
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    /**
     * Adapter for the horizontal filter strip; its selection flags live in isSList, which
     * filterLister rewrites on every tap.
     */
    private FilterSAdapter filterAdapter;
    private ExamplesAdapter examplesAdapter;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;

    private ArrayList<TemplateEntity> entityList = new ArrayList<>();
    private ArrayList<TextEntity> textList = new ArrayList<>();
    /**
     * Image paths from the intent extras. Template cells that have neither their own image name
     * nor a drawable resource take these paths in turn, using the position counter as a rotating
     * index.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * One entry per template cell, at the same index as templateInfoEntity.templateList, and
     * possibly null for cells filled with a colour. This list goes to tv_template.setHeightS in
     * setSize; a replaced picture is written here first and then copied into bitmapsList.
     */
    private ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Parallel to bitmapList and filled with the same bitmap references during loading. It is the
     * list handed to TemplateView for rotate, flip and filter, so both lists must keep the same
     * length and order.
     */
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;
    /**
     * Inflated text_view roots, index-aligned with wwvList and with templateInfoEntity.textList;
     * removal code takes the same index out of all three so they stay in step.
     */
    private ArrayList<View> wordViewList = new ArrayList<>();
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * Index of the selected text item in wwvList and textList, or -1. addWords sets it to the
     * newest item, onBt sets it to the tapped item, and it is reset to -1 when that item is
     * deleted or another overlay kind is selected.
     */
    private int wordPosition = -1;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;
    @BindView(R.id.img_bold)
    ImageView img_bold;
    @BindView(R.id.img_txt_s)
    ImageView img_txt_s;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;

    /**
     * Card size in pixels. These start values apply only until setSize replaces them with the
     * fitted on-screen size; new overlays are centred with width / 2 and height / 2, and export
     * divides the output size by width.
     */
    private int width = 1242;
    private int height = 2208;
    /**
     * Target file of the current export, built in the ProportionDialog callback just before
     * saving.
     */
    private String convertSavePath;
    @BindView(R.id.img_ok)
    ImageView img_ok;
    /**
     * Which bottom panel comes back after a text or title overlay is deselected or removed: 2 is
     * the filter panel and 3 the sticker panel. Only the img_filter and img_stickers buttons
     * change it.
     */
    private int menuType = 2;
    /**
     * Slide-in and slide-out animations loaded by initAnimation. They are shared by every bottom
     * panel, so initAnimation must run before any click handler or onBt callback starts one.
     */
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * One flag per entry of BeautyUtil.filter; filterLister sets the tapped index to 1 and all
     * others to 0, and FilterSAdapter reads the list to mark the selected filter.
     */
    private ArrayList<Integer> isSList = new ArrayList<>();
    /**
     * Example phrases for text items, one per entry of BeautyUtil.titleList; entry 0 is the
     * default text of a new item added from the img_txt button.
     */
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    private ColourBgAdapter colourAdapter;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.img_projection)
    ImageView img_projection;
    private ColourBgAdapter colourPAdapter;
    /**
     * The colour lists colorList, colorPList, colorSList, colorFList, colorTList and colorFTList
     * hold the same ColourBgEntity objects, because setSolidColor adds each object to all six
     * lists.
     */
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    @BindView(R.id.img_stroke)
    ImageView img_stroke;
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ColourBgAdapter colourSAdapter;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.rl_style)
    RelativeLayout rl_style;
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    private ColourBgAdapter colourFAdapter;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.sb_word_size)
    SeekBar sb_word_size;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_vertical)
    ImageView img_vertical;
    @BindView(R.id.img_txt_l)
    ImageView img_txt_l;
    @BindView(R.id.img_txt_r)
    ImageView img_txt_r;
    @BindView(R.id.img_txt_c)
    ImageView img_txt_c;
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    @BindView(R.id.img_replace)
    ImageView img_replace;
    /**
     * One ColorMatrix per template cell, built in the loading thread from BeautyUtil.filter[0] and
     * passed with bitmapList to tv_template.setHeightS.
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    /**
     * Next index into imgPathList during loading, taken modulo the list size; for example with two
     * paths and three cells that need one, the cells get paths 0, 1 and 0.
     */
    private int position = 0;
    /**
     * Template model from the intent. setSize rewrites its width, height and per-cell geometry to
     * on-screen pixels, text item edits are mirrored into its textList, and export reads
     * typeProportion from it.
     */
    private TemplateInfoEntity templateInfoEntity;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();
    private StickersAdapter stickersAdapter;
    /**
     * Sticker overlay roots and their StickersView widgets, kept at matching indices;
     * stickersPosition indexes both, or is -1 when no sticker is selected.
     */
    private ArrayList<View> stickersViewList = new ArrayList<>();
    private ArrayList<StickersView> svList = new ArrayList<>();
    @BindView(R.id.img_replace_)
    ImageView img_replace_;
    private int stickersPosition = -1;
    //比例
    private float proportion = 1.0f;
    @BindView(R.id.img_typeface_title)
    ImageView img_typeface_title;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    /**
     * Typeface entries for text items; typefaceTitleList holds the same TypefaceEntity objects in
     * the same order, since setView adds each object to both lists.
     */
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private TypefaceAdapter typefaceAdapter;
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();
    private TypefaceAdapter typefaceTitleAdapter;

    @BindView(R.id.img_typeface)
    ImageView img_typeface;
    @BindView(R.id.et_title1)
    EditText et_title1;
    /**
     * Title presets, one per entry of BeautyUtil.titleSList; the tapped index also selects the
     * matching lines in titleSList1 and titleSList2.
     */
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ExamplesAdapter examplesTitleAdapter;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ColourBgAdapter colourTitleAdapter;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private ColourBgAdapter colourFTAdapter;
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
    @BindView(R.id.img_txt_add_title)
    ImageView img_txt_add_title;
    @BindView(R.id.img_txt_color_title)
    ImageView img_txt_color_title;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;
    @BindView(R.id.img_level_title)
    ImageView img_level_title;
    @BindView(R.id.img_vertical_title)
    ImageView img_vertical_title;
    @BindView(R.id.img_close_txt_title)
    ImageView img_close_txt_title;
    /**
     * Title overlay roots and their DivisionWordsView widgets at matching indices; titlePosition
     * indexes both, or is -1. Titles are not written into templateInfoEntity.
     */
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    private int titlePosition = -1;
    @BindView(R.id.img_txt_resources_title)
    ImageView img_txt_resources_title;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    /**
     * Which title line takes colours from colorTListener: 1 for the first line, any other value
     * for the second. Only img_text1_title and img_text2_title change it.
     */
    private int textType = 1;
    @BindView(R.id.img_wu)
    ImageView img_wu;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.img_txt_style)
    ImageView img_txt_style;
    /**
     * Which title line the frame style buttons and colorFTListener act on, 1 or 2. It is passed
     * straight to DivisionWordsView.setFrameType and setFrameColor, and img_title and onBt reset
     * it to 1.
     */
    private int textType1 = 1;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.img_txt_details_title)
    ImageView img_txt_details_title;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.view_ss)
    View view_ss;
    /**
     * Adds a sticker when one is tapped, up to ten on the layer. A sticker whose PNG is not yet on
     * disk is downloaded to AppConfig.IMAGE_BG first and added only when the download completes;
     * on a download error the loading dialog closes and nothing is added.
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, StickersEntity stickers) {
            if (stickersViewList.size() < 10) {
                if (!new File(AppConfig.IMAGE_BG + stickers.downloadPath).exists()) {
                    // The dialog opens before the download starts, so a cached sticker that skips
                    // this branch shows no dialog.
                    createDlg();
                    CommonUtils.download("https://cdn.example/stickers/" + stickers.downloadPath, AppConfig.IMAGE_BG + stickers.downloadPath, new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeDlg();
                            setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + stickers.downloadPath));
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
                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + stickers.downloadPath));
                }
            } else {
                Notification.showToastMsg("当前最多添加10张贴纸");
            }
        }
    };
    /**
     * Applies a typeface to the selected title. An entry whose typeface string is "no" is applied
     * as is; every other entry is a local file path that is downloaded from file_url when missing.
     * The lookup reads typefaceList, which holds the same entities as typefaceTitleList at the
     * same positions.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = new TypefaceAdapter.OnRecyclerItemClickListener() {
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
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The dialog is opened from pending, so it appears only once the
                            // downloader reports the task as queued; completed and error both
                            // close it.
                            createDlg();
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeDlg();
                            // Checked again after the download because the title may have been
                            // deselected or removed while the file was loading.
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
        }
    };
    /**
     * Same flow as the title listener but for text items, and it also stores the chosen typeface
     * path in the matching textList entry so the model keeps the choice.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = new TypefaceAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, TypefaceEntity data) {
            if (typefaceList.get(position).typeface.equals("no")) {
                if (wordPosition != -1) {
                    templateInfoEntity.textList.get(wordPosition).typeface = data.typeface;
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

                            // The selection can change during the download, so the typeface goes
                            // to whichever text item is selected when the file arrives, if any.
                            if (wordPosition != -1) {
                                templateInfoEntity.textList.get(wordPosition).typeface = data.typeface;
                                wwvList.get(wordPosition).onTextTypeface(data.typeface);
                            }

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
                        templateInfoEntity.textList.get(wordPosition).typeface = data.typeface;
                        wwvList.get(wordPosition).onTextTypeface(data.typeface);
                    }
                }
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_template);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // Builds the whole editor state: reads the extras, starts the entrance animations, decodes
        // the cell bitmaps on a worker thread that ends with setSize on the UI thread, and creates
        // every adapter with its backing list.
        setActivityName(TemplateAct.class.getSimpleName());

        // From Android M on the status bar is made translucent, and the title bar is padded down
        // by the status bar height so its controls are not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // Without extras imgPathList keeps its empty list and templateInfoEntity stays null, which
        // the worker thread below reports with a toast before returning.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgPathList = bundle.getStringArrayList("imgPathList");
            templateInfoEntity = (TemplateInfoEntity) bundle.getSerializable("TemplateInfoEntity");
        }

        // Entrance animations from the project's AnimationUtils, using the screen width, the
        // status bar height plus 45dp for the title card, and 160dp for the bottom bar as offsets,
        // with 600 or 800 ms durations.
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) + CommonUtils.dip2px(45)), 0, 600);
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160), 0, 800);

        createDlg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops the load before any list is filled, so setSize, which reads templateList,
                // is never posted for a missing template.
                if (templateInfoEntity == null || templateInfoEntity.templateList == null) {
                    runOnUiThread(() -> {
                        closeDlg();
                        Notification.showToastMsg("当前模板数据异常，请返回上页重新进入");
                    });
                    return;
                }

                // Each template cell adds exactly one ColorMatrix and one entry to both bitmap
                // lists, null included, so index i of every list refers to templateList entry i.
                for (TemplateEntity entity : templateInfoEntity.templateList) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.set(BeautyUtil.filter[0]);
                    matrixList.add(cm);

                    BitmapFactory.Options options;
                    Bitmap bitmap;
                    // A cell counts as a picture cell only when both bottomBg and colour are 0.
                    // Its bitmap comes from the stored file under filesDir/MinImage named by
                    // imgName when imgPath is set, otherwise from the imgBg drawable when that id
                    // is non-zero, otherwise from the next path in imgPathList.
                    if (entity.bottomBg == 0 && entity.colour == 0) {
                        if (!TextUtils.isEmpty(entity.imgPath)) {
                            options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            bitmap = BitmapFactory.decodeFile(getFilesDir() + File.separator + "MinImage" + File.separator + entity.imgName, options);
                            bitmapList.add(bitmap);
                            bitmapsList.add(bitmap);
                        } else {
                            BitmapDrawable drawable;
                            if (entity.imgBg != 0) {
                                drawable = (BitmapDrawable) getResources().getDrawable(entity.imgBg);
                                bitmapList.add(drawable.getBitmap());
                                bitmapsList.add(drawable.getBitmap());
                            } else {
                                // The modulo lets fewer chosen images than picture cells cycle; an
                                // empty imgPathList would make this a division by zero, so at
                                // least one path is expected when such cells exist.
                                bitmap = CommonUtils.getDiskBitmap(imgPathList.get(position % imgPathList.size()));
                                bitmapList.add(bitmap);
                                bitmapsList.add(bitmap);
                                position++;
                            }
                        }
                    } else {
                        // bottomBg 1 with no colour gets the white drawable; any other combination
                        // keeps a null placeholder so the indices stay aligned.
                        if (entity.bottomBg == 1 && entity.colour == 0) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_white);
                            bitmapList.add(bitmap);
                            bitmapsList.add(bitmap);
                        } else {
                            bitmapList.add(null);
                            bitmapsList.add(null);
                        }
                    }

                }

                // setSize is posted only after every cell has its entries, since it passes
                // matrixList and bitmapList to the TemplateView and then restores the text items.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSize();
                    }
                });
                closeDlg();
            }
        }).start();

        // Each sticker name gets "jpg" appended for its thumbnail and "png" for the file fetched
        // and stored under AppConfig.IMAGE_BG; the names are concatenated with no separator added
        // here.
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            StickersEntity entity = new StickersEntity();
            entity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            entity.downloadPath = BeautyUtil.stickersList[i] + "png";
            stickersList.add(entity);
        }

        // Stickers are shown in a six-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManage1 = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(layoutManage1);
        stickersAdapter = new StickersAdapter(this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        new Gson().toJson(templateInfoEntity);

        // One unselected flag per filter, so isSList is exactly as long as BeautyUtil.filter when
        // FilterSAdapter receives both.
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            isSList.add(0);
        }

        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleList[i];
            examplesList.add(examplesEntity);
        }

        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(layoutManage);
        filterAdapter = new FilterSAdapter(this, BeautyUtil.filter, isSList);
        rv_filter.setAdapter(filterAdapter);

        LinearLayoutManager layoutManage2 = new LinearLayoutManager(this);
        layoutManage2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples.setLayoutManager(layoutManage2);
        examplesAdapter = new ExamplesAdapter(this, examplesList);
        rv_examples.setAdapter(examplesAdapter);

        LinearLayoutManager layoutManage4 = new LinearLayoutManager(this);
        layoutManage4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color.setLayoutManager(layoutManage4);
        // The colour adapters get empty lists here; setSolidColor fills the shared entities later
        // and notifies each adapter, which is why it runs after all six are created.
        colourAdapter = new ColourBgAdapter(this, colorList);
        rv_text_color.setAdapter(colourAdapter);

        LinearLayoutManager layoutManage6 = new LinearLayoutManager(this);
        layoutManage6.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_color.setLayoutManager(layoutManage6);
        colourPAdapter = new ColourBgAdapter(this, colorPList);
        rv_projection_color.setAdapter(colourPAdapter);

        LinearLayoutManager layoutManage7 = new LinearLayoutManager(this);
        layoutManage7.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_color.setLayoutManager(layoutManage7);
        colourSAdapter = new ColourBgAdapter(this, colorSList);
        rv_stroke_color.setAdapter(colourSAdapter);

        LinearLayoutManager layoutManage8 = new LinearLayoutManager(this);
        layoutManage8.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color.setLayoutManager(layoutManage8);
        colourFAdapter = new ColourBgAdapter(this, colorFList);
        rv_bg_frame_color.setAdapter(colourFAdapter);

        LinearLayoutManager layoutManage5 = new LinearLayoutManager(this);
        layoutManage5.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color_title.setLayoutManager(layoutManage5);
        colourTitleAdapter = new ColourBgAdapter(this, colorTList);
        rv_text_color_title.setAdapter(colourTitleAdapter);

        LinearLayoutManager layoutManage3 = new LinearLayoutManager(this);
        layoutManage3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color_title.setLayoutManager(layoutManage3);
        colourFTAdapter = new ColourBgAdapter(this, colorFTList);
        rv_bg_frame_color_title.setAdapter(colourFTAdapter);

        // Entry 0 keeps the bare typeface name; every later entry is a file path under
        // AppConfig.VIDEO_PATH_T, which the typeface listeners test for existence and use as the
        // download target.
        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            TypefaceEntity typefaceEntity = new TypefaceEntity();
            typefaceEntity.file_url = TypefaceUtils.typefaceUrl[i];
            typefaceEntity.image_url = TypefaceUtils.typefaceImg[i];
            if (i == 0) {
                typefaceEntity.typeface = TypefaceUtils.typefaceName[i];
            } else {
                typefaceEntity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            }
            // The same object goes into both lists, so a change to one entity is seen by both
            // typeface adapters.
            typefaceList.add(typefaceEntity);
            typefaceTitleList.add(typefaceEntity);
        }
        LinearLayoutManager layoutManage9 = new LinearLayoutManager(this);
        layoutManage9.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface.setLayoutManager(layoutManage9);
        typefaceAdapter = new TypefaceAdapter(this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);

        LinearLayoutManager layoutManage10 = new LinearLayoutManager(this);
        layoutManage10.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface_title.setLayoutManager(layoutManage10);
        typefaceTitleAdapter = new TypefaceAdapter(this, typefaceTitleList);
        rv_typeface_title.setAdapter(typefaceTitleAdapter);

        for (int i = 0; i < BeautyUtil.titleSList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleSList[i];
            examplesTitleList.add(examplesEntity);
        }

        LinearLayoutManager layoutManage45 = new LinearLayoutManager(this);
        layoutManage45.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples_title.setLayoutManager(layoutManage45);
        examplesTitleAdapter = new ExamplesAdapter(this, examplesTitleList);
        rv_examples_title.setAdapter(examplesTitleAdapter);

        // Must run after the six colour adapters exist, since it calls notifyDataSetChanged on
        // each.
        setSolidColor();

        // Installs the text watchers that copy edit field text into the selected text or title
        // widget.
        onEtSet();

        // Loaded last in setView, but before any tap can start a panel animation.
        initAnimation();
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        img_filter.setOnClickListener(this);
        img_rotate.setOnClickListener(this);
        img_flip_x.setOnClickListener(this);
        img_flip_y.setOnClickListener(this);
        img_txt.setOnClickListener(this);
        img_txt_edit.setOnClickListener(this);
        img_txt_add.setOnClickListener(this);
        view_s.setOnClickListener(this);
        img_txt_color.setOnClickListener(this);
        img_txt_resources.setOnClickListener(this);
        img_txt_l.setOnClickListener(this);
        img_txt_r.setOnClickListener(this);
        img_txt_c.setOnClickListener(this);
        img_txt_s.setOnClickListener(this);
        img_txt_details.setOnClickListener(this);
        img_ok.setOnClickListener(this);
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
        img_title.setOnClickListener(this);
        img_text1_title.setOnClickListener(this);
        img_text2_title.setOnClickListener(this);
        img_txt_style.setOnClickListener(this);
        img_bold.setOnClickListener(this);
        img_replace_.setOnClickListener(this);
        sb_transparent_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_x_title.setOnSeekBarChangeListener(fillet);

        sb_proportion.setOnSeekBarChangeListener(fillet);
        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);
        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        filterAdapter.setBgItemClickListener(filterLister);
        examplesAdapter.setBgItemClickListener(examplesListener);
        sb_transparent.setOnSeekBarChangeListener(fillet);
        sb_spacing_x.setOnSeekBarChangeListener(fillet);
        sb_spacing_y.setOnSeekBarChangeListener(fillet);
        sb_projection.setOnSeekBarChangeListener(fillet);
        sb_stroke.setOnSeekBarChangeListener(fillet);
        sb_bg_frame.setOnSeekBarChangeListener(fillet);
        sb_word_size.setOnSeekBarChangeListener(fillet);
        colourAdapter.setBgItemClickListener(colorListener);
        stickersAdapter.setBgItemClickListener(stickersListener);
        colourPAdapter.setBgItemClickListener(colorPListener);
        colourSAdapter.setBgItemClickListener(colorSListener);
        colourFAdapter.setBgItemClickListener(colorFListener);
    }

    @Override
    public void onClick(View v) {
        // Most cases act only when the matching selected index is valid; tab buttons also clear
        // the other selections and swap the bottom panels.
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            // Export path: an unknown user is sent to SettingAct, and unless the stored "KouLing"
            // value equals a fixed string, a user whose is_vip is 100 gets a dialog leading to
            // VipAct instead of the export.
            case R.id.ll_export:
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                if (!AppApplication.get("KouLing", "").equals("your_kouling_code")) {
                    if (UserEntity.getCurUser().is_vip == 100) {
                        final TipsDialog tipsDialog = new TipsDialog(this);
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

                // The dialog returns the chosen output size as 0, 1 or 2; everything after that
                // happens in its callback.
                ProportionDialog proportionDialog = new ProportionDialog(this);
                proportionDialog.setOnButtonClickChangeListenr(proportion -> {
                    createDlg();
                    // The .png extension makes saveImg choose PNG at quality 100; the file name
                    // carries the current time in milliseconds.
                    convertSavePath = Environment.getExternalStorageDirectory() +
                            File.separator + "DCIM" + File.separator + "Camera" +
                            File.separator + "png_" + System.currentTimeMillis() + ".png";
                    // The template cell and every overlay are taken out of edit state before the
                    // capture below, so the captured layer shows them in their non-edit look.
                    tv_template.setDeselect();
                    tv_template.isSelect = false;
                    tv_template.position = -1;
                    tv_template.setTemplateBitmap();
                    for (int i = 0; i < wwvList.size(); i++) {
                        wwvList.get(i).setIsEdit(false);
                    }
                    for (int i = 0; i < svList.size(); i++) {
                        svList.get(i).setEdit(false);
                    }
                    for (int i = 0; i < dwvList.size(); i++) {
                        dwvList.get(i).setIsEdit(false);
                    }
                    // The overlay layer is drawn into a bitmap here on the UI thread, before the
                    // worker starts, while the views are in their deselected state.
                    Bitmap bitmap = createBitmapFromView(rl_add_words);
                    new Thread(() -> {
                        // templateProportion scales the on-screen width to the output width.
                        // typeProportion 0 or 1 gives 960, 1440 or 1920 pixels, 2 gives 720, 1080
                        // or 1440, 3 or 4 gives 1280, 1920 or 2560, and any other type keeps 1080.
                        // For example a 900-pixel card with type 2 and choice 1 gives 1080 / 900 =
                        // 1.2.
                        float templateProportion = 1080f / width;
                        switch (templateInfoEntity.typeProportion) {
                            case 0:
                            case 1:
                                switch (proportion) {
                                    case 0:
                                        templateProportion = 960f / width;
                                        break;
                                    case 1:
                                        templateProportion = 1440f / width;
                                        break;
                                    case 2:
                                    default:
                                        templateProportion = 1920f / width;
                                        break;
                                }
                                break;
                            case 2:
                                switch (proportion) {
                                    case 0:
                                        templateProportion = 720f / width;
                                        break;
                                    case 1:
                                        templateProportion = 1080f / width;
                                        break;
                                    case 2:
                                    default:
                                        templateProportion = 1440f / width;
                                        break;
                                }
                                break;
                            case 3:
                            case 4:
                                switch (proportion) {
                                    case 0:
                                        templateProportion = 1280f / width;
                                        break;
                                    case 1:
                                        templateProportion = 1920f / width;
                                        break;
                                    case 2:
                                    default:
                                        templateProportion = 2560f / width;
                                        break;
                                }
                                break;
                        }
                        // TemplateUtils receives the view's per-cell matrices, bitmaps, scales and
                        // entity plus the overlay capture, and getTemplateImg supplies the
                        // composed image that saveImg writes.
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        TemplateUtils templateUtils = new TemplateUtils();
                        templateUtils.setHeightS(tv_template.matrixList, tv_template.btList, tv_template.entity, templateProportion, bitmaps, bitmap, tv_template.scaleList);
                        templateUtils.setRecovery();
                        // saveImg also opens SaveSuccessAct on success; only a failure shows a
                        // toast, posted to the UI thread since this runs on the worker.
                        if (!saveImg(this, templateUtils.getTemplateImg(), convertSavePath)) {
                            runOnUiThread(() -> Notification.showToastMsg("图片保存失败"));
                        }
                        // The loading dialog is closed whether the save succeeded or not.
                        closeDlg();
                    }).start();
                });
                proportionDialog.showDialog();
                break;
            // The four frame buttons set frame_type 0 to 3 on the selected text item and in its
            // textList entry, then setType clears all four markers so only the tapped one shows as
            // selected; the marker is updated even when no text item is selected.
            case R.id.img_wu:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(0);
                    templateInfoEntity.textList.get(wordPosition).frame_type = 0;
                }
                setType();
                img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_dotted_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(1);
                    templateInfoEntity.textList.get(wordPosition).frame_type = 1;
                }
                setType();
                img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(2);
                    templateInfoEntity.textList.get(wordPosition).frame_type = 2;
                }
                setType();
                img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(3);
                    templateInfoEntity.textList.get(wordPosition).frame_type = 3;
                }
                setType();
                img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_wu_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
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
            // Confirming the title editor with both lines empty deletes the selected title.
            // Selection then moves to the first remaining title, with sb_proportion synced to it,
            // or, when none is left, the panel named by menuType comes back and the title panel
            // slides out.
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
                        sb_proportion.setProgress((int) (dwvList.get(titlePosition).proportion * 100));
                        dwvList.get(titlePosition).setIsEdit(true);
                    } else {
                        switch (menuType) {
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
            // Filling the two fields fires the et_title watchers, which write the same words back
            // to the selected title.
            case R.id.img_txt_edit_title:
                if (titlePosition != -1) {
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            // Duplicates the selected title's two lines into a new title, which addTitle makes the
            // selected one.
            case R.id.img_txt_add_title:
                if (titlePosition != -1) {
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List), dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            // Each title sub-panel button first hides all five title sub-panels through
            // onTxtTitleEdit, so only one is visible at a time.
            case R.id.img_txt_color_title:
                onTxtTitleEdit();
                ll_txt_color_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources_title:
                onTxtTitleEdit();
                rv_examples_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details_title:
                onTxtTitleEdit();
                ll_txt_details_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame_title:
                onTxtTitleEdit();
                ll_bg_frame_title.setVisibility(View.VISIBLE);
                break;
            // Deletes the selected title from the layer and both title lists, then brings back the
            // panel named by menuType and hides the title panel.
            case R.id.img_close_txt_title:
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    switch (menuType) {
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
            // The two orientation buttons call setIsLevel(true) and setIsLevel(false) on the
            // selected title.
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
            // Confirming the text editor with empty text deletes the selected item from the layer,
            // both widget lists and textList at the same index, keeping the three lists aligned.
            // The first remaining item then becomes selected, or the menuType panel returns when
            // none is left.
            case R.id.img_ok:
                ll_words.setVisibility(View.GONE);
                hideInput();
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        templateInfoEntity.textList.remove(wordPosition);
                        wordPosition = -1;
                    }
                    if (wwvList.size() > 0) {
                        wordPosition = 0;
                        wwvList.get(wordPosition).setIsEdit(true);
                    } else {
                        switch (menuType) {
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
            // Highlights the filter tab, and when the filter panel is hidden, deselects every
            // overlay, records menuType 2 and slides the filter panel in while the other panels
            // slide out; a tap while it is already visible changes only the highlight.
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
            // Opening the text panel from the hidden state always adds a new text item with the
            // first example phrase and selects it; the frame markers are then set from that item's
            // frame_type.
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
            // These two buttons only pick which title line receives colours, through textType;
            // they change no widget directly.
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
            // Highlights the sticker tab, and when the sticker panel is hidden, deselects every
            // overlay, records menuType 3 and swaps the sticker panel in.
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
            // Rotate, flip x and flip y differ only in the second to fourth arguments to
            // setRotate; all three pass bitmapsList so TemplateView works on the current cell
            // bitmaps.
            case R.id.img_rotate:
                tv_template.setRotate(false, 90, -1, -1, bitmapsList);
                break;
            case R.id.img_flip_x:
                tv_template.setRotate(false, 0, 1, -1, bitmapsList);
                break;
            case R.id.img_flip_y:
                tv_template.setRotate(false, 0, -1, 1, bitmapsList);
                break;
            // Replacing a picture requires a selected template cell; the picker is asked for one
            // image, and the result arrives in onActivityResult, which writes it at
            // tv_template.position.
            case R.id.img_replace:
            case R.id.img_replace_:
                if (tv_template.position == -1 || !tv_template.isSelect) {
                    return;
                }
                ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                break;
            // The orientation buttons update both the widget and the isLevel field of the matching
            // textList entry.
            case R.id.img_level:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(true);
                    templateInfoEntity.textList.get(wordPosition).isLevel = true;
                }
                break;
            case R.id.img_vertical:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(false);
                    templateInfoEntity.textList.get(wordPosition).isLevel = false;
                }
                break;
            // Opening the editor with the item's words fires the et_words watcher, which writes
            // those same words back to the selected item.
            case R.id.img_txt_edit:
                if (wordPosition != -1) {
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            // Duplicates the selected text item's words into a new item that becomes the
            // selection.
            case R.id.img_txt_add:
                if (wordPosition != -1) {
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_color:
                onTxtEdit();
                ll_txt_color.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources:
                onTxtEdit();
                rv_examples.setVisibility(View.VISIBLE);
                break;
            // The alignment buttons set textType 0 (left), 1 (centre), 2 (right) and 3 (the
            // img_txt_s button) on the widget and its textList entry.
            case R.id.img_txt_l:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(0);
                    templateInfoEntity.textList.get(wordPosition).textType = 0;
                }
                break;
            case R.id.img_txt_c:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(1);
                    templateInfoEntity.textList.get(wordPosition).textType = 1;
                }
                break;
            case R.id.img_txt_r:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(2);
                    templateInfoEntity.textList.get(wordPosition).textType = 2;
                }
                break;
            case R.id.img_txt_s:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(3);
                    templateInfoEntity.textList.get(wordPosition).textType = 3;
                }
                break;
            case R.id.img_txt_details:
                onTxtEdit();
                ll_txt_details.setVisibility(View.VISIBLE);
                break;
            case R.id.img_projection:
                onTxtEdit();
                ll_projection.setVisibility(View.VISIBLE);
                break;
            case R.id.img_stroke:
                onTxtEdit();
                ll_stroke.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame:
                onTxtEdit();
                ll_bg_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface:
                onTxtEdit();
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface_title:
                onTxtTitleEdit();
                rv_typeface_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_close_txt:
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    templateInfoEntity.textList.remove(wordPosition);
                    wordPosition = -1;
                    switch (menuType) {
                        case 2:
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
                break;
            // Shows the style panel and syncs it to the selected item. The slider position is
            // textSizeSP * 2 - 20, the inverse of fillet's progress / 2 + 10; for 16 sp that is
            // 12, and 12 / 2 + 10 gives 16 back.
            case R.id.img_txt_style:
                onTxtEdit();
                rl_style.setVisibility(View.VISIBLE);
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    sb_word_size.setProgress(wwvList.get(wordPosition).textSizeSP * 2 - 20);
                    tv_number.setText(String.valueOf(wwvList.get(wordPosition).textSizeSP));
                    if (wwvList.get(wordPosition).isBold) {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    }
                }
                break;
            // onTextBold toggles the item's bold state, and the marker is then redrawn from the
            // widget's isBold flag after the toggle.
            case R.id.img_bold:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).onTextBold();
                    if (wwvList.get(wordPosition).isBold) {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is obtained before the codes are checked; only a successful
        // CHOOSE_REQUEST replaces the bitmap at tv_template.position in both lists and shows it in
        // the view.
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            bitmapList.set(tv_template.position, CommonUtils.getDiskBitmap(localMedia.get(0).getPath()));
            bitmapsList.set(tv_template.position, bitmapList.get(tv_template.position));
            tv_template.setBitmap(bitmapList.get(tv_template.position));
        }
    }

    private void initAnimation() {
        // Both animations are shared by all bottom panels; the out animation is shortened to 200
        // ms so panels leave faster than they arrive.
        mBottomInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }

    public void showInput(EditText et) {
        // Focuses the field, asks for the soft keyboard and re-registers the layout listener that
        // sizes the spacer views under the editors.
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        addOnSoftKeyBoardVisibleListener();
    }

    protected void hideInput() {
        // peekDecorView returns null before the window has a decor view, so the keyboard is hidden
        // only when one exists.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Last measured keyboard height and the keyboard state seen on the previous layout pass; the
     * spacers are resized only on a hidden-to-shown change.
     */
    private int keyboardHeight = 0;
    private boolean isVisiableForLast = false;

    public void addOnSoftKeyBoardVisibleListener() {
        //增加视图树观察者监听软键盘弹出
        View content = getWindow().getDecorView();
        // Any earlier listener is removed first, so repeated showInput calls keep just one
        // listener on the tree.
        if (onGlobalLayoutListener != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);

                int screenHeight = content.getHeight();
                int realNavHeight = 0;
                // The keyboard counts as shown when the visible frame is under 80% of the decor
                // height; for a 2000-pixel decor with a 1500-pixel frame the ratio is 0.75.
                boolean isKeyBoardVisible = (r.bottom - r.top) / (double) screenHeight < 0.8;
                // realNavHeight is filled with the system status_bar_height dimension, read
                // through reflection; if any step throws it stays 0.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    realNavHeight = TemplateAct.this.getApplicationContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //如果软件盘弹出
                if (isKeyBoardVisible && !isVisiableForLast) {
                    // Keyboard height is the decor height minus the visible frame minus the status
                    // bar value; for 2000, 1300 and 60 it is 640.
                    keyboardHeight = screenHeight - (r.bottom - r.top) - realNavHeight;

                    view_s.setVisibility(View.VISIBLE);
                    view_ss.setVisibility(View.VISIBLE);

                    // When a navigation bar height is reported and differs from realNavHeight, the
                    // bar is taken out of the spacer height, and when it exceeds 1.5 times
                    // realNavHeight that value is added back. For keyboard 640, bar 120 and 60,
                    // 120 > 90 gives 640 - 120 + 60 = 580.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                    if (getVirtualBarHeight(TemplateAct.this) != 0 && getVirtualBarHeight(TemplateAct.this) != realNavHeight) {
                        if (getVirtualBarHeight(TemplateAct.this) > realNavHeight * 1.5f) {
                            layoutParams1.height = keyboardHeight - getVirtualBarHeight(TemplateAct.this) + realNavHeight;
                        } else {
                            layoutParams1.height = keyboardHeight - getVirtualBarHeight(TemplateAct.this);
                        }
                    } else {
                        layoutParams1.height = keyboardHeight;
                    }
                    view_s.setLayoutParams(layoutParams1);

                    // view_ss gets the same height as view_s, worked out the same way.
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                    if (getVirtualBarHeight(TemplateAct.this) != 0 && getVirtualBarHeight(TemplateAct.this) != realNavHeight) {
                        if (getVirtualBarHeight(TemplateAct.this) > realNavHeight * 1.5f) {
                            layoutParams2.height = keyboardHeight - getVirtualBarHeight(TemplateAct.this) + realNavHeight;
                        } else {
                            layoutParams2.height = keyboardHeight - getVirtualBarHeight(TemplateAct.this);
                        }
                    } else {
                        layoutParams2.height = keyboardHeight;
                    }
                    view_ss.setLayoutParams(layoutParams2);
                }

                // Stored on every layout pass, so spacer sizing happens again only after the
                // keyboard has been seen hidden.
                isVisiableForLast = isKeyBoardVisible;
            }

        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 获取底部虚拟导航键高度
     */
    public static int getVirtualBarHeight(Context context) {
        // Returns the navigation bar height as the real display height, read through reflection on
        // getRealMetrics, minus the usable display height, or 0 when the bar checks below say
        // there is no bar; if the reflection fails the difference stays 0.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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

        // On devices that isMIUI matches, the height counts unless isFullScreen reports the bar
        // hidden; on others it counts only when hasDeviceNavigationBar is true.
        return (isMIUI() ? !isFullScreen(context) : hasDeviceNavigationBar(context)) ? vh : 0;
    }

    /**
     * 是否有底部虚拟导航按键
     */
    public static boolean hasDeviceNavigationBar(Context ctx) {
        // From API 17 a bar is assumed when the real display height differs from the usable
        // height; on older versions it is assumed when the device has neither a permanent menu key
        // nor a back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((Activity) ctx).getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();

            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);

            return realDisplaySize.y != displaySize.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            return !(hasMenuKey || hasBackKey);
        }
    }

    /**
     * 是否隐藏底部虚拟导航按键
     */
    public static boolean isFullScreen(Context ctx) {
        // Reads the global setting "force_fsg_nav_bar" with 0 as default; any non-zero value
        // counts as hidden, and getVirtualBarHeight then returns 0.
        return (Settings.Global.getInt(ctx.getContentResolver(), "force_fsg_nav_bar", 0) != 0);
    }

    /**
     * 判断是否安装了MIUI
     */
    public static boolean isMIUI() {
        // True only when Build.MANUFACTURER equals a fixed vendor string, ignoring case.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Kept so addOnSoftKeyBoardVisibleListener can remove the previous instance before adding a
     * new one.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    private void saveBitmap(final View v) {
        saveImg(this, createBitmapFromView(v), convertSavePath);
    }

    /**
     * 将view转bitmap
     *
     * @param v 要转为图片的view
     * @return view转换成的bitmap
     */
    public static Bitmap createBitmapFromView(View v) {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap instead of a
        // drawn copy.
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        // 清除焦点,以避免光标出现在截图上
        v.clearFocus();
        // The view must be laid out with a non-zero size, since Bitmap.createBitmap rejects zero
        // dimensions; the view then draws itself into the ARGB_8888 bitmap and the canvas is
        // detached afterwards.
        Bitmap bitmap =
                Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * 图片保存为指定文件
     */
    public boolean saveImg(Context context, Bitmap image, String toThePath) {
        // Writes the image to the given path and returns true on success, then opens
        // SaveSuccessAct with that path. It returns false for a null image, an existing file that
        // cannot be deleted, or any exception while writing.
        if (image == null) {
            return false;
        }
        File saveFile = new File(toThePath);
        // The format comes from the text after the last dot, lower-cased: "x.JPG" gives JPEG, and
        // every other extension gives PNG with quality set to 100.
        String imgType = saveFile.getAbsolutePath().substring(saveFile.getAbsolutePath().lastIndexOf(".") + 1).toLowerCase();
        Bitmap.CompressFormat fmt = null;
        if ("jpg".equals(imgType) || "jpeg".equals(imgType)) {
            fmt = Bitmap.CompressFormat.JPEG;
        } else {
            fmt = Bitmap.CompressFormat.PNG;
            quality = 100;
        }
        if (saveFile.exists()) {
            if (!saveFile.delete()) {
                return false;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveFile);
            image.compress(fmt, quality, fos);
            fos.flush();
            fos.close();
            // Two media scanner broadcasts are sent for the new file, one through the given
            // context and one through the application context.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));

            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + toThePath)));

            Bundle bundle = new Bundle();
            bundle.putString("path", toThePath);
            startIntent(SaveSuccessAct.class, bundle);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Rebuilds a saved text item from its TextEntity; setSize calls it for each textList entry in
     * order. It does not add to textList, so the new widget lands at the same index as its entry
     * and wordPosition can index both lists.
     */
    public void addWords(TextEntity textEntity) {
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wwv_word = view.findViewById(R.id.wwv_word);
        wwv_word.setWH_hd(width / 2, height / 2, 0);
        wwv_word.setTxtSize(textEntity.textSize);
        wwv_word.setTextColour(textEntity.textColor);
        // 50 is passed as the slider position for the stored spacing, matching the centre value
        // that addWords later sets on sb_spacing_x.
        wwv_word.setSpacingX(textEntity.lRSpacing, 50);
        wwv_word.setSpacingY(textEntity.tBSpacing);
        wwv_word.setTextType(textEntity.textType);
        wwv_word.setIsLevel(textEntity.isLevel);
        // Listener for the restored item; onBt, onTranslation, onRotationScale and onClose act on
        // the item at wordPosition and mirror changes into textList.
        wwv_word.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onEdit(String words) {

            }

            @Override
            public void onBt(WrittenWordsView writtenWordsView, boolean isEdit) {
                // The tapped widget is found by identity; every other text item leaves edit state,
                // so at most one stays selected through this path.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (writtenWordsView == wwvList.get(i)) {
                        if (isEdit) {
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            wordPosition = i;
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);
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
                            // The sliders are set from the item's values with the inverse of
                            // fillet's formulas: alpha 60 gives (60 - 20) * 5 / 4 = 50, and the
                            // vertical spacing is turned back from pixels with px2dip(spacing *
                            // 5).
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                        } else {
                            // Deselecting closes the text editor and keyboard; only menuType 2
                            // brings the filter panel back on this path.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            if (menuType == 2) {
                                rl_filter.startAnimation(mBottomInAnim);
                                rl_filter.setVisibility(View.VISIBLE);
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
            public void onTranslation(float translationX, float translationY) {
                // Moves and rotation/scale gestures are stored in the entry at wordPosition, so
                // the model follows the widget.
                templateInfoEntity.textList.get(wordPosition).translationX = translationX;
                templateInfoEntity.textList.get(wordPosition).translationY = translationY;
            }

            @Override
            public void onRotationScale(float rotation, float scale) {
                templateInfoEntity.textList.get(wordPosition).angle = rotation;
                templateInfoEntity.textList.get(wordPosition).scale = scale;
            }

            @Override
            public void onClose() {
                // Removes the selected item from the layer, both widget lists and textList at one
                // index so the three lists stay aligned.
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    templateInfoEntity.textList.remove(wordPosition);
                    wordPosition = -1;
                    if (menuType == 2) {
                        rl_filter.startAnimation(mBottomInAnim);
                        rl_filter.setVisibility(View.VISIBLE);
                        onEdits();
                        img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The new item is appended and selected before the sliders are reset. setProgress notifies
        // fillet only when a value changes, and such a callback then applies to this item and its
        // entry because wordPosition already points at them.
        wordViewList.add(view);
        wwvList.add(wwv_word);
        rl_add_words.addView(view);
        wordPosition = wordViewList.size() - 1;
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
        // setText splits the words, sets line breaks and places the item from its start position.
        setText(textEntity);
    }

    public void onTxtTitleEdit() {
        // Hides all five title sub-panels so a caller can then show exactly one.
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);
    }

    public void setTypeTitle() {
        // Resets all four title frame markers to the unselected drawable before the caller marks
        // the current one.
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    public void setSolidColor() {
        // Each colour gets a single ColourBgEntity shared by all six lists, so an isSelection flag
        // set through one listener shows in every colour strip.
        colorList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorTList.clear();
        colorFTList.clear();
        for (int i = 0; i < ColourUtils.coloursList.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.colour = ColourUtils.coloursList[i];
            colorList.add(colourBgEntity);
            colorPList.add(colourBgEntity);
            colorSList.add(colourBgEntity);
            colorFList.add(colourBgEntity);
            colorTList.add(colourBgEntity);
            colorFTList.add(colourBgEntity);
        }
        colourAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
    }

    private FilterSAdapter.OnRecyclerItemClickListener filterLister = new FilterSAdapter.OnRecyclerItemClickListener() {
        // Single selection over filters: all flags go to 0, the tapped one to 1, and the chosen
        // float array is loaded into a new ColorMatrix applied across bitmapsList by the template
        // view.
        @Override
        public void onItemClick(View view, int position, float[] filter) {
            for (int i = 0; i < isSList.size(); i++) {
                isSList.set(i, 0);
            }
            isSList.set(position, 1);
            filterAdapter.notifyDataSetChanged();

            ColorMatrix cm = new ColorMatrix();
            cm.set(filter);

            tv_template.setFilter(cm, bitmapsList);
        }
    };

    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        // Marks the tapped phrase and puts it in et_words; the et_words watcher then copies the
        // text to the selected item and its textList entry.
        @Override
        public void onItemClick(View view, int position, ExamplesEntity examples) {
            for (int i = 0; i < examplesList.size(); i++) {
                examplesList.get(i).isSelection = 0;
            }
            examplesList.get(position).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(examples.title);
        }
    };


    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_transparent:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Opacity is 20 + progress * 4 / 5 in integer arithmetic: progress 0 gives
                        // 20, 50 gives 60 and 100 gives 100.
                        wwvList.get(wordPosition).setTextAlpha(20 + progress * 4 / 5);
                        templateInfoEntity.textList.get(wordPosition).alpha = 20 + progress * 4 / 5;
                    }
                    break;
                case R.id.sb_transparent_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setTextAlpha(20 + progress * 4 / 5);
                    }
                    break;
                case R.id.sb_spacing_x:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Horizontal spacing is (progress - 50) * 2 / 5 dp converted to pixels, so
                        // 50 is zero spacing, 100 is +20 dp and 0 is -20 dp; the raw progress is
                        // passed too.
                        wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5f), progress);
                        templateInfoEntity.textList.get(wordPosition).lRSpacing = CommonUtils.dip2px((progress - 50) * 2 / 5f);
                    }
                    break;
                case R.id.sb_spacing_x_title:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((progress - 50) * 2 / 5f), progress);
                    }
                    break;
                case R.id.sb_spacing_y:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Vertical spacing is progress / 5 dp in pixels, so 50 gives 10 dp.
                        wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px(progress / 5f));
                        templateInfoEntity.textList.get(wordPosition).tBSpacing = CommonUtils.dip2px(progress / 5f);
                    }
                    break;
                case R.id.sb_projection:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Shadow width is progress / 10 as a float: 35 gives 3.5.
                        wwvList.get(wordPosition).onTextProjectionWidth(progress / 10f);
                        templateInfoEntity.textList.get(wordPosition).widthP = progress / 10f;
                    }
                    break;
                case R.id.sb_stroke:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Stroke size and frame corner radius use integer progress / 5, so 12
                        // gives 2 and values 0 to 4 give 0.
                        wwvList.get(wordPosition).setStrokeSize(progress / 5);
                        templateInfoEntity.textList.get(wordPosition).StrokeSize = progress / 5;
                    }
                    break;
                case R.id.sb_bg_frame:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        wwvList.get(wordPosition).setFrameFillet(progress / 5);
                        templateInfoEntity.textList.get(wordPosition).frame_fillet = progress / 5;
                    }
                    break;
                case R.id.sb_word_size:
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Font size is progress / 2 + 10 sp in integer arithmetic: 13 gives 16.
                        // The widget and label take the sp value, while the model stores dp2sp of
                        // it.
                        templateInfoEntity.textList.get(wordPosition).textSize = CommonUtils.dp2sp(progress / 2 + 10);
                        wwvList.get(wordPosition).onTextSize(progress / 2 + 10);
                        tv_number.setText(String.valueOf(progress / 2 + 10));
                    }
                    break;
                case R.id.sb_proportion:
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        // Title scale is progress / 100: 50 gives 0.5, the value addTitle sets on
                        // a new title.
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

    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).isSelection = 0;
            }
            colorList.get(position).isSelection = 1;
            colourAdapter.notifyDataSetChanged();

            if (wordPosition != -1 && colorEntity.colour != -1) {
                wwvList.get(wordPosition).setTextColour(colorEntity.colour);
                templateInfoEntity.textList.get(wordPosition).textColor = colorEntity.colour;
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            for (int i = 0; i < colorPList.size(); i++) {
                colorPList.get(i).isSelection = 0;
            }
            colorPList.get(position).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();

            if (wordPosition != -1 && colorEntity.colour != -1) {
                wwvList.get(wordPosition).onTextProjectionColor(colorEntity.colour);
                templateInfoEntity.textList.get(wordPosition).colour = colorEntity.colour;
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            for (int i = 0; i < colorSList.size(); i++) {
                colorSList.get(i).isSelection = 0;
            }
            colorSList.get(position).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();

            if (wordPosition != -1 && colorEntity.colour != -1) {
                wwvList.get(wordPosition).setStrokeColour(colorEntity.colour);
                templateInfoEntity.textList.get(wordPosition).strokeColour = colorEntity.colour;
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            for (int i = 0; i < colorFList.size(); i++) {
                colorFList.get(i).isSelection = 0;
            }
            colorFList.get(position).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();

            if (wordPosition != -1 && colorEntity.colour != -1) {
                wwvList.get(wordPosition).setFrameColor(colorEntity.colour);
                templateInfoEntity.textList.get(wordPosition).frame_color = colorEntity.colour;
            }
        }
    };

    public void onEdits() {
        // Clears the highlight of all four tab buttons; callers then highlight the one that is
        // active.
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    public void setText(TextEntity textEntity) {
        // A time item replaces its stored text with today's date in "MM-dd yyyy" form each time it
        // is placed, so the model holds the new date.
        if (textEntity.isTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd yyyy");
            textEntity.text = sdf.format(System.currentTimeMillis());
        }
        // The text becomes one string per char with newlines removed, plus break offsets equal to
        // the running length of the lines before each break: "ab\ncde\nf" gives words a,b,c,d,e,f
        // and breaks [2, 5].
        String[] strings = textEntity.text.split("\n");
        ArrayList<Integer> breakList = new ArrayList<>();
        String wordS = textEntity.text.replace("\n", "");
        ArrayList<String> words = new ArrayList<>();
        for (int j = 0, i = 0; i < wordS.length(); i++, j++) {
            words.add(wordS.substring(j, i + 1));
        }
        wwvList.get(wordPosition).setTextWord(words);
        // With one line the break list is set to null rather than to an empty list.
        if (strings.length > 1) {
            int length = 0;
            for (int i = 0; i < strings.length; i++) {
                if (i != 0) {
                    length += strings[i - 1].length();
                    breakList.add(length);
                }
            }
            wwvList.get(wordPosition).setLineBreakList(breakList);
        } else {
            wwvList.get(wordPosition).setLineBreakList(null);
        }


        // startType turns the stored start point into an offset from the card centre. Type 0
        // aligns the item's left edge, 1 its right edge, 2 its top, 3 its bottom and 4 its centre.
        // For type 0, a 900-wide card, a 200-wide item and startX 100 give 100 - 350 = -250; other
        // types keep the stored translation.
        if (textEntity.startType == 0) {
            textEntity.translationX = textEntity.startX - (templateInfoEntity.width - wwvList.get(wordPosition).width) / 2f;
            textEntity.translationY = textEntity.startY - templateInfoEntity.height / 2f;
        } else if (textEntity.startType == 1) {
            textEntity.translationX = textEntity.startX - (templateInfoEntity.width + wwvList.get(wordPosition).width) / 2f;
            textEntity.translationY = textEntity.startY - templateInfoEntity.height / 2f;
        } else if (textEntity.startType == 2) {
            textEntity.translationX = textEntity.startX - templateInfoEntity.width / 2f;
            textEntity.translationY = textEntity.startY - (templateInfoEntity.height - wwvList.get(wordPosition).height) / 2f;
        } else if (textEntity.startType == 3) {
            textEntity.translationX = textEntity.startX - templateInfoEntity.width / 2f;
            textEntity.translationY = textEntity.startY - (templateInfoEntity.height + wwvList.get(wordPosition).height) / 2f;
        } else if (textEntity.startType == 4) {
            textEntity.translationX = textEntity.startX - templateInfoEntity.width / 2f;
            textEntity.translationY = textEntity.startY - templateInfoEntity.height / 2f;
        }
        wwvList.get(wordPosition).setTranslation((float) textEntity.translationX, (float) textEntity.translationY);
    }

    /**
     * Creates a new text item with the given words. Unlike the TextEntity overload it appends a
     * fresh entry to textList in step with the widget lists, so the new item gets the same index
     * in all three.
     */
    public void addWords(String words) {
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }

        View view = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wwv_word = view.findViewById(R.id.wwv_word);
        wwv_word.setWH_hd(width / 2, height / 2, 0);
        wwv_word.setIsEdit(true);
        wwv_word.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onEdit(String words) {
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onBt(WrittenWordsView writtenWordsView, boolean isEdit) {
                for (int i = 0; i < wwvList.size(); i++) {
                    if (writtenWordsView == wwvList.get(i)) {
                        if (isEdit) {
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            wordPosition = i;
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);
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
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                            // After selection the frame markers show the selected item's
                            // frame_type.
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
                            // Deselecting closes the editor and keyboard and brings back the panel
                            // named by menuType, filter or stickers.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            switch (menuType) {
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
            public void onTranslation(float translationX, float translationY) {
                // Gestures that arrive with no text item selected are ignored instead of being
                // written to the model.
                if (wordPosition == -1) {
                    return;
                }
                templateInfoEntity.textList.get(wordPosition).translationX = translationX;
                templateInfoEntity.textList.get(wordPosition).translationY = translationY;
            }

            @Override
            public void onRotationScale(float rotation, float scale) {
                if (wordPosition == -1) {
                    return;
                }
                templateInfoEntity.textList.get(wordPosition).angle = rotation;
                templateInfoEntity.textList.get(wordPosition).scale = scale;
            }

            @Override
            public void onClose() {
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    templateInfoEntity.textList.remove(wordPosition);
                    wordPosition = -1;

                    if (menuType == 2) {
                        rl_filter.startAnimation(mBottomInAnim);
                        rl_filter.setVisibility(View.VISIBLE);
                        onEdits();
                        img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
            }
        });

        TextEntity textEntity = new TextEntity();
        textEntity.text = words;
        // The new entry gets the white colour resource id and a 16dp size in pixels.
        textEntity.textColor = R.color.white;
        textEntity.textSize = CommonUtils.dip2px(16);
        templateInfoEntity.textList.add(textEntity);
        wordViewList.add(view);
        wwvList.add(wwv_word);
        rl_add_words.addView(view);
        wordPosition = wordViewList.size() - 1;
        // Setting et_words fires its watcher, which writes the words into the new textList entry
        // and sends the per-char list and line breaks to the new widget; this is how the item gets
        // its text.
        et_words.setText(words);
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }

    /**
     * Creates a new two-line title from the given words and selects it. Its text reaches the
     * widget through the et_title1 and et_title2 watchers, and titles are not stored in
     * templateInfoEntity.
     */
    public void addTitle(String word1, String word2) {
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(this, R.layout.title_view, null);
        DivisionWordsView dwv_word = view.findViewById(R.id.dwv_word);
        dwv_word.setWH_hd(width / 2, height / 2, 0);
        dwv_word.setIsEdit(true);
        dwv_word.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onEdit(String words1, String words2) {
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(words1);
                et_title2.setText(words2);
            }

            @Override
            public void onBt(DivisionWordsView divisionWordsView, boolean isEdit) {
                for (int i = 0; i < dwvList.size(); i++) {
                    if (divisionWordsView == dwvList.get(i)) {
                        if (isEdit) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            titlePosition = i;
                            sb_proportion.setProgress((int) (dwvList.get(titlePosition).proportion * 100));
                            onEdits();
                            img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (ll_text_title.getVisibility() == View.GONE) {
                                onTxtTitleEdit();
                                rv_examples_title.setVisibility(View.VISIBLE);
                                ll_text_title.startAnimation(mBottomInAnim);
                                ll_text_title.setVisibility(View.VISIBLE);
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
                            // Slider positions are derived from the title with the inverse of
                            // fillet's formulas, as for text items.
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
                            // Deselecting closes the title editor and keyboard and brings back the
                            // panel named by menuType.
                            ll_title.setVisibility(View.GONE);
                            hideInput();
                            titlePosition = -1;
                            switch (menuType) {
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
            public void onTranslation(float translationX, float translationY) {
            }

            @Override
            public void onRotationScale(float rotation, float scale) {
            }

            @Override
            public void onClose() {
                // Removes the selected title from the layer and both title lists at one index.
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    switch (menuType) {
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
        });
        titleViewList.add(view);
        dwvList.add(dwv_word);
        rl_add_words.addView(view);
        // titlePosition is set before the fields are filled, since the title watchers write into
        // dwvList at titlePosition.
        titlePosition = titleViewList.size() - 1;
        et_title1.setText(word1);
        et_title2.setText(word2);
        // These slider resets reach the new title through fillet only when a value actually
        // changes.
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        sb_proportion.setProgress(50);
    }

    public void onTxtEdit() {
        // Hides all eight text sub-panels, the style panel included, so a caller can show one.
        rv_examples.setVisibility(View.GONE);
        ll_txt_color.setVisibility(View.GONE);
        ll_txt_details.setVisibility(View.GONE);
        ll_projection.setVisibility(View.GONE);
        ll_stroke.setVisibility(View.GONE);
        ll_bg_frame.setVisibility(View.GONE);
        rv_typeface.setVisibility(View.GONE);
        rl_style.setVisibility(View.GONE);
    }

    public void setType() {
        // Resets all four text frame markers to the unselected drawable before the caller marks
        // one.
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    public void setTZ(Bitmap bitmap) {
        // Adds a sticker bitmap as a new overlay: the previous sticker leaves edit state, and the
        // new one is appended, selected and put into edit state.
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(false);
            stickersPosition = -1;
        }
        View view = View.inflate(this, R.layout.stickers_view, null);
        StickersView wwv_word = view.findViewById(R.id.sv_stickers);
        wwv_word.setViewWH(width, height, 0);
        wwv_word.setScaleBitmap(bitmap);
        wwv_word.setClickListener(new StickersView.OnMenuClickListener() {
            @Override
            public void onTranslation(float translationX, float translationY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onTouchs(StickersView stickersView) {

            }

            @Override
            public void onBt(StickersView stickersView, boolean isEdit) {
                // Selecting a sticker clears text and title selection, highlights the sticker tab,
                // hides the text sub-panels and brings in the sticker panel if it is hidden.
                for (int i = 0; i < svList.size(); i++) {
                    if (stickersView == svList.get(i)) {
                        if (isEdit) {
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
            public void onClose(StickersView stickersView) {
                // Removal uses stickersPosition, the index that onBt set when a sticker was
                // selected, for both sticker lists and the layer.
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }
        });
        svList.add(wwv_word);
        stickersViewList.add(view);
        rl_add_words.addView(view);
        stickersPosition = svList.size() - 1;
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(true);
        }
    }

    private ColourBgAdapter.OnRecyclerItemClickListener colorTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            if (titlePosition != -1) {
                if (colorEntity.colour == -1) {
                    return;
                }
                if (textType == 1) {
                    dwvList.get(titlePosition).setText1Colour(colorEntity.colour);
                } else {
                    dwvList.get(titlePosition).setText2Colour(colorEntity.colour);
                }

            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ColourBgEntity colorEntity) {
            if (titlePosition != -1) {
                if (colorEntity.colour == -1) {
                    return;
                }
                dwvList.get(titlePosition).setFrameColor(textType1, colorEntity.colour);
            }
        }
    };
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ExamplesEntity examples) {
            for (int i = 0; i < examplesTitleList.size(); i++) {
                examplesTitleList.get(i).isSelection = 0;
            }
            examplesTitleList.get(position).isSelection = 1;
            examplesTitleAdapter.notifyDataSetChanged();
            et_title1.setText(BeautyUtil.titleSList1[position]);
            et_title2.setText(BeautyUtil.titleSList2[position]);
        }
    };

    public void setSize() {
        // Posted so rl_template has been measured. The card fits the area minus 20dp each way at
        // the template's aspect ratio, comparing cross products to avoid dividing.
        rl_template.post(new Runnable() {
            @Override
            public void run() {
                int companyWidth = rl_template.getWidth() - CommonUtils.dip2px(20);
                int companyHeight = rl_template.getHeight() - CommonUtils.dip2px(20);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
                // A 1000x2000 template in a 900x1500 area: 2000 * 900 = 1,800,000 > 1000 * 1500 =
                // 1,500,000, so height limits it, giving width 750, height 1500 and proportion
                // 0.75.
                if (templateInfoEntity.height * companyWidth >
                        templateInfoEntity.width * companyHeight) {
                    width = (templateInfoEntity.width * companyHeight) / templateInfoEntity.height;
                    height = companyHeight;
                    proportion = companyHeight / (float) templateInfoEntity.height;
                } else {
                    width = companyWidth;
                    height = (templateInfoEntity.height * companyWidth) / templateInfoEntity.width;
                    proportion = companyWidth / (float) templateInfoEntity.width;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                // The entity is changed in place: from here its size is the on-screen card size,
                // which setText and export read.
                templateInfoEntity.width = width;
                templateInfoEntity.height = height;
                // Every cell's position, size, corner radius, indents, slide limits and offsets
                // are scaled by proportion and cut to int; alreadySlipX and alreadySlipY stay
                // floats.
                for (int i = 0; i < templateInfoEntity.templateList.size(); i++) {
                    templateInfoEntity.templateList.get(i).startX = (int) (templateInfoEntity.templateList.get(i).startX * proportion);
                    templateInfoEntity.templateList.get(i).startY = (int) (templateInfoEntity.templateList.get(i).startY * proportion);
                    templateInfoEntity.templateList.get(i).width = (int) (templateInfoEntity.templateList.get(i).width * proportion);
                    templateInfoEntity.templateList.get(i).height = (int) (templateInfoEntity.templateList.get(i).height * proportion);
                    templateInfoEntity.templateList.get(i).fillet = (int) (templateInfoEntity.templateList.get(i).fillet * proportion);
                    templateInfoEntity.templateList.get(i).indentLeft = (int) (templateInfoEntity.templateList.get(i).indentLeft * proportion);
                    templateInfoEntity.templateList.get(i).indentTop = (int) (templateInfoEntity.templateList.get(i).indentTop * proportion);
                    templateInfoEntity.templateList.get(i).indentRight = (int) (templateInfoEntity.templateList.get(i).indentRight * proportion);
                    templateInfoEntity.templateList.get(i).indentBottom = (int) (templateInfoEntity.templateList.get(i).indentBottom * proportion);
                    templateInfoEntity.templateList.get(i).slipLimitX = (int) (templateInfoEntity.templateList.get(i).slipLimitX * proportion);
                    templateInfoEntity.templateList.get(i).slipLimitY = (int) (templateInfoEntity.templateList.get(i).slipLimitY * proportion);
                    templateInfoEntity.templateList.get(i).alreadySlipX = templateInfoEntity.templateList.get(i).alreadySlipX * proportion;
                    templateInfoEntity.templateList.get(i).alreadySlipY = templateInfoEntity.templateList.get(i).alreadySlipY * proportion;
                    templateInfoEntity.templateList.get(i).deviationX = (int) (templateInfoEntity.templateList.get(i).deviationX * proportion);
                    templateInfoEntity.templateList.get(i).deviationY = (int) (templateInfoEntity.templateList.get(i).deviationY * proportion);
                }
                cv_template.setLayoutParams(layoutParams);
                // The view receives the matrices, bitmaps and scaled entity before the text items
                // are rebuilt on top of it.
                tv_template.setHeightS(matrixList, bitmapList, templateInfoEntity);

                // The TextEntity overload of addWords does not change textList's size, so
                // iterating the list while items are rebuilt is stable.
                for (TextEntity textEntity : templateInfoEntity.textList) {
                    addWords(textEntity);
                }
            }
        });
    }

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
        //文字设置
        et_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Copies the edit field into the selected text item and its textList entry. Input over
            // 100 chars is cut and the method returns; the setText call re-enters this watcher
            // with the shorter text, which then is applied.
            @Override
            public void afterTextChanged(Editable s) {
                if (wordPosition != -1 && wordPosition < templateInfoEntity.textList.size()) {
                    if (s.length() > 100) {
                        et_words.setText(s.toString().substring(0, 100));
                        Editable edit = et_words.getText();
                        et_words.setSelection(edit.toString().trim().length());//光标移到最后
                        return;
                    }

                    // The raw text, newlines included, is stored in the model; the widget gets the
                    // per-char list and break offsets built as in setText.
                    templateInfoEntity.textList.get(wordPosition).text = s.toString();

                    String[] strings = s.toString().split("\n");
                    ArrayList<Integer> breakList = new ArrayList<>();
                    String wordS = s.toString().replace("\n", "");
                    ArrayList<String> words = new ArrayList<>();
                    for (int j = 0, i = 0; i < wordS.length(); i++, j++) {
                        words.add(wordS.substring(j, i + 1));
                    }

                    wwvList.get(wordPosition).setTextWord(words);
                    if (strings.length > 1) {
                        int length = 0;
                        for (int i = 0; i < strings.length; i++) {
                            if (i != 0) {
                                length += strings[i - 1].length();
                                breakList.add(length);
                            }
                        }
                        wwvList.get(wordPosition).setLineBreakList(breakList);
                    } else {
                        wwvList.get(wordPosition).setLineBreakList(null);
                    }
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
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    Editable edit = et_title1.getText();
                    et_title1.setSelection(edit.toString().trim().length());//光标移到最后
                    return;
                }

                String wordS = s.toString().replace("\n", "");
                ArrayList<String> words = new ArrayList<>();
                for (int j = 0, i = 0; i < wordS.length(); i++, j++) {
                    words.add(wordS.substring(j, i + 1));
                }
                dwvList.get(titlePosition).setText1(words);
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
                    Editable edit = et_title2.getText();
                    et_title2.setSelection(edit.toString().trim().length());//光标移到最后
                    return;
                }

                String wordS = s.toString().replace("\n", "");
                ArrayList<String> words = new ArrayList<>();
                for (int j = 0, i = 0; i < wordS.length(); i++, j++) {
                    words.add(wordS.substring(j, i + 1));
                }
                dwvList.get(titlePosition).setText2(words);
            }
        });
    }
}
