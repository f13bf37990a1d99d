/*
 * Routes all JS API logging through one replaceable static LogPrinter. The default printer's
 * methods do nothing, so output appears only after setLogPrinter installs a subclass that
 * overrides them.
 */
package com.tencent.qqlive.module.jsapi;

import android.util.Log;

/**
 * 代理打日志
 */
public class JSAPILog {
    /**
     * Each method body is empty, so this default printer discards everything.
     */
    public static class LogPrinter {
        public void i(String tag, String message) {
        }

        public void w(String tag, String message) {
        }

        public void e(String tag, String message) {
        }

        public void d(String tag, String message) {
        }

        public void v(String tag, String message) {
        }
    }

    /**
     * Gates d() only; every other level always reaches the printer.
     */
    public static boolean isDebug = true;
    public static LogPrinter logPrinter = new LogPrinter();

    /**
     * A null argument is ignored and the current printer stays in place.
     */
    public static void setLogPrinter(LogPrinter lp) {
        if (lp != null) {
            logPrinter = lp;
        }
    }

    public static void i(String tag, String message) {
        logPrinter.i(tag, message);
    }

    public static void w(String tag, String message) {
        logPrinter.w(tag, message);
    }

    public static void e(String tag, String message) {
        logPrinter.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        logPrinter.e(tag, Log.getStackTraceString(throwable));
    }

    public static void d(String tag, String message) {
        if (isDebug)
            logPrinter.d(tag, message);
    }

    public static void v(String tag, String message) {
        logPrinter.v(tag, message);
    }

    /**
     * Formats and logs at info level. For example ddf("T", "%d items", 3) logs "3 items" and
     * returns 0. If formatting throws, the raw format string is logged instead, and a null format
     * returns -1 without logging.
     */
    public static int ddf(String tag, String format, Object... args) {
        if (format == null)
            return -1;
        try {
            format = String.format(format, args);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        i(tag, format);
        return 0;
    }
}
