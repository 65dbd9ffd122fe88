package com.lormevio.watermarkpunchcamera.ui;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.AnimationUtils;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TypefaceUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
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
import java.util.ArrayList;

/**
 * Editing screen for a literary creation, with template, title and image-edit panels. Every button
 * is routed through this class's single onClick, so each clickable view needs a distinct id.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.rv_img_bg)
    RecyclerView rv_img_bg;
    @BindView(R.id.rv_text_color)
    RecyclerView rv_text_color;
    @BindView(R.id.rv_projection_color)
    RecyclerView rv_projection_color;
    @BindView(R.id.rv_stroke_color)
    RecyclerView rv_stroke_color;
    @BindView(R.id.rv_bg_frame_color)
    RecyclerView rv_bg_frame_color;
    @BindView(R.id.rv_img_color)
    RecyclerView rv_img_color;
    @BindView(R.id.rv_bk_color)
    RecyclerView rv_bk_color;
    @BindView(R.id.rv_shadow_color)
    RecyclerView rv_shadow_color;
    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.cv_edit)
    CardView cv_edit;
    @BindView(R.id.rl_image_edit)
    RelativeLayout rl_image_edit;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.rv_text_color_title)
    RecyclerView rv_text_color_title;
    @BindView(R.id.rv_bg_frame_color_title)
    RecyclerView rv_bg_frame_color_title;
    @BindView(R.id.img_add_img)
    ImageView img_add_img;
    @BindView(R.id.img_attribute)
    ImageView img_attribute;
    @BindView(R.id.img_brightness)
    ImageView img_brightness;
    @BindView(R.id.img_add_local)
    ImageView img_add_local;
    @BindView(R.id.img_bold)
    ImageView img_bold;
    @BindView(R.id.img_checked)
    ImageView img_checked;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_close_edit)
    ImageView img_close_edit;
    @BindView(R.id.img_close_img)
    ImageView img_close_img;
    @BindView(R.id.img_close_jb)
    ImageView img_close_jb;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    private StickersAdapter stickersAdapter;
    private FilterAdapterImgEdit filterAdapter;
    private ExamplesAdapter examplesAdapter;
    private TypefaceAdapter typefaceAdapter;
    private TypefaceAdapter typefaceTitleAdapter;
    private ExamplesAdapter examplesTitleAdapter;
    private ColourBgAdapter colourAdapter;
    private ColourBgAdapter colourPAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourFAdapter;
    private ColourAdapterImgEdit bgAdapter;
    private ColourBgAdapter colourTitleAdapter;
    private ColourBgAdapter colourFTAdapter;
    private ColourAdapterImgEdit colourImgAdapter;
    private ColourAdapterImgEdit colourBkAdapter;
    private ColourAdapterImgEdit colourShadowAdapter;

    private ArrayList<ColourBgEntity> colorImgList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorBkList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorShadowList = new ArrayList<>();
    /**
     * One entry per BeautyUtil.filter item, filled in setView and handed to the filter adapter
     * together with that array. It must stay the same length as the array so that position i
     * refers to the same filter in both.
     */
    private ArrayList<Integer> isSList = new ArrayList<>();
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();
    private ArrayList<StickersEntity> stickersList = new ArrayList<>();
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private ArrayList<TypefaceEntity> typefaceTitleList = new ArrayList<>();


    /**
     * Built fresh on every setView call, so no state from an earlier instance of this screen
     * carries over.
     */
    private LiteraryCreationEntity literaryCreationEntity;

    @Override
    protected void setView() {
        setActivityName(LiteraryCreationAct.class.getSimpleName());

        // The status bar is made translucent only on API 23 and up. The title bar and image-edit
        // panel are then padded down by the status bar height so they do not sit under it. Below
        // API 23 neither change is made.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            rl_image_edit.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        // Entrance offsets: the template card starts one display width to the left, over 800.
        AnimationUtils.onAnimationX(cv_template, -AppApplication.getDisplayWidth(), 0, 0, 0, 800);
        // The title card starts above by the status bar height plus 45dp, so the whole bar,
        // padding included, begins off screen.
        AnimationUtils.onAnimationX(cv_title, 0, 0, -(StatusBarUtil.getStatusBarHeight(this) + CommonUtils.dip2px(45)), 0, 600);
        // The edit card starts one display width to the right.
        AnimationUtils.onAnimationX(cv_edit, AppApplication.getDisplayWidth(), 0, 0, 0, 600);
        // The bottom bar starts 160dp below and uses the same 800 duration as the template card.
        AnimationUtils.onAnimationX(rl_bottom, 0, 0, CommonUtils.dip2px(160), 0, 800);


        literaryCreationEntity = new LiteraryCreationEntity();


        // Each sticker yields two paths built from the same base string: a jpg for the grid
        // preview and a png for downloadPath.
        for (int i = 0; i < BeautyUtil.stickersList.length; i++) {
            StickersEntity stickersEntity = new StickersEntity();
            // The extension is appended with no dot, so each BeautyUtil.stickersList entry has to
            // end with its own separator.
            stickersEntity.imgPath = BeautyUtil.stickersList[i] + "jpg";
            stickersEntity.downloadPath = BeautyUtil.stickersList[i] + "png";

            stickersList.add(stickersEntity);

        }
        // Stickers are laid out in 6 vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        rv_stickers.setLayoutManager(staggeredGridLayoutManager);
        stickersAdapter = new StickersAdapter(this, stickersList);
        rv_stickers.setAdapter(stickersAdapter);

        // Every filter starts with a flag of 0.
        for (int i = 0; i < BeautyUtil.filter.length; i++) {
            isSList.add(0);
        }
        for (int i = 0; i < BeautyUtil.titleList.length; i++) {
            ExamplesEntity examplesEntity = new ExamplesEntity();
            examplesEntity.title = BeautyUtil.titleList[i];

            examplesList.add(examplesEntity);

        }

        LinearLayoutManager filterLinearLayoutManager = new LinearLayoutManager(this);
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(filterLinearLayoutManager);
        // BeautyUtil.filter and isSList are passed side by side and are matched by index.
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


        // The background swatch grid uses 7 columns. The cell size below divides the same width by
        // 7 so that a row fills the width.
        StaggeredGridLayoutManager bgGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv_img_bg.setLayoutManager(bgGridLayoutManager);
        // Screen width minus 90dp, split into 7 whole pixels. For example, a 1080px width at
        // density 3 gives (1080 - 270) / 7 = 115px, and the 5px remainder is dropped.
        int size = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(90)) / 7;
        bgAdapter = new ColourAdapterImgEdit(this, bgList, size);

        rv_img_bg.setAdapter(bgAdapter);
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
        // Layer colour swatches are 40dp. The background and shadow rows below use 25dp.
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

        // typefaceImg and typefaceName are read at the same index as typefaceUrl, so both must be
        // at least as long as typefaceUrl. A shorter one throws ArrayIndexOutOfBoundsException
        // here.
        for (int i = 0; i < TypefaceUtils.typefaceUrl.length; i++) {
            TypefaceEntity typefaceEntity = new TypefaceEntity();
            typefaceEntity.file_url = TypefaceUtils.typefaceUrl[i];
            typefaceEntity.image_url = TypefaceUtils.typefaceImg[i];
            // Only the first typeface keeps its bare name. Every other one is prefixed with
            // AppConfig.VIDEO_PATH_T.
            if (i == 0) {
                typefaceEntity.typeface = TypefaceUtils.typefaceName[i];
            } else {
                typefaceEntity.typeface = AppConfig.VIDEO_PATH_T + TypefaceUtils.typefaceName[i];
            }

            // The same TypefaceEntity instance goes into both lists, so a field changed on an item
            // through one typeface adapter is also seen by the other.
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


        // The title panel's examples come from titleSList, which is separate from the titleList
        // used for rv_examples.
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


        // By this point every adapter and list above has been created.
        setSolidColor();

        onEtSet();

        initAnimation();
        initAnimationL();
        initAnimationR();

        // The initial size is set last, after the panels and animations are in place.
        setSize(1, 1);


    }


    /**
     * Every adapter field used here is assigned in setView. If this ran before setView, the
     * setBgItemClickListener calls would throw NullPointerException.
     */
    @Override
    protected void setListener() {


        // All of these views share this activity as their click listener, so onClick has to tell
        // them apart by view id. A view left out of this list gets no click handling.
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
        // The image-edit panel itself is registered as well, so taps on its background also reach
        // onClick.
        rl_image_edit.setOnClickListener(this);
        img_close_img.setOnClickListener(this);
        img_close_jb.setOnClickListener(this);


        img_replace_.setOnClickListener(this);
        img_replace_bg.setOnClickListener(this);
        img_image_bg.setOnClickListener(this);
        img_colour_bg.setOnClickListener(this);
        rl_bili.setOnClickListener(this);




        // The title panel's SeekBars, the image-adjustment SeekBars, and the text SeekBars further
        // down all share the single fillet listener. That listener must tell them apart by the
        // SeekBar it receives.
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


        // Each colour, typeface and example adapter gets its own item listener. The text panel and
        // the title panel keep separate listeners even where their adapters are of the same class.
        colourTitleAdapter.setBgItemClickListener(colorTListener);
        colourFTAdapter.setBgItemClickListener(colorFTListener);
        colourImgAdapter.setBgItemClickListener(colorImgListener);
        colourBkAdapter.setBgItemClickListener(colorBkListener);
        colourShadowAdapter.setBgItemClickListener(colorShadowListener);
        typefaceTitleAdapter.setBgItemClickListener(typefaceTitleListener);
        examplesTitleAdapter.setBgItemClickListener(examplesTitleListener);
        typefaceAdapter.setBgItemClickListener(typefaceListener);
        filterAdapter.setBgItemClickListener(filterLister);
        examplesAdapter.setBgItemClickListener(examplesListener);



        // These text-style SeekBars use the same fillet listener as the title ones above.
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


}
