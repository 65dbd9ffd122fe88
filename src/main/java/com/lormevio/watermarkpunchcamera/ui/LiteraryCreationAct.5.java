package com.lormevio.watermarkpunchcamera.ui;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import com.luck.picture.lib.config.PictureMimeType;
import com.umeng.analytics.MobclickAgent;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.LogUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationItemEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.AdjustImgView;

import java.io.File;

/**
 * Editing screen for a literary creation: template image slots, word blocks, two-line titles and
 * stickers on one canvas, with bottom panels swapped in and out, and export to a PNG.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.img_text1_title)
    ImageView img_text1_title;
    @BindView(R.id.img_text2_title)
    ImageView img_text2_title;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.img_brightness)
    ImageView img_brightness;
    @BindView(R.id.img_saturation)
    ImageView img_saturation;
    @BindView(R.id.img_hue)
    ImageView img_hue;
    @BindView(R.id.img_flip_x)
    ImageView img_flip_x;
    @BindView(R.id.img_flip_y)
    ImageView img_flip_y;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.img_add_local)
    ImageView img_add_local;
    @BindView(R.id.img_txt_c)
    ImageView img_txt_c;
    @BindView(R.id.img_txt_l)
    ImageView img_txt_l;
    @BindView(R.id.img_txt_r)
    ImageView img_txt_r;
    @BindView(R.id.img_txt_s)
    ImageView img_txt_s;
    @BindView(R.id.img_checked)
    ImageView img_checked;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_bold)
    ImageView img_bold;
    @BindView(R.id.img_txt_add)
    ImageView img_txt_add;
    @BindView(R.id.img_txt_edit)
    ImageView img_txt_edit;
    @BindView(R.id.img_close_txt)
    ImageView img_close_txt;
    @BindView(R.id.img_level_title)
    ImageView img_level_title;
    @BindView(R.id.img_txt_add_title)
    ImageView img_txt_add_title;
    @BindView(R.id.img_txt_edit_title)
    ImageView img_txt_edit_title;
    @BindView(R.id.img_close_txt_title)
    ImageView img_close_txt_title;
    @BindView(R.id.img_stroke)
    ImageView img_stroke;
    @BindView(R.id.img_range)
    ImageView img_range;
    @BindView(R.id.img_projection)
    ImageView img_projection;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_close_img)
    ImageView img_close_img;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_colour_bg)
    ImageView img_colour_bg;
    @BindView(R.id.img_image_bg)
    ImageView img_image_bg;
    @BindView(R.id.img_ok)
    ImageView img_ok;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_close_jb)
    ImageView img_close_jb;
    @BindView(R.id.img_txt_resources)
    ImageView img_txt_resources;
    @BindView(R.id.img_attribute)
    ImageView img_attribute;
    @BindView(R.id.img_replace)
    ImageView img_replace;
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.img_title_ok)
    ImageView img_title_ok;
    @BindView(R.id.img_txt_color)
    ImageView img_txt_color;
    @BindView(R.id.img_txt_color_title)
    ImageView img_txt_color_title;
    @BindView(R.id.img_bg_frame)
    ImageView img_bg_frame;
    @BindView(R.id.img_bg_frame_title)
    ImageView img_bg_frame_title;
    @BindView(R.id.img_txt_details)
    ImageView img_txt_details;
    @BindView(R.id.img_txt_details_title)
    ImageView img_txt_details_title;
    @BindView(R.id.img_replace_)
    ImageView img_replace_;
    @BindView(R.id.img_local_brightness)
    ImageView img_local_brightness;
    @BindView(R.id.img_add_img)
    ImageView img_add_img;
    @BindView(R.id.img_close_edit)
    ImageView img_close_edit;
    @BindView(R.id.img_replace_bg)
    ImageView img_replace_bg;


    @BindView(R.id.aiv_image)
    AdjustImgView aiv_image;

    /**
     * Passed with width to setHeightS when a new slot is added.
     */
    private int height;
    /**
     * Set on every export, just before the save thread reads it.
     */
    private String convertSavePath;

    /**
     * Single click dispatcher for this screen. An id without a case falls to default and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            // Position -1 means no slot is selected, so there is nothing to delete.
            case R.id.img_close_img:
                //关闭当前图片
                if (tv_template.position == -1) {
                    Notification.showToastMsg("请选择删除的图片");
                } else {
                    // Slots are kept in five parallel lists (matrixList, btList, bitmapsList,
                    // bitmapsListA, templateList) indexed by tv_template.position. Every removal
                    // must hit all five at the same index, or each later slot gets paired with
                    // another slot's bitmap, matrix or entity.
                    matrixList.remove(tv_template.position);
                    btList.remove(tv_template.position);
                    bitmapsList.remove(tv_template.position);
                    bitmapsListA.remove(tv_template.position);
                    literaryCreationEntity.templateList.remove(tv_template.position);
                    tv_template.setCloseImg();
                }
                break;
            case R.id.img_add_img:
                // Null placeholders keep the bitmap lists the same length as templateList. A null
                // btList entry later means "slot has no picture yet".
                btList.add(null);
                bitmapsList.add(null);
                bitmapsListA.add(null);
                ColorMatrix matrix = new ColorMatrix();
                matrix.set(BeautyUtil.filter[0]);
                matrixList.add(matrix);
                LiteraryCreationItemEntity fw = new LiteraryCreationItemEntity();
                fw.width = 300;
                fw.height = 300;
                fw.colour = getResources().getColor(R.color.Gainsboro);
                literaryCreationEntity.templateList.add(fw);
                // The new slot becomes the selected one. With two slots already present,
                // templateList grows to 3 and position becomes 2.
                tv_template.position = literaryCreationEntity.templateList.size() - 1;
                tv_template.isSelect = true;
                // setHeightS runs only after all five lists have grown, so the new position is
                // already a valid index in each of them.
                tv_template.setHeightS(width, height, matrixList, btList, literaryCreationEntity);
                break;
            case R.id.img_replace:
            case R.id.img_replace_:
            case R.id.img_replace_bg:
                // Replacing needs both a valid position and an active selection. A position alone,
                // with isSelect false, only shows the toast.
                if (tv_template.position != -1 && tv_template.isSelect) {
                    ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, false);
                } else {
                    Notification.showToastMsg("请选中需要替换的区域");
                }
                break;
            case R.id.img_attribute:
                if (tv_template.position == -1) {
                    Notification.showToastMsg("请选择图片");
                } else if (tv_template.btList.get(tv_template.position) == null) {
                    Notification.showToastMsg("请添加图片");
                } else {
                    // The adjust editor always opens on the bitmapsListA entry, at that bitmap's
                    // own width and height.
                    setEditImageWH(bitmapsListA.get(tv_template.position).getWidth(), bitmapsListA.get(tv_template.position).getHeight(), bitmapsListA.get(tv_template.position));
                }
                break;

            // Each text-menu button runs onTxtEdit before showing its own sub-panel. Title buttons
            // do the same through onTxtTitleEdit.
            case R.id.img_txt_resources:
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
            // Effect range and local brightness panels replace each other.
            case R.id.img_range:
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
                onEdits();
                img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                // The panel swap only happens when ll_text is hidden. Pressing the button again
                // while it is open only re-highlights it.
                if (ll_text.getVisibility() == View.GONE) {
                    // Only one kind of element is edited at a time. The selected title and sticker
                    // leave edit mode and their positions go back to -1 before the text menu
                    // opens.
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
                    // Opening the text menu always adds a new word block, seeded with the first
                    // example's title.
                    addWords(examplesList.get(0).title);
                    // wordPosition is checked against wwvList after addWords, so the frame markers
                    // are synced only when the index is still valid.
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // setType runs first, then exactly one marker is set to shape_type_yes for
                        // frame_type 0 to 3. Any other value leaves none marked.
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
                    // Same rule as the text menu: the selected word and sticker are released
                    // before title editing starts.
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
                    // A new title starts from the first entries of titleSList1 and titleSList2.
                    addTitle(BeautyUtil.titleSList1[0], BeautyUtil.titleSList2[0]);
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                        // textType1 is reset to 1, so frame buttons act on the first title line
                        // and the markers below show frame_type1.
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
                    // menuType records which bottom panel was last opened (0 style, 1 margin, 2
                    // filter, 3 stickers). Deleting or emptying a word or title reopens that
                    // panel.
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
                if (rl_stickers.getVisibility() == View.GONE) {
                    if (wordPosition != -1) {
                        wwvList.get(wordPosition).setIsEdit(false);
                        wordPosition = -1;
                    }
                    if (titlePosition != -1) {
                        dwvList.get(titlePosition).setIsEdit(false);
                        titlePosition = -1;
                    }
                    // Unlike the other panels, opening stickers keeps the current sticker
                    // selection.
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
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Alignment is written both to the view and to textList at the same index. Ids
                    // map c to 1, l to 0, r to 2 and s to 3.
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
                // The flip buttons pass 0 degrees and differ only in which of the last two numbers
                // is -1. Rotate passes 90 with both set to -1.
                tv_template.setRotate(false, 0, 1, -1, bitmapsList);
                break;
            case R.id.img_flip_y:
                tv_template.setRotate(false, 0, -1, 1, bitmapsList);
                break;
            case R.id.img_rotate:
                tv_template.setRotate(false, 90, -1, -1, bitmapsList);
                break;
            case R.id.img_dotted_line:
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Word frame types are 0 img_wu, 1 dotted line, 2 solid line and 3 solid
                    // background. The view and textList are updated together.
                    wwvList.get(wordPosition).setFrameType(1);
                    literaryCreationEntity.textList.get(wordPosition).frame_type = 1;
                }
                // The marker is refreshed even when no word is selected.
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
                if (titlePosition != -1 && titlePosition < dwvList.size()) {
                    // A title frame applies to the line chosen by textType1 (1 or 2), set by
                    // img_text_1 and img_text_2.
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
                // Adds a copy of the selected block's text as a new block.
                if (wordPosition != -1) {
                    addWords(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_add_title:
                if (titlePosition != -1) {
                    // Duplicates the selected title with both of its lines.
                    addTitle(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List), dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_edit_title:
                if (titlePosition != -1) {
                    ll_title.setVisibility(View.VISIBLE);
                    showInput(et_title1);
                    // Both edit fields are filled from the selected title's two word lists.
                    et_title1.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word1List));
                    et_title2.setText(dwvList.get(titlePosition).getWords(dwvList.get(titlePosition).word2List));
                }
                break;
            case R.id.img_txt_edit:
                if (wordPosition != -1) {
                    ll_words.setVisibility(View.VISIBLE);
                    showInput(et_words);
                    et_words.setText(wwvList.get(wordPosition).getWords());
                }
                break;
            case R.id.img_txt_style:
                onTxtEdit();
                rl_style.setVisibility(View.VISIBLE);
                if (wordPosition != -1 && wordPosition < wwvList.size()) {
                    // Maps text size to seek bar progress as size * 2 - 20. For example 16sp gives
                    // 12 and 10sp gives 0. The reverse is size = (progress + 20) / 2.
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
                    // onTextBold toggles the state. The marker is read from isBold after the
                    // toggle, so it always matches the view.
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
                    // Orientation of word blocks is also stored in textList. Title orientation is
                    // set on the view only.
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
                    // The view is removed from rl_add_words and from wordViewList, wwvList and
                    // textList at the same index. These four stay aligned by wordPosition.
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    literaryCreationEntity.textList.remove(wordPosition);
                    // wordPosition is reset before a panel is reopened, so no later step reads the
                    // removed index.
                    wordPosition = -1;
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
                    // Title removal keeps rl_add_words, titleViewList and dwvList aligned by
                    // titlePosition.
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
                // Rejects once five rects exist (size 5 > 4), so the count never passes five
                // through this button. return, not break, skips the decode below.
                if (tv_template.localRect.size() > 4) {
                    Notification.showToastMsg("当前最多添加5个亮点");
                    return;
                }
                // A fresh bitmap is decoded from ic_tm for every added spot.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tm);
                aiv_image.setAddLocal(bitmap);
                break;
            // Brightness, saturation and hue rows are mutually exclusive. Exactly one is visible
            // after each of these buttons.
            case R.id.img_brightness:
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
                // textType is set only by these two buttons and is separate from textType1.
                textType = 1;
                break;
            case R.id.img_text2_title:
                img_text1_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                img_text2_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                textType = 2;
                break;
            case R.id.img_ok:
                ll_words.setVisibility(View.GONE);
                hideInput();
                // An empty text deletes the selected word block. The first remaining block is then
                // selected, or, if none remain, the last bottom panel comes back.
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (wordPosition != -1) {
                        rl_add_words.removeView(wordViewList.get(wordPosition));
                        wordViewList.remove(wordPosition);
                        wwvList.remove(wordPosition);
                        literaryCreationEntity.textList.remove(wordPosition);
                        wordPosition = -1;
                    }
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
                // A title is deleted only when both lines are empty. One non-empty line keeps it.
                if (TextUtils.isEmpty(et_title1.getText().toString()) && TextUtils.isEmpty(et_title2.getText().toString())) {
                    if (titlePosition != -1) {
                        rl_add_words.removeView(titleViewList.get(titlePosition));
                        titleViewList.remove(titlePosition);
                        dwvList.remove(titlePosition);
                        titlePosition = -1;
                    }
                    if (dwvList.size() > 0) {
                        titlePosition = 0;
                        // The seek bar shows the first title's proportion as a percentage. For
                        // example 0.75 sets progress 75.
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
                    // The adjusted result goes into bitmapsList only. bitmapsListA is not changed
                    // here, so it stays the bitmap that img_attribute opens the editor with.
                    bitmapsList.set(tv_template.position, aiv_image.getAdjustBitmap());
                    tv_template.setImgStyle(aiv_image.getAdjustBitmap(), 0);
                }
                break;
            // Switches aiv_image out of local mode and shows the adjust controls, underline and
            // colour. ll_bt_local below is the mirror image.
            case R.id.ll_bt_adjust:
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
            // Colour and image backgrounds share one area. Only one list is visible.
            case R.id.img_colour_bg:
                rv_img_color.setVisibility(View.VISIBLE);
                rv_img_bg.setVisibility(View.GONE);
                break;
            case R.id.img_image_bg:
                rv_img_color.setVisibility(View.GONE);
                rv_img_bg.setVisibility(View.VISIBLE);
                break;
            // Toggles the ratio list on each press.
            case R.id.rl_bili:
                if (ll_proportion.getVisibility() == View.GONE) {
                    ll_proportion.setVisibility(View.VISIBLE);
                } else {
                    ll_proportion.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_type_34:
                // setDefault runs before the chosen ratio is highlighted, so only one ratio button
                // keeps shape_proportion_yes.
                setDefault();
                // Ratio is passed as width then height. For example 3:4 is setSize(3, 4).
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
                // Export needs a logged-in user. Otherwise SettingAct is opened and nothing is
                // saved.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                } else if (!AppApplication.get("KouLing","").equals("YOUR_KOULING_CODE")&&UserEntity.getCurUser().is_vip==100) {
                    // without the pass code, non-VIP users are offered the VIP page instead of exporting
                    TipsDialog tipsDialog=new TipsDialog(this);
                    tipsDialog.setContent("该功能仅对VIP用户开放，你可以前往充值页面购买VIP后再进行操作！");
                    tipsDialog.setCancelText("关闭");
                    tipsDialog.setSureText("前往充值");
                    // Cancel only dismisses the dialog. Sure opens VipAct without dismissing it
                    // here.
                    tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                        @Override
                        public void onClickCancel() {
                            tipsDialog.dismissDialog();
                        }

                        @Override
                        public void onClickSure() {
                            LiteraryCreationAct.this.startIntent(VipAct.class);
                        }

                        @Override
                        public void onClickNeutral() {

                        }
                    });
                    tipsDialog.showDialog();
                    // This return keeps the export from starting while the VIP dialog is shown.
                    return;
                }
                // The analytics event is sent only when export actually proceeds, after both
                // checks pass.
                MobclickAgent.onEvent(this,"LiteraryCreation");
                createDlg();
                // A new file name is built on each export from the current milliseconds, giving
                // DCIM/Camera/png_<millis>.png under external storage, so repeated exports do not
                // overwrite each other.
                convertSavePath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";
                // The template selection is cleared before the save thread starts, so the saved
                // image is taken with no slot selected.
                tv_template.setDeselect();
                // Rendering and saving run off the main thread. Every word, sticker and title
                // leaves edit mode first, so getSaveBitmap captures none of them in edit mode.
                // Each element has its own try/catch, so one failure is logged and the rest are
                // still switched off.
                new Thread(() -> {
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
                    saveImg(this, tv_template.getSaveBitmap(), convertSavePath);
                    closeDlg();
                }).start();
                break;
            default:
                break;
        }
    }

}
