/*
 * Acts as a privacy-result callback that may ask CellularSwitcher to switch networks. A single
 * shared instance is created lazily by getInstance. onPrivacyResult reads a mode flag, an attempt
 * counter and a pre-init flag from PrefsHelper, and combines them with the manufacturer, the
 * Android major version and the callback arguments to decide whether to switch. Each switch raises
 * the stored counter first. Any exception is logged and swallowed.
 */
package app.lcm.util;

import android.content.Context;
import android.os.Build;

import alverex.sdk.core.util.CommonUtils;
import app.login.privacy.CellularSwitcher;
import app.login.privacy.DeviceInfo2;
import app.login.privacy.PrivacyResultCallback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MobileNetworkChecker extends PrivacyResultCallback {
    /**
     * Volatile so the double-checked creation in getInstance never publishes a partly built object
     * to another thread.
     */
    public static volatile PrivacyResultCallback instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14943, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            instance = null;
        }
    }

    public MobileNetworkChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14943, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static PrivacyResultCallback getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14943, (short) 2);
        if (redirector != null) {
            return (PrivacyResultCallback) redirector.redirect((short) 2);
        }
        if (instance == null) {
            synchronized (MobileNetworkChecker.class) {
                if (instance == null) {
                    instance = new MobileNetworkChecker();
                }
            }
        }
        return instance;
    }

    @Override // app.login.privacy.PrivacyResultCallback
    public void onPrivacyResult(Context context, boolean initR, int preInitR, long start) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14943, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, Boolean.valueOf(initR), Integer.valueOf(preInitR), Long.valueOf(start));
            return;
        }
        try {
            String cl_jm_d3 = PrefsHelper.getString(context, "cl_jm_d3", "0");
            int intCount = PrefsHelper.getInt(context, "cl_jm_f3", 0);
            // Only the first character of the release string is parsed, so "9" gives 9 but "10"
            // gives 1. A non-digit first character throws NumberFormatException, which the catch
            // below logs.
            int osType = Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1));
            String manufacturer = DeviceInfo2.getInstance().getManufacturer();
            // Mode "1" enables switching on any device; mode "0" enables it only when the
            // manufacturer is "OPPO" and the parsed version is 6–9. Any other stored value
            // disables it.
            if ("1".equals(cl_jm_d3) || ("0".equals(cl_jm_d3) && "OPPO".equals(manufacturer) && osType <= 9 && osType >= 6)) {
                boolean preinit = PrefsHelper.getBoolean(context, "cl_jm_f1", false);
                // A switch needs all of these: the CHANGE_WIFI_STATE permission check passes,
                // initR is true, the stored cl_jm_f1 flag is false, preInitR is exactly 1, and
                // fewer than 5 attempts are recorded.
                if (CommonUtils.hasPermission(context, "android.permission.CHANGE_WIFI_STATE") && initR && !preinit && preInitR == 1 && intCount < 5) {
                    // The count is stored before switching, so an attempt is recorded even if
                    // switchNetwork then throws. Once the stored value reaches 5, no further
                    // switch occurs.
                    PrefsHelper.putInt(context, "cl_jm_f3", intCount + 1);
                    CellularSwitcher.getInstance().switchNetwork(context, start);
                }
                LogUtil.logInfo("NetworkLoginLogger", "checkMobileNetwork initR", Boolean.valueOf(initR), "preinit", Boolean.valueOf(preinit), "intCount", Integer.valueOf(intCount));
            }
            LogUtil.logInfo("NetworkLoginLogger", "checkMobileNetwork networkSwitch", cl_jm_d3, "osType", Integer.valueOf(osType), "manufacturer", manufacturer);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("NetworkLoginLogger", "checkMobileNetwork Exception", e);
        }
    }
}
