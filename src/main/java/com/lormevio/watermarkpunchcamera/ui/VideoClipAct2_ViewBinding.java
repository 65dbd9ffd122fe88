/*
 * Connects the views of VideoClipAct2's layout to its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root view. unbind nulls every field the constructor set and may run only once
 * per instance.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.TimeMarqueeView;

public class VideoClipAct2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here as the already-cleared
     * signal.
     */
    private VideoClipAct2 target;

    public VideoClipAct2_ViewBinding(VideoClipAct2 target) {
        // Delegates with the decor view, which contains the whole content layout set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public VideoClipAct2_ViewBinding(VideoClipAct2 target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; a missing view or
        // wrong type throws here at bind time instead of surfacing later as a null field.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", VideoView.class);
        target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.tv_determine_clip = Utils.findRequiredViewAsType(source, R.id.tv_determine_clip, "field 'tv_determine_clip'", TextView.class);
        target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.cutView = Utils.findRequiredViewAsType(source, R.id.cut_view, "field 'cutView'", CutView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
        target.tv43 = Utils.findRequiredViewAsType(source, R.id.tv_4_3, "field 'tv43'", TextView.class);
        target.tv34 = Utils.findRequiredViewAsType(source, R.id.tv_3_4, "field 'tv34'", TextView.class);
        target.marqueView = Utils.findRequiredViewAsType(source, R.id.marqueView, "field 'marqueView'", TimeMarqueeView.class);
        target.mVideoParentRl = Utils.findRequiredViewAsType(source, R.id.video_view_parent_rl, "field 'mVideoParentRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoClipAct2 target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first lets the activity be collected even if a field reset below
        // fails.
        this.target = null;

        target.rl_title = null;
        target.view_video = null;
        target.img_play = null;
        target.img_close = null;
        target.tv_determine_clip = null;
        target.img_frame = null;
        target.tv_time = null;
        target.cutView = null;
        target.tvFree = null;
        target.tv11 = null;
        target.tv43 = null;
        target.tv34 = null;
        target.marqueView = null;
        target.mVideoParentRl = null;
    }
}
