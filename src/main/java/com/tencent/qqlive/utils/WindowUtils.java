package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Window state queries: multi-window mode and screen orientation.
 */
public class WindowUtils {

    public static boolean isInMultiWindowMode(Activity activity) {
        return MultiWindowObserver.isInMultiWindowMode(activity);
    }

    /**
     * True when the context's current configuration is landscape; a null context gives false.
     */
    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
