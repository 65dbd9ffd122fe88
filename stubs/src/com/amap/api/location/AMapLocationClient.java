/*
 * Stand-in for AMap's AMapLocationClient (AMap talks only to its maker's servers): each start
 * reads Android's last known fix (GPS, then network) and, when the option asks for it, its address
 * from Android's Geocoder on a worker thread, then delivers one AMapLocation to the listener on the
 * main thread. A later start or a stop drops a result that has not been delivered yet.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final int ERROR_NO_ADDRESS = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** Counts starts and stops; a result is delivered only while its start is the latest. */
    private volatile int generation;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final int started = ++generation;
        final boolean needAddress = option.isNeedAddress();
        new Thread(() -> {
            AMapLocation location = locate(needAddress);
            handler.post(() -> {
                if (started == generation && listener != null) {
                    listener.onLocationChanged(location);
                }
            });
        }).start();
    }

    public void stopLocation() {
        generation++;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Drops a result that has not been delivered yet; the client is not used afterwards. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate(boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限");
        }
        if (fix == null) {
            return new AMapLocation(ERROR_NO_FIX, "未获得定位结果");
        }
        AMapLocation location = new AMapLocation(fix);
        if (needAddress) {
            List<Address> addresses;
            try {
                addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            } catch (IOException e) {
                return new AMapLocation(ERROR_NO_ADDRESS, "获取地址失败：" + e.getMessage());
            }
            if (addresses == null || addresses.isEmpty()) {
                return new AMapLocation(ERROR_NO_ADDRESS, "获取地址失败：没有该位置的地址");
            }
            location.setAddress(addresses.get(0));
        }
        return location;
    }
}
