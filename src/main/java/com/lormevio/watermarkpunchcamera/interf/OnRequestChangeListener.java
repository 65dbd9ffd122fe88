/*
 * Callback contract with one success path carrying a typed result and two argument-less failure
 * paths.
 */
package com.lormevio.watermarkpunchcamera.interf;

public interface OnRequestChangeListener <T> {
    void onSuccess(T t);

    void onError();

    void onFailure();
}
