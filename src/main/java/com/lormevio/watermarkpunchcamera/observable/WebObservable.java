/*
 * Process-wide singleton that stores the latest HTML5 string and pushes it to registered
 * listeners; callers set the string with setHtml5 first and then call notifyChanged.
 */
package com.lormevio.watermarkpunchcamera.observable;

import android.database.Observable;
import android.text.TextUtils;

/**
 * HTML5变更的全局观察者(单例)
 */

public class WebObservable extends Observable<AppObservable.onWDChangeListener> {

    private static WebObservable mObservable;
    private String mHtml5;

    private WebObservable() {

    }

    public static synchronized WebObservable getObservable() {
        if (mObservable == null) {
            mObservable = new WebObservable();
        }
        return mObservable;
    }

    public void setHtml5(String html5) {
        this.mHtml5 = html5;
    }

    public void notifyChanged() {
        // Nothing is sent while the stored string is null or empty.
        if (TextUtils.isEmpty(mHtml5)) return;
        synchronized (mObservers) {
            // Walking from the end lets a listener unregister itself during its callback without
            // the loop skipping any of the others.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                if (mObservers.get(i) != null) {
                    mObservers.get(i).onChanged(mHtml5);
                }
            }
        }
    }
}
