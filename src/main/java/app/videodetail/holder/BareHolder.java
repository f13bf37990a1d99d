/*
 * Holder type with no fields; its constructor only passes this to a redirector when one is found.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BareHolder {
    public BareHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5250, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
