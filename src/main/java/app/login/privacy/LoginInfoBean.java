/*
 * Holds five public string fields and has no logic of its own. The constructor only asks
 * PatchRedirectCenter for a redirector (14901, slot 1) and, if one exists, passes it the new
 * instance.
 */
package app.login.privacy;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginInfoBean {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;

    public LoginInfoBean(
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14901, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

	
}
