// Stand-in for the Monet SDK's internal logger: errors go to the Android log.
package util.monet.logging.internal;

import android.util.Log;

public final class MonetLogger {
    private MonetLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
