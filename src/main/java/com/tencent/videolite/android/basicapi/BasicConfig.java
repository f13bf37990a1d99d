/*
 * Static holder of app-wide values, set through init and read by the getters. Until init runs,
 * each getter returns null and handleAction returns false.
 */
package com.tencent.videolite.android.basicapi;

import android.app.Application;
import android.content.Context;

public final class BasicConfig {
    private static Application sApplication;
    private static String sAppName;
    private static String sAppVersion;
    private static String sAppChannel;
    private static ActionHandler sActionHandler;

    private BasicConfig() {
    }

    /**
     * Each call overwrites all five values, nulls included.
     */
    public static void init(Application application, String appName, String appVersion, String appChannel,
            ActionHandler actionHandler) {
        sApplication = application;
        sAppName = appName;
        sAppVersion = appVersion;
        sAppChannel = appChannel;
        sActionHandler = actionHandler;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static String getAppName() {
        return sAppName;
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    public static String getAppChannel() {
        return sAppChannel;
    }

    public static boolean handleAction(Context context, String url) {
        // The short-circuit keeps a missing handler from being called; otherwise the handler's
        // answer is returned as is.
        return sActionHandler != null && sActionHandler.handleAction(context, url);
    }
}
