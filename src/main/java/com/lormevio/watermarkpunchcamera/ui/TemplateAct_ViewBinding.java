package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.TemplateView;

/**
 * Binds the views of TemplateAct's layout into its @BindView fields, in the order the
 * activity declares them; unbind() clears the same fields.
 */
public class TemplateAct_ViewBinding implements Unbinder {
  private TemplateAct target;

  @UiThread
  public TemplateAct_ViewBinding(TemplateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateAct_ViewBinding(TemplateAct target, View source) {
    this.target = target;

    target.rl_save = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rl_save'", RelativeLayout.class);
    target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
    target.cv_template = Utils.findRequiredViewAsType(source, R.id.cv_template, "field 'cv_template'", CardView.class);
    target.tv_template = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tv_template'", TemplateView.class);
    target.rl_template = Utils.findRequiredViewAsType(source, R.id.rl_template, "field 'rl_template'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.img_rotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'img_rotate'", ImageView.class);
    target.img_flip_x = Utils.findRequiredViewAsType(source, R.id.img_flip_x, "field 'img_flip_x'", ImageView.class);
    target.img_flip_y = Utils.findRequiredViewAsType(source, R.id.img_flip_y, "field 'img_flip_y'", ImageView.class);
    target.img_txt = Utils.findRequiredViewAsType(source, R.id.img_txt, "field 'img_txt'", ImageView.class);
    target.img_stickers = Utils.findRequiredViewAsType(source, R.id.img_stickers, "field 'img_stickers'", ImageView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
    target.rv_examples = Utils.findRequiredViewAsType(source, R.id.rv_examples, "field 'rv_examples'", RecyclerView.class);
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    target.cv_title = Utils.findRequiredViewAsType(source, R.id.cv_title, "field 'cv_title'", CardView.class);
    target.cv_edit = Utils.findRequiredViewAsType(source, R.id.cv_edit, "field 'cv_edit'", CardView.class);
    target.et_words = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'et_words'", EditText.class);
    target.sb_transparent = Utils.findRequiredViewAsType(source, R.id.sb_transparent, "field 'sb_transparent'", SeekBar.class);
    target.sb_spacing_x = Utils.findRequiredViewAsType(source, R.id.sb_spacing_x, "field 'sb_spacing_x'", SeekBar.class);
    target.sb_spacing_y = Utils.findRequiredViewAsType(source, R.id.sb_spacing_y, "field 'sb_spacing_y'", SeekBar.class);
    target.sb_projection = Utils.findRequiredViewAsType(source, R.id.sb_projection, "field 'sb_projection'", SeekBar.class);
    target.sb_stroke = Utils.findRequiredViewAsType(source, R.id.sb_stroke, "field 'sb_stroke'", SeekBar.class);
    target.sb_bg_frame = Utils.findRequiredViewAsType(source, R.id.sb_bg_frame, "field 'sb_bg_frame'", SeekBar.class);
    target.img_txt_edit = Utils.findRequiredViewAsType(source, R.id.img_txt_edit, "field 'img_txt_edit'", ImageView.class);
    target.img_txt_add = Utils.findRequiredViewAsType(source, R.id.img_txt_add, "field 'img_txt_add'", ImageView.class);
    target.img_bold = Utils.findRequiredViewAsType(source, R.id.img_bold, "field 'img_bold'", ImageView.class);
    target.img_txt_s = Utils.findRequiredViewAsType(source, R.id.img_txt_s, "field 'img_txt_s'", ImageView.class);
    target.ll_words = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'll_words'", LinearLayout.class);
    target.rl_add_words = Utils.findRequiredViewAsType(source, R.id.rl_add_words, "field 'rl_add_words'", RelativeLayout.class);
    target.img_ok = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'img_ok'", ImageView.class);
    target.rv_text_color = Utils.findRequiredViewAsType(source, R.id.rv_text_color, "field 'rv_text_color'", RecyclerView.class);
    target.img_txt_color = Utils.findRequiredViewAsType(source, R.id.img_txt_color, "field 'img_txt_color'", ImageView.class);
    target.rv_projection_color = Utils.findRequiredViewAsType(source, R.id.rv_projection_color, "field 'rv_projection_color'", RecyclerView.class);
    target.img_projection = Utils.findRequiredViewAsType(source, R.id.img_projection, "field 'img_projection'", ImageView.class);
    target.img_stroke = Utils.findRequiredViewAsType(source, R.id.img_stroke, "field 'img_stroke'", ImageView.class);
    target.rv_stroke_color = Utils.findRequiredViewAsType(source, R.id.rv_stroke_color, "field 'rv_stroke_color'", RecyclerView.class);
    target.rv_bg_frame_color = Utils.findRequiredViewAsType(source, R.id.rv_bg_frame_color, "field 'rv_bg_frame_color'", RecyclerView.class);
    target.img_bg_frame = Utils.findRequiredViewAsType(source, R.id.img_bg_frame, "field 'img_bg_frame'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.rl_style = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RelativeLayout.class);
    target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
    target.sb_word_size = Utils.findRequiredViewAsType(source, R.id.sb_word_size, "field 'sb_word_size'", SeekBar.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.img_vertical = Utils.findRequiredViewAsType(source, R.id.img_vertical, "field 'img_vertical'", ImageView.class);
    target.img_txt_l = Utils.findRequiredViewAsType(source, R.id.img_txt_l, "field 'img_txt_l'", ImageView.class);
    target.img_txt_r = Utils.findRequiredViewAsType(source, R.id.img_txt_r, "field 'img_txt_r'", ImageView.class);
    target.img_txt_c = Utils.findRequiredViewAsType(source, R.id.img_txt_c, "field 'img_txt_c'", ImageView.class);
    target.img_replace = Utils.findRequiredViewAsType(source, R.id.img_replace, "field 'img_replace'", ImageView.class);
    target.img_close_txt = Utils.findRequiredViewAsType(source, R.id.img_close_txt, "field 'img_close_txt'", ImageView.class);
    target.img_replace_ = Utils.findRequiredViewAsType(source, R.id.img_replace_, "field 'img_replace_'", ImageView.class);
    target.img_typeface_title = Utils.findRequiredViewAsType(source, R.id.img_typeface_title, "field 'img_typeface_title'", ImageView.class);
    target.rv_typeface_title = Utils.findRequiredViewAsType(source, R.id.rv_typeface_title, "field 'rv_typeface_title'", RecyclerView.class);
    target.img_typeface = Utils.findRequiredViewAsType(source, R.id.img_typeface, "field 'img_typeface'", ImageView.class);
    target.et_title1 = Utils.findRequiredViewAsType(source, R.id.et_title1, "field 'et_title1'", EditText.class);
    target.rv_examples_title = Utils.findRequiredViewAsType(source, R.id.rv_examples_title, "field 'rv_examples_title'", RecyclerView.class);
    target.et_title2 = Utils.findRequiredViewAsType(source, R.id.et_title2, "field 'et_title2'", EditText.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.img_title_ok = Utils.findRequiredViewAsType(source, R.id.img_title_ok, "field 'img_title_ok'", ImageView.class);
    target.rv_text_color_title = Utils.findRequiredViewAsType(source, R.id.rv_text_color_title, "field 'rv_text_color_title'", RecyclerView.class);
    target.rv_bg_frame_color_title = Utils.findRequiredViewAsType(source, R.id.rv_bg_frame_color_title, "field 'rv_bg_frame_color_title'", RecyclerView.class);
    target.sb_transparent_title = Utils.findRequiredViewAsType(source, R.id.sb_transparent_title, "field 'sb_transparent_title'", SeekBar.class);
    target.ll_text_title = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'll_text_title'", LinearLayout.class);
    target.img_txt_edit_title = Utils.findRequiredViewAsType(source, R.id.img_txt_edit_title, "field 'img_txt_edit_title'", ImageView.class);
    target.img_txt_add_title = Utils.findRequiredViewAsType(source, R.id.img_txt_add_title, "field 'img_txt_add_title'", ImageView.class);
    target.img_txt_color_title = Utils.findRequiredViewAsType(source, R.id.img_txt_color_title, "field 'img_txt_color_title'", ImageView.class);
    target.img_bg_frame_title = Utils.findRequiredViewAsType(source, R.id.img_bg_frame_title, "field 'img_bg_frame_title'", ImageView.class);
    target.sb_spacing_x_title = Utils.findRequiredViewAsType(source, R.id.sb_spacing_x_title, "field 'sb_spacing_x_title'", SeekBar.class);
    target.img_level_title = Utils.findRequiredViewAsType(source, R.id.img_level_title, "field 'img_level_title'", ImageView.class);
    target.img_vertical_title = Utils.findRequiredViewAsType(source, R.id.img_vertical_title, "field 'img_vertical_title'", ImageView.class);
    target.img_close_txt_title = Utils.findRequiredViewAsType(source, R.id.img_close_txt_title, "field 'img_close_txt_title'", ImageView.class);
    target.img_txt_resources_title = Utils.findRequiredViewAsType(source, R.id.img_txt_resources_title, "field 'img_txt_resources_title'", ImageView.class);
    target.img_wu_title = Utils.findRequiredViewAsType(source, R.id.img_wu_title, "field 'img_wu_title'", ImageView.class);
    target.img_text_1 = Utils.findRequiredViewAsType(source, R.id.img_text_1, "field 'img_text_1'", ImageView.class);
    target.img_text_2 = Utils.findRequiredViewAsType(source, R.id.img_text_2, "field 'img_text_2'", ImageView.class);
    target.img_dotted_line_title = Utils.findRequiredViewAsType(source, R.id.img_dotted_line_title, "field 'img_dotted_line_title'", ImageView.class);
    target.img_solid_line_title = Utils.findRequiredViewAsType(source, R.id.img_solid_line_title, "field 'img_solid_line_title'", ImageView.class);
    target.img_solid_bg_title = Utils.findRequiredViewAsType(source, R.id.img_solid_bg_title, "field 'img_solid_bg_title'", ImageView.class);
    target.rl_stickers = Utils.findRequiredViewAsType(source, R.id.rl_stickers, "field 'rl_stickers'", RelativeLayout.class);
    target.img_text1_title = Utils.findRequiredViewAsType(source, R.id.img_text1_title, "field 'img_text1_title'", ImageView.class);
    target.img_text2_title = Utils.findRequiredViewAsType(source, R.id.img_text2_title, "field 'img_text2_title'", ImageView.class);
    target.img_wu = Utils.findRequiredViewAsType(source, R.id.img_wu, "field 'img_wu'", ImageView.class);
    target.img_dotted_line = Utils.findRequiredViewAsType(source, R.id.img_dotted_line, "field 'img_dotted_line'", ImageView.class);
    target.img_solid_line = Utils.findRequiredViewAsType(source, R.id.img_solid_line, "field 'img_solid_line'", ImageView.class);
    target.img_solid_bg = Utils.findRequiredViewAsType(source, R.id.img_solid_bg, "field 'img_solid_bg'", ImageView.class);
    target.img_txt_resources = Utils.findRequiredViewAsType(source, R.id.img_txt_resources, "field 'img_txt_resources'", ImageView.class);
    target.ll_bg_frame = Utils.findRequiredViewAsType(source, R.id.ll_bg_frame, "field 'll_bg_frame'", LinearLayout.class);
    target.ll_projection = Utils.findRequiredViewAsType(source, R.id.ll_projection, "field 'll_projection'", LinearLayout.class);
    target.ll_stroke = Utils.findRequiredViewAsType(source, R.id.ll_stroke, "field 'll_stroke'", LinearLayout.class);
    target.ll_bg_frame_title = Utils.findRequiredViewAsType(source, R.id.ll_bg_frame_title, "field 'll_bg_frame_title'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.img_txt_style = Utils.findRequiredViewAsType(source, R.id.img_txt_style, "field 'img_txt_style'", ImageView.class);
    target.rv_typeface = Utils.findRequiredViewAsType(source, R.id.rv_typeface, "field 'rv_typeface'", RecyclerView.class);
    target.img_txt_details = Utils.findRequiredViewAsType(source, R.id.img_txt_details, "field 'img_txt_details'", ImageView.class);
    target.img_txt_details_title = Utils.findRequiredViewAsType(source, R.id.img_txt_details_title, "field 'img_txt_details_title'", ImageView.class);
    target.ll_txt_details = Utils.findRequiredViewAsType(source, R.id.ll_txt_details, "field 'll_txt_details'", LinearLayout.class);
    target.ll_txt_details_title = Utils.findRequiredViewAsType(source, R.id.ll_txt_details_title, "field 'll_txt_details_title'", LinearLayout.class);
    target.ll_txt_color = Utils.findRequiredViewAsType(source, R.id.ll_txt_color, "field 'll_txt_color'", LinearLayout.class);
    target.ll_txt_color_title = Utils.findRequiredViewAsType(source, R.id.ll_txt_color_title, "field 'll_txt_color_title'", LinearLayout.class);
    target.sb_proportion = Utils.findRequiredViewAsType(source, R.id.sb_proportion, "field 'sb_proportion'", SeekBar.class);
    target.view_s = Utils.findRequiredViewAsType(source, R.id.view_s, "field 'view_s'", View.class);
    target.view_ss = Utils.findRequiredViewAsType(source, R.id.view_ss, "field 'view_ss'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_save = null;
    target.ll_export = null;
    target.cv_template = null;
    target.tv_template = null;
    target.rl_template = null;
    target.rl_title = null;
    target.rl_bottom = null;
    target.img_close = null;
    target.img_filter = null;
    target.img_rotate = null;
    target.img_flip_x = null;
    target.img_flip_y = null;
    target.img_txt = null;
    target.img_stickers = null;
    target.img_title = null;
    target.rv_filter = null;
    target.rv_examples = null;
    target.rl_filter = null;
    target.cv_title = null;
    target.cv_edit = null;
    target.et_words = null;
    target.sb_transparent = null;
    target.sb_spacing_x = null;
    target.sb_spacing_y = null;
    target.sb_projection = null;
    target.sb_stroke = null;
    target.sb_bg_frame = null;
    target.img_txt_edit = null;
    target.img_txt_add = null;
    target.img_bold = null;
    target.img_txt_s = null;
    target.ll_words = null;
    target.rl_add_words = null;
    target.img_ok = null;
    target.rv_text_color = null;
    target.img_txt_color = null;
    target.rv_projection_color = null;
    target.img_projection = null;
    target.img_stroke = null;
    target.rv_stroke_color = null;
    target.rv_bg_frame_color = null;
    target.img_bg_frame = null;
    target.tv_number = null;
    target.rl_style = null;
    target.rv_stickers = null;
    target.sb_word_size = null;
    target.img_level = null;
    target.img_vertical = null;
    target.img_txt_l = null;
    target.img_txt_r = null;
    target.img_txt_c = null;
    target.img_replace = null;
    target.img_close_txt = null;
    target.img_replace_ = null;
    target.img_typeface_title = null;
    target.rv_typeface_title = null;
    target.img_typeface = null;
    target.et_title1 = null;
    target.rv_examples_title = null;
    target.et_title2 = null;
    target.ll_title = null;
    target.img_title_ok = null;
    target.rv_text_color_title = null;
    target.rv_bg_frame_color_title = null;
    target.sb_transparent_title = null;
    target.ll_text_title = null;
    target.img_txt_edit_title = null;
    target.img_txt_add_title = null;
    target.img_txt_color_title = null;
    target.img_bg_frame_title = null;
    target.sb_spacing_x_title = null;
    target.img_level_title = null;
    target.img_vertical_title = null;
    target.img_close_txt_title = null;
    target.img_txt_resources_title = null;
    target.img_wu_title = null;
    target.img_text_1 = null;
    target.img_text_2 = null;
    target.img_dotted_line_title = null;
    target.img_solid_line_title = null;
    target.img_solid_bg_title = null;
    target.rl_stickers = null;
    target.img_text1_title = null;
    target.img_text2_title = null;
    target.img_wu = null;
    target.img_dotted_line = null;
    target.img_solid_line = null;
    target.img_solid_bg = null;
    target.img_txt_resources = null;
    target.ll_bg_frame = null;
    target.ll_projection = null;
    target.ll_stroke = null;
    target.ll_bg_frame_title = null;
    target.ll_text = null;
    target.img_txt_style = null;
    target.rv_typeface = null;
    target.img_txt_details = null;
    target.img_txt_details_title = null;
    target.ll_txt_details = null;
    target.ll_txt_details_title = null;
    target.ll_txt_color = null;
    target.ll_txt_color_title = null;
    target.sb_proportion = null;
    target.view_s = null;
    target.view_ss = null;
  }
}
