/*
 * Wraps a non-cancelable spinner ProgressDialog whose message shows processing progress.
 * show(Activity) creates the dialog and must run before the setProgress overloads or isShowing,
 * which use the field directly. release cancels the dialog.
 */
package com.lormevio.watermarkpunchcamera.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 环形等待
 *
 */

public class DemoProgressDialog {
    private ProgressDialog progressDialog;

    public void show(Activity context){
        progressDialog = new ProgressDialog(context);
        //为spinner，里面是"..."这样的样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在处理中...");

        //点击背景不取消
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    public void setProgress(int progress){
        // Values outside 0 to 100 inclusive are ignored and the previous message is kept; 45
        // becomes the default prefix followed by 45%.
        if(progress<0||progress>100){
            return;
        }
        progressDialog.setMessage("正在处理中:"+String.valueOf(progress)+"%");
    }

    public void setProgress(int progress,String frist){
        if(progress<0||progress>100){
            return;
        }
        // The caller's prefix replaces the default one, so prefix "Upload " with 30 gives "Upload
        // 30%".
        progressDialog.setMessage(frist+progress+"%");
    }


    public void setProgress(String str){
        progressDialog.setMessage("正在处理中:"+str);
    }

    public void show(int progress,Activity context){
        if(!progressDialog.isShowing()){
            show(context);
        }
        progressDialog.setMessage("正在处理中:"+String.valueOf(progress)+"%");
    }

    public void release(){
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    boolean isShowing(){
        return progressDialog.isShowing();
    }
}
