/*
 * Binds the views that JigsawPuzzleListAct uses, looking each one up by id and assigning it to the
 * activity field of the same name. The set is a title bar and a close button, four RecyclerViews,
 * and ten TextViews in two numbered groups of five. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails binding at that
 * field. unbind clears every one of these fields and the stored target, so the activity's view
 * references hold nothing after it.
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

public class JigsawPuzzleListAct_ViewBinding implements Unbinder {
    private JigsawPuzzleListAct target;

    public JigsawPuzzleListAct_ViewBinding(JigsawPuzzleListAct target) {
        // The one-argument form searches the activity's decor view, which covers the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in declaration order; a failed lookup stops binding there, leaving the
     * later fields unassigned.
     */
    public JigsawPuzzleListAct_ViewBinding(JigsawPuzzleListAct target, View source) {
        this.target = target;

        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        // These four RecyclerViews are bound by their ids only; setting up adapters or layout
        // managers is left to the activity.
        target.rv_classic = Utils.findRequiredViewAsType(source, R.id.rv_classic, "field 'rv_classic'", RecyclerView.class);
        target.rv_conscious = Utils.findRequiredViewAsType(source, R.id.rv_conscious, "field 'rv_conscious'", RecyclerView.class);
        target.rv_tilt = Utils.findRequiredViewAsType(source, R.id.rv_tilt, "field 'rv_tilt'", RecyclerView.class);
        target.rv_well = Utils.findRequiredViewAsType(source, R.id.rv_well, "field 'rv_well'", RecyclerView.class);
        // The first group of five TextViews, suffixed 1 to 5.
        target.tv_bl_jd_1 = Utils.findRequiredViewAsType(source, R.id.tv_bl_jd_1, "field 'tv_bl_jd_1'", TextView.class);
        target.tv_bl_jd_2 = Utils.findRequiredViewAsType(source, R.id.tv_bl_jd_2, "field 'tv_bl_jd_2'", TextView.class);
        target.tv_bl_jd_3 = Utils.findRequiredViewAsType(source, R.id.tv_bl_jd_3, "field 'tv_bl_jd_3'", TextView.class);
        target.tv_bl_jd_4 = Utils.findRequiredViewAsType(source, R.id.tv_bl_jd_4, "field 'tv_bl_jd_4'", TextView.class);
        target.tv_bl_jd_5 = Utils.findRequiredViewAsType(source, R.id.tv_bl_jd_5, "field 'tv_bl_jd_5'", TextView.class);
        // The second group of five, suffixed 1 to 5 in the same way as the first.
        target.tv_bl_oblique_1 = Utils.findRequiredViewAsType(source, R.id.tv_bl_oblique_1, "field 'tv_bl_oblique_1'", TextView.class);
        target.tv_bl_oblique_2 = Utils.findRequiredViewAsType(source, R.id.tv_bl_oblique_2, "field 'tv_bl_oblique_2'", TextView.class);
        target.tv_bl_oblique_3 = Utils.findRequiredViewAsType(source, R.id.tv_bl_oblique_3, "field 'tv_bl_oblique_3'", TextView.class);
        target.tv_bl_oblique_4 = Utils.findRequiredViewAsType(source, R.id.tv_bl_oblique_4, "field 'tv_bl_oblique_4'", TextView.class);
        target.tv_bl_oblique_5 = Utils.findRequiredViewAsType(source, R.id.tv_bl_oblique_5, "field 'tv_bl_oblique_5'", TextView.class);
    }

    @Override
    public void unbind() {
        JigsawPuzzleListAct target = this.target;
        // The target is checked and cleared before the fields, so a repeated unbind throws instead
        // of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here; a field added to one
        // list must be added to the other.
        target.rl_title = null;
        target.img_close = null;
        target.rv_classic = null;
        target.rv_conscious = null;
        target.rv_tilt = null;
        target.rv_well = null;
        target.tv_bl_jd_1 = null;
        target.tv_bl_jd_2 = null;
        target.tv_bl_jd_3 = null;
        target.tv_bl_jd_4 = null;
        target.tv_bl_jd_5 = null;
        target.tv_bl_oblique_1 = null;
        target.tv_bl_oblique_2 = null;
        target.tv_bl_oblique_3 = null;
        target.tv_bl_oblique_4 = null;
        target.tv_bl_oblique_5 = null;
    }
}
