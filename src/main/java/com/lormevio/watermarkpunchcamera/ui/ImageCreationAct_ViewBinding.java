/*
 * Looks up each view of the image-creation screen by its id in a view tree and stores it in the
 * matching field of ImageCreationAct, then drops those references again in unbind. The
 * one-argument constructor passes the activity window's decor view as the search root to the
 * two-argument constructor, where all lookups happen. The only state the binding keeps is target,
 * which is set at construction and nulled by unbind. Every lookup is required, so the layout
 * holding these ids must already be in the tree before the binding is built.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.ImageCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.Loding2View;
import com.lormevio.watermarkpunchcamera.ui.widget.LodingView;

/**
 * Binds one ImageCreationAct instance; each instance can be unbound only once.
 */
public class ImageCreationAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private ImageCreationAct target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * first required lookup throws.
   */
  public ImageCreationAct_ViewBinding(ImageCreationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree holds all of these ids. Assignments run in listed
   * order, so if one lookup throws, the fields above it are already set and those below keep their
   * old values.
   */
  public ImageCreationAct_ViewBinding(ImageCreationAct target, View source) {
    this.target = target;

    // Each ButterKnife call finds the view by id under source and throws IllegalStateException if
    // it is absent or not of the given class. The quoted field description appears in that
    // exception's message.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
    target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
    target.rl_external = Utils.findRequiredViewAsType(source, R.id.rl_external, "field 'rl_external'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // Cast to the custom ImageCreationView, so the layout element with this id must be that class
    // or a subclass, or the call throws.
    target.icv_make = Utils.findRequiredViewAsType(source, R.id.icv_make, "field 'icv_make'", ImageCreationView.class);
    target.rl_adjustment = Utils.findRequiredViewAsType(source, R.id.rl_adjustment, "field 'rl_adjustment'", RelativeLayout.class);
    // Brightness is bound as a group of five views: a LinearLayout, an ImageView, a TextView, a
    // RelativeLayout and a loading widget. Most adjustment groups below repeat this pattern in
    // varying order, so adding one means new ids plus matching lines here and in unbind.
    target.ll_brightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'll_brightness'", LinearLayout.class);
    target.img_brightness = Utils.findRequiredViewAsType(source, R.id.img_brightness, "field 'img_brightness'", ImageView.class);
    target.tv_brightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tv_brightness'", TextView.class);
    target.rl_brightness = Utils.findRequiredViewAsType(source, R.id.rl_brightness, "field 'rl_brightness'", RelativeLayout.class);
    // Most lv_ fields are typed Loding2View. The type given here must match the layout element
    // exactly or be a superclass of it.
    target.lv_brightness = Utils.findRequiredViewAsType(source, R.id.lv_brightness, "field 'lv_brightness'", Loding2View.class);
    target.rl_exposure = Utils.findRequiredViewAsType(source, R.id.rl_exposure, "field 'rl_exposure'", RelativeLayout.class);
    target.lv_exposure = Utils.findRequiredViewAsType(source, R.id.lv_exposure, "field 'lv_exposure'", Loding2View.class);
    target.ll_exposure = Utils.findRequiredViewAsType(source, R.id.ll_exposure, "field 'll_exposure'", LinearLayout.class);
    target.img_exposure = Utils.findRequiredViewAsType(source, R.id.img_exposure, "field 'img_exposure'", ImageView.class);
    target.tv_exposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tv_exposure'", TextView.class);
    target.rl_contrast = Utils.findRequiredViewAsType(source, R.id.rl_contrast, "field 'rl_contrast'", RelativeLayout.class);
    target.lv_contrast = Utils.findRequiredViewAsType(source, R.id.lv_contrast, "field 'lv_contrast'", Loding2View.class);
    target.ll_contrast = Utils.findRequiredViewAsType(source, R.id.ll_contrast, "field 'll_contrast'", LinearLayout.class);
    target.img_contrast = Utils.findRequiredViewAsType(source, R.id.img_contrast, "field 'img_contrast'", ImageView.class);
    target.tv_contrast = Utils.findRequiredViewAsType(source, R.id.tv_contrast, "field 'tv_contrast'", TextView.class);
    target.rl_desalination = Utils.findRequiredViewAsType(source, R.id.rl_desalination, "field 'rl_desalination'", RelativeLayout.class);
    // Desalination uses LodingView instead of Loding2View, unlike most groups, so swapping the
    // widget in the layout also means changing this class argument and the field's type.
    target.lv_desalination = Utils.findRequiredViewAsType(source, R.id.lv_desalination, "field 'lv_desalination'", LodingView.class);
    target.ll_desalination = Utils.findRequiredViewAsType(source, R.id.ll_desalination, "field 'll_desalination'", LinearLayout.class);
    target.img_desalination = Utils.findRequiredViewAsType(source, R.id.img_desalination, "field 'img_desalination'", ImageView.class);
    target.tv_desalination = Utils.findRequiredViewAsType(source, R.id.tv_desalination, "field 'tv_desalination'", TextView.class);
    target.rl_tone = Utils.findRequiredViewAsType(source, R.id.rl_tone, "field 'rl_tone'", RelativeLayout.class);
    target.lv_tone = Utils.findRequiredViewAsType(source, R.id.lv_tone, "field 'lv_tone'", Loding2View.class);
    target.ll_tone = Utils.findRequiredViewAsType(source, R.id.ll_tone, "field 'll_tone'", LinearLayout.class);
    target.img_tone = Utils.findRequiredViewAsType(source, R.id.img_tone, "field 'img_tone'", ImageView.class);
    target.tv_tone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'tv_tone'", TextView.class);
    // The three deviation groups differ from the others: they have no ImageView and carry two
    // TextViews each, tv_deviation_txtN and tv_deviationN, besides the layouts and the loading
    // widget.
    target.ll_deviation1 = Utils.findRequiredViewAsType(source, R.id.ll_deviation1, "field 'll_deviation1'", LinearLayout.class);
    target.tv_deviation_txt1 = Utils.findRequiredViewAsType(source, R.id.tv_deviation_txt1, "field 'tv_deviation_txt1'", TextView.class);
    target.tv_deviation1 = Utils.findRequiredViewAsType(source, R.id.tv_deviation1, "field 'tv_deviation1'", TextView.class);
    target.rl_deviation1 = Utils.findRequiredViewAsType(source, R.id.rl_deviation1, "field 'rl_deviation1'", RelativeLayout.class);
    target.lv_deviation1 = Utils.findRequiredViewAsType(source, R.id.lv_deviation1, "field 'lv_deviation1'", Loding2View.class);
    target.ll_deviation2 = Utils.findRequiredViewAsType(source, R.id.ll_deviation2, "field 'll_deviation2'", LinearLayout.class);
    target.tv_deviation_txt2 = Utils.findRequiredViewAsType(source, R.id.tv_deviation_txt2, "field 'tv_deviation_txt2'", TextView.class);
    target.tv_deviation2 = Utils.findRequiredViewAsType(source, R.id.tv_deviation2, "field 'tv_deviation2'", TextView.class);
    target.rl_deviation2 = Utils.findRequiredViewAsType(source, R.id.rl_deviation2, "field 'rl_deviation2'", RelativeLayout.class);
    target.lv_deviation2 = Utils.findRequiredViewAsType(source, R.id.lv_deviation2, "field 'lv_deviation2'", Loding2View.class);
    target.ll_deviation3 = Utils.findRequiredViewAsType(source, R.id.ll_deviation3, "field 'll_deviation3'", LinearLayout.class);
    target.tv_deviation_txt3 = Utils.findRequiredViewAsType(source, R.id.tv_deviation_txt3, "field 'tv_deviation_txt3'", TextView.class);
    target.tv_deviation3 = Utils.findRequiredViewAsType(source, R.id.tv_deviation3, "field 'tv_deviation3'", TextView.class);
    target.rl_deviation3 = Utils.findRequiredViewAsType(source, R.id.rl_deviation3, "field 'rl_deviation3'", RelativeLayout.class);
    target.lv_deviation3 = Utils.findRequiredViewAsType(source, R.id.lv_deviation3, "field 'lv_deviation3'", Loding2View.class);
    // Saturation returns to the five-view pattern, with Loding2View as its loading widget.
    target.rl_saturation = Utils.findRequiredViewAsType(source, R.id.rl_saturation, "field 'rl_saturation'", RelativeLayout.class);
    target.lv_saturation = Utils.findRequiredViewAsType(source, R.id.lv_saturation, "field 'lv_saturation'", Loding2View.class);
    target.ll_saturation = Utils.findRequiredViewAsType(source, R.id.ll_saturation, "field 'll_saturation'", LinearLayout.class);
    target.img_saturation = Utils.findRequiredViewAsType(source, R.id.img_saturation, "field 'img_saturation'", ImageView.class);
    target.tv_saturation = Utils.findRequiredViewAsType(source, R.id.tv_saturation, "field 'tv_saturation'", TextView.class);
    target.rl_highlight = Utils.findRequiredViewAsType(source, R.id.rl_highlight, "field 'rl_highlight'", RelativeLayout.class);
    target.lv_highlight = Utils.findRequiredViewAsType(source, R.id.lv_highlight, "field 'lv_highlight'", Loding2View.class);
    target.ll_highlight = Utils.findRequiredViewAsType(source, R.id.ll_highlight, "field 'll_highlight'", LinearLayout.class);
    target.img_highlight = Utils.findRequiredViewAsType(source, R.id.img_highlight, "field 'img_highlight'", ImageView.class);
    target.tv_highlight = Utils.findRequiredViewAsType(source, R.id.tv_highlight, "field 'tv_highlight'", TextView.class);
    target.rl_sharpening = Utils.findRequiredViewAsType(source, R.id.rl_sharpening, "field 'rl_sharpening'", RelativeLayout.class);
    // Sharpening is the second group typed LodingView rather than Loding2View.
    target.lv_sharpening = Utils.findRequiredViewAsType(source, R.id.lv_sharpening, "field 'lv_sharpening'", LodingView.class);
    target.ll_sharpening = Utils.findRequiredViewAsType(source, R.id.ll_sharpening, "field 'll_sharpening'", LinearLayout.class);
    target.img_sharpening = Utils.findRequiredViewAsType(source, R.id.img_sharpening, "field 'img_sharpening'", ImageView.class);
    target.tv_sharpening = Utils.findRequiredViewAsType(source, R.id.tv_sharpening, "field 'tv_sharpening'", TextView.class);
    target.rl_structure = Utils.findRequiredViewAsType(source, R.id.rl_structure, "field 'rl_structure'", RelativeLayout.class);
    target.lv_structure = Utils.findRequiredViewAsType(source, R.id.lv_structure, "field 'lv_structure'", Loding2View.class);
    target.ll_structure = Utils.findRequiredViewAsType(source, R.id.ll_structure, "field 'll_structure'", LinearLayout.class);
    target.img_structure = Utils.findRequiredViewAsType(source, R.id.img_structure, "field 'img_structure'", ImageView.class);
    target.tv_structure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tv_structure'", TextView.class);
    // Shadow is the last group bound. Any field added to the activity and bound here also needs a
    // matching reset at the end of unbind.
    target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
    target.lv_shadow = Utils.findRequiredViewAsType(source, R.id.lv_shadow, "field 'lv_shadow'", Loding2View.class);
    target.ll_shadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'll_shadow'", LinearLayout.class);
    target.img_shadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'img_shadow'", ImageView.class);
    target.tv_shadow = Utils.findRequiredViewAsType(source, R.id.tv_shadow, "field 'tv_shadow'", TextView.class);
  }

  /**
   * Releases the activity's view references so the views are not held through these fields after
   * the screen is done.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so that it can be cleared first while the local is still used
    // for the resets.
    ImageCreationAct target = this.target;
    // A second unbind, or one after a failed clear, finds target null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the resets marks this binding as spent, so any later call takes the
    // exception path above.
    this.target = null;

    // Nulls every field the constructor set, in the same order. Only the references are dropped;
    // the views themselves are left untouched, and a field bound above but missing here keeps its
    // reference.
    target.rl_title = null;
    target.img_black = null;
    target.ll_export = null;
    target.rl_external = null;
    target.rl_all = null;
    target.icv_make = null;
    target.rl_adjustment = null;
    target.ll_brightness = null;
    target.img_brightness = null;
    target.tv_brightness = null;
    target.rl_brightness = null;
    target.lv_brightness = null;
    target.rl_exposure = null;
    target.lv_exposure = null;
    target.ll_exposure = null;
    target.img_exposure = null;
    target.tv_exposure = null;
    target.rl_contrast = null;
    target.lv_contrast = null;
    target.ll_contrast = null;
    target.img_contrast = null;
    target.tv_contrast = null;
    target.rl_desalination = null;
    target.lv_desalination = null;
    target.ll_desalination = null;
    target.img_desalination = null;
    target.tv_desalination = null;
    target.rl_tone = null;
    target.lv_tone = null;
    target.ll_tone = null;
    target.img_tone = null;
    target.tv_tone = null;
    // The deviation fields are cleared as three groups of five, mirroring the order they were
    // bound in.
    target.ll_deviation1 = null;
    target.tv_deviation_txt1 = null;
    target.tv_deviation1 = null;
    target.rl_deviation1 = null;
    target.lv_deviation1 = null;
    target.ll_deviation2 = null;
    target.tv_deviation_txt2 = null;
    target.tv_deviation2 = null;
    target.rl_deviation2 = null;
    target.lv_deviation2 = null;
    target.ll_deviation3 = null;
    target.tv_deviation_txt3 = null;
    target.tv_deviation3 = null;
    target.rl_deviation3 = null;
    target.lv_deviation3 = null;
    target.rl_saturation = null;
    target.lv_saturation = null;
    target.ll_saturation = null;
    target.img_saturation = null;
    target.tv_saturation = null;
    target.rl_highlight = null;
    target.lv_highlight = null;
    target.ll_highlight = null;
    target.img_highlight = null;
    target.tv_highlight = null;
    target.rl_sharpening = null;
    target.lv_sharpening = null;
    target.ll_sharpening = null;
    target.img_sharpening = null;
    target.tv_sharpening = null;
    target.rl_structure = null;
    target.lv_structure = null;
    target.ll_structure = null;
    target.img_structure = null;
    target.tv_structure = null;
    // Last reset; after this the activity holds none of the views bound by this class.
    target.rl_shadow = null;
    target.lv_shadow = null;
    target.ll_shadow = null;
    target.img_shadow = null;
    target.tv_shadow = null;
  }
}
