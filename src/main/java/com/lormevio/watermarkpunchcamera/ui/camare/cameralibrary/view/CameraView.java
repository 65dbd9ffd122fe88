/*
 * Callback interface through which camera logic drives its view: resetting and confirming capture
 * state, showing a picture or video, tips, preview callbacks and focus handling.
 */
package com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {
    void resetState(int type);
    void confirmState(int type);//confirm state
    void showPicture(Bitmap bitmap, boolean isVertical);
    void setTip(String tip);//tip
    void stopVideo();//stop record
    void playVideo(Bitmap firstFrame, String path);
    void startPreviewCallback();
    boolean handlerFoucs(float x, float y);//focus event
}
