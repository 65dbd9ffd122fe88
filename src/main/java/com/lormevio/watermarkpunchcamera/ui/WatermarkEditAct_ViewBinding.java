/*
 * Binds the views of one WatermarkEditAct screen to that activity's fields and later releases
 * them. Construction looks up every view by resource id under a root view and assigns it to the
 * matching field. It throws if any id is missing or has the wrong type. The binding keeps the
 * activity in its target field until unbind is called once. unbind sets every bound field back to
 * null. The activity may use those fields only between the two calls.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

/**
 * Implements the library's Unbinder contract: one instance binds one activity and can be unbound
 * exactly once, after which it holds no references.
 */
public class WatermarkEditAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private WatermarkEditAct target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   * Otherwise none of the ids below are found and the first required lookup throws.
   */
  public WatermarkEditAct_ViewBinding(WatermarkEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only beneath source, so any view the activity needs must be a descendant of that
   * root.
   */
  public WatermarkEditAct_ViewBinding(WatermarkEditAct target, View source) {
    // Stored before the lookups so that unbind knows which activity's fields to clear.
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class. If the id is absent or the view has another type, it throws IllegalStateException and
    // uses the quoted field text in the message. Lookups run in order and stop at the first
    // failure. For example, if the layout lacks rl_weather, rl_title through rl_lola are already
    // assigned and the later fields keep their previous values.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rl_number = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rl_number'", RelativeLayout.class);
    target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
    target.rl_lola = Utils.findRequiredViewAsType(source, R.id.rl_lola, "field 'rl_lola'", RelativeLayout.class);
    // Some row containers and their text views are not bound next to each other. rl_weather's
    // text, tv_weather, is bound further down, after tv_longitude_latitude. The order of lines
    // therefore does not group views by row.
    target.rl_weather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rl_weather'", RelativeLayout.class);
    target.tv_number_info = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tv_number_info'", TextView.class);
    target.rl_speed = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'rl_speed'", RelativeLayout.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.rl_remarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rl_remarks'", RelativeLayout.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_longitude_latitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude_latitude, "field 'tv_longitude_latitude'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.rl_times = Utils.findRequiredViewAsType(source, R.id.rl_times, "field 'rl_times'", RelativeLayout.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.rl_titles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rl_titles'", RelativeLayout.class);
    target.tv_title_info = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tv_title_info'", TextView.class);
    // Nine toggle images are bound in numbered order from 01 to 09. Each must be an ImageView in
    // the layout, or the lookup fails as described above.
    target.img_open_shut01 = Utils.findRequiredViewAsType(source, R.id.img_open_shut01, "field 'img_open_shut01'", ImageView.class);
    target.img_open_shut02 = Utils.findRequiredViewAsType(source, R.id.img_open_shut02, "field 'img_open_shut02'", ImageView.class);
    target.img_open_shut03 = Utils.findRequiredViewAsType(source, R.id.img_open_shut03, "field 'img_open_shut03'", ImageView.class);
    target.img_open_shut04 = Utils.findRequiredViewAsType(source, R.id.img_open_shut04, "field 'img_open_shut04'", ImageView.class);
    target.img_open_shut05 = Utils.findRequiredViewAsType(source, R.id.img_open_shut05, "field 'img_open_shut05'", ImageView.class);
    target.img_open_shut06 = Utils.findRequiredViewAsType(source, R.id.img_open_shut06, "field 'img_open_shut06'", ImageView.class);
    target.img_open_shut07 = Utils.findRequiredViewAsType(source, R.id.img_open_shut07, "field 'img_open_shut07'", ImageView.class);
    target.img_open_shut08 = Utils.findRequiredViewAsType(source, R.id.img_open_shut08, "field 'img_open_shut08'", ImageView.class);
    target.img_open_shut09 = Utils.findRequiredViewAsType(source, R.id.img_open_shut09, "field 'img_open_shut09'", ImageView.class);
    target.tv_quyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tv_quyu'", TextView.class);
    target.tv_sginfo = Utils.findRequiredViewAsType(source, R.id.tv_sginfo, "field 'tv_sginfo'", TextView.class);
    target.tv_zrr1 = Utils.findRequiredViewAsType(source, R.id.tv_zrr1, "field 'tv_zrr1'", TextView.class);
    target.tv_zrr2 = Utils.findRequiredViewAsType(source, R.id.tv_zrr2, "field 'tv_zrr2'", TextView.class);
    // From here the rows follow a fixed pattern of three views: a RelativeLayout container, an
    // ImageView toggle and a TextView for the row's value. The pattern covers count, region, info,
    // both person_liable rows, altitude, position and company1 to company5.
    target.rl_count = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rl_count'", RelativeLayout.class);
    target.img_open_count = Utils.findRequiredViewAsType(source, R.id.img_open_count, "field 'img_open_count'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_region = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    target.img_open_region = Utils.findRequiredViewAsType(source, R.id.img_open_region, "field 'img_open_region'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.img_open_info = Utils.findRequiredViewAsType(source, R.id.img_open_info, "field 'img_open_info'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.rl_person_liable = Utils.findRequiredViewAsType(source, R.id.rl_person_liable, "field 'rl_person_liable'", RelativeLayout.class);
    target.img_open_person_liable = Utils.findRequiredViewAsType(source, R.id.img_open_person_liable, "field 'img_open_person_liable'", ImageView.class);
    target.tv_person_liable = Utils.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tv_person_liable'", TextView.class);
    target.rl_person_liable1 = Utils.findRequiredViewAsType(source, R.id.rl_person_liable1, "field 'rl_person_liable1'", RelativeLayout.class);
    target.img_open_person_liable1 = Utils.findRequiredViewAsType(source, R.id.img_open_person_liable1, "field 'img_open_person_liable1'", ImageView.class);
    target.tv_person_liable1 = Utils.findRequiredViewAsType(source, R.id.tv_person_liable1, "field 'tv_person_liable1'", TextView.class);
    target.rl_altitude = Utils.findRequiredViewAsType(source, R.id.rl_altitude, "field 'rl_altitude'", RelativeLayout.class);
    target.img_open_altitude = Utils.findRequiredViewAsType(source, R.id.img_open_altitude, "field 'img_open_altitude'", ImageView.class);
    target.tv_altitude = Utils.findRequiredViewAsType(source, R.id.tv_altitude, "field 'tv_altitude'", TextView.class);
    target.rl_position = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rl_position'", RelativeLayout.class);
    target.img_open_position = Utils.findRequiredViewAsType(source, R.id.img_open_position, "field 'img_open_position'", ImageView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.rl_company1 = Utils.findRequiredViewAsType(source, R.id.rl_company1, "field 'rl_company1'", RelativeLayout.class);
    target.img_open_company1 = Utils.findRequiredViewAsType(source, R.id.img_open_company1, "field 'img_open_company1'", ImageView.class);
    target.tv_company1 = Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tv_company1'", TextView.class);
    target.rl_company2 = Utils.findRequiredViewAsType(source, R.id.rl_company2, "field 'rl_company2'", RelativeLayout.class);
    target.img_open_company2 = Utils.findRequiredViewAsType(source, R.id.img_open_company2, "field 'img_open_company2'", ImageView.class);
    target.tv_company2 = Utils.findRequiredViewAsType(source, R.id.tv_company2, "field 'tv_company2'", TextView.class);
    target.rl_company3 = Utils.findRequiredViewAsType(source, R.id.rl_company3, "field 'rl_company3'", RelativeLayout.class);
    target.img_open_company3 = Utils.findRequiredViewAsType(source, R.id.img_open_company3, "field 'img_open_company3'", ImageView.class);
    target.tv_company3 = Utils.findRequiredViewAsType(source, R.id.tv_company3, "field 'tv_company3'", TextView.class);
    target.rl_company4 = Utils.findRequiredViewAsType(source, R.id.rl_company4, "field 'rl_company4'", RelativeLayout.class);
    target.img_open_company4 = Utils.findRequiredViewAsType(source, R.id.img_open_company4, "field 'img_open_company4'", ImageView.class);
    target.tv_company4 = Utils.findRequiredViewAsType(source, R.id.tv_company4, "field 'tv_company4'", TextView.class);
    target.rl_company5 = Utils.findRequiredViewAsType(source, R.id.rl_company5, "field 'rl_company5'", RelativeLayout.class);
    target.img_open_company5 = Utils.findRequiredViewAsType(source, R.id.img_open_company5, "field 'img_open_company5'", ImageView.class);
    target.tv_company5 = Utils.findRequiredViewAsType(source, R.id.tv_company5, "field 'tv_company5'", TextView.class);
    // The logo row breaks the pattern: its content view, img_logo, is an ImageView rather than a
    // TextView, so the field must be typed as ImageView.
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    target.img_open_logo = Utils.findRequiredViewAsType(source, R.id.img_open_logo, "field 'img_open_logo'", ImageView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // The headline row has a container and a text view but no open toggle image, unlike the rows
    // above it.
    target.rl_headline = Utils.findRequiredViewAsType(source, R.id.rl_headline, "field 'rl_headline'", RelativeLayout.class);
    target.tv_headline_info = Utils.findRequiredViewAsType(source, R.id.tv_headline_info, "field 'tv_headline_info'", TextView.class);
  }

  /**
   * Call this when the activity's views are no longer to be used, typically as the view hierarchy
   * is torn down. Any later read of a bound field returns null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so that this.target can be cleared first while the
    // activity's fields are still reachable for nulling.
    WatermarkEditAct target = this.target;
    // A second call, or a call after the fields were already released, throws instead of silently
    // doing nothing, so double unbinding shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the activity even
    // though the field clearing follows.
    this.target = null;

    // Each field the constructor assigned is set to null here, in the same order. The activity
    // then no longer holds references to the released views. Code that touches these fields after
    // unbinding must check for null.
    target.rl_title = null;
    target.img_close = null;
    target.rl_address = null;
    target.rl_number = null;
    target.tv_number_title = null;
    target.rl_lola = null;
    target.rl_weather = null;
    target.tv_number_info = null;
    target.rl_speed = null;
    target.tv_speed = null;
    target.tv_company = null;
    target.rl_remarks = null;
    target.tv_remarks = null;
    target.rl_time = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_longitude_latitude = null;
    target.tv_weather = null;
    target.tv_choice = null;
    target.rl_times = null;
    target.tv_times = null;
    target.rl_titles = null;
    target.tv_title_info = null;
    // The nine toggle images are released in the same numbered order they were bound, 01 through
    // 09.
    target.img_open_shut01 = null;
    target.img_open_shut02 = null;
    target.img_open_shut03 = null;
    target.img_open_shut04 = null;
    target.img_open_shut05 = null;
    target.img_open_shut06 = null;
    target.img_open_shut07 = null;
    target.img_open_shut08 = null;
    target.img_open_shut09 = null;
    target.tv_quyu = null;
    target.tv_sginfo = null;
    target.tv_zrr1 = null;
    target.tv_zrr2 = null;
    target.rl_count = null;
    target.img_open_count = null;
    target.tv_count = null;
    target.rl_region = null;
    target.img_open_region = null;
    target.tv_region = null;
    target.rl_info = null;
    target.img_open_info = null;
    target.tv_info = null;
    target.rl_person_liable = null;
    target.img_open_person_liable = null;
    target.tv_person_liable = null;
    target.rl_person_liable1 = null;
    target.img_open_person_liable1 = null;
    target.tv_person_liable1 = null;
    target.rl_altitude = null;
    target.img_open_altitude = null;
    target.tv_altitude = null;
    target.rl_position = null;
    target.img_open_position = null;
    target.tv_position = null;
    // The five company rows are released as triples of container, toggle image and text, matching
    // the pattern used when they were bound.
    target.rl_company1 = null;
    target.img_open_company1 = null;
    target.tv_company1 = null;
    target.rl_company2 = null;
    target.img_open_company2 = null;
    target.tv_company2 = null;
    target.rl_company3 = null;
    target.img_open_company3 = null;
    target.tv_company3 = null;
    target.rl_company4 = null;
    target.img_open_company4 = null;
    target.tv_company4 = null;
    target.rl_company5 = null;
    target.img_open_company5 = null;
    target.tv_company5 = null;
    target.rl_logo = null;
    target.img_open_logo = null;
    // img_logo is released like the text fields even though it holds an image, because only the
    // reference is dropped here and the view itself is untouched.
    target.img_logo = null;
    target.rl_headline = null;
    // After this last assignment neither the binding nor the activity keeps any of the views bound
    // in the constructor.
    target.tv_headline_info = null;
  }
}
