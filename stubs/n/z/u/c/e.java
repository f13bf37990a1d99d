// Stand-in for the camera kit SDK's log helper (in-house, not served; obfuscated names the callers use): f() asks whether logging is on, a() writes a line.
package n.z.u.c;

import android.util.Log;

public class e {
    public static boolean f() {
        return Log.isLoggable("QQCameraKit", Log.DEBUG);
    }

    public static void a(String tag, int level, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.println(level <= 2 ? Log.DEBUG : Log.INFO, tag, builder.toString());
    }
}
