/*
 * Supplies an OAID through the BaseIdProvider machinery, configured by four fixed strings passed
 * to the base constructor. isSupported, isAvailable and fetchOaidFromService each check the patch
 * redirector and otherwise defer to the base class. getOaid is inherited unchanged.
 */
package app.device.ids;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HeyTapIdProvider extends BaseIdProvider {

    public HeyTapIdProvider() {
        super(
                "com.heytap.openid",
                "com.heytap.openid.IdentifyService",
                "action.com.heytap.openid.OPEN_ID_SERVICE",
                "com.heytap.openid.IOpenID"
        );
        // The redirector check runs after super, so the base fields are already set when a
        // redirected constructor body runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14835, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14835, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this, context)).booleanValue();
        }
        return super.isSupported(context);
    }

    @Override
    public boolean isAvailable(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14835, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, context)).booleanValue();
        }
        return super.isAvailable(context);
    }

    /**
     * Not part of IdProvider; it returns the same result as the inherited getOaid unless
     * redirected.
     */
    public String fetchOaidFromService(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14835, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, context);
        }
        return super.getOaid(context);
    }
}
