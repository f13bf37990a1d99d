/*
 * Reuses the content-provider lookup with one fixed authority and path given to the superclass;
 * queryArgs stays null unless setQueryArgs is called.
 */
package app.device.ids;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VivoIdProvider extends ContentProviderIdProvider {

    public VivoIdProvider() {
        super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
