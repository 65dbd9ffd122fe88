package com.lormevio.watermarkpunchcamera.ui.camare.cameralibrary.listener;

/**
 * Told by JCameraView when the camera cannot be used.
 */
public interface ErrorListener {
    /**
     * The camera could not be opened, or the recorder could not start.
     */
    void onError();

    /**
     * Recording was asked for without the RECORD_AUDIO permission.
     */
    void AudioPermissionError();
}
