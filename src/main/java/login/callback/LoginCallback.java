/*
 * Base class for receivers of login events, with one method per event whose body does nothing
 * unless PatchRedirectCenter returns a redirector, which then receives the call and its arguments.
 * A subclass overrides only the events it needs and inherits the empty behaviour for the rest;
 * WeakLoginCallback is one such subclass that forwards events to another instance.
 */
package login.callback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

/**
 * Abstract even though every method has a body, so it can be used only through a subclass or an
 * anonymous class.
 */
public abstract class LoginCallback {

    public LoginCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void onCancel(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, loginType);
        }
    }

    public void onDialogDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }

    public void onDialogShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    /**
     * The int code is boxed and the four arguments are packed into an Object array for the
     * redirector, the same packing that onSwitchLogin uses.
     */
    public void onLogin(LoginType loginType, int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(code), msg});
        }
    }

    /**
     * WeakLoginCallback does not override this, onLoginActivityDestroy or onSwitchLogin, so a
     * callback wrapped in it does not receive these three events.
     */
    public void onLoginActivityClose() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        }
    }

    public void onLoginActivityDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    public void onLogout(LoginType loginType, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, loginType, code);
        }
    }

    public void onOverdue(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, loginType);
        }
    }

    public void onRefresh(LoginType loginType, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, loginType, code);
        }
    }

    /**
     * Each method passes its own second number to both getRedirector and redirect; the first
     * number is the same across this class.
     */
    public void onSwitchLogin(LoginType loginType, int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6492, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(code), msg});
        }
    }
}
