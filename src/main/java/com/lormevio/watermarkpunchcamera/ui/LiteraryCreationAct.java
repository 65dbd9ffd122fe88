/*
 * Runs an editor that lays image slots out on a template of a chosen aspect ratio, puts movable
 * word blocks, two-line titles and stickers on a layer above it, and exports both layers as one
 * PNG. A single onClick, one shared seek-bar listener and many adapter callbacks edit whichever
 * slot, word, title or sticker is selected. Opening the adjust editor copies the selected slot
 * into the field position, and the adjust bars then write hue, saturation and brightness into that
 * template entry. Fonts, background images and stickers are downloaded the first time they are
 * picked, behind a progress dialog, and are applied when the download completes.
 */
package com.lormevio.watermarkpunchcamera.ui;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.AnimationUtils;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TypefaceUtils;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationItemEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.AdjustImgView;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 文学创作
 * Editor screen for a literary creation: added texts, stickers, titles and an adjustable image,
 * with one click handler for its views. Text, sticker and title selections are tracked as list
 * indexes, where -1 means nothing is selected.
 *
 * Screen for editing a literary creation template. Per-word and per-image state is kept in
 * parallel lists that share one index, so a change for one slot must touch every list at that
 * slot.
 *
 * Editing screen for a literary creation, with template, title and image-edit panels. Every button
 * is routed through this class's single onClick, so each clickable view needs a distinct id.
 *
 * Editing screen for a literary creation: template image slots, word blocks, two-line titles and
 * stickers on one canvas, with bottom panels swapped in and out, and export to a PNG.
 *
 * Editor screen for composing an image with text, titles and stickers. Only one item is selected
 * at a time, tracked by wordPosition, titlePosition and stickersPosition, where -1 means none is
 * selected.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    /**
     * Top bar. On API 23 and later setView pads its top by the status bar height so that its
     * content starts below the status bar.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.cv_template)
    CardView cv_template;
    /**
     * Template canvas that draws the image slots. This screen reads and writes its public fields
     * directly: position (the selected slot, -1 for none), isSelect, entity, btList, matrixList
     * and localRect. Renaming or changing those fields affects many places here.
     */
    @BindView(R.id.tv_template)
    LiteraryCreationView tv_template;
    /**
     * Shows the current word size next to sb_word_size. It is written both when the bar moves and
     * when the style panel opens for a word.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    /**
     * Slot spacing bar. fillet passes progress / 2 to tv_template.setStroke, so a progress of 60
     * gives 30.
     */
    @BindView(R.id.sb_padding)
    SeekBar sb_padding;
    /**
     * Full-width input row for a word block. img_txt_edit and a word's edit callback show it, and
     * img_ok or deselecting the word hides it again.
     */
    @BindView(R.id.ll_words)
    LinearLayout ll_words;

    /**
     * Opens the spacing sub-panel. Like every text sub-panel button, it first hides all the others
     * through onTxtEdit.
     */
    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    /**
     * Horizontal letter spacing. 50 is the neutral midpoint, and fillet maps it to (progress - 50)
     * * 2 / 5 dp.
     */
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    /**
     * Vertical line spacing. fillet maps progress to progress / 5 dp, so 50 gives 10dp.
     */
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;

    /**
     * Opens the text colour sub-panel for the selected word.
     */
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.img_txt_c)
    ImageView img_txt_c;
    @BindView(R.id.img_stroke)
    ImageView img_stroke;
    @BindView(R.id.img_colour_bg)
    ImageView img_colour_bg;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    /**
     * Shows the raw progress of sb_effect_range, not the pixel radius derived from it.
     */
    @BindView(R.id.tv_range)
    TextView tv_range;
    /**
     * Stroke width bar. fillet stores progress / 5 with integer division, so progress 0 to 4 all
     * give 0.
     */
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.rv_shadow_color)
    RecyclerView rv_shadow_color;
    @BindView(R.id.rv_bk_color)
    RecyclerView rv_bk_color;

    /**
     * Opens the font list for words. Picking a font that is not on disk yet downloads it first.
     */
    @BindView(R.id.img_typeface)
    ImageView img_typeface;
    @BindView(R.id.rl_style)
    RelativeLayout rl_style;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;

    /**
     * Sticker tab. Opening it keeps any sticker that is already selected.
     */
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    /**
     * Duplicates the selected word's text as a new word with default styling.
     */
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;

    @BindView(R.id.img_image_bg)
    ImageView img_image_bg;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.cv_image)
    CardView cv_image;
    /**
     * Full-size editor for one slot's bitmap. It takes hue, saturation and brightness through
     * setBeauty and bright spots through setAddLocal. img_checked copies its getAdjustBitmap
     * result back into the slot.
     */
    @BindView(R.id.aiv_image)
    AdjustImgView aiv_image;
    @BindView(R.id.img_title)
    ImageView img_title;

    /**
     * Area inside the adjust editor. Its measured size minus 40dp bounds cv_image in
     * setEditImageWH.
     */
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    /**
     * Filter panel, which is menuType 2.
     */
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    /**
     * Sticker panel, which is menuType 3.
     */
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    /**
     * Layer that holds every word, title and sticker view. Export draws this layer over the
     * template bitmap, so anything added here appears in the saved image.
     */
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    /**
     * Adjust editor overlay. setEditImageWH opens it with a split-open animation and setCloseEdit
     * closes it. setView pads it below the status bar on API 23 and later.
     */
    @BindView(R.id.rl_image_edit)
    RelativeLayout rl_image_edit;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    /**
     * Word input. The watcher in onEtSet caps it at 100 characters and writes every change into
     * the selected word.
     */
    @BindView(R.id.et_words)
    EditText et_words;
    /**
     * Closes the adjust editor without applying anything, unlike img_checked.
     */
    @BindView(R.id.img_close_edit)
    ImageView img_close_edit;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.rv_img_color)
    RecyclerView rv_img_color;
    /**
     * Holds the hue, saturation and brightness controls. ll_bt_adjust shows it and ll_bt_local
     * hides it.
     */
    @BindView(R.id.ll_adjust_)
    LinearLayout ll_adjust_;
    @BindView(R.id.img_saturation)
    ImageView img_saturation;
    @BindView(R.id.tv_saturation)
    TextView tv_saturation;
    @BindView(R.id.ll_saturation)
    LinearLayout ll_saturation;

    /**
     * Word opacity. fillet maps progress to progress * 4 / 5 + 20, so 0 gives 20 and 100 gives
     * 100.
     */
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    /**
     * Toggles the ratio chooser ll_proportion.
     */
    @BindView(R.id.rl_bili)
    RelativeLayout rl_bili;
    /**
     * The five ratio buttons each call setDefault and then setSize with their width and height
     * ratio.
     */
    @BindView(R.id.rl_type_43)
    RelativeLayout rl_type_43;
    @BindView(R.id.rl_type_34)
    RelativeLayout rl_type_34;
    @BindView(R.id.rl_type_11)
    RelativeLayout rl_type_11;
    @BindView(R.id.rl_type_169)
    RelativeLayout rl_type_169;
    @BindView(R.id.rl_type_916)
    RelativeLayout rl_type_916;
    @BindView(R.id.img_txt_l)
    ImageView img_txt_l;
    @BindView(R.id.img_txt_s)
    ImageView img_txt_s;
    @BindView(R.id.img_txt_r)
    ImageView img_txt_r;
    /**
     * Text panel, one of the bottom panels. It shows while a word is selected or being added.
     */
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    /**
     * Bottom bar area. setView runs its entrance animation with a 160dp offset.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.view_local)
    View view_local;
    @BindView(R.id.view_adjust)
    View view_adjust;

    /**
     * Image style tab, which is menuType 0. Opening it clears every word, title and sticker
     * selection.
     */
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.rl_img_style)
    RelativeLayout rl_img_style;

    /**
     * Container whose measured size minus 20dp bounds the template card in setSize.
     */
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;

    /**
     * img_replace, img_replace_ and img_replace_bg all open the same one-image picker for the
     * selected slot.
     */
    @BindView(R.id.img_replace_)
    ImageView img_replace_;

    /**
     * Export button. The ll_export case in onClick checks login and the pass code or VIP value
     * before rendering.
     */
    @BindView(R.id.ll_export)
    LinearLayout ll_export;

    /**
     * Local panel, shown by ll_bt_local together with ll_local.
     */
    @BindView(R.id.ll_local_)
    LinearLayout ll_local_;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    /**
     * Slot shadow bar. fillet scales progress against 30dp.
     */
    @BindView(R.id.sb_projection_img)
    SeekBar sb_projection_img;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    /**
     * Adjust tab. It switches aiv_image out of local mode and shows the hue, saturation and
     * brightness groups.
     */
    @BindView(R.id.ll_bt_adjust)
    LinearLayout ll_bt_adjust;

    /**
     * Local tab. It switches aiv_image into local mode and shows the spot controls instead.
     */
    @BindView(R.id.ll_bt_local)
    LinearLayout ll_bt_local;
    @BindView(R.id.tv_brightness)
    TextView tv_brightness;
    @BindView(R.id.tv_hue)
    TextView tv_hue;
    @BindView(R.id.img_brightness)
    ImageView img_brightness;
    @BindView(R.id.img_hue)
    ImageView img_hue;
    @BindView(R.id.ll_brightness)
    LinearLayout ll_brightness;
    @BindView(R.id.ll_hue)
    LinearLayout ll_hue;
    @BindView(R.id.img_local_brightness)
    ImageView img_local_brightness;
    @BindView(R.id.sb_brightness)
    SeekBar sb_brightness;
    @BindView(R.id.sb_hue)
    SeekBar sb_hue;
    @BindView(R.id.ll_local_brightness)
    LinearLayout ll_local_brightness;
    @BindView(R.id.sb_local_brightness)
    SeekBar sb_local_brightness;
    @BindView(R.id.sb_saturation)
    SeekBar sb_saturation;
    /**
     * Ratio chooser that rl_bili shows and hides.
     */
    @BindView(R.id.ll_proportion)
    LinearLayout ll_proportion;
    /**
     * Title proportion bar. The value / 100 goes to the selected title. addTitle resets the bar to
     * 50, which gives 0.5.
     */
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.tv_proportion)
    TextView tv_proportion;
    /**
     * Local effect radius. fillet passes progress * dip2px(10) to aiv_image.
     */
    @BindView(R.id.sb_effect_range)
    SeekBar sb_effect_range;
    @BindView(R.id.ll_effect_range)
    LinearLayout ll_effect_range;
    @BindView(R.id.img_range)
    ImageView img_range;
    @BindView(R.id.tv_local_brightness)
    TextView tv_local_brightness;
    @BindView(R.id.ll_local)
    LinearLayout ll_local;
    /**
     * Spacer under the word input. The keyboard listener sets its height. It is registered with
     * onClick, which has no case for its id, so the spacer takes a tap and nothing happens.
     */
    @BindView(R.id.view_s)
    View view_s;
    /**
     * Same role as view_s, for the title input. Both spacers get their height from the same
     * calculation.
     */
    @BindView(R.id.view_ss)
    View view_ss;
    @BindView(R.id.img_attribute)
    ImageView img_attribute;

    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    /**
     * Deletes the selected slot together with its bitmaps, matrix and template entry.
     */
    @BindView(R.id.img_close_img)
    ImageView img_close_img;
    /**
     * Title panel. It opens when a title is added or selected.
     */
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;

    @BindView(R.id.img_wu)
    ImageView img_wu;

    @BindView(R.id.img_replace)
    ImageView img_replace;
    /**
     * Adds one bright spot to the local editor, up to five.
     */
    @BindView(R.id.img_add_local)
    ImageView img_add_local;
    @BindView(R.id.img_replace_bg)
    ImageView img_replace_bg;
    /**
     * Title input row with et_title1 and et_title2. It is shown by img_txt_edit_title and a
     * title's edit callback, and hidden by img_title_ok.
     */
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    /**
     * Removes the local spots through aiv_image.setCloseLocal.
     */
    @BindView(R.id.img_close_jb)
    ImageView img_close_jb;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    /**
     * First title line. Its watcher caps it at 10 characters.
     */
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;
    @BindView(R.id.img_txt_color_title)
    ImageView img_txt_color_title;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.img_typeface_title)
    ImageView img_typeface_title;
    @BindView(R.id.img_txt_add_title)
    ImageView img_txt_add_title;
    /**
     * Title opacity, mapped the same way as word opacity: progress * 4 / 5 + 20.
     */
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;
    @BindView(R.id.img_level_title)
    ImageView img_level_title;
    @BindView(R.id.img_vertical_title)
    ImageView img_vertical_title;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    /**
     * Word frame corner bar. fillet stores progress / 5 in frame_fillet.
     */
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;
    /**
     * Confirms the adjust editor. It closes the editor and puts the adjusted bitmap into the
     * selected slot.
     */
    @BindView(R.id.img_checked)
    ImageView img_checked;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.img_txt_resources_title)
    ImageView img_txt_resources_title;
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;

    /**
     * Title bar card. Its entrance offset is the status bar height plus 45dp.
     */
    @BindView(R.id.cv_title)
    CardView cv_title;
    /**
     * Appends a new empty slot to the template and selects it.
     */
    @BindView(R.id.img_add_img)
    ImageView img_add_img;
    @BindView(R.id.img_bold)
    ImageView img_bold;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    @BindView(R.id.img_close_txt_title)
    ImageView img_close_txt_title;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_ok)
    ImageView img_ok;
    @BindView(R.id.img_projection)
    ImageView img_projection;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_txt_details_title)
    ImageView img_txt_details_title;
    @BindView(R.id.img_txt_style)
    ImageView img_txt_style;
    @BindView(R.id.img_vertical)
    ImageView img_vertical;
    /**
     * Adjust bars container. It is visible on the adjust tab and hidden on the local tab.
     */
    @BindView(R.id.rl_adjust)
    RelativeLayout rl_adjust;
    /**
     * Used only to post the export rendering onto the UI thread.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    /**
     * Slot corner radius. fillet passes progress * 2.
     */
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;
    /**
     * Word size. fillet turns progress into progress / 2 + 10, and img_txt_style sets the bar back
     * to size * 2 - 20.
     */
    @BindView(R.id.sb_word_size)
    SeekBar sb_word_size;
    @BindView(R.id.tv_adjust)
    TextView tv_adjust;
    @BindView(R.id.tv_local)
    TextView tv_local;

    // 附加的文字 可编辑
    private ArrayList<View> wordViewList = new ArrayList<>();
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>(); // 题词集合
    /**
     * Index of the selected word in wordViewList, wwvList and textList, or -1 for none. Several
     * listeners check only for -1 and then read the lists at this index. It must be cleared or
     * moved whenever a word is removed.
     */
    private int wordPosition = -1;

    // 文字颜色、投影颜色、背景颜色列表
    private ArrayList<ColourBgEntity> colorImgList = new ArrayList<>();
    /**
     * Frame colour choices for the slots. setSolidColor puts one extra entry with colour value 0
     * in front of the palette.
     */
    private ArrayList<ColourBgEntity> colorBkList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorShadowList = new ArrayList<>();

    /**
     * Slot fill colours, shown in 40dp cells. Picking one clears the slot's images.
     */
    private ColourAdapterImgEdit colourImgAdapter;
    /**
     * Slot frame and shadow colour adapters, shown in 25dp cells.
     */
    private ColourAdapterImgEdit colourBkAdapter;
    private ColourAdapterImgEdit colourShadowAdapter;

    /**
     * Besides naming the panel that is showing, it decides which panel comes back when a word or
     * title panel closes.
     */
    private int menuType = 0;        //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸

    /**
     * Template card size in px, computed by setSize. Words, titles and stickers are sized from it.
     * It stays 0 until the first posted setSize has run.
     */
    private int width;
    private int height;
    /**
     * One 0/1 flag per BeautyUtil.filter entry. filterLister leaves exactly one flag at 1.
     */
    private ArrayList<Integer> isSList = new ArrayList<>(); // 适配器选中集合

    /**
     * Set on every export, just before the posted save reads it.
     */
    private String convertSavePath;

    private FilterAdapterImgEdit filterAdapter; // 适配器 filter

    private ExamplesAdapter examplesAdapter; // 题目样例适配器

    /**
     * Left and right slide animations for the two halves of the adjust editor. The out runs are
     * set to 400 ms.
     */
    private Animation mLeftInAnim;
    private Animation mLeftOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;
    /**
     * Bottom slide animations shared by every bottom panel. One Animation instance is started on
     * whichever panel is moving.
     */
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;


    /**
     * Compression quality passed to Bitmap.compress. It is static, so all instances share it.
     * saveImg sets it to 100 whenever the path does not end in jpg or jpeg.
     */
    private static int quality;

    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>(); // 题目样例集合
    /**
     * Pickers for projection, stroke and word frame colours. Their lists hold the same entity
     * objects as the other palettes built by setSolidColor.
     */
    private ColourBgAdapter colourPAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourFAdapter;
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();

    /**
     * Word text colours. colorListener marks the tapped entry in this list.
     */
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    /**
     * One ColorMatrix per slot, index-aligned with btList, bitmapsList, bitmapsListA and
     * templateList. New slots and solid colour fills start from BeautyUtil.filter[0].
     */
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();

    /**
     * Background images for slots, built by setGradientsBg from three ColourUtils arrays.
     */
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    private ColourBgAdapter colourAdapter;
    /**
     * Background grid adapter with seven cells per row.
     */
    private ColourAdapterImgEdit bgAdapter;


    /**
     * It is copied from tv_template.position only when img_attribute opens the editor. Later slot
     * taps do not move it, and the hue, saturation and brightness bars write into this index.
     */
    private int position = 0; // 拖拽/替换区域position

    // 贴纸
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();

    /**
     * Sticker grid adapter with six per row.
     */
    private StickersAdapter stickersAdapter;

    /**
     * Inflated sticker root views, index-aligned with svList. These roots are what gets added to
     * and removed from rl_add_words.
     */
    private ArrayList<View> stickersViewList = new ArrayList<>();
    //水印外部贴纸
    private ArrayList<StickersView> svList = new ArrayList<>();

    /**
     * Index of the selected sticker in svList and stickersViewList, or -1.
     */
    private int stickersPosition = -1;

    // 比例
    private float proportion = 1f;


    // 字体
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    /**
     * Word font adapter. Its list holds the same entity objects as typefaceTitleList.
     */
    private TypefaceAdapter typefaceAdapter;


    // 标题相关
    private ExamplesAdapter examplesTitleAdapter;
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    /**
     * Title text colour picker. textType decides which line it recolours.
     */
    private ColourBgAdapter colourTitleAdapter;
    private ColourBgAdapter colourFTAdapter;
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    /**
     * Title font adapter. Its listener looks rows up in typefaceList.
     */
    private TypefaceAdapter typefaceTitleAdapter;
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();

    // title 可编辑
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>(); // 分隔线集合
    /**
     * Index of the selected title in titleViewList and dwvList, or -1. Both title watchers write
     * to this index on every text change.
     */
    private int titlePosition = -1;


    /**
     * Read by colorTListener to choose the line to recolour.
     */
    private int textType = 1; // 分隔线字体1:大字 2:小字
    /**
     * Read by the title frame type buttons and colorFTListener to choose the line they change.
     */
    private int textType1 = 1; // 分隔线字体1:大字 2:小字

    /**
     * templateList holds one entry per slot and textList one per word. Titles and stickers are not
     * recorded here.
     */
    private LiteraryCreationEntity literaryCreationEntity; // 诗词实体

    /**
     * btList is what tv_template.setHeightS lays out. bitmapsList goes to setFilter and setRotate
     * and takes the adjusted bitmap on confirm. bitmapsListA is the source the adjust editor
     * always starts from.
     */
    private ArrayList<Bitmap> btList = new ArrayList<>(); // 拖拽/替换 图片 保存集合
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>(); // 拖拽/替换 图片 集合 绘制界面时展示
    private ArrayList<Bitmap> bitmapsListA = new ArrayList<>(); // 拖拽/替换 图片 集合 粗略效果图集合

    private ArrayList<Float> xList = new ArrayList<>();
    private ArrayList<Float> yList = new ArrayList<>();

    private ArrayList<Point> pointList = new ArrayList<>();

    /**
     * Becomes true 400 ms after the adjust editor starts opening and false in setCloseEdit. While
     * it is true, back closes the editor instead of offering to leave.
     */
    private boolean isCloseEdit = false;

    private String JsonList;

    /**
     * Size of cv_image inside the adjust editor, fitted to the bitmap's aspect by setEditImageWH.
     */
    private int width_s ;
    private int height_s ;

    /**
     * Last computed keyboard height in px. It is set only on the change from keyboard hidden to
     * keyboard shown.
     */
    private int keyboardHeight = 0;

    /**
     * Keyboard visibility seen on the previous layout pass. It lets the listener act once per
     * opening.
     */
    private boolean isVisiableForLast = false;

    /**
     * Kept so the old listener can be removed before a new one is added, which leaves one
     * registered.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    // Applies the chosen typeface to the selected text, downloading the font file first if needed
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = (view, position, data) -> {
        // position here is the lambda parameter, the tapped row, and it hides the field of the
        // same name. A typeface value of "no" is applied straight away. Any other value is a local
        // font path that must exist first.
        if(typefaceList.get(position).typeface.equals("no")){
            // With no word selected the tap changes nothing.
            if (wordPosition != -1) {
                literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                wwvList.get(wordPosition).onTextTypeface(data.typeface);
            }
        } else {
            // A font file that is already on disk is applied without a download.
            if(new File(data.typeface).exists()){
                if (wordPosition != -1) {
                    literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                    wwvList.get(wordPosition).onTextTypeface(data.typeface);
                }
            } else {
                // Downloads file_url into the typeface path. The font is applied in completed, not
                // here, so nothing changes until the file is on disk.
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The progress dialog opens when the task goes pending, and completed or
                        // error closes it.
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        // wordPosition is read when the download finishes, so the font goes to
                        // whichever word is selected then, or to none.
                        if (wordPosition != -1) {
                            literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                            wwvList.get(wordPosition).onTextTypeface(data.typeface);
                        }
                        // The font rows are redrawn after the file lands.
                        typefaceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure only the dialog closes, and the word keeps its font.
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            }
        }
    };

    /**
     * Applies one colour filter to the template display bitmaps and marks the chosen row.
     */
    private FilterAdapterImgEdit.OnRecyclerItemClickListener filterLister = new FilterAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, float[] material) {
            // Every flag is cleared before the tapped one is set, so exactly one filter shows as
            // chosen.
            for (int i = 0; i < isSList.size(); i++) {
                isSList.set(i, 0);
            }
            isSList.set(pos, 1);
            filterAdapter.notifyDataSetChanged();
            // material is the 20-value 4 x 5 array that ColorMatrix.set expects. It replaces the
            // whole matrix.
            ColorMatrix cm = new ColorMatrix();
            cm.set(material);
            // The filter goes to tv_template together with bitmapsList, the display copies. btList
            // and bitmapsListA are not touched.
            tv_template.setFilter(cm, bitmapsList);
        }
    };

    /**
     * Replaces the selected slot's picture with a background image from the grid, downloading it
     * first if needed.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener bgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity entity) {
            // A background fills one slot, so a slot must be selected first.
            if(tv_template.position==-1){
                Notification.showToastMsg("请选中需要替换图片的区域");
                return;
            }
            // Backgrounds are cached under AppConfig.IMAGE_BG by updatePath. A missing file is
            // downloaded, and an existing one is used at once.
            File file = new File(AppConfig.IMAGE_BG + entity.updatePath);
            if (!file.exists()) {
                createDlg();
                CommonUtils.download("https://cdn.example/ImgBg/" + entity.updatePath, AppConfig.IMAGE_BG + entity.updatePath, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        // The selection is checked again on completion because it can change or be
                        // cleared while the file downloads.
                        if(tv_template.position!=-1){
                            // All three per-slot bitmap lists get the new image, so the display,
                            // layout and adjust copies start from the same picture. getDiskBitmap
                            // is called once per list and once more for the view.
                            bitmapsListA.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                            bitmapsList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                            btList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                        }
                        // A bitmap is always passed with 0 here. colorImgListener passes null with
                        // a colour instead.
                        tv_template.setImgStyle(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath), 0);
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
                // Same three-list update as in completed, for a file already on disk.
                if(tv_template.position!=-1){
                    bitmapsListA.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                    bitmapsList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                    btList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                }
                tv_template.setImgStyle(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath), 0);
            }
        }
    };

    /**
     * Fills the word input from an example title and marks that example.
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ExamplesEntity entity) {
            // Only one example is marked. The setText below runs the et_words watcher, which
            // writes the title into the selected word, so a word must be selected while this list
            // is showing.
            for (int i = 0; i < examplesList.size(); i++) {
                examplesList.get(i).isSelection = 0;
            }
            examplesList.get(pos).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(entity.title);
        }
    };

    /**
     * Shared seek-bar listener, told apart by bar id. Android also calls onProgressChanged for
     * setProgress from code when the value changes, so the bar resets in addWords and addTitle
     * write their defaults into the selected item.
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_word_size: // 题词字体大小
                    // Size is progress / 2 + 10 with integer division: 13 gives 16 and 100 gives
                    // 60. The entity keeps the dp2sp-converted value, while the view and the label
                    // get the raw number.
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        literaryCreationEntity.textList.get(wordPosition).textSize = (CommonUtils.dp2sp(progress / 2 + 10));
                        wwvList.get(wordPosition).onTextSize(progress / 2 + 10);
                        tv_number.setText(String.valueOf(progress / 2 + 10));
                    }
                    break;
                case R.id.sb_spacing_x: // 水平间距
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Spacing in dp is (progress - 50) * 2 / 5: 50 gives 0, 0 gives -20dp and
                        // 75 gives +10dp. The raw progress goes along too, and onBt later reads it
                        // back through getLoding.
                        literaryCreationEntity.textList.get(wordPosition).lRSpacing = CommonUtils.dip2px((float) (progress - 50) * 2 / 5);
                        wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((float) (progress - 50) * 2 / 5), progress);
                    }
                    break;
                case R.id.sb_spacing_x_title: // 水平间距
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        // Titles use the same spacing formula, but nothing is stored in
                        // literaryCreationEntity for them.
                        dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((float) (progress - 50) * 2 / 5), progress);
                    }
                    break;
                case R.id.sb_spacing_y: // 垂直间距
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // progress / 5 dp, so 25 gives 5dp. onBt reverses it with px2dip(spacingY
                        // * 5).
                        literaryCreationEntity.textList.get(wordPosition).tBSpacing = CommonUtils.dip2px((float) progress / 5);
                        wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px((float) progress / 5));
                    }
                    break;
                case R.id.sb_projection: // 题词投影
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Projection width is progress / 10 as a float, so 35 gives 3.5.
                        literaryCreationEntity.textList.get(wordPosition).widthP = (float) progress / 10;
                        wwvList.get(wordPosition).onTextProjectionWidth((float) progress / 10);
                    }
                    break;
                case R.id.sb_projection_img: // 图片投影
                    // Multiplying before dividing keeps small values from being lost to integer
                    // division. If dip2px(30) is 90, progress 50 gives 4500 / 100 = 45 px.
                    tv_template.setShadow(progress * CommonUtils.dip2px(30) / 100);
                    break;
                case R.id.sb_stroke: // 笔画尺寸
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Integer division makes the stroke move in steps of five progress: 12
                        // gives 2.
                        literaryCreationEntity.textList.get(wordPosition).StrokeSize = progress / 5;
                        wwvList.get(wordPosition).setStrokeSize(progress / 5);
                    }
                    break;
                case R.id.sb_proportion: // 文字比例
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        // Proportion is progress / 100 as a float, so 50 gives 0.5.
                        dwvList.get(titlePosition).setProportion((float) progress / 100);
                    }
                    break;
                case R.id.sb_transparent: // 题词透明度
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Alpha runs from 20 at progress 0 to 100 at progress 100. onBt reverses
                        // it with (alpha - 20) * 5 / 4, so an alpha of 60 maps back to 50.
                        literaryCreationEntity.textList.get(wordPosition).alpha = (progress * 4 / 5 + 20);
                        wwvList.get(wordPosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                case R.id.sb_transparent_title: // 题目透明度
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                case R.id.sb_bg_frame: // 题词边框
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // frame_fillet is progress / 5, so 42 gives 8.
                        literaryCreationEntity.textList.get(wordPosition).frame_fillet = (progress / 5);
                        wwvList.get(wordPosition).setFrameFillet((progress / 5));
                    }
                    break;
                case R.id.sb_fillet: // 图片边框
                    // Corner radius goes straight through as progress * 2 with no selection check;
                    // it applies to the whole template.
                    tv_template.setFillet(progress * 2);
                    break;
                case R.id.sb_padding: // 区域间距
                    // Applies to the whole template with no selection check.
                    tv_template.setStroke(progress / 2);
                    break;
                case R.id.sb_effect_range: // 局部效果范围
                    tv_range.setText(String.valueOf(progress));
                    // Radius in px is progress * dip2px(10); if dip2px(10) is 30, progress 5 gives
                    // 150.
                    aiv_image.setLocalWH(progress * CommonUtils.dip2px(10));
                    break;
                case R.id.sb_hue: //  色相
                    // The check uses tv_template.position, but the value goes into templateList at
                    // the field position set by img_attribute. The preview is rebuilt from
                    // bitmapsListA with all three stored values, so each bar redraws with the
                    // other two unchanged. Hue is progress * 0.04, so 50 gives 2.0.
                    if (tv_template.position != -1) {
                        tv_template.entity.templateList.get(position).hue = ((float) progress * 0.04f);
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_hue.setText(String.valueOf(progress));
                    }
                    break;
                case R.id.sb_saturation:  // 饱和度
                    if (tv_template.position != -1) {
                        // Saturation is progress * 0.018 + 0.1: 0 gives 0.1, 50 gives 1.0 and 100
                        // gives 1.9. The label shows (progress - 50) * 2, so it reads 0 at the 1.0
                        // point.
                        tv_template.entity.templateList.get(position).saturation = ((float) progress * 0.018f + 0.1f);
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_saturation.setText(String.valueOf((progress - 50) * 2));
                    }

                    break;
                case R.id.sb_brightness: // 亮度
                    if (tv_template.position != -1) {
                        // Brightness is progress * 0.016 + 0.2: 0 gives 0.2, 50 gives 1.0 and 100
                        // gives 1.8. The label is centred on 50 as for saturation.
                        tv_template.entity.templateList.get(position).brightness = ((float) progress * 0.016f + 0.2f);
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_brightness.setText(String.valueOf((progress - 50) * 2));
                    }
                    break;
                case R.id.sb_local_brightness: // 局部亮度
                    // 0.02 per step, so 50 gives 1.0. The label is centred the same way.
                    aiv_image.setLocalBitmap((float) progress * 0.02f);
                    tv_local_brightness.setText(String.valueOf((progress - 50) * 2));
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Only the end of a drag matters here, not each step.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When a drag on the range or local brightness bar ends, aiv_image goes back into
            // local mode.
            switch (seekBar.getId()) {
                case R.id.sb_effect_range:
                case R.id.sb_local_brightness:
                    aiv_image.setIsLocal(true);
                    break;
            }
        }
    };

    /**
     * Recolours one line of the selected title.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity entity) {
            // A colour of -1 is skipped. textType, set by img_text1_title or img_text2_title,
            // chooses the line.
            if (titlePosition != -1 && entity.colour != -1) {
                if (textType == 1) {
                    dwvList.get(titlePosition).setText1Colour(entity.colour);
                } else {
                    dwvList.get(titlePosition).setText2Colour(entity.colour);
                }
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener=(view, pos, entity) -> {
        if (titlePosition != -1 && entity.colour != -1) {
            // The frame colour goes to the line in textType1, the same line the frame type buttons
            // change.
            dwvList.get(titlePosition).setFrameColor(textType1, entity.colour);
        }
    };

    /**
     * Turns the selected slot into a solid colour fill.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorImgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            // All three bitmaps become null and the slot's matrix goes back to
            // BeautyUtil.filter[0], both in this list and in the view's own list, so no earlier
            // picture or filter survives.
            if (tv_template.position != -1){
                bitmapsListA.set(tv_template.position,null);
                bitmapsList.set(tv_template.position,null);
                btList.set(tv_template.position,null);
                ColorMatrix targetMatrix = new ColorMatrix();
                targetMatrix.set(BeautyUtil.filter[0]);
                matrixList.set(tv_template.position,targetMatrix);
                tv_template.matrixList.set(tv_template.position,targetMatrix);
            }
            // Called even when no slot is selected. The bitmap argument is null and the colour is
            // the fill.
            tv_template.setImgStyle(null,data.colour);
        }
    };

    /**
     * Frame colour for the whole template, with no slot check.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorBkListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            tv_template.setFrameColor(data.colour);
        }
    };

    /**
     * Shadow colour for the whole template, with no slot check.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorShadowListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            tv_template.setShadowColor(data.colour);
        }
    };

    /**
     * Applies a font to the selected title, downloading it first if needed.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = (view, pos, data) -> {
        // This looks up typefaceList, not typefaceTitleList. setView puts the same entity objects
        // into both lists in the same order, so pos finds the same font in either.
        if (typefaceList.get(pos).typeface.equals("no")){
            if (titlePosition != -1){
                // Titles keep the font only in their view. Nothing is written to
                // literaryCreationEntity.
                dwvList.get(titlePosition).onTextTypeface(data.typeface);
            }
        }else {
            File file = new File(data.typeface);
            if (!file.exists()){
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
                        // Applied to whichever title is selected when the download ends.
                        if (titlePosition != -1){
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
            }else {
                if (titlePosition != -1){
                    dwvList.get(titlePosition).onTextTypeface(data.typeface);
                }
            }
        }

    };

    /**
     * Fills both title inputs from an example and marks that example.
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ExamplesEntity data) {
            for(int i = 0; i < examplesTitleList.size(); i++){
                examplesTitleList.get(i).isSelection = 0;
            }
            // Only the tapped example stays marked.
            examplesTitleList.get(pos).isSelection = 1;
            examplesTitleAdapter.notifyDataSetChanged();
            // The two lines come from the parallel arrays titleSList1 and titleSList2 at the row
            // index. Both must be at least as long as titleSList. Each setText runs a title
            // watcher that writes into the title at titlePosition.
            et_title1.setText(BeautyUtil.titleSList1[pos]);
            et_title2.setText(BeautyUtil.titleSList2[pos]);
        }
    };

    /**
     * Word text colour.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            // The mark is set on entity objects that every palette list shares, so other adapters
            // see it as well.
            for(int i = 0; i < colorList.size(); i++){
                colorList.get(i).isSelection = 0;
            }
            colorList.get(pos).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            // A -1 colour is only marked. Otherwise the colour goes to the view and to textColor
            // in textList.
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setTextColour(data.colour);
                literaryCreationEntity.textList.get(wordPosition).textColor = data.colour;
            }
        }
    };

    /**
     * Word projection colour.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorPList.size(); i++){
                colorPList.get(i).isSelection = 0;
            }
            colorPList.get(pos).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();
            // Stored in the TextEntity's colour field.
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).onTextProjectionColor(data.colour);
                literaryCreationEntity.textList.get(wordPosition).colour = data.colour;
            }
        }
    };

    /**
     * Word stroke colour.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorSList.size(); i++){
                colorSList.get(i).isSelection = 0;
            }
            colorSList.get(pos).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();
            // Stored in strokeColour.
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setStrokeColour(data.colour);
                literaryCreationEntity.textList.get(wordPosition).strokeColour = data.colour;
            }
        }
    };

    /**
     * Word frame colour.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorFList.size(); i++){
                colorFList.get(i).isSelection = 0;
            }
            colorFList.get(pos).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();
            // Stored in frame_color.
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setFrameColor(data.colour);
                literaryCreationEntity.textList.get(wordPosition).frame_color = data.colour;
            }
        }
    };

    /**
     * Adds a sticker from the grid, downloading its png first if needed.
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, StickersEntity data) {
            // At most 10 stickers can be on the canvas. At the cap only a toast is shown.
            if (stickersViewList.size() < 10){
                // Sticker files are cached under AppConfig.IMAGE_BG by downloadPath, the png name
                // built in setView.
                File file = new File(AppConfig.IMAGE_BG + data.downloadPath);
                if (!file.exists()){
                    createDlg();
                    CommonUtils.download("https://assets.example/stickers/" + data.downloadPath,
                            AppConfig.IMAGE_BG + data.downloadPath, new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    closeDlg();
                                    // The sticker is added only once the file is complete.
                                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // On failure nothing is added.
                                    closeDlg();
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }
                            });
                }else {
                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                }
            }else {
                // Reached when stickersViewList already holds 10 views.
                Notification.showToastMsg("\u5f53\u524d\u6700\u591a\u6dfb\u52a010\u5f20\u8d34\u7eb8");
            }

        }
    };

    /**
     * Inflates the layout and binds the views.
     */
    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in that layout and every later step uses them.
        setContentView(R.layout.activity_literary_creation);
        ButterKnife.bind(this);
    }

    /**
     * Builds every list and adapter, starts the entrance animations and lays out the default 1:1
     * canvas.
     */
    @Override
    protected void setView() {
        setActivityName(LiteraryCreationAct.class.getSimpleName());

        // Status bar handling runs only on API 23 and later. The title bar and the adjust overlay
        // are moved down by the status bar height.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            rl_image_edit.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        // Entrance animations. The offsets are the screen width for the template and edit cards,
        // the title bar height for the title card and 160dp for the bottom bar, with durations of
        // 800 or 600 ms.
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) + CommonUtils.dip2px(45)), 0, 600);
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160), 0, 800);


        // A fresh entity, so each screen starts with no slots and no words.
        literaryCreationEntity = new LiteraryCreationEntity();


        // Each sticker name gets a jpg path for the grid thumbnail and a png path that
        // stickersListener downloads.
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            StickersEntity stickersEntity = new StickersEntity();
            stickersEntity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            stickersEntity.downloadPath = BeautyUtil.stickersList[i] + "png";

            stickersList.add(stickersEntity);

        }
        // Six stickers per row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(staggeredGridLayoutManager);
        stickersAdapter = new StickersAdapter(this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        // One 0 flag per filter, so none is marked at first. The adapter gets this list and sees
        // later changes to it.
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            isSList.add(0);
        }
        // Word example titles. img_txt seeds each new word with the first one.
        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleList[i];

            examplesList.add(examplesEntity);

        }

        LinearLayoutManager filterLinearLayoutManager = new LinearLayoutManager(this);
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(filterLinearLayoutManager);
        // The adapter shows BeautyUtil.filter directly, so a row index is also a filter index.
        filterAdapter = new FilterAdapterImgEdit(this, BeautyUtil.filter, isSList);
        rv_filter.setAdapter(filterAdapter);

        LinearLayoutManager examplesLinearLayoutManager = new LinearLayoutManager(this);
        examplesLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples.setLayoutManager(examplesLinearLayoutManager);
        examplesAdapter = new ExamplesAdapter(this, examplesList);
        rv_examples.setAdapter(examplesAdapter);


        ///字
        LinearLayoutManager colourLinearLayoutManager = new LinearLayoutManager(this);
        colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color.setLayoutManager(colourLinearLayoutManager);
        // colorList is still empty here. setSolidColor fills it near the end of setView.
        colourAdapter = new ColourBgAdapter(this, colorList);
        rv_text_color.setAdapter(colourAdapter);

        ///投影颜色
        LinearLayoutManager projection_colourLinearLayoutManager = new LinearLayoutManager(this);
        projection_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_color.setLayoutManager(projection_colourLinearLayoutManager);
        colourPAdapter = new ColourBgAdapter(this, colorPList);
        rv_projection_color.setAdapter(colourPAdapter);

        ///描边颜色
        LinearLayoutManager stroke_colourLinearLayoutManager = new LinearLayoutManager(this);
        stroke_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_color.setLayoutManager(stroke_colourLinearLayoutManager);
        colourSAdapter = new ColourBgAdapter(this, colorSList);
        rv_stroke_color.setAdapter(colourSAdapter);

        ///背景框颜色
        LinearLayoutManager bg_frame_colourLinearLayoutManager = new LinearLayoutManager(this);
        bg_frame_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color.setLayoutManager(bg_frame_colourLinearLayoutManager);
        colourFAdapter = new ColourBgAdapter(this, colorFList);
        rv_bg_frame_color.setAdapter(colourFAdapter);


        LinearLayoutManager colour_t_LinearLayoutManager = new LinearLayoutManager(this);
        colour_t_LinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_text_color_title.setLayoutManager(colour_t_LinearLayoutManager);
        colourTitleAdapter = new ColourBgAdapter(this, colorTList);
        rv_text_color_title.setAdapter(colourTitleAdapter);


        // Background grid with seven columns. Each cell is (screen width - 90dp) / 7: at 1080 px
        // with 90dp = 270 px, that is 115 px.
        StaggeredGridLayoutManager bgGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv_img_bg.setLayoutManager(bgGridLayoutManager);
        int size = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(90)) / 7;
        bgAdapter = new ColourAdapterImgEdit(this, bgList, size);

        rv_img_bg.setAdapter(bgAdapter);
        // Called after bgAdapter exists, because it notifies that adapter.
        setGradientsBg();

        LinearLayoutManager bg_frame_t_LinearLayoutManager = new LinearLayoutManager(this);
        bg_frame_t_LinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_frame_color_title.setLayoutManager(bg_frame_t_LinearLayoutManager);
        colourFTAdapter = new ColourBgAdapter(this, colorFTList);
        rv_bg_frame_color_title.setAdapter(colourFTAdapter);

        ///图层颜色
        LinearLayoutManager img_colourLinearLayoutManager = new LinearLayoutManager(this);
        img_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_img_color.setLayoutManager(img_colourLinearLayoutManager);
        // Slot fill swatches in 40dp cells. The frame and shadow swatches below use 25dp.
        colourImgAdapter = new ColourAdapterImgEdit(this, colorImgList, CommonUtils.dip2px(40));
        rv_img_color.setAdapter(colourImgAdapter);

        ///背景颜色
        LinearLayoutManager bk_colourLinearLayoutManager = new LinearLayoutManager(this);
        bk_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bk_color.setLayoutManager(bk_colourLinearLayoutManager);
        colourBkAdapter = new ColourAdapterImgEdit(this, colorBkList, CommonUtils.dip2px(25));
        rv_bk_color.setAdapter(colourBkAdapter);

        ///阴影颜色
        LinearLayoutManager shadow_colourLinearLayoutManager = new LinearLayoutManager(this);
        shadow_colourLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shadow_color.setLayoutManager(shadow_colourLinearLayoutManager);
        colourShadowAdapter = new ColourAdapterImgEdit(this, colorShadowList, CommonUtils.dip2px(25));
        rv_shadow_color.setAdapter(colourShadowAdapter);

        // Font list shared by words and titles. Entry 0 keeps its bare name. Every other entry's
        // typeface is AppConfig.VIDEO_PATH_T plus the name, which is the local path the listeners
        // test with File.exists and download into.
        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            TypefaceEntity typefaceEntity = new TypefaceEntity();
            typefaceEntity.file_url = TypefaceUtils.typefaceUrl[i];
            typefaceEntity.image_url = TypefaceUtils.typefaceImg[i];
            if (i == 0) {
                typefaceEntity.typeface = TypefaceUtils.typefaceName[i];
            } else {
                typefaceEntity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            }

            // The same entity goes into both lists, which typefaceTitleListener relies on when it
            // indexes typefaceList.
            typefaceList.add(typefaceEntity);
            typefaceTitleList.add(typefaceEntity);
        }
        LinearLayoutManager typefaceLinearLayoutManager = new LinearLayoutManager(this);
        typefaceLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface.setLayoutManager(typefaceLinearLayoutManager);
        typefaceAdapter = new TypefaceAdapter(this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);


        LinearLayoutManager typefaceTitleLinearLayoutManager = new LinearLayoutManager(this);
        typefaceTitleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_typeface_title.setLayoutManager(typefaceTitleLinearLayoutManager);
        typefaceTitleAdapter = new TypefaceAdapter(this, typefaceTitleList);
        rv_typeface_title.setAdapter(typefaceTitleAdapter);


        // Title example rows. examplesTitleListener fills the two lines from titleSList1 and
        // titleSList2 at the same index.
        for (int i = 0; i < BeautyUtil.titleSList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleSList[i];

            examplesTitleList.add(examplesEntity);
        }
        LinearLayoutManager examplesTitleLinearLayoutManager = new LinearLayoutManager(this);
        examplesTitleLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_examples_title.setLayoutManager(examplesTitleLinearLayoutManager);
        examplesTitleAdapter = new ExamplesAdapter(this, examplesTitleList);
        rv_examples_title.setAdapter(examplesTitleAdapter);


        // Fills all nine palette lists. It must run after every colour adapter above exists,
        // because it notifies each one.
        setSolidColor();

        // Adds the text watchers. They need literaryCreationEntity, which is created above.
        onEtSet();

        // Loads the bottom, left and right slide animations used by the panels and by the adjust
        // editor.
        initAnimation();
        initAnimationL();
        initAnimationR();

        // Default 1:1 canvas. setSize posts its work, so width and height stay 0 until layout has
        // run.
        setSize(1, 1);


    }


    /**
     * Connects every button to onClick, every seek bar to fillet and every adapter to its item
     * listener.
     */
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
        img_img_style.setOnClickListener(this);

        rl_type_11.setOnClickListener(this);
        rl_type_34.setOnClickListener(this);
        rl_type_43.setOnClickListener(this);
        rl_type_916.setOnClickListener(this);
        rl_type_169.setOnClickListener(this);

        img_add_img.setOnClickListener(this);
        img_margin.setOnClickListener(this);
        img_attribute.setOnClickListener(this);
        img_saturation.setOnClickListener(this);
        img_hue.setOnClickListener(this);
        img_brightness.setOnClickListener(this);
        ll_bt_local.setOnClickListener(this);
        img_add_local.setOnClickListener(this);
        img_range.setOnClickListener(this);
        img_local_brightness.setOnClickListener(this);
        ll_bt_adjust.setOnClickListener(this);
        img_checked.setOnClickListener(this);
        img_close_edit.setOnClickListener(this);
        rl_image_edit.setOnClickListener(this);
        img_close_img.setOnClickListener(this);
        img_close_jb.setOnClickListener(this);


        img_replace_.setOnClickListener(this);
        img_replace_bg.setOnClickListener(this);
        img_image_bg.setOnClickListener(this);
        img_colour_bg.setOnClickListener(this);
        rl_bili.setOnClickListener(this);




        // One listener serves all seek bars and tells them apart by id, so each bar needs its own
        // id and a case in fillet.
        sb_transparent_title.setOnSeekBarChangeListener(fillet);
        sb_spacing_x_title.setOnSeekBarChangeListener(fillet);
        sb_proportion.setOnSeekBarChangeListener(fillet);
        sb_fillet.setOnSeekBarChangeListener(fillet);
        sb_padding.setOnSeekBarChangeListener(fillet);
        sb_saturation.setOnSeekBarChangeListener(fillet);
        sb_hue.setOnSeekBarChangeListener(fillet);
        sb_brightness.setOnSeekBarChangeListener(fillet);
        sb_effect_range.setOnSeekBarChangeListener(fillet);
        sb_local_brightness.setOnSeekBarChangeListener(fillet);
        sb_projection_img.setOnSeekBarChangeListener(fillet);


        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);
        colourImgAdapter.setBgItemClickListener(colorImgListener);
        colourBkAdapter.setBgItemClickListener(colorBkListener);
        colourShadowAdapter.setBgItemClickListener(colorShadowListener);
        // The title font list gets its own listener, which writes to the selected title rather
        // than to a word.
        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        filterAdapter.setBgItemClickListener(filterLister);
        examplesAdapter.setBgItemClickListener(examplesListener);



        // Word bars use the same fillet instance as the title and image bars above.
        sb_transparent.setOnSeekBarChangeListener(fillet);
        sb_spacing_x.setOnSeekBarChangeListener(fillet);
        sb_spacing_y.setOnSeekBarChangeListener(fillet);
        sb_projection.setOnSeekBarChangeListener(fillet);
        sb_stroke.setOnSeekBarChangeListener(fillet);
        sb_bg_frame.setOnSeekBarChangeListener(fillet);
        sb_word_size.setOnSeekBarChangeListener(fillet);
        colourAdapter.setBgItemClickListener(colorListener);
        bgAdapter.setBgItemClickListener(bgListener);
        stickersAdapter.setBgItemClickListener(stickersListener);
        colourPAdapter.setBgItemClickListener(colorPListener);
        colourSAdapter.setBgItemClickListener(colorSListener);
        colourFAdapter.setBgItemClickListener(colorFListener);


    }

    /**
     * Handles every registered view. Ids without a case, such as view_s, fall through to default
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // Goes through onBackPressed, so an open adjust editor closes first and otherwise
                // the exit dialog is shown.
                onBackPressed();
                break;
            case R.id.img_close_img:
                //关闭当前图片
                if (tv_template.position == -1) {
                    // No slot is selected, so only the toast is shown.
                    Notification.showToastMsg("请选择删除的图片");
                } else {
                    // Every removal reads tv_template.position, so the matrix list, all three
                    // bitmap lists and templateList lose the same index before setCloseImg runs.
                    matrixList.remove(tv_template.position);
                    btList.remove(tv_template.position);
                    bitmapsList.remove(tv_template.position);
                    bitmapsListA.remove(tv_template.position);
                    literaryCreationEntity.templateList.remove(tv_template.position);
                    tv_template.setCloseImg();
                }
                break;
            // Adds an empty slot, keeping every per-slot list the same length as templateList.
            case R.id.img_add_img:
                // Each per-slot list gets a null bitmap at the new index, so the lists stay
                // aligned.
                btList.add(null);
                bitmapsList.add(null);
                bitmapsListA.add(null);
                ColorMatrix matrix = new ColorMatrix();
                matrix.set(BeautyUtil.filter[0]);
                matrixList.add(matrix);
                LiteraryCreationItemEntity fw = new LiteraryCreationItemEntity();
                // New slots start at 300 by 300, filled with the Gainsboro colour resource.
                fw.width = 300;
                fw.height = 300;
                fw.colour = getResources().getColor(R.color.Gainsboro);
                literaryCreationEntity.templateList.add(fw);
                // The new slot is selected at once, so the replace buttons act on it straight
                // away.
                tv_template.position = literaryCreationEntity.templateList.size() - 1;
                tv_template.isSelect = true;
                // The template is laid out again at the current canvas size with the longer lists.
                tv_template.setHeightS(width, height, matrixList, btList, literaryCreationEntity);
                break;
            case R.id.img_replace:
            case R.id.img_replace_:
            case R.id.img_replace_bg:
                // Needs a selected slot. The picked image arrives in onActivityResult, which
                // writes it into that slot.
                if (tv_template.position != -1 && tv_template.isSelect) {
                    ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                } else {
                    Notification.showToastMsg("请选中需要替换的区域");
                }
                break;
            case R.id.img_attribute:
                // The adjust editor needs a selected slot that holds a bitmap.
                if (tv_template.position == -1) {
                    Notification.showToastMsg("请选择图片");
                } else if (tv_template.btList.get(tv_template.position) == null) {
                    Notification.showToastMsg("请添加图片");
                } else {
                    // The adjust editor always opens on the bitmapsListA entry, at that bitmap's
                    // own width and height. Its bars read and write the template at position.
                    position = tv_template.position;
                    setEditImageWH(bitmapsListA.get(tv_template.position).getWidth(), bitmapsListA.get(tv_template.position).getHeight(), bitmapsListA.get(tv_template.position));
                }
                break;

            case R.id.img_txt_resources:
                // Each sub-panel button hides all text sub-panels through onTxtEdit or
                // onTxtTitleEdit and then shows its own.
                onTxtEdit();
                rv_examples.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details:
                onTxtEdit();
                ll_txt_details.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_details_title:
                onTxtTitleEdit();
                ll_txt_details_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface:
                onTxtEdit();
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.img_typeface_title:
                onTxtTitleEdit();
                rv_typeface_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame_title:
                onTxtTitleEdit();
                ll_bg_frame_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_color_title:
                onTxtTitleEdit();
                ll_txt_color_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_color:
                onTxtEdit();
                ll_txt_color.setVisibility(View.VISIBLE);
                break;
            case R.id.img_bg_frame:
                onTxtEdit();
                ll_bg_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt_resources_title:
                onTxtTitleEdit();
                rv_examples_title.setVisibility(View.VISIBLE);
                break;
            case R.id.img_stroke:
                onTxtEdit();
                ll_stroke.setVisibility(View.VISIBLE);
                break;
            case R.id.img_range:
                // The range and local brightness controls take turns inside the local tab.
                ll_effect_range.setVisibility(View.VISIBLE);
                ll_local_brightness.setVisibility(View.GONE);
                break;
            case R.id.img_projection:
                onTxtEdit();
                ll_projection.setVisibility(View.VISIBLE);
                break;
            case R.id.img_local_brightness:
                ll_effect_range.setVisibility(View.GONE);
                ll_local_brightness.setVisibility(View.VISIBLE);
                break;
            case R.id.img_txt:
                // onEdits clears every tab highlight, and then only the text tab is highlighted.
                onEdits();
                img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // Opening the text panel drops any selected title or sticker and adds a new word
                // seeded with the first example title. Tapping the tab while the panel is already
                // showing only moves the highlight.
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
                    if (rl_img_style.getVisibility() == View.VISIBLE) {
                        rl_img_style.startAnimation(mBottomOutAnim);
                        rl_img_style.setVisibility(View.GONE);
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
                    // addWords selects the new word, so wordPosition points at it for the frame
                    // marks below.
                    addWords(examplesList.get(0).title);
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // setType clears all four frame marks, and then the mark matching the
                        // word's frame_type is set.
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
                    if (rl_img_style.getVisibility() == View.VISIBLE) {
                        rl_img_style.startAnimation(mBottomOutAnim);
                        rl_img_style.setVisibility(View.GONE);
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
                    // Seeds the new title with the first pair from titleSList1 and titleSList2.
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
            case R.id.img_img_style:
                onEdits();
                img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // The image style panel acts on slots only, so opening it drops every word, title
                // and sticker selection.
                if (rl_img_style.getVisibility() == View.GONE) {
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
                    // menuType remembers this panel, so it comes back when a word or title panel
                    // closes.
                    menuType = 0;
                    rl_img_style.startAnimation(mBottomInAnim);
                    rl_img_style.setVisibility(View.VISIBLE);
                    if (ll_margin.getVisibility() == View.VISIBLE) {
                        ll_margin.startAnimation(mBottomOutAnim);
                        ll_margin.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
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
                    // Margin panel, which is menuType 1, remembered the same way.
                    menuType = 1;
                    ll_margin.startAnimation(mBottomInAnim);
                    ll_margin.setVisibility(View.VISIBLE);
                    if (rl_img_style.getVisibility() == View.VISIBLE) {
                        rl_img_style.startAnimation(mBottomOutAnim);
                        rl_img_style.setVisibility(View.GONE);
                    }
                    if (rl_stickers.getVisibility() == View.VISIBLE) {
                        rl_stickers.startAnimation(mBottomOutAnim);
                        rl_stickers.setVisibility(View.GONE);
                    }
                    if (rl_filter.getVisibility() == View.VISIBLE) {
                        rl_filter.startAnimation(mBottomOutAnim);
                        rl_filter.setVisibility(View.GONE);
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
                    // Filter panel, which is menuType 2.
                    menuType = 2;
                    rl_filter.startAnimation(mBottomInAnim);
                    rl_filter.setVisibility(View.VISIBLE);
                    if (rl_img_style.getVisibility() == View.VISIBLE) {
                        rl_img_style.startAnimation(mBottomOutAnim);
                        rl_img_style.setVisibility(View.GONE);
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
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_stickers:
                onEdits();
                img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // Unlike the other panels, an already selected sticker stays selected here. Only
                // word and title selections are dropped.
                if (rl_stickers.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    // Sticker panel, which is menuType 3.
                    menuType = 3;
                    rl_stickers.startAnimation(mBottomInAnim);
                    rl_stickers.setVisibility(View.VISIBLE);
                    if (rl_img_style.getVisibility() == View.VISIBLE) {
                        rl_img_style.startAnimation(mBottomOutAnim);
                        rl_img_style.setVisibility(View.GONE);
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
            case R.id.img_txt_c:
                // Text type codes sent to the word and to its entity: c gives 1, l gives 0, r
                // gives 2 and s gives 3.
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(1);
                    literaryCreationEntity.textList.get(wordPosition).textType = 1;
                }
                break;
            case R.id.img_txt_l:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(0);
                    literaryCreationEntity.textList.get(wordPosition).textType = 0;
                }
                break;
            case R.id.img_txt_r:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(2);
                    literaryCreationEntity.textList.get(wordPosition).textType = 2;
                }
                break;
            case R.id.img_txt_s:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setTextType(3);
                    literaryCreationEntity.textList.get(wordPosition).textType = 3;
                }
                break;
            case R.id.img_flip_x:
                // The three transforms differ only in the second, third and fourth arguments. All
                // three work on bitmapsList, the display copies.
                tv_template.setRotate(false, 0, 1, -1, bitmapsList);
                break;
            case R.id.img_flip_y:
                tv_template.setRotate(false, 0, -1, 1, bitmapsList);
                break;
            case R.id.img_rotate:
                tv_template.setRotate(false, 90, -1, -1, bitmapsList);
                break;
            case R.id.img_dotted_line:
                // Frame codes are 0 none, 1 dotted, 2 solid line and 3 solid fill. The word and
                // its entity are updated only when a word is selected.
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(1);
                    literaryCreationEntity.textList.get(wordPosition).frame_type = 1;
                }
                // The marks move even when no word is selected.
                setType();
                img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(2);
                    literaryCreationEntity.textList.get(wordPosition).frame_type = 2;
                }
                setType();
                img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_solid_bg:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(3);
                    literaryCreationEntity.textList.get(wordPosition).frame_type = 3;
                }
                setType();
                img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_wu:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setFrameType(0);
                    literaryCreationEntity.textList.get(wordPosition).frame_type = 0;
                }
                setType();
                img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                break;
            case R.id.img_wu_title:
                // Title frame types go to the line held in textType1.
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
            case R.id.img_txt_add:
                // Copies the selected word's text into a new word. The new word gets a fresh
                // TextEntity with default styling, not the source word's style.
                if (wordPosition != -1) {
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_add_title:
                if (titlePosition != -1) {
                    // Duplicates both lines of the selected title into a new title.
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List), dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_edit_title:
                if (titlePosition != -1) {
                    // Opens the title input and shows the keyboard.
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    // Each setText runs a title watcher, which writes the same text back into the
                    // selected title.
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_edit:
                if (wordPosition != -1) {
                    // Opens the word input. The setText runs the watcher, which rewrites the word
                    // with its own text.
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_style:
                onTxtEdit();
                rl_style.setVisibility(View.VISIBLE);
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Syncs the size bar with progress = size * 2 - 20, so 16 gives 12, which
                    // fillet maps back to 12 / 2 + 10 = 16. A changed value also runs fillet and
                    // stores the size again.
                    sb_word_size.setProgress(wwvList.get(wordPosition).textSizeSP * 2 - 20);
                    tv_number.setText(String.valueOf(wwvList.get(wordPosition).textSizeSP));
                    if (wwvList.get(wordPosition).isBold) {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    }
                }
                break;
            case R.id.img_bold:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // onTextBold toggles the state, and the mark is read back from isBold
                    // afterwards. Bold is not written into textList.
                    wwvList.get(wordPosition).onTextBold();
                    if (wwvList.get(wordPosition).isBold) {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                    } else {
                        img_bold.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    }
                }
                break;
            case R.id.img_vertical:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // img_vertical passes false and img_level passes true. The word's entity
                    // records the same flag.
                    wwvList.get(wordPosition).setIsLevel(false);
                    literaryCreationEntity.textList.get(wordPosition).isLevel = false;
                }
                break;
            case R.id.img_vertical_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(false);
                }
                break;
            case R.id.img_level:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    wwvList.get(wordPosition).setIsLevel(true);
                    literaryCreationEntity.textList.get(wordPosition).isLevel = true;
                }
                break;
            case R.id.img_level_title:
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    dwvList.get(titlePosition).setIsLevel(true);
                }
                break;
            case R.id.img_close_txt:
                if (wordPosition != -1) {
                    // Removes the view from rl_add_words and the same index from both view lists
                    // and textList, and then brings back the panel for menuType.
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    literaryCreationEntity.textList.remove(wordPosition);
                    wordPosition = -1;
                    // menuType decides which bottom panel returns in place of the text panel.
                    if (menuType == 0) {
                        rl_img_style.startAnimation(mBottomInAnim);
                        rl_img_style.setVisibility(View.VISIBLE);
                        onEdits();
                        img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 1) {
                        ll_margin.startAnimation(mBottomInAnim);
                        ll_margin.setVisibility(View.VISIBLE);
                        onEdits();
                        img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 2) {
                        rl_filter.startAnimation(mBottomInAnim);
                        rl_filter.setVisibility(View.VISIBLE);
                        onEdits();
                        img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 3) {
                        rl_stickers.startAnimation(mBottomInAnim);
                        rl_stickers.setVisibility(View.VISIBLE);
                        onEdits();
                        img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text.getVisibility() == View.VISIBLE) {
                        ll_text.startAnimation(mBottomOutAnim);
                        ll_text.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_close_txt_title:
                if (titlePosition != -1) {
                    // Titles have no entity record, so only the title view lists shrink.
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    if (menuType == 0) {
                        rl_img_style.startAnimation(mBottomInAnim);
                        rl_img_style.setVisibility(View.VISIBLE);
                        onEdits();
                        img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 1) {
                        ll_margin.startAnimation(mBottomInAnim);
                        ll_margin.setVisibility(View.VISIBLE);
                        onEdits();
                        img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 2) {
                        rl_filter.startAnimation(mBottomInAnim);
                        rl_filter.setVisibility(View.VISIBLE);
                        onEdits();
                        img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    } else if (menuType == 3) {
                        rl_stickers.startAnimation(mBottomInAnim);
                        rl_stickers.setVisibility(View.VISIBLE);
                        onEdits();
                        img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                    }
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_close_jb:
                aiv_image.setCloseLocal();
                break;
            case R.id.img_add_local:
                // At most five spots. With five already in tv_template.localRect, the tap only
                // shows a toast.
                if (tv_template.localRect.size() > 4) {
                    Notification.showToastMsg("当前最多添加5个亮点");
                    return;
                }
                // The spot bitmap is decoded from R.drawable.ic_tm on every tap.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tm);
                aiv_image.setAddLocal(bitmap);
                break;
            case R.id.img_brightness:
                // Only one of the three adjust bar groups shows at a time.
                ll_saturation.setVisibility(View.GONE);
                ll_hue.setVisibility(View.GONE);
                ll_brightness.setVisibility(View.VISIBLE);
                break;
            case R.id.img_saturation:
                ll_saturation.setVisibility(View.VISIBLE);
                ll_hue.setVisibility(View.GONE);
                ll_brightness.setVisibility(View.GONE);
                break;
            case R.id.img_hue:
                ll_saturation.setVisibility(View.GONE);
                ll_hue.setVisibility(View.VISIBLE);
                ll_brightness.setVisibility(View.GONE);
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
            case R.id.img_text1_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                // Changes only which line colorTListener recolours. The frame target in textType1
                // is separate.
                textType = 1;
                break;
            case R.id.img_text2_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType = 2;
                break;
            case R.id.img_ok:
                // The watcher has already applied the text while the user typed. Confirming only
                // hides the input and deals with an empty result.
                ll_words.setVisibility(View.GONE);
                hideInput();
                // An empty text deletes the selected word. If words remain, the first is selected;
                // otherwise the panel for menuType comes back.
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        literaryCreationEntity.textList.remove(wordPosition);
                        wordPosition = -1;
                    }
                    // The first remaining word goes back into edit mode, so the text panel keeps a
                    // target.
                    if (wwvList.size() > 0) {
                        wordPosition = 0;
                        wwvList.get(wordPosition).setIsEdit(true);
                    } else {
                        if (menuType == 0) {
                            rl_img_style.startAnimation(mBottomInAnim);
                            rl_img_style.setVisibility(View.VISIBLE);
                            onEdits();
                            img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 1) {
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 2) {
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 3) {
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        }
                        if (ll_text.getVisibility() == View.VISIBLE) {
                            ll_text.startAnimation(mBottomOutAnim);
                            ll_text.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.img_title_ok:
                ll_title.setVisibility(View.GONE);
                hideInput();
                // A title is deleted only when both lines are empty.
                if (TextUtils.isEmpty(et_title1.getText().toString()) && TextUtils.isEmpty(et_title2.getText().toString())) {
                    if (titlePosition != -1) {
                        rl_add_words.removeView(titleViewList.get(titlePosition));
                        titleViewList.remove(titlePosition);
                        dwvList.remove(titlePosition);
                        titlePosition = -1;
                    }
                    // If titles remain, the first is selected again.
                    if (dwvList.size() > 0) {
                        titlePosition = 0;
                        // sb_proportion is synced from the first title's proportion, so 0.5
                        // becomes 50.
                        sb_proportion.setProgress((int) (dwvList.get(0).proportion * 100.0F));
                        dwvList.get(titlePosition).setIsEdit(true);
                    } else {
                        if (menuType == 0) {
                            rl_img_style.startAnimation(mBottomInAnim);
                            rl_img_style.setVisibility(View.VISIBLE);
                            onEdits();
                            img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 1) {
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 2) {
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        } else if (menuType == 3) {
                            rl_stickers.startAnimation(mBottomInAnim);
                            rl_stickers.setVisibility(View.VISIBLE);
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        }
                        if (ll_text_title.getVisibility() == View.VISIBLE) {
                            ll_text_title.startAnimation(mBottomOutAnim);
                            ll_text_title.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.img_close_edit:
                setCloseEdit();
                break;
            case R.id.img_checked:
                setCloseEdit();
                if (tv_template.position != -1) {
                    // Only bitmapsList gets the adjusted bitmap. bitmapsListA keeps the source and
                    // templateList keeps hue, saturation and brightness, so reopening the editor
                    // rebuilds the same result from the original.
                    bitmapsList.set(tv_template.position, aiv_image.getAdjustBitmap());
                    tv_template.setImgStyle(aiv_image.getAdjustBitmap(), 0);
                }
                break;
            case R.id.ll_bt_adjust:
                // The adjust tab turns local mode off and swaps the tab colours and underlines.
                aiv_image.setIsLocal(false);
                rl_adjust.setVisibility(View.VISIBLE);
                ll_adjust_.setVisibility(View.VISIBLE);
                ll_local.setVisibility(View.GONE);
                ll_local_.setVisibility(View.GONE);
                tv_adjust.setTextColor(getResources().getColor(R.color.app_title));
                view_adjust.setVisibility(View.VISIBLE);
                tv_local.setTextColor(getResources().getColor(R.color.gray_text));
                view_local.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_bt_local:
                // The local tab turns local mode on and mirrors the adjust tab's changes.
                aiv_image.setIsLocal(true);
                rl_adjust.setVisibility(View.GONE);
                ll_adjust_.setVisibility(View.GONE);
                ll_local.setVisibility(View.VISIBLE);
                ll_local_.setVisibility(View.VISIBLE);
                tv_adjust.setTextColor(getResources().getColor(R.color.gray_text));
                view_adjust.setVisibility(View.INVISIBLE);
                tv_local.setTextColor(getResources().getColor(R.color.app_title));
                view_local.setVisibility(View.VISIBLE);
                break;
            case R.id.img_colour_bg:
                // The slot fill picker shows either solid colours or background images, never
                // both.
                rv_img_color.setVisibility(View.VISIBLE);
                rv_img_bg.setVisibility(View.GONE);
                break;
            case R.id.img_image_bg:
                rv_img_color.setVisibility(View.GONE);
                rv_img_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_bili:
                // Toggles the ratio chooser.
                if (ll_proportion.getVisibility() == View.GONE) {
                    ll_proportion.setVisibility(View.VISIBLE);
                } else {
                    ll_proportion.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_type_34:
                // setDefault clears all ratio highlights before this one is set. setSize rebuilds
                // the canvas and every word for the new ratio.
                setDefault();
                setSize(3, 4);
                tv_proportion.setText("3:4");
                rl_type_34.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.rl_type_43:
                setDefault();
                setSize(4, 3);
                tv_proportion.setText("4:3");
                rl_type_43.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.rl_type_916:
                setDefault();
                setSize(9, 16);
                tv_proportion.setText("9:16");
                rl_type_916.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.rl_type_169:
                setDefault();
                setSize(16, 9);
                tv_proportion.setText("16:9");
                rl_type_169.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.rl_type_11:
                setDefault();
                setSize(1, 1);
                tv_proportion.setText("1:1");
                rl_type_11.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.ll_export:
                // Without a login, SettingAct opens and nothing is exported.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                } else if (!AppApplication.get("KouLing","").equals("YOUR_KOULING_CODE")&&UserEntity.getCurUser().is_vip==100) {
                    // without the pass code, non-VIP users are offered the VIP page instead of exporting
                    TipsDialog tipsDialog=new TipsDialog(this);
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
                            // Sure opens VipAct. The dialog is not dismissed here.
                            LiteraryCreationAct.this.startIntent(VipAct.class);
                        }

                        @Override
                        public void onClickNeutral() {

                        }
                    });
                    tipsDialog.showDialog();
                    return;
                }
                // Counts the export as an analytics event before any rendering starts.
                MobclickAgent.onEvent(this,"LiteraryCreation");
                // Shows the progress dialog that the posted block closes.
                createDlg();
                // The path is DCIM/Camera under external storage, named png_ plus the current time
                // in ms. Each export gets a new file, and saveImg picks PNG from the extension.
                convertSavePath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";
                // The template selection is cleared before the save is posted, so the saved
                // image is taken with no slot selected.
                tv_template.setDeselect();
                // Rendering and saving are posted to the UI thread. Every word, sticker and title
                // leaves edit mode first, so the poster shows none of them in edit mode.
                // Each element has its own try/catch, so one failure is logged and the rest are
                // still switched off.
                rl_save.post(() -> {
                    for (int i = 0; i < wwvList.size(); i++) {
                        try {
                            wwvList.get(i).setIsEdit(false);
                        } catch (Exception e) {
                            LogUtils.i("mrwhite", e.getMessage());
                        }
                    }
                    for (int i = 0; i < svList.size(); i++) {
                        try {
                            svList.get(i).setEdit(false);
                        } catch (Exception e) {
                            LogUtils.i("mrwhite", e.getMessage());
                        }
                    }
                    for (int i = 0; i < dwvList.size(); i++) {
                        try {
                            dwvList.get(i).setIsEdit(false);
                        } catch (Exception e) {
                            LogUtils.i("mrwhite", e.getMessage());
                        }
                    }
                    // The dialog opened by createDlg is closed only after saveImg returns.
                    // The words, titles and stickers lie in rl_add_words over the slots.
                    Bitmap poster = tv_template.getSaveBitmap();
                    // rl_add_words is drawn unscaled at the poster's top-left corner. new Canvas
                    // needs a mutable bitmap, so getSaveBitmap must return one.
                    new Canvas(poster).drawBitmap(createBitmapFromView(rl_add_words), 0, 0, null);
                    // saveImg opens the success screen itself when it succeeds. Only a failure
                    // shows a toast here.
                    if (!saveImg(this, poster, convertSavePath)) {
                        Notification.showToastMsg("保存失败");
                    }
                    // The dialog closes whether or not the save worked.
                    closeDlg();
                });
                break;
            default:
                break;
        }
    }

    /**
     * The bottom slide-in keeps its resource duration, and the slide-out is cut to 200 ms.
     */
    private void initAnimation() {
        mBottomInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Animations for the left half of the adjust editor. The out run is 400 ms, and the in run
     * keeps its resource duration.
     */
    private void initAnimationL() {
        mLeftInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        mLeftOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        mLeftOutAnim.setDuration(400);
    }

    /**
     * Right half, with the same durations as the left.
     */
    private void initAnimationR() {
        mRightInAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mRightOutAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        mRightOutAnim.setDuration(400);
    }

    /**
     * Sizes cv_image to fit the bitmap and opens the adjust editor with a split animation.
     */
    public void setEditImageWH(int imgWidth, int imgHeight, Bitmap bt) {
        // Posted so that rl_image has been measured. The usable area is its size minus 40dp in
        // each direction.
        rl_image.post(() -> {
            int width = rl_image.getWidth() - CommonUtils.dip2px(40);
            int height = rl_image.getHeight() - CommonUtils.dip2px(40);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cv_image.getLayoutParams();
            // A cross-multiplied aspect test with no float division. In a 1000 x 1400 area, a 4000
            // x 3000 image fails it and becomes 1000 x 750, while a 1000 x 4000 image passes and
            // becomes 350 x 1400.
            if (width * imgHeight > height * imgWidth) {
                width_s = (height * imgWidth) / imgHeight;
                height_s = height;
            } else {
                width_s = width;
                height_s = (width * imgHeight) / imgWidth;
            }
            params.width = width_s;
            params.height = height_s;
            cv_image.setLayoutParams(params);

            // bt sets the editor's base image at the fitted size.
            aiv_image.setHeightS(width_s, height_s, bt);

            // The slot's stored hue, saturation and brightness are applied again to its
            // bitmapsListA entry, so the editor opens with the earlier adjustment.
            aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue, (float) tv_template.entity.templateList.get(position).saturation, (float) tv_template.entity.templateList.get(position).brightness,bitmapsListA.get(tv_template.position));
            // The editor is drawn into left and right half images. It is then hidden while the
            // halves slide in from the sides.
            rl_image_edit.post(()->{
                rl_image_edit.setVisibility(View.VISIBLE);
                img_left.setVisibility(View.VISIBLE);
                img_right.setVisibility(View.VISIBLE);
                img_left.setImageBitmap(getImageOfViewL(rl_image_edit));
                img_right.setImageBitmap(getImageOfViewR(rl_image_edit));
                rl_image_edit.setVisibility(View.INVISIBLE);
                img_left.startAnimation(mLeftInAnim);
                img_right.startAnimation(mRightInAnim);
                // After 400 ms the real editor replaces the halves, and isCloseEdit sends back
                // presses to setCloseEdit.
                new Handler().postDelayed(() -> {
                    rl_image_edit.setVisibility(View.VISIBLE);
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.GONE);
                    isCloseEdit = true;
                }, 400);
            });
        });


    }

    /**
     * Focuses the field, asks for the soft keyboard and registers the layout listener that sizes
     * the spacers under the inputs.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示键盘
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // Every call replaces the global layout listener on the decor view.
        addOnSoftKeyBoardVisibleListener();
    }

    /**
     * Hides the keyboard through the decor view's window token.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before the decor view exists, and then nothing is done.
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Watches every global layout of the decor view. When the keyboard goes from hidden to shown,
     * it sizes view_s and view_ss to the keyboard.
     */
    public void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getWindow().getDecorView();
        // The old listener is removed first, so only one stays registered however often showInput
        // runs.
        if (onGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // Runs on every layout pass of the window, not only when the keyboard changes.
        onGlobalLayoutListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            //比较Activity根布局与当前布局的大小
            int displayHight = rect.bottom - rect.top;
            int hight = decorView.getHeight();
            // The keyboard counts as shown when the visible frame is under 80% of the decor
            // height. A frame of 1400 out of 2340 is about 0.6, so it counts as shown.
            boolean visible = (double) displayHight / hight < 0.8;
            int statusBarHeight = 0;
            // The status bar height is read through reflection from the platform's internal
            // dimension resource. If any step throws, it stays 0.
            try {
                //获取status_bar_height资源的ID
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the change from hidden to shown recomputes the heights. Later layouts while the
            // keyboard stays up change nothing.
            if (visible && !isVisiableForLast) {
                // 软键盘显示了才进行赋值
                keyboardHeight = hight - displayHight - statusBarHeight;
                // keyboardHeight is the decor height minus the visible height minus the status
                // bar, e.g. 2340 - 1400 - 80 = 860.
                view_s.setVisibility(View.VISIBLE);
                view_ss.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParamsS = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                // If there is no navigation bar, or it equals the status bar height, the spacer
                // takes the full keyboard height. A bar taller than 1.5 status bars gives keyboard
                // - bar + status, e.g. 860 - 130 + 80 = 810. Any other bar gives keyboard - bar.
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    layoutParamsS.height = keyboardHeight;
                } else {
                    if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                        layoutParamsS.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                    } else {
                        layoutParamsS.height = keyboardHeight - getVirtualBarHeight(this);
                    }
                }
                view_s.setLayoutParams(layoutParamsS);
                LinearLayout.LayoutParams layoutParamsSs = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                // view_ss gets its height by the same three rules.
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    layoutParamsSs.height = keyboardHeight;
                } else {
                    if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                        layoutParamsSs.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                    } else {
                        layoutParamsSs.height = keyboardHeight - getVirtualBarHeight(this);
                    }
                }
                view_ss.setLayoutParams(layoutParamsSs);
            }
            // Stored on every pass, so the next change from hidden to shown is detected.
            isVisiableForLast = visible;
        };
        //添加view树的观察者
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Navigation bar height, as the real display height minus the usable display height.
     */
    public static int getVirtualBarHeight(Context context) {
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
            // getRealMetrics is reached through reflection. If it fails, vh stays 0.
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Devices matched by isMIUI return 0 when isFullScreen reports the setting as set. All
        // others return 0 when hasDeviceNavigationBar finds no bar. Otherwise vh is returned.
        if (isMIUI()){
            if(isFullScreen(context)){
                return 0;
            }else {
                return vh;
            }
        } else {
            if(!hasDeviceNavigationBar(context)){
                return 0;
            } else {
                return vh;
            }
        }


    }

    /**
     * Reports whether the device shows an on-screen navigation bar.
     */
    public static boolean hasDeviceNavigationBar(Context context) {

        // On API 17 and later, a bar exists when the real display height differs from the usable
        // height.
        if (Build.VERSION.SDK_INT >= 17){
            Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            int h1 = realDisplaySize.y;
            int h2 = displaySize.y;
            if (realDisplaySize.y != displaySize.y) {
                return true;
            } else {
                return false;
            }
        }else {
            // Before API 17, a bar is assumed only when the device has neither a permanent menu
            // key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                return true;
            } else {
                return false;
            }
        }


    }

    /**
     * Reads the global setting force_fsg_nav_bar, with 0 when it is absent. Any non-zero value
     * counts as full screen.
     */
    public static boolean isFullScreen(Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);

        return value != 0;

    }

    /**
     * Compares Build.MANUFACTURER with one fixed maker name, ignoring case.
     */
    public static boolean isMIUI(){
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Registers watchers that push each text change straight into the selected word or title, so
     * the canvas updates while the user types.
     */
    public void onEtSet() {
        et_words.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_title1.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_title2.setOnFocusChangeListener((v, hasFocus) -> {
        });
        // Word watcher. Every change, including setText from code, rebuilds the selected word's
        // characters and line breaks.
        et_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 100 characters is cut and set again. That setText runs this watcher
                // once more with the shortened text, and the return stops the long pass from being
                // applied. The cursor goes to the length of the trimmed text.
                if (s.length() > 100) {
                    et_words.setText(s.toString().substring(0, 100));
                    et_words.setSelection(et_words.getText().toString().trim().length());
                    return;
                }
                // wordPosition must point at a word whenever et_words changes, because textList
                // and wwvList are read at that index with no -1 check.
                literaryCreationEntity.textList.get(wordPosition).text = s.toString();
                // Break positions are where each later line starts in the char list with newlines
                // removed. For ab\ncde\nf the chars are abcdef and the breaks are 2 and 5.
                String[] texts = s.toString().split("\n");
                ArrayList<Integer> si = new ArrayList<>();
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                // One entry per UTF-16 char, so a character outside the basic plane becomes two
                // entries.
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                wwvList.get(wordPosition).setTextWord(stringList);
                // split drops trailing empty strings, so a text that ends in a newline gets no
                // break for it, and a single line sends null.
                if (texts.length > 1){
                    int j = 0;
                    for (int i = 0; i < texts.length; i = i + 1) {
                        if (i != 0) {
                            j = j + texts[i-1].length();
                            si.add(j);
                        }
                    }
                    wwvList.get(wordPosition).setLineBreakList(si);
                }else {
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
                // Title lines are capped at 10 characters in the same way. Newlines are dropped
                // and no break list is kept.
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    et_title1.setSelection(et_title1.getText().toString().trim().length());
                    return;
                }
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                // Writes to the title at titlePosition, which must be valid whenever et_title1
                // changes.
                dwvList.get(titlePosition).setText1(stringList);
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
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                dwvList.get(titlePosition).setText2(stringList);
            }
        });
    }

    /**
     * Rebuilds nine palettes from ColourUtils.coloursList. The same entity object goes into every
     * list, so an isSelection mark set through one list shows in every adapter that holds that
     * entity.
     */
    public void setSolidColor(){
        colorList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorTList.clear();
        colorFTList.clear();
        colorImgList.clear();
        colorBkList.clear();
        colorShadowList.clear();
        // colorBkList alone gets an extra first entry with colour value 0, so its rows are one
        // place behind the other lists.
        ColourBgEntity entity = new ColourBgEntity();
        entity.colour = 0;
        colorBkList.add(entity);
        for (int colour : ColourUtils.coloursList) {
            ColourBgEntity entity1 = new ColourBgEntity();
            entity1.colour = colour;
            colorList.add(entity1);
            colorPList.add(entity1);
            colorSList.add(entity1);
            colorFList.add(entity1);
            colorTList.add(entity1);
            colorFTList.add(entity1);
            colorImgList.add(entity1);
            colorBkList.add(entity1);
            colorShadowList.add(entity1);
        }

        // Each adapter is notified, so all nine must exist before this runs.
        colourAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
        colourImgAdapter.notifyDataSetChanged();
        colourBkAdapter.notifyDataSetChanged();
        colourShadowAdapter.notifyDataSetChanged();

    }

    /**
     * Fits a w:h ratio into rl_template minus 20dp, then lays out the template and the word views
     * again at that size.
     */
    public void setSize(int imgWidth, int imgHeight) {
        // Posted so that rl_template has been measured first.
        rl_template.post(() -> {
            int maxWidth = rl_template.getWidth() - CommonUtils.dip2px(20);
            int maxHeight = rl_template.getHeight() - CommonUtils.dip2px(20);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
            // The cross-multiplied test picks the side that limits the size. In a 1060 x 1500
            // area, 3:4 gives 1060 x 1413 with integer division and 9:16 gives 843 x 1500.
            if (maxWidth * imgHeight > maxHeight * imgWidth) {
                width = (maxHeight * imgWidth) / imgHeight;
                height = maxHeight;
                // proportion is px per ratio unit along that side, e.g. 1500 / 16 = 93.75 for
                // 9:16.
                proportion = (float) maxHeight / imgHeight;
            } else {
                width = maxWidth;
                height = (maxWidth * imgHeight) / imgWidth;
                proportion = (float) maxWidth / imgWidth;
            }
            params.width = width;
            params.height = height;
            cv_template.setLayoutParams(params);
            // Slots are laid out again with the same lists and entity, so slot images and settings
            // carry over to the new ratio.
            tv_template.setHeightS(width, height, matrixList, btList, literaryCreationEntity);
            // The texts are built again from textList, so the views of the earlier size go first.
            for (View view : wordViewList) {
                // Old word views leave the layer before both word view lists are emptied.
                rl_add_words.removeView(view);
            }
            wordViewList.clear();
            wwvList.clear();
            // addWords(TextEntity) reads textList without adding to it, so the three word lists
            // stay aligned. Title and sticker views are left as they were.
            for (TextEntity entity : literaryCreationEntity.textList) {
                addWords(entity);
            }
        });
    }

    /**
     * Result of the image picker opened by the replace buttons.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result with RESULT_OK is used, and only its first item.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // The selection must hold at least one item.
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST){
            // All three bitmap lists of the selected slot get the picked image, so the display,
            // layout and adjust copies restart from it. The slot's matrix is kept.
            if (tv_template.position != -1)  {
                bitmapsListA.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
                bitmapsList.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
                btList.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
            }

            // The view gets the image through setImgStyle with 0, as with background images.
            tv_template.setImgStyle(CommonUtils.getDiskBitmap(selectList.get(0).getPath()),0);
        }
    }

    /**
     * Back either closes the adjust editor or asks before leaving the editor.
     */
    @Override
    public void onBackPressed() {
        // While the adjust editor is fully open, back closes it. Otherwise a confirm dialog asks
        // before leaving.
        if (isCloseEdit){
            setCloseEdit();
        }else {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setContent("当前制作中，是否确定退出？");
            tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                @Override
                public void onClickCancel() {
                    tipsDialog.dismissDialog();
                }

                @Override
                public void onClickNeutral() {

                }

                @Override
                public void onClickSure() {
                    tipsDialog.dismissDialog();
                    // Confirming closes every activity tracked by ActivityTaskManager and then
                    // this one.
                    ActivityTaskManager.getInstance().closeAllActivity();
                    finish();
                }
            });
            tipsDialog.showDialog();
        }

    }

    /**
     * 添加字体作品   -----------------------------创建作品
     */
    public void addWords(TextEntity entity) {
        //保存字   防止出现多组编辑字框
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        // Every word also leaves edit mode, so only the new view is active.
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }

        //动态添加一个自定条目
        View view = View.inflate(this, R.layout.text_view, null);
        // Builds a word view again from a stored TextEntity. Size, colour, spacing, text type and
        // level come from the entity, and setText then lays out the characters and the position.
        WrittenWordsView wwv = view.findViewById(R.id.wwv_word);
        // Half the canvas size is passed, as in the other add methods.
        wwv.setWH_hd(width / 2, height / 2, 0);
        wwv.setTxtSize(entity.textSize);
        wwv.setTextColour(entity.textColor);
        // The spacing progress is fixed at 50, so the view reports the midpoint to the spacing bar
        // whatever lRSpacing holds.
        wwv.setSpacingX(entity.lRSpacing, 50);
        wwv.setSpacingY(entity.tBSpacing);
        wwv.setTextType(entity.textType);
        wwv.setIsLevel(entity.isLevel);

        // Selection, drag, rotate and close callbacks for this rebuilt word.
        wwv.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onBt(WrittenWordsView writtenWordsView, boolean isBt) {
                // Finds the tapped view by identity. Every other word leaves edit mode.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (writtenWordsView == wwvList.get(i)) {
                        if (isBt) {
                            // Selecting a word drops any selected title or sticker, so only one
                            // item is active.
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }

                            // wordPosition becomes the tapped index before the bars are synced
                            // below.
                            wordPosition = i;

                            // The text panel opens only if it was hidden, and it closes the other
                            // bottom panels.
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);

                                if (rl_img_style.getVisibility() == View.VISIBLE) {
                                    rl_img_style.startAnimation(mBottomOutAnim);
                                    rl_img_style.setVisibility(View.GONE);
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
                            // Bars are synced from the view: alpha through (alpha - 20) * 5 / 4,
                            // spacing from getLoding, and vertical spacing as px2dip(spacingY *
                            // 5). Each changed value runs fillet for the newly selected word.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                        } else {
                            // Deselecting hides the input and brings back the panel for menuType.
                            ll_words.setVisibility(View.GONE);
                            hideInput();

                            wordPosition = -1;

                            switch (menuType) {  //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸
                                case 0: //img_style
                                    rl_img_style.startAnimation(mBottomInAnim);
                                    rl_img_style.setVisibility(View.VISIBLE);
                                    break;
                                case 1: //img_margin
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    break;
                                case 2: //img_filter
                                    rl_filter.startAnimation(mBottomInAnim);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    break;
                                case 3: //img_stickers
                                    rl_stickers.startAnimation(mBottomInAnim);
                                    rl_stickers.setVisibility(View.VISIBLE);
                                    break;
                            }

                            if (ll_text.getVisibility() == View.VISIBLE) {
                                ll_text.startAnimation(mBottomOutAnim);
                                ll_text.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Words other than the tapped one leave edit mode.
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onTranslation(float translationX, float translationY) {
                // Position and rotation are recorded in textList at wordPosition, so setSize can
                // rebuild them.
                literaryCreationEntity.textList.get(wordPosition).translationX = translationX;
                literaryCreationEntity.textList.get(wordPosition).translationY = translationY;
            }

            @Override
            public void onRotationScale(float rotation, float scale) {
                literaryCreationEntity.textList.get(wordPosition).angle = rotation;
                literaryCreationEntity.textList.get(wordPosition).scale = scale;
            }

            @Override
            public void onClose() {
                // Removes the same index from the layer, both view lists and textList before the
                // selection is cleared.
                if (wordPosition != -1) {
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    literaryCreationEntity.textList.remove(wordPosition);
                    wordPosition = -1;

                    // The panel from menuType comes back in place of the text panel.
                    switch (menuType) {  //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸
                        case 0: //img_style
                            rl_img_style.startAnimation(mBottomInAnim);
                            rl_img_style.setVisibility(View.VISIBLE);
                            onEdits();
                            img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1: //img_margin
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2: //img_filter
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3: //img_stickers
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
            public void onEdit(String string) {
            }
        });
        // The new view is appended to both lists and to the layer. textList already holds its
        // entity.
        wordViewList.add(view);
        wwvList.add(wwv);
        rl_add_words.addView(view);

        // The new view is selected, so setText below writes to it.
        wordPosition = wordViewList.size() - 1;
        // Each reset runs fillet when the value changes, writing alpha 100 and zero horizontal and
        // vertical spacing into the new word and its entity before setText runs.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
        // Needs wordPosition at the new word, which is set above.
        setText(entity);
    }

    /**
     * Adds a two-line title view, selects it and fills both inputs. Title state lives only in the
     * view, not in literaryCreationEntity.
     */
    public void addTitle(String text1,String text2) {
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(LiteraryCreationAct.this, R.layout.title_view, null);
        DivisionWordsView dwv = view.findViewById(R.id.dwv_word);
        dwv.setWH_hd(width / 2,height / 2,0);
        // The new title starts in edit mode after all others have left it.
        dwv.setIsEdit(true);
        // Drag and rotate events are not recorded for titles, so they are not rebuilt by setSize.
        dwv.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onTranslation(float translationX, float translationY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            @Override
            public void onBt(DivisionWordsView dwv, boolean selected) {
                // Finds the tapped title by identity. Every other title leaves edit mode.
                for (int i = 0; i < dwvList.size(); i++) {
                    if (dwv == dwvList.get(i)) {
                        if (selected) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            // Selecting a title drops any word or sticker selection first.
                            titlePosition = i;
                            // sb_proportion shows the title's proportion * 100. Setting it runs
                            // fillet, which writes the same value back.
                            sb_proportion.setProgress((int) (dwvList.get(i).proportion * 100));
                            onEdits();
                            img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (ll_text_title.getVisibility() == View.GONE) {
                                onTxtTitleEdit();
                                rv_examples_title.setVisibility(View.VISIBLE);
                                ll_text_title.startAnimation(mBottomInAnim);
                                ll_text_title.setVisibility(View.VISIBLE);
                                if (rl_img_style.getVisibility() == View.VISIBLE) {
                                    rl_img_style.startAnimation(mBottomOutAnim);
                                    rl_img_style.setVisibility(View.GONE);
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
                            // Title alpha and spacing bars are synced the same way as for words.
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
                            // Deselecting hides the title input and brings back the panel for
                            // menuType.
                            ll_title.setVisibility(View.GONE);
                            hideInput();
                            titlePosition = -1;
                            switch (menuType) {
                                case 0:
                                    rl_img_style.startAnimation(mBottomInAnim);
                                    rl_img_style.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 1:
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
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
                        // Titles other than the tapped one leave edit mode.
                        dwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onEdit(String text1, String text2) {
                // Opens the title input. Each setText runs a watcher that writes into the selected
                // title.
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(text1);
                et_title2.setText(text2);
            }

            @Override
            public void onClose() {
                // Removes the same index from the layer and both title lists. There is no entity
                // entry to remove.
                if (titlePosition != -1) {
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
                    switch (menuType) {
                        case 0:
                            rl_img_style.startAnimation(mBottomInAnim);
                            rl_img_style.setVisibility(View.VISIBLE);
                            onEdits();
                            img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1:
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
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
        });
        // Appended to both lists and to the layer.
        titleViewList.add(view);
        dwvList.add(dwv);
        rl_add_words.addView(view);
        // titlePosition must be set before the setText calls, because each title watcher writes
        // into dwvList at that index.
        titlePosition = titleViewList.size() - 1;
        et_title1.setText(text1);
        et_title2.setText(text2);
        // Each reset runs fillet for the new title when the value changes: alpha 100, spacing 0
        // and proportion 0.5.
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        sb_proportion.setProgress(50);
    }

    /**
     * Hides all five title sub-panels. The caller then shows one.
     */
    public void onTxtTitleEdit() {
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);

    }

    /**
     * Clears all four title frame marks. Callers then set the one that applies.
     */
    public void setTypeTitle() {
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * Lays out the selected word from its entity: an optional date text, the char list, the line
     * breaks, and a start point turned into a translation.
     */
    public void setText(TextEntity textEntity) {
        // Time entities have their text replaced by today's date as MM-dd yyyy each time they are
        // laid out, and the entity keeps the new text.
        if (textEntity.isTime) {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd yyyy");
            textEntity.text = df.format(System.currentTimeMillis());
        }
        // Line breaks are found as in the et_words watcher, as start indexes of each later line in
        // the char list with newlines removed.
        String[] words = textEntity.text.split("\n");
        ArrayList<Integer> lineBreakList = new ArrayList<>();
        String text = textEntity.text.replace("\n", "");
        ArrayList<String> textWordList = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            textWordList.add(text.substring(i, i + 1));
        }
        // wordPosition must already point at this word's view.
        wwvList.get(wordPosition).setTextWord(textWordList);
        if (words.length > 1) {
            int location = 0;
            for (int i = 0; i < words.length; i++) {
                if (i != 0) {
                    location += words[i - 1].length();
                    lineBreakList.add(location);
                }
            }
            wwvList.get(wordPosition).setLineBreakList(lineBreakList);
        } else {
            wwvList.get(wordPosition).setLineBreakList(null);
        }
        // startType 0 to 4 chooses how startX and startY become an offset from the canvas centre.
        // With a 1000 x 800 canvas, a 200-wide word, startX 100 and startY 400, type 0 gives
        // translationX 100 - 400 = -300, type 1 gives 100 - 600 = -500, and both give translationY
        // 0.
        if (textEntity.startType == 0) {
            textEntity.translationX = textEntity.startX - (width - wwvList.get(wordPosition).width) / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        } else if (textEntity.startType == 1) {
            textEntity.translationX = textEntity.startX - (width + wwvList.get(wordPosition).width) / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        } else if (textEntity.startType == 2) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - (height - wwvList.get(wordPosition).height) / 2.0F;
        } else if (textEntity.startType == 3) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - (height + wwvList.get(wordPosition).height) / 2.0F;
        } else if (textEntity.startType == 4) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        }
        // The entity is updated first, and then the view takes the same translation.
        wwvList.get(wordPosition).setTranslation((float) textEntity.translationX, (float) textEntity.translationY);
    }

    /**
     * Creates a new word from plain text with a fresh TextEntity, appends it to all three word
     * lists and selects it.
     */
    public void addWords(String title) {
        // Only words leave edit mode here. The callers that open the text panel drop title
        // selections themselves.
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        View wordView = View.inflate(this, R.layout.text_view, null);
        final WrittenWordsView wwv = wordView.findViewById(R.id.wwv_word);
        wwv.setWH_hd(width / 2, height / 2, 0);
        // The new view starts in edit mode.
        wwv.setIsEdit(true);
        wwv.setClickListener(new WrittenWordsView.OnMenuClickListener() {

            // Selection works as in addWords(TextEntity), and also moves the text tab highlight
            // and the frame marks.
            @Override
            public void onBt(WrittenWordsView wv, boolean tag) {
                for (int i = 0; i < wwvList.size(); i++) {
                    if (wv == wwvList.get(i)) {
                        if (tag) {
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            // wordPosition becomes the tapped index before the panels and bars are
                            // synced.
                            wordPosition = i;
                            onEdits();
                            img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);
                                if (rl_img_style.getVisibility() == View.VISIBLE) {
                                    rl_img_style.startAnimation(mBottomOutAnim);
                                    rl_img_style.setVisibility(View.GONE);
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
                            // Bars are read back from the view with the inverse formulas of
                            // fillet.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                            // 共4种  id: 0 无框  1 虚线框  2 实线框 3 实心框
                            if (wordPosition != -1 && wordPosition < wwvList.size()) {
                                // setType clears the marks, and frame_type picks the one to set.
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
                            // Deselecting hides the word input and brings back the panel for
                            // menuType.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            switch (menuType) {
                                case 0:
                                    rl_img_style.startAnimation(mBottomInAnim);
                                    rl_img_style.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 1:
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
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
                        // Words other than the tapped one leave edit mode.
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onEdit(String word) {
                // Opens the input with the selected word's text. setText runs the watcher, which
                // writes the same text back.
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onTranslation(float x, float y) {
                // Drag events are dropped while no word is selected.
                if (wordPosition == -1) {
                    return;
                }
                literaryCreationEntity.textList.get(wordPosition).translationX = x;
                literaryCreationEntity.textList.get(wordPosition).translationY = y;
            }

            @Override
            public void onRotationScale(float a, float s) {
                // Rotate and scale events are dropped while no word is selected.
                if (wordPosition == -1) {
                    return;
                }
                literaryCreationEntity.textList.get(wordPosition).angle = a;
                literaryCreationEntity.textList.get(wordPosition).scale = s;
            }


            @Override
            public void onClose() {
                // A close with no selection does nothing.
                if (wordPosition == -1) {
                    return;
                }
                // The view is removed from the layout, from both view lists and from textList at
                // the same index before the index is cleared.
                rl_add_words.removeView(wordViewList.get(wordPosition));
                wordViewList.remove(wordPosition);
                wwvList.remove(wordPosition);
                literaryCreationEntity.textList.remove(wordPosition);
                wordPosition = -1;
                switch (menuType) {
                    case 0:
                        rl_img_style.startAnimation(mBottomInAnim);
                        rl_img_style.setVisibility(View.VISIBLE);
                        onEdits();
                        img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        break;
                    case 1:
                        ll_margin.startAnimation(mBottomInAnim);
                        ll_margin.setVisibility(View.VISIBLE);
                        onEdits();
                        img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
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
        });
        TextEntity textEntity = new TextEntity();
        textEntity.text = title;
        textEntity.textColor = R.color.white;
        textEntity.textSize = CommonUtils.dip2px(16.0F);
        // The entity is added before the views, and wordPosition is set before et_words.setText,
        // because the watcher writes into textList and wwvList at wordPosition.
        literaryCreationEntity.textList.add(textEntity);
        wordViewList.add(wordView);
        wwvList.add(wwv);
        rl_add_words.addView(wordView);
        // The new word is the last entry in all three lists.
        wordPosition = wordViewList.size() - 1;
        // Runs the watcher, which fills the new view's characters and line breaks.
        et_words.setText(title);
        // Each reset runs fillet when the value changes, writing alpha 100 and zero spacings into
        // the new word.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }


    /**
     * 图片生成
     */
    private void saveBitmap(View view) {
        // Renders the template alone through getSaveBitmap, without the rl_add_words layer that
        // the export path draws on top.
        tv_template.getSaveBitmap();
        //保存Bitmap
        saveImg(this, tv_template.getSaveBitmap(), convertSavePath);
    }


    /**
     * 将控件转换为bitmap
     **/
    public static Bitmap createBitmapFromView(View v) {
        // An ImageView with a BitmapDrawable returns that drawable's own bitmap, not a new one.
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        v.clearFocus();
        // Any other view is drawn into a new ARGB_8888 bitmap at its current size.
        // Bitmap.createBitmap throws for a zero width or height, so the view must be laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            // The canvas releases the bitmap after drawing.
            canvas.setBitmap(null);
        }

        return bitmap;

    }


    /**
     * 保存图片
     */
    public boolean saveImg(Context context, Bitmap bitmap, String Path) {
        // Writes bitmap to Path, asks the media scanner to index it and opens SaveSuccessAct with
        // the path. It returns false for a null bitmap, a failed delete of an existing file or any
        // exception while writing.
        boolean b = false;
        if (bitmap == null) {
            return false;
        }
        String name = Path;

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        File file = new File(name);
        String s = file.getAbsolutePath();
        // The format comes from the extension. jpg or jpeg gives JPEG. Anything else gives PNG at
        // quality 100, which PNG ignores because it is lossless.
        String extName = s.substring(s.lastIndexOf(".") + 1)
                .toLowerCase();
        if ("jpg".equals(extName) || "jpeg".equals(extName)) {
            format = Bitmap.CompressFormat.JPEG;

        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }

        // An existing file is deleted first. If the delete fails, nothing is written.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }

        try {
            // try-with-resources closes the stream after the flush, and also when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
                out.flush();
            }
            // Two scan broadcasts are sent: one built from the File and one from the raw path
            // string.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + Path)));
            Bundle bundle = new Bundle();
            bundle.putString("path", Path);
            // The success screen opens from here, so a true result means it has already been
            // started.
            startIntent(SaveSuccessAct.class, bundle);
            b = true;

        } catch (Exception e) {
            // Any exception is printed and reported as false, and the success screen is not
            // opened.
            e.printStackTrace();
            b = false;
        }
        return b;
    }


    /**
     * 加载背景数据
     */
    public void setGradientsBg() {
        // Background entries come from three ColourUtils arrays read at the same index, so
        // bgTypeList and bgUpdateList must be at least as long as bgList.
        bgList.clear();
        for (int i = 0; i < ColourUtils.bgList.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.imgPath = ColourUtils.bgList[i];
            colourBgEntity.bgType = ColourUtils.bgTypeList[i];
            colourBgEntity.updatePath = ColourUtils.bgUpdateList[i];
            bgList.add(colourBgEntity);
        }
        // bgAdapter must exist before this runs.
        bgAdapter.notifyDataSetChanged();
    }

    /**
     * 文字编辑切换页面适配
     */
    public void onTxtEdit() {
        rv_examples.setVisibility(View.GONE);         // 模板
        ll_txt_color.setVisibility(View.GONE);        // 文字颜色
        ll_txt_details.setVisibility(View.GONE);      // 文字详情
        ll_projection.setVisibility(View.GONE);       // 投影
        ll_stroke.setVisibility(View.GONE);           // 描边
        ll_bg_frame.setVisibility(View.GONE);         // 背景框
        rv_typeface.setVisibility(View.GONE);         // 字体
        rl_style.setVisibility(View.GONE);            // 样式
    }

    /**
     * 点击框样式
     */
    public void setType() {
        // Clears all four word frame marks. Callers then mark the current one.
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    /**
     * Clears the highlight of all six bottom tabs. Callers then highlight one.
     */
    public void onEdits() {
        img_img_style.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_margin.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));

        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    /**
     * Clears all five ratio highlights before one is set again.
     */
    public void setDefault() {
        rl_type_11.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_34.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_43.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_916.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_169.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
    }

    /**
     * Draws the whole view at its measured size, then copies the left half into a bitmap w / 2
     * wide. For w = 1080 that is columns 0 to 539. The view must be measured to a non-zero size.
     */
    public static Bitmap getImageOfViewL(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        Bitmap bmpfuwei = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpfuwei);
        view.draw(canvas);
        Bitmap tempBmpfuqi = Bitmap.createBitmap(w / 2, h, Bitmap.Config.ARGB_8888);
//        建立一张1张空白大小的图片
        Canvas tempCanvas = new Canvas(tempBmpfuqi);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        // Drawing at 0, 0 into the half-width bitmap keeps only the left half.
        tempCanvas.drawBitmap(bmpfuwei, 0, 0, null);
        return tempBmpfuqi;
    }

    /**
     * Same as the left version, but the full image is drawn at -w / 2, so the right half lands in
     * the new bitmap. For w = 1080 that is columns 540 to 1079.
     */
    public static Bitmap getImageOfViewR(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        Bitmap bmpfuwei = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpfuwei);
        view.draw(canvas);
        Bitmap tempBmpfuqi = Bitmap.createBitmap(w / 2, h, Bitmap.Config.ARGB_8888);
//        建立一张1张空白大小的图片
        Canvas tempCanvas = new Canvas(tempBmpfuqi);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        tempCanvas.drawBitmap(bmpfuwei, -w / 2f, 0, null);
        return tempBmpfuqi;
    }

    /**
     * Closes the adjust editor with the split animation run in reverse. The hidden editor is drawn
     * into two halves, which slide out. isCloseEdit becomes false, so back shows the exit dialog
     * again.
     */
    public void setCloseEdit() {
        rl_image_edit.setVisibility(View.INVISIBLE);
        img_left.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.VISIBLE);
        // The editor is made invisible before the halves are drawn, while its measured size stays
        // the same.
        Bitmap left = getImageOfViewL(rl_image_edit);
        img_left.setImageBitmap(left);
        Bitmap right = getImageOfViewR(rl_image_edit);
        img_right.setImageBitmap(right);
        // Both halves start their out animations at the same time.
        img_left.startAnimation(mLeftOutAnim);
        img_right.startAnimation(mRightOutAnim);
        img_left.setVisibility(View.GONE);
        img_right.setVisibility(View.GONE);
        isCloseEdit = false;
    }

    //贴图
    public void setTZ(Bitmap bitmap) {
        // The selected sticker leaves edit mode first. The size check skips an index that is no
        // longer in the list.
        if (stickersPosition != -1) {
            if (stickersPosition < svList.size()) {
                svList.get(stickersPosition).setEdit(false);
                stickersPosition = -1;
            }
        }
        // Each sticker gets its own inflated layout, added to rl_add_words like words and titles.
        View view = View.inflate(this, R.layout.stickers_view, null);
        StickersView sv = (StickersView) view.findViewById(R.id.sv_stickers);
        // The sticker view is given the full canvas size, not half of it as words and titles are.
        sv.setViewWH(width, height, 0);
        sv.setScaleBitmap(bitmap);
        // Selection and close callbacks. Drag, rotate and touch events are not recorded.
        sv.setClickListener(new StickersView.OnMenuClickListener() {
            @Override
            public void onClose(StickersView sticker) {
                // stickersPosition, the selected sticker, is used for all three removals.
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }

            @Override
            public void onTranslation(float x, float y) {

            }

            @Override
            public void onRotationScale(float a, float s) {
            }

            @Override
            public void onTouchs(StickersView sticker) {

            }

            @Override
            public void onBt(StickersView sticker, boolean bt) {
                // Same selection pattern as words: the tapped sticker is found by identity, all
                // others leave edit mode, and any word or title selection is dropped.
                for (int i = 0; i < svList.size(); i++) {
                    if (sticker == svList.get(i)) {
                        if (bt) {
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            // stickersPosition becomes the tapped index, and the sticker tab is
                            // highlighted.
                            stickersPosition = i;
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            // Opens the sticker panel if it was hidden, closing the text, margin,
                            // filter and title panels.
                            if (rl_stickers.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rl_stickers.startAnimation(mBottomInAnim);
                                rl_stickers.setVisibility(View.VISIBLE);
                                if (ll_text.getVisibility() == View.VISIBLE) {
                                    ll_text.startAnimation(mBottomOutAnim);
                                    ll_text.setVisibility(View.GONE);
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
        // Appended to both lists and to the layer, so the two sticker lists stay index-aligned.
        svList.add(sv);
        stickersViewList.add(view);
        rl_add_words.addView(view);
        // The new sticker is selected and put into edit mode.
        stickersPosition = svList.size() - 1;
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(true);
        }
    }

}
