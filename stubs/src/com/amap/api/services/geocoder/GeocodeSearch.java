/*
 * Stand-in for AMap's GeocodeSearch (AMap talks only to its maker's servers): finds an address's
 * coordinates with Android's Geocoder on a worker thread and hands them to the listener on the
 * main thread with AMap's success code 1000 (no result and another code when the lookup fails).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Receives geocode results. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        new Thread(() -> {
            GeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                List<GeocodeAddress> found = new ArrayList<>();
                for (Address address : PlaceLookup.find(context, query.getLocationName(), query.getCity())) {
                    found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                }
                result = new GeocodeResult(found);
            } catch (IOException e) {
                code = PlaceLookup.CODE_FAILED;
            }
            final GeocodeResult answer = result;
            final int rCode = code;
            handler.post(() -> {
                if (target != null) {
                    target.onGeocodeSearched(answer, rCode);
                }
            });
        }).start();
    }
}
