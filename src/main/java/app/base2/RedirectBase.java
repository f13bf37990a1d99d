/*
 * Empty base class whose constructor only hands itself to the redirector registered for id 15322,
 * if one exists.
 */
package app.base2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RedirectBase {
    public RedirectBase(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15322, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
