package com.tencent.videolite.android.basicapi.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen density of the device.
 */
public class DensityUtils {

    public static int dp2px(Number dp) {
        return Math.round(dpToPx(dp));
    }

    public static float dpToPx(Number dp) {
        return dp.floatValue() * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Number dp) {
        return (int) dpToPx(dp);
    }
}
