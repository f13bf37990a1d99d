/*
 * Keeps cached follow data in step with the login state. start resets the follow data and cache
 * for the current inner account id, then registers two observers. A LoginCallback sets the
 * followed flag on login, and on logout clears follow data and notifies FollowObserver. An
 * account-info observer, while logged in with the flag set, clears the flag and resets follow data
 * for the inner id. The static followed flag is the only state shared between these paths, so the
 * reload after a login waits for the next account info change.
 */
package app.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.follow.FollowObserver;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.follow3.FollowCacheUtils;
import login.callback.LoginCallback;

public class FollowHelper {
    public static final String TAG = "FollowHelper";
    // Set on login; the next account info change then reloads the follow data.
    public static boolean followed;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15300, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Explicitly false at class load, so no reload is pending before the first login.
            followed = false;
        }
    }

    public static boolean isFollowed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15300, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return followed;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setFollowed(boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15300, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, new Object[]{Boolean.valueOf(value)});
        }
        followed = value;
        return value;
    }

    public static void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15300, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Runs before either observer is registered, whether or not a user is logged in, so the
        // data starts out matching the inner id current when start is called.
        FollowCacheUtils.resetFollowDataAndCache(AccountManager.getInstance().getInnerId());
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15302, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int code, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15302, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(code), msg});
                    return;
                }
                // Only raises the flag; the reload itself happens in onAccountUserInfoChange
                // below.
                FollowHelper.setFollowed(true);
            }

            @Override
            public void onLogout(LoginType loginType, int code) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15302, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, loginType, code);
                    return;
                }
                // Data is cleared first, so FollowObserver listeners are notified only after the
                // clear has run.
                FollowCacheUtils.clearFollowData();
                FollowObserver.getInstance().notifyLogoutUpdate();
            }
        });
        AccountUserInfoObservable.getInstance().registerObserver(new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15299, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15299, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, accountUserInfoWrapper);
                    return;
                }
                // Example: a login sets followed to true; the first account info change while
                // still logged in passes this check, clears the flag and resets the data, and
                // later changes return here until the next login. Changes while logged out never
                // reset anything.
                if (!LoginServer.getInstance().isLoggedIn() || !FollowHelper.isFollowed()) {
                    return;
                }
                FollowHelper.setFollowed(false);
                // Unlike start, this calls resetFollowData, not resetFollowDataAndCache.
                FollowCacheUtils.resetFollowData(AccountManager.getInstance().getInnerId());
            }
        });
    }

    public FollowHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15300, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
