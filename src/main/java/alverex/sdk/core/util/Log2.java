/*
 * Static logging front with two process-wide switches, and every line carries the tag "AlveRex".
 * setDebug gates the debug and info levels, while warn and error lines are written whatever debug
 * is. setLogger redirects every level to a host sink instead of logcat.
 */
package alverex.sdk.core.util;

import android.util.Log;

import app.alverex.Logger2;

/**
 * Log of the AlveRex SDK. Lines go to the logger the host sets, or to logcat without one; debug
 * and info lines only while debug is on.
 */
public class Log2 {

    private static final String TAG = "AlveRex";

    /**
     * Both fields are volatile, so a setting made on one thread is seen by logging calls on other
     * threads.
     */
    private static volatile boolean debug;
    private static volatile Logger2 logger;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setLogger(Logger2 sink) {
        logger = sink;
    }

    public static void debug(String msg) {
        if (!debug) {
            return;
        }
        // The sink is read once into a local, so a concurrent setLogger(null) cannot strike
        // between the check and the call.
        Logger2 sink = logger;
        if (sink != null) {
            sink.onDebug(TAG, msg);
        } else {
            // String.valueOf turns a null message into the text "null" before it reaches logcat.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (!debug) {
            return;
        }
        Logger2 sink = logger;
        if (sink != null) {
            sink.onInfo(TAG, msg);
        } else {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        Logger2 sink = logger;
        if (sink != null) {
            sink.onWarn(TAG, msg);
        } else {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg, Throwable throwable) {
        Logger2 sink = logger;
        if (sink != null) {
            sink.onWarn(TAG, msg, throwable);
        } else {
            Log.w(TAG, String.valueOf(msg), throwable);
        }
    }

    public static void error(String msg) {
        Logger2 sink = logger;
        if (sink != null) {
            sink.onError(TAG, msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable throwable) {
        Logger2 sink = logger;
        if (sink != null) {
            sink.onError(TAG, msg, throwable);
        } else {
            Log.e(TAG, String.valueOf(msg), throwable);
        }
    }

    public static void exception(String msg, Throwable throwable) {
        // Same path as error with a throwable.
        error(msg, throwable);
    }
}
