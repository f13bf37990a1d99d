/*
 * Holder with no fields; constructing it only runs the redirector lookup and forwards this when a
 * redirector is present.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EmptyStateHolder {

    public EmptyStateHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5242, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
