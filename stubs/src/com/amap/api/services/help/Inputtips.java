/*
 * Stand-in for AMap's Inputtips (AMap talks only to its maker's servers): looks the keyword up with
 * Android's Geocoder on a worker thread and hands the places found, as tips, to the listener on
 * the main thread with AMap's success code 1000 (an empty list and another code when the lookup
 * fails).
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    /** Receives the tips of one request. */
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener target = listener;
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                String city = query.getCityLimit() ? query.getCity() : null;
                for (Address address : PlaceLookup.find(context, query.getKeyword(), city)) {
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                    String name = address.getFeatureName() != null ? address.getFeatureName() : line;
                    tips.add(new Tip(name, line));
                }
            } catch (IOException e) {
                tips.clear();
                code = PlaceLookup.CODE_FAILED;
            }
            final int rCode = code;
            handler.post(() -> {
                if (target != null) {
                    target.onGetInputtips(tips, rCode);
                }
            });
        }).start();
    }
}
