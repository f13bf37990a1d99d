/*
 * Empty holder whose constructor only hands the call to a redirector when PatchRedirectCenter
 * supplies one for id 8287.
 */
package app.material;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShaderHolder {
    public ShaderHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
