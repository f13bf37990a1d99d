/*
 * Holds string tag constants. Four of them share the LoginImpl_ prefix given by TAG_PREFIX, and
 * LoginThirdPartyLogPrinter prepends TAG_THIRD_PARTY_PREFIX.
 */
package app.login.tags;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginLogTags {
    public static final String TAG_DIALOG = "LoginImpl_Dialog";
    public static final String TAG_IMPL = "LoginImpl_Impl";
    public static final String TAG_INIT = "LoginImpl_Init";
    public static final String TAG_PREFIX = "LoginImpl_";
    public static final String TAG_REQUEST = "LoginImpl_Request";
    public static final String TAG_THIRD_PARTY_PREFIX = "LoginThirdParty_";

    /**
     * The class only holds constants; creating it does nothing beyond the redirect check.
     */
    public LoginLogTags() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9212, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
