// Stand-in for the carrier free-data card SDK's log/error reporter: writes to the Android log.
package shark;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logTrace(String tag, String location) {
        Log.w(tag, "at " + location);
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    public static void report() {
        Log.w("shark", "unexpected value", new Throwable());
    }

    public static void logCaught() {
        Log.w("shark", "caught", new Throwable());
    }

    public static void onError() {
        Log.w("shark", "listener failed", new Throwable());
    }
}
