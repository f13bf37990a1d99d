// Stand-in for the carrier one-key login SDK's device info (not served): SIM count, package name/signature, ids, ROM.
package app.login.privacy;

import android.content.Context;
import android.os.Build;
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

    public static String getOperatorName(Context context) {
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    public String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public String getPackageSign(Context context) {
        return SignatureHashHelper.getSignatureMd5(context);
    }

    // Hardware ids are not readable by apps on current Android versions.
    public String getImei() {
        return "";
    }

    public String getMac() {
        return "02:00:00:00:00:00";
    }

    public String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public String getOaidType() {
        return getManufacturer();
    }

    public String getRomType() {
        return Build.BRAND == null ? "" : Build.BRAND.toUpperCase();
    }

    public String getRomVersion() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }
}
