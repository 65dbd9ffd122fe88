package com.lormevio.commont.utils;

import android.content.Context;

/**
 * dp to px on a given context's display.
 */
public class DpiUtils {
    private DpiUtils() {
    }

    public static int dip2px(int dpValue, Context context) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
