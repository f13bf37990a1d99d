/*
 * Wraps a LoginCallback in a WeakReference, so holding this wrapper does not by itself keep the
 * wrapped callback reachable. Each overridden event reads the referent once and, if it is still
 * there, forwards the call with the same arguments; if the referent has been collected, the event
 * is dropped. Seven of the ten LoginCallback events are forwarded, while onLoginActivityClose,
 * onLoginActivityDestroy and onSwitchLogin run the inherited base bodies.
 */
package login.callback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.lang.ref.WeakReference;

public class WeakLoginCallback extends LoginCallback {

    /**
     * Public and not final, so code that replaces this reference changes which callback receives
     * later events; the constructor sets it once.
     */
    public WeakReference<LoginCallback> callbackRef;

    /**
     * The base LoginCallback constructor runs first, with its own redirect check. A null
     * loginCallback gives a reference whose get returns null, so every event is then dropped.
     */
    public WeakLoginCallback(LoginCallback loginCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, loginCallback);
            return;
        }
        this.callbackRef = new WeakReference<>(loginCallback);
    }

    @Override
    public void onCancel(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, loginType);
            return;
        }
        // The referent is read once into a local so the null check and the call use the same
        // object, because the collector could clear the reference between two get calls.
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onCancel(loginType);
        }
    }

    @Override
    public void onDialogDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onDialogDismiss();
        }
    }

    @Override
    public void onDialogShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onDialogShow();
        }
    }

    @Override
    public void onLogin(LoginType loginType, int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(code), msg});
            return;
        }
        // If the reference has been cleared, the login result is dropped silently and nothing is
        // queued for a later callback.
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onLogin(loginType, code, msg);
        }
    }

    @Override
    public void onLogout(LoginType loginType, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, loginType, code);
            return;
        }
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onLogout(loginType, code);
        }
    }

    @Override
    public void onOverdue(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, loginType);
            return;
        }
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onOverdue(loginType);
        }
    }

    @Override
    public void onRefresh(LoginType loginType, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6493, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, loginType, code);
            return;
        }
        LoginCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onRefresh(loginType, code);
        }
    }
}
