/*
 * Holds process-wide flags for debug logging and toasts, and offers level-named entry points (v,
 * i, d, w, e), each in a form with and without a module name. Every entry point does its work only
 * while enableLog is true, so flipping that one flag gates all of them.
 */
package com.tencent.qqlive.qaduikit;

public class SLog {

    /**
     * Public and mutable, so it can be set directly as well as through setDebug; starts off.
     */
    public static boolean enableLog = false;
    public static boolean enableToast = false;

    /**
     * Prefix for the per-module tags built in the two-argument overloads: AD_TAG followed by the
     * module string.
     */
    public static final String AD_TAG = "TENCENT_AD_";

    /**
     * Reports only enableLog; enableToast is not consulted.
     */
    public static boolean isDebug() {
        return enableLog;
    }

    public static void setDebug(boolean open) {
        // Sets enableLog first and then copies it into enableToast, so after this call the two
        // flags always match.
        enableLog = open;
        enableToast = enableLog;
        String value = new StringBuilder().append("setDebug, ").append("enableLog").append(enableLog).append(", enableToast: ").append(enableToast).toString();
    }

    public static void v(final String msg) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void v(final String module, final String msg) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }

    public static void i(final String msg) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void i(final String module, final String msg) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }

    public static void d(final String msg) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void d(final String module, final String msg) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }

    public static void w(final String msg) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void w(final String module, final String msg) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }

    public static void e(final String msg) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void e(final String module, final String msg) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }

    public static void e(final String msg, final Throwable tr) {
        if (enableLog) {
            String.valueOf(msg);
        }
    }

    public static void e(final String module, final String msg, final Throwable tr) {
        if (enableLog) {
            String tag = AD_TAG + module;
            String.valueOf(msg);
        }
    }
}
