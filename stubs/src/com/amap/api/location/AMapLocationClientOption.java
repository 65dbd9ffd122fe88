/*
 * Stand-in for AMap's AMapLocationClientOption (AMap talks only to its maker's servers). The host
 * has one way to locate (Android's last known fix, GPS before network) and each start gives one
 * result, so only the address switch changes what AMapLocationClient does; the other settings are
 * accepted as the app makes them.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** What the location is for; every purpose locates the same way here. */
    public enum AMapLocationPurpose {
        SignIn
    }

    /** Which sources to locate with; the host offers its last known fix whatever the mode. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean needAddress = true;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Each start delivers one result here, so a single fix is what every start gives. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    /** Whether the result carries the address of the fix (city, district, street, place). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    /** No result is cached here: each start reads the host's current fix. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
