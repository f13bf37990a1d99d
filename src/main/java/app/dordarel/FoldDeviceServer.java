/*
 * When DeviceUtils reports the fold feature, calls startIfInstalled on the DordaRelManager
 * instance. startServer only delegates to syncFoldDevice, and both let a redirector from
 * PatchRedirectCenter handle the call when one is returned.
 */
package app.dordarel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ui.util.DeviceUtils;

/**
 * Acts only when DeviceUtils reports the same fold device type that DordaRelHelper requires,
 * and does nothing elsewhere.
 */
public class FoldDeviceServer {
    public static final String TAG = "FoldDeviceServer";

    public FoldDeviceServer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16316, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Keeps no state, so each call repeats the device check and the manager call.
     */
    public static void startServer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16316, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            syncFoldDevice();
        }
    }

    public static void syncFoldDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16316, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else if (DeviceUtils.isOplusFoldFeature()) {
            DordaRelManager.getInstance().startIfInstalled();
        }
    }
}
