/*
 * Centered loading dialog with a text line, styled by the Dialog_Loading theme, that closes itself
 * as soon as its window loses focus.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lormevio.watermarkpunchcamera.R;

/**
 * 等待框
 *
 */

public class LoadingDialog extends Dialog {

    private TextView mtv_text;

    public LoadingDialog(Context context) {
        this(context, R.style.Dialog_Loading);
    }

    private LoadingDialog(Context context, int theme){
        super(context, theme);
        initView();
    }

    private void initView(){
        // Without a window, the layout is not set and the text view stays null.
        if(getWindow() == null){
            return;
        }
        this.setContentView(R.layout.view_dialog_loading);
        getWindow().setGravity(Gravity.CENTER);
        mtv_text = (TextView) findViewById(R.id.tv_loading_text);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            dismiss();
        }
    }

    public void setText(String text){
        final String texts=text;
        // Posting to the view's queue lets callers on any thread change the text; the change is
        // applied later on the UI thread.
        mtv_text.post(new Runnable() {
            @Override
            public void run() {
                mtv_text.setText(texts);
            }
        });
    }
}
