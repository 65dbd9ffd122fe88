package com.lormevio.watermarkpunchcamera.ui;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.widget.AdjustImgView;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen for a literary creation: added texts, stickers, titles and an adjustable image,
 * with one click handler for its views. Text, sticker and title selections are tracked as list
 * indexes, where -1 means nothing is selected.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.tv_template)
    LiteraryCreationView tv_template;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.sb_padding)
    SeekBar sb_padding;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;

    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;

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
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.sb_stroke)
    SeekBar sb_stroke;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.rv_shadow_color)
    RecyclerView rv_shadow_color;
    @BindView(R.id.rv_bk_color)
    RecyclerView rv_bk_color;

    @BindView(R.id.img_typeface)
    ImageView img_typeface;
    @BindView(R.id.rl_style)
    RelativeLayout rl_style;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;

    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;

    @BindView(R.id.img_image_bg)
    ImageView img_image_bg;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.cv_image)
    CardView cv_image;
    @BindView(R.id.aiv_image)
    AdjustImgView aiv_image;
    @BindView(R.id.img_title)
    ImageView img_title;

    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.rl_image_edit)
    RelativeLayout rl_image_edit;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.img_close_edit)
    ImageView img_close_edit;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.rv_img_color)
    RecyclerView rv_img_color;
    @BindView(R.id.ll_adjust_)
    LinearLayout ll_adjust_;
    @BindView(R.id.img_saturation)
    ImageView img_saturation;
    @BindView(R.id.tv_saturation)
    TextView tv_saturation;
    @BindView(R.id.ll_saturation)
    LinearLayout ll_saturation;

    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    @BindView(R.id.rl_bili)
    RelativeLayout rl_bili;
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
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.view_local)
    View view_local;
    @BindView(R.id.view_adjust)
    View view_adjust;

    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.rl_img_style)
    RelativeLayout rl_img_style;

    @BindView(R.id.rl_template)
    RelativeLayout rl_template;

    @BindView(R.id.img_replace_)
    ImageView img_replace_;

    @BindView(R.id.ll_export)
    LinearLayout ll_export;

    @BindView(R.id.ll_local_)
    LinearLayout ll_local_;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.sb_projection_img)
    SeekBar sb_projection_img;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    @BindView(R.id.ll_bt_adjust)
    LinearLayout ll_bt_adjust;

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
    @BindView(R.id.ll_proportion)
    LinearLayout ll_proportion;
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.tv_proportion)
    TextView tv_proportion;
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
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.view_ss)
    View view_ss;
    @BindView(R.id.img_attribute)
    ImageView img_attribute;

    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    @BindView(R.id.img_close_img)
    ImageView img_close_img;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;

    @BindView(R.id.img_wu)
    ImageView img_wu;

    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.img_add_local)
    ImageView img_add_local;
    @BindView(R.id.img_replace_bg)
    ImageView img_replace_bg;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.img_close_jb)
    ImageView img_close_jb;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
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
    @BindView(R.id.sb_bg_frame)
    SeekBar sb_bg_frame;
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

    @BindView(R.id.cv_title)
    CardView cv_title;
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
    @BindView(R.id.rl_adjust)
    RelativeLayout rl_adjust;
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;
    @BindView(R.id.sb_projection)
    SeekBar sb_projection;
    @BindView(R.id.sb_word_size)
    SeekBar sb_word_size;
    @BindView(R.id.tv_adjust)
    TextView tv_adjust;
    @BindView(R.id.tv_local)
    TextView tv_local;

    // 附加的文字 可编辑
    private ArrayList<View> wordViewList = new ArrayList<>();
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * Index of the selected added text, or -1 when none is selected. Typeface changes check it
     * before indexing literaryCreationEntity.textList and wwvList.
     */
    private int wordPosition = -1;

    // 文字颜色、投影颜色、背景颜色列表
    private ArrayList<ColourBgEntity> colorImgList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorBkList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorShadowList = new ArrayList<>();

    private ColourAdapterImgEdit colourImgAdapter;
    private ColourAdapterImgEdit colourBkAdapter;
    private ColourAdapterImgEdit colourShadowAdapter;

    private int menuType = 0;

    private int width;
    private int height;
    private ArrayList<Integer> isSList = new ArrayList<>();

    private String convertSavePath;

    private FilterAdapterImgEdit filterAdapter;

    private ExamplesAdapter examplesAdapter;

    private Animation mLeftInAnim;
    private Animation mLeftOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;


    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one.
     */
    private static int quality;

    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    private ColourBgAdapter colourPAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourFAdapter;
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();

    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();

    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    private ColourBgAdapter colourAdapter;
    private ColourAdapterImgEdit bgAdapter;


    private int position = 0;

    // 贴纸
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();

    private StickersAdapter stickersAdapter;

    private ArrayList<View> stickersViewList = new ArrayList<>();
    private ArrayList<StickersView> svList = new ArrayList<>();

    /**
     * Index of the selected sticker, -1 while none is selected.
     */
    private int stickersPosition = -1;

    // 比例
    private float proportion = 1f;


    // 字体
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private TypefaceAdapter typefaceAdapter;


    // 标题相关
    private ExamplesAdapter examplesTitleAdapter;
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ColourBgAdapter colourTitleAdapter;
    private ColourBgAdapter colourFTAdapter;
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private TypefaceAdapter typefaceTitleAdapter;
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();

    // title 可编辑
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    /**
     * Index of the selected title, -1 while none is selected.
     */
    private int titlePosition = -1;


    private int textType = 1 ;
    private int textType1 = 1 ;

    private LiteraryCreationEntity literaryCreationEntity ;

    private ArrayList<Bitmap> btList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsListA = new ArrayList<>();

    private ArrayList<Float> xList = new ArrayList<>();
    private ArrayList<Float> yList = new ArrayList<>();

    private ArrayList<Point> pointList = new ArrayList<>();

    private boolean isCloseEdit = false;

    private String JsonList;

    private int width_s ;
    private int height_s ;

    private int keyboardHeight = 0;

    private boolean isVisiableForLast = false;

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    // Applies the chosen typeface to the selected text, downloading the font file first if needed
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceListener = (view, position, data) -> {
        // The lambda's position parameter hides the field of the same name, so this reads the
        // clicked row of typefaceList, while every later step uses data instead. An entry whose
        // typeface is the literal "no" is applied exactly as given, with no file check and no
        // download.
        if(typefaceList.get(position).typeface.equals("no")){
            // -1 means no text is selected. The check keeps get(-1) from being called on textList
            // and wwvList.
            if (wordPosition != -1) {
                literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                wwvList.get(wordPosition).onTextTypeface(data.typeface);
            }
        } else {
            // For every other entry the typeface string is a local file path. An existing file is
            // reused, so each font is fetched only once.
            if(new File(data.typeface).exists()){
                if (wordPosition != -1) {
                    literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                    wwvList.get(wordPosition).onTextTypeface(data.typeface);
                }
            } else {
                // The download writes to the same path that was just checked. After a successful
                // download, the next click on this row takes the exists branch and skips the
                // network.
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The progress dialog opens when the task is pending. Only completed and
                        // error close it; progress, paused and warn leave it as it is.
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        // wordPosition is read when the download finishes, not when the row was
                        // clicked. If the user picked another text meanwhile, that text gets the
                        // font. If nothing is selected by then, the file is kept on disk but
                        // applied nowhere.
                        if (wordPosition != -1) {
                            // The entity's text entry and its view are updated together, so the
                            // stored data matches what is drawn. Both lists are indexed by the
                            // same wordPosition.
                            literaryCreationEntity.textList.get(wordPosition).typeface = data.typeface;
                            wwvList.get(wordPosition).onTextTypeface(data.typeface);
                        }
                        // The whole typeface list is rebound once the file exists, even when no
                        // text is selected to receive the font.
                        typefaceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the dialog is dismissed and neither the entity nor the view
                        // changes. A later click downloads again for as long as no file exists at
                        // data.typeface.
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            }
        }
    };

}
