/*
 * Binds WatermarkListAct's annotated view fields in the ButterKnife style. The constructor looks
 * up each view by id under a source view and assigns it to the activity's field. unbind nulls
 * those fields and drops the activity reference, so a binding can be cleared only once.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;

public class WatermarkListAct_ViewBinding implements Unbinder {
    private WatermarkListAct target;

    public WatermarkListAct_ViewBinding(WatermarkListAct target) {
        // With no source given, views are searched under the window's decor view, which covers the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WatermarkListAct_ViewBinding(WatermarkListAct target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails with an exception
        // that names the field.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.rv_watermark = Utils.findRequiredViewAsType(source, R.id.rv_watermark, "field 'rv_watermark'", RecyclerView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", TextView.class);
        target.tv_architecture = Utils.findRequiredViewAsType(source, R.id.tv_architecture, "field 'tv_architecture'", TextView.class);
        target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
        target.tv_repair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tv_repair'", TextView.class);
    }

    @Override
    public void unbind() {
        WatermarkListAct target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.rl_title = null;
        target.tv_choice = null;
        target.img_close = null;
        target.rv_watermark = null;
        target.tv_all = null;
        target.tv_check = null;
        target.tv_scene = null;
        target.tv_architecture = null;
        target.tv_property = null;
        target.tv_repair = null;
    }
}
