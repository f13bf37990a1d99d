/*
 * Abstract receiver for a login result, reported as success with its login type, as failure with
 * type, code and message, or as cancel. Each body does nothing unless PatchRedirectCenter returns
 * a redirector, which then receives the call and its arguments.
 */
package login.callback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

public abstract class LoginResultCallback {

    public LoginResultCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6494, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void onCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6494, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    /**
     * The int code is boxed into the argument array handed to the redirector.
     */
    public void onFailed(LoginType loginType, int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6494, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(code), msg});
        }
    }

    public void onSuccess(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6494, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, loginType);
        }
    }
}
