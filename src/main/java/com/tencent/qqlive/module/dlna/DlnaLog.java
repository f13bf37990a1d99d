/*
 * Static logging facade for the DLNA module. Every call is forwarded to one replaceable LogPrinter
 * instance, so where log output goes depends entirely on the printer that is installed.
 */
package com.tencent.qqlive.module.dlna;

import android.util.Log;

public class DlnaLog {

    public static final String TAG = "CyberGarage_dlna";

    public static LogPrinter logPrinter = new LogPrinter();

    public static void i(String tag, String msg) {
        logPrinter.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        logPrinter.e(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        // The stack trace is turned into text with Log.getStackTraceString and sent at the error
        // level.
        logPrinter.e(tag, Log.getStackTraceString(throwable));
    }

    public static void v(String tag, String msg) {
        logPrinter.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        logPrinter.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        logPrinter.d(tag, msg);
    }

    public static void setLogPrinter(LogPrinter logPrinter) {
        // Null is ignored, so this setter never replaces the current printer with null.
        if (logPrinter != null) {
            DlnaLog.logPrinter = logPrinter;
        }
    }

    // The default printer discards everything; replace it via setLogPrinter.
    public static class LogPrinter {
        public void i(String tag, String msg) {
        }

        public void e(String tag, String msg) {
        }

        public void v(String tag, String msg) {
        }

        public void w(String tag, String msg) {
        }

        public void d(String tag, String msg) {
        }
    }

}
