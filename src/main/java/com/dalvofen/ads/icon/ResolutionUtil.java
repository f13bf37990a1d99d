package com.dalvofen.ads.icon;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕分辨率: the display metrics of the context, for pixel conversions.
 */
public class ResolutionUtil {
    public final DisplayMetrics metrics;

    public ResolutionUtil(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
