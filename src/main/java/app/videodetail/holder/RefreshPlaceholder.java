/*
 * Placeholder type with no fields; its constructor only hands this to a redirector when one
 * exists.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RefreshPlaceholder {


    public RefreshPlaceholder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5241, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
