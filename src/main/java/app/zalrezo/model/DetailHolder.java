/*
 * Empty holder type whose only behavior is passing construction to a redirector when one is
 * registered, and otherwise doing nothing.
 */
package app.zalrezo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailHolder {
    public DetailHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8801, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
