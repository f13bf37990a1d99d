package com.tencent.videolite.android.basicapi.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen density of the device.
 */
public class DisplayUtils {

    public static int dp2px(Number dp) {
        return (int) (dp.floatValue() * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Number dp) {
        return dp2px(dp);
    }
}
