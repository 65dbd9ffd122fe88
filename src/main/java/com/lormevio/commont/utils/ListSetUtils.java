package com.lormevio.commont.utils;

import com.lormevio.watermarkpunchcamera.R;

/**
 * The built-in end stamps offered on the sign screen, in the order EndBitmapUtils draws its
 * styles 0 to 8.
 */
public class ListSetUtils {
    private ListSetUtils() {
    }

    public static int[] signId = {
            R.mipmap.ic_sign_01, R.mipmap.ic_sign_02, R.mipmap.ic_sign_03,
            R.mipmap.ic_sign_04, R.mipmap.ic_sign_05, R.mipmap.ic_sign_06,
            R.mipmap.ic_sign_07, R.mipmap.ic_sign_08, R.mipmap.ic_sign_09,
    };
}
