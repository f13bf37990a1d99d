/*
 * Holds no state; its only constructor forwards to a PatchRedirectCenter redirector when one is
 * returned and otherwise does nothing.
 */
package app.client.mobile.core.business.snapshot;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class Placeholder {
    public Placeholder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4990, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
