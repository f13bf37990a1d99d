/*
 * Mutable holder of one int index, starting at zero; construction is handed to a redirector when
 * one is registered.
 */
package app.zalrezo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IndexHolder {
    public int index;

    public IndexHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8798, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
