/*
 * Logs at error level, writing the text "null" when msg is null.
 */
package lib.common.util.log;

import android.util.Log;

public class ClearScreenModel {
    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
