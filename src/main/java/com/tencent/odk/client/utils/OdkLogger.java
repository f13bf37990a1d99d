/*
 * Sends the library's log messages to one host-installed LogCallback and tags each with "ODK".
 * Every method drops its message while no callback is set, so nothing is logged until
 * setLogCallback is called. The Throwable variants pass the cause unchanged to the callback's
 * three-argument methods.
 */
package com.tencent.odk.client.utils;

import com.tencent.odk.LogCallback;
import com.tencent.odk.StatConfig;

/**
 * log 打印方式
 */
public class OdkLogger {
    /**
     * Set through setLogCallback; null turns off all output. It is one plain static shared by
     * every thread, with no locking.
     */
    public static LogCallback logCallback;

    private static final String TAG = "ODK";

    public static void logInfo(String info) {
        if (logCallback != null) {
            logCallback.onInfo(TAG, info);
        }
    }

    public static void logError(String error) {
        if (logCallback != null) {
            logCallback.onError(TAG, error);
        }
    }

    public static void logWarn(String warn) {
        StatConfig.isDebugEnable();
        if (logCallback != null) {
            logCallback.onWarn(TAG, warn);
        }
    }

    public static void logDebug(String debug) {
        StatConfig.isDebugEnable();
        if (logCallback != null) {
            logCallback.onDebug(TAG,debug);
        }
    }

    public static void logErrorWithThrowable(String error,Throwable cause) {
        if (logCallback != null) {
            logCallback.onError(TAG,error,cause);
        }
    }

    public static void logWarnWithThrowable(String warn,Throwable cause) {
        StatConfig.isDebugEnable();
        if (logCallback != null) {
            logCallback.onWarn(TAG,warn,cause);
        }
    }

    public static void setLogCallback(LogCallback logCallback) {
        OdkLogger.logCallback = logCallback;
    }
}
