// Stand-in for the carrier free-data card SDK's device OS information.
package shark;

import android.os.Build;

public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsName() {
        return Build.DISPLAY;
    }
}
