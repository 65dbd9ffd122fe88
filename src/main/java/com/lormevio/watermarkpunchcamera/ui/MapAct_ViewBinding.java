/*
 * ButterKnife binder for MapAct: the constructor finds the title bar, close button, city label,
 * search box and list in the source view and writes them into the activity's fields, which
 * therefore cannot be private. The source view is the window's decor view when none is given.
 * unbind nulls all five fields and marks the binder as spent.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class MapAct_ViewBinding implements Unbinder {
  private MapAct target;

  public MapAct_ViewBinding(MapAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAct_ViewBinding(MapAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so the layout must contain all five views.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.searchEdited = Utils.findRequiredViewAsType(source, R.id.search_edited, "field 'searchEdited'", AppCompatEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.img_close = null;
    target.city = null;
    target.searchEdited = null;
    target.recycler = null;
  }
}
