/*
 * Routes debug messages and warnings through one shared UtilsDebug instance, whose replaceable
 * Printer does the output. The default Printer discards everything, so nothing appears until
 * setPrinter installs a subclass on getDebug(). A static enabled flag, true at start and cleared
 * only by off, gates every message and warning call.
 */
package com.tencent.qqlive.utils;

import android.util.Log;

public final class UtilsDebug {
    public static String TAG = "UtilsDebug";
    public Printer out;
    public static UtilsDebug debug = new UtilsDebug();
    public static boolean enabled = true;

    public static String DEBUG_MESSAGE = "";

    public static void addDebugMsg(String msg) {
        // Each call appends a newline and then msg, so the text starts with a newline and keeps
        // growing; enabled does not gate this.
        DEBUG_MESSAGE += "\n" + msg;
    }

    public static UtilsDebug getDebug() {
        return debug;
    }

    public static boolean isOn() {
        return enabled;
    }

    public static final void message(final String tag, final String msg) {
        if (enabled) {
            debug.out.message(tag, msg);
        }
    }

    public static final void message(final String tag, final String msg1, final String msg2) {
        if (enabled) {
            debug.out.message(tag, msg1 + "\n" + msg2);
        }
    }

    public static final void off() {
        enabled = false;
    }

    public static final void warning(final String tag, final String msg) {
        if (enabled) {
            debug.out.warning(tag, msg);
        }
    }

    public static final void warning(final String tag, final String msg1, final Throwable t) {
        if (enabled) {
            try {
                // Building a stack-trace string can run out of memory; an OutOfMemoryError here is
                // swallowed and the warning is simply dropped.
                debug.out.warning(tag, msg1 + "\n" + Log.getStackTraceString(t));
            } catch (OutOfMemoryError e) {
            }
        }
    }

    public static final void warning(final String tag, final Throwable t) {
        if (enabled) {
            try {
                debug.out.warning(tag, Log.getStackTraceString(t));
            } catch (OutOfMemoryError e) {
            }
        }
    }

    public UtilsDebug() {
        this.out = new Printer();
    }

    public static class Printer {
        public void message(final String tag, final String msg) {
        }

        public void warning(final String tag, final String msg) {
        }

        public Printer() {
        }
    }

    /**
     * Swaps the output target of this instance; only the instance returned by getDebug() feeds the
     * static methods.
     */
    public synchronized void setPrinter(final Printer out) {
        this.out = out;
    }
}
