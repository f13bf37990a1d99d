// Stand-in for the carrier one-key login SDK's device info (not served): counts the SIM cards that are ready.
package app.login.privacy;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public int getSimCount(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return 0;
        }
        int count = 0;
        int slots = android.os.Build.VERSION.SDK_INT >= 23 ? manager.getPhoneCount() : 1;
        for (int slot = 0; slot < slots; slot++) {
            int state = android.os.Build.VERSION.SDK_INT >= 26 ? manager.getSimState(slot) : manager.getSimState();
            if (state == TelephonyManager.SIM_STATE_READY) {
                count++;
            }
        }
        return count;
    }
}
