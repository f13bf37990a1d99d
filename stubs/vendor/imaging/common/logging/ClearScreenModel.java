// Stand-in for the image pipeline's logger (vendor.imaging.common.logging.ClearScreenModel), which is not served: writes to android.util.Log.
package vendor.imaging.common.logging;

import android.util.Log;

public class ClearScreenModel {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
