/*
 * Reads battery state from the sticky ACTION_BATTERY_CHANGED broadcast without keeping a receiver.
 * Registering a null receiver only returns the last broadcast intent, or null if there is none.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryInfo {
    private static Intent batteryIntent(Context context) {
        if (context == null) {
            return null;
        }
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // "plugged,health,temperature,voltage" from the sticky battery intent, "CK_OTHER" when absent.
    public static String getBatteryInfo(Context context) {
        try {
            Intent intent = batteryIntent(context);
            if (intent == null) {
                return "CK_OTHER";
            }
            // Missing extras read as 0, so each of the four fields is always present in the
            // string.
            return intent.getIntExtra("plugged", 0) + "," + intent.getIntExtra("health", 0) + ","
                    + intent.getIntExtra("temperature", 0) + "," + intent.getIntExtra("voltage", 0);
        } catch (Throwable th) {
            // Any thrown error gives CK_PE, which callers can tell apart from CK_OTHER for a
            // missing intent.
            return "CK_PE";
        }
    }

    // Percentage 0-100, or -1 when unknown.
    public static int getBatteryLevel(Context context) {
        try {
            Intent intent = batteryIntent(context);
            if (intent == null) {
                return -1;
            }
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // A missing level or a scale of 0 returns -1. This also keeps the division below from
            // dividing by zero.
            if (level < 0 || scale <= 0) {
                return -1;
            }
            // Integer division truncates. For example, level 1 of scale 3 gives 100 / 3 = 33.
            return level * 100 / scale;
        } catch (Throwable th) {
            return -1;
        }
    }
}
