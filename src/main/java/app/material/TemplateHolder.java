/*
 * Empty holder whose constructor only hands the call to a redirector when PatchRedirectCenter
 * supplies one for id 8288.
 */
package app.material;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TemplateHolder {
    public TemplateHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8288, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
