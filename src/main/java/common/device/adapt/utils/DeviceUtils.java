/*
 * Tests Build.HARDWARE, lower-cased in the root locale, for an "mt" prefix or a "mediatek"
 * substring; a null value gives false.
 */
package common.device.adapt.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceUtils {

    public static boolean isMtkDevice(Context context) {
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.ROOT);
        return hardware.startsWith("mt") || hardware.contains("mediatek");
    }
}
