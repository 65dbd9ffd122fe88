/*
 * Binds the seven views that ImgQsysAct needs, looking each one up by id in a source view and
 * assigning it to the activity's matching field. findRequiredViewAsType fails if a view is missing
 * or of the wrong type. unbind nulls every field and drops the target.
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

public class ImgQsysAct_ViewBinding implements Unbinder {
    private ImgQsysAct target;

    public ImgQsysAct_ViewBinding(ImgQsysAct target) {
        // With no source given, the lookup runs over the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ImgQsysAct_ViewBinding(ImgQsysAct target, View source) {
        this.target = target;

        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.ll_export = Utils.findRequiredViewAsType(source, R.id.ll_export, "field 'll_export'", LinearLayout.class);
        target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.video_view_parent_rl = Utils.findRequiredViewAsType(source, R.id.video_view_parent_rl, "field 'video_view_parent_rl'", RelativeLayout.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImgQsysAct target = this.target;
        // A second unbind throws IllegalStateException, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_title = null;
        target.img_close = null;
        target.ll_export = null;
        target.img_frame = null;
        target.video_view_parent_rl = null;
        target.tv_add = null;
        target.rl_watermark = null;
    }
}
