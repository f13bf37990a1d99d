/*
 * Static logging front end that sends every level to one replaceable LogPrinter. The default
 * printer's methods are empty, so nothing is written until setLogPrinter installs another printer.
 */
package com.tencent.qqlive.modules.login;

import android.util.Log;

public class LoginLog {

    public static boolean isDebug = true;
    public static LogPrinter logPrinter = new LogPrinter();


    public static void setDebug(boolean isDebug){
        LoginLog.isDebug = isDebug;
    }


    public static void i(String tag, String text) {
        logPrinter.i(tag, text);
    }


    public static void d(String tag, String text) {
        // Only debug output checks isDebug, which starts true. The other levels always reach the
        // printer.
        if (isDebug) {
            logPrinter.d(tag, text);
        }
    }

    public static void e(String tag, String text) {
        logPrinter.e(tag, text);
    }


    public static void e(String tag, Throwable t) {
        logPrinter.e(tag, Log.getStackTraceString(t));
    }


    public static void v(String tag, String text) {
        logPrinter.v(tag, text);
    }

    public static void w(String tag, String text) {
        logPrinter.w(tag, text);
    }

    public static void setLogPrinter(LogPrinter printer) {
        if (printer != null) {
            logPrinter = printer;
        }
    }

    /**
     * Returns -1 and logs nothing for a null format; otherwise it returns 0, even when formatting
     * throws, because ret is set before String.format runs. In that case the raw format is logged
     * at info level, so ddf(T, "%d", "x") logs "%d".
     */
    public static int ddf(String TAG, String format, Object... args) {
        int ret = -1;

        if (format != null) {
            try {
                ret = 0;
                format = String.format(format, args);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            i(TAG, format);
        }

        return ret;
    }

    public static class LogPrinter {
        public void d(String tag, String text) {
        }

        public void e(String tag, String text) {
        }

        public void i(String tag, String text) {
        }

        public void v(String tag, String text) {
        }

        public void w(String tag, String text) {
        }
    }
}
