// Stand-in for the Monet SDK's obfuscated internal logger: f logs an error, g info, h a warning.
package u.y.n.i;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void f(String tag, String message) {
        Log.e(tag, message);
    }

    public static void g(String tag, String message) {
        Log.i(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
