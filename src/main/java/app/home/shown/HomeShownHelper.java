package app.home.shown;

import android.os.SystemClock;

/**
 * Records when the home screen was first shown (splash gone), in uptime milliseconds.
 */
public class HomeShownHelper {
    private static volatile long firstShownUptime;

    public static void onHomeShown() {
        if (firstShownUptime == 0) {
            firstShownUptime = SystemClock.uptimeMillis();
        }
    }
}
