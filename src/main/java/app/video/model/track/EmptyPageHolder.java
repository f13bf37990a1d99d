/*
 * Defines a stateless class. Its constructor only checks for a redirector under class id 5877 and
 * passes itself to it if one is found.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EmptyPageHolder {

    public EmptyPageHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5877, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
