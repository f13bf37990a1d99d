/*
 * Supplies an OAID through BaseIdProvider, configured by three fixed strings and a null third
 * argument passed to the base constructor. isSupported and the two helper methods check the patch
 * redirector and otherwise defer to the base class.
 */
package app.device.ids;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SamsungIdProvider extends BaseIdProvider {

    public SamsungIdProvider() {
        super(
                "com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService",
                null,
                "com.samsung.android.deviceidservice.IDeviceIdService"
        );
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14838, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this, context)).booleanValue();
        }
        return super.isSupported(context);
    }

    /**
     * isAvailable itself is not overridden here; this separate method returns the base check, and
     * callers going through IdProvider reach the base isAvailable directly.
     */
    public boolean checkServiceAvailable(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14838, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, context)).booleanValue();
        }
        return super.isAvailable(context);
    }

    /**
     * Returns the inherited getOaid result unless redirected; getOaid itself is not overridden.
     */
    public String fetchOaidFromService(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14838, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, context);
        }
        return super.getOaid(context);
    }
}
