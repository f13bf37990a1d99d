/*
 * Requests the login notice at registration time when no user is logged in, and again on each
 * logout reported by the login observable, where it also resets the VIP check flag. Each method,
 * the constructor and the anonymous observer's initializer first ask PatchRedirectCenter for a
 * redirector under a numeric id. When one is returned, the call is handed to it, and in methods
 * the rest of the body is skipped.
 */
package app.login.observer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.loginimpl.SelectLoginManager;

import app.home.cache.LoginConfigHelper;
import app.login.LoginObservable;
import login.callback.LoginCallback;

public class LogoutSync {

    /**
     * Requests the login notice now if nobody is logged in, then again on every later logout.
     */
    public static void register() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15320, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // The state is checked only once, here. A user who is logged in at registration gets no
        // notice until their first logout.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginConfigHelper.requestNotice();
        }
        // Each call to register adds a new observer instance. Calling it twice means every logout
        // runs the block below once per registration.
        LoginObservable.getInstance().registerObserver(new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15321, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onLogout(LoginType type, int reason) {
                // Same redirect pattern as register. A non-null redirector replaces the whole
                // logout handling, including the base call.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15321, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, type, reason);
                    return;
                }
                // Base handling runs first; the notice request and the VIP flag reset follow it.
                super.onLogout(type, reason);
                LoginConfigHelper.requestNotice();
                SelectLoginManager.checkVipFlag.writeBoolean(Boolean.FALSE);
            }
        });
    }

    public LogoutSync() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15320, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
