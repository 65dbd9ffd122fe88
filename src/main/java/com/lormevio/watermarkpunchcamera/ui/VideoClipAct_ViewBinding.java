/*
 * Wires VideoClipAct's annotated fields to the views of its layout; ButterKnife.bind in
 * VideoClipAct.initView leads to this class being constructed with the activity. The activity's
 * listeners and playback code rely on every field being set here. unbind reverses the binding once
 * and fails on repeat calls.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.CutView;
import com.lormevio.watermarkpunchcamera.ui.widget.ThumbnailVideoView;

public class VideoClipAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats null as already unbound.
     */
    private VideoClipAct target;

    public VideoClipAct_ViewBinding(VideoClipAct target) {
        // Uses the decor view, so the activity's layout must already be set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VideoClipAct_ViewBinding(VideoClipAct target, View source) {
        this.target = target;

        // Lookups throw if an id is absent from the layout or the view has another type, so a
        // layout change that drops a view fails at bind time.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
        target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.cutView = Utils.findRequiredViewAsType(source, R.id.cut_view, "field 'cutView'", CutView.class);
        target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
        target.tv_video_clip = Utils.findRequiredViewAsType(source, R.id.tv_video_clip, "field 'tv_video_clip'", ThumbnailVideoView.class);
        target.rv_video_clip = Utils.findRequiredViewAsType(source, R.id.rv_video_clip, "field 'rv_video_clip'", RecyclerView.class);
        target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", VideoView.class);
        target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
        target.sb_loding = Utils.findRequiredViewAsType(source, R.id.sb_loding, "field 'sb_loding'", SeekBar.class);
    }

    @Override
    public void unbind() {
        VideoClipAct target = this.target;
        // Repeating unbind is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity no longer holds these views, so any later access to them gets
        // null.
        target.rl_title = null;
        target.img_close = null;
        target.img_play = null;
        target.img_frame = null;
        target.tv_time = null;
        target.cutView = null;
        target.tv_all_time = null;
        target.tv_video_clip = null;
        target.rv_video_clip = null;
        target.view_video = null;
        target.tv_choice = null;
        target.sb_loding = null;
    }
}
