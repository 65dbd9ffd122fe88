/*
 * Finds FindFragment's four annotated views in the inflated layout, assigns them to its fields,
 * and clears them again in unbind. ButterKnife.bind in FindFragment.initView creates an instance
 * of this class.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevio.watermarkpunchcamera.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // message names the field.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.mainSmartTab = Utils.findRequiredViewAsType(source, R.id.main_smart_tab, "field 'mainSmartTab'", SmartTabLayout.class);
        target.mainVpPoster = Utils.findRequiredViewAsType(source, R.id.main_vp_poster, "field 'mainVpPoster'", ViewPager.class);
        target.cv_title = Utils.findRequiredViewAsType(source, R.id.cv_title, "field 'cv_title'", CardView.class);
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the fragment's references to the views.
        target.rl_title = null;
        target.mainSmartTab = null;
        target.mainVpPoster = null;
        target.cv_title = null;
    }
}
