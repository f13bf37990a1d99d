/*
 * Runs a caller's action only once the user is logged in: if already logged in it runs at once,
 * otherwise it opens the login dialog and runs the action from the login callback's onSuccess.
 * Each method, constructor and initializer first asks PatchRedirectCenter for a redirector and,
 * where one is returned, hands the call to it and skips the remaining body.
 */
package app.client.mobile.core.business.snapshot;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class LoginGuard {

	static public void checkLoginThen(Context context, Runnable action) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4974, (short) 2);
		if(redirector != null) {
			redirector.redirect((short) 2, context, action);
			return;
		}

		LoginServer instance = LoginServer.getInstance();
		if(instance.isLoggedIn()) {
			if(action != null) {
				action.run();
			}
		}
		else {
			// The anonymous callback captures action, and only its onSuccess runs it, so the
			// action waits until login succeeds.
			LoginResultCallback resultCallback = new LoginResultCallback() {
				{
					IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4973, (short) 1);
					if(redirector != null) {
						redirector.redirect((short) 1, this, action);
					}
				}

				@Override
				public void onSuccess(LoginType loginType) {
					IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4973, (short) 2);
					if(redirector != null) {
						redirector.redirect((short) 2, this, loginType);
						return;
					}
					if(action != null) {
						action.run();
					}
				}
			};

			// With a null context and no login, no dialog is shown and the action is dropped.
			if(context != null) {
				LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, resultCallback);
			}
		}
	}

	public LoginGuard() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4974, (short) 1);
		if(redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
