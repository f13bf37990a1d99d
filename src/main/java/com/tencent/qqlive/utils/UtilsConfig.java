/*
 * Holds process-wide static settings: setData stores the Application, version code and version
 * name, and passes the debug flag on to QQLiveDebug, while each getter just returns its stored
 * field.
 */
package com.tencent.qqlive.utils;

import android.app.Application;

public class UtilsConfig {
    public static Application sApplication;
    public static int sVersionCode;
    public static String sVersionName;
    public static boolean isUserArgeePrivateProtocol;

    public static Application getAppContext() {
        return sApplication;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getVersionName() {
        return sVersionName;
    }

    public static boolean isIsUserArgeePrivateProtocol() {
        return isUserArgeePrivateProtocol;
    }

    /**
     * Call this before any getter; until it runs, getAppContext and getVersionName return null and
     * getVersionCode returns 0.
     */
    public static void setData(Application application, boolean isDebug, int versionCode, String versionName) {
        sApplication = application;
        sVersionCode = versionCode;
        sVersionName = versionName;
        QQLiveDebug.setDebug(isDebug);
    }

    /**
     * The privacy-agreement flag is set separately from setData and reads false until this is
     * called.
     */
    public static void setIsUserArgeePrivateProtocol(boolean isUserArgeePrivateProtocol) {
        UtilsConfig.isUserArgeePrivateProtocol = isUserArgeePrivateProtocol;
    }


}
