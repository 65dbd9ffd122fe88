/*
 * Centered loading dialog showing a three-dot DYLoadingView. The view is configured and started
 * while the dialog is constructed, and it is stopped when the window loses focus, right before
 * dismissal.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.DYLoadingView;

/**
 * 3点等待框
 */

public class LoadingSDialog extends Dialog {

    private DYLoadingView dylv_loding;
    private Context context;
    public LoadingSDialog(Context context) {
        this(context, R.style.Dialog_Loading);
        // Assigned only after the private constructor, including initView, has finished.
        this.context=context;
    }

    private LoadingSDialog(Context context, int theme){
        super(context, theme);
        initView();
    }

    private void initView(){
        if(getWindow() == null){
            return;
        }
        this.setContentView(R.layout.view_dialog_loadings);
        getWindow().setGravity(Gravity.CENTER);

        dylv_loding = (DYLoadingView) findViewById(R.id.dylv_loding);
        // Width and height of 3 dp and a gap of 5 dp are converted to pixels before being passed
        // on.
        int width = CommonUtils.dip2px(3.0F);
        int height = CommonUtils.dip2px(3.0F);
        int gap = CommonUtils.dip2px(5.0F);
        dylv_loding.setRadius(width, height, gap);
        // The three colors are assigned to the left, center and right positions in the order
        // passed.
        int leftColor = getContext().getResources().getColor(R.color.gray_hint);
        int centerColor = getContext().getResources().getColor(R.color.black_text);
        int rightColor = getContext().getResources().getColor(R.color.app_theme);
        dylv_loding.setColors(leftColor, centerColor, rightColor);
        dylv_loding.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // The animation stops first, then the dialog closes; any window taking focus from it
            // triggers both.
            dylv_loding.stop();
            dismiss();
        }
    }

}
