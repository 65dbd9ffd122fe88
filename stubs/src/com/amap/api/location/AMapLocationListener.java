/*
 * Stand-in for AMap's AMapLocationListener (AMap talks only to its maker's servers).
 */
package com.amap.api.location;

/** Receives each location result of an AMapLocationClient, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
