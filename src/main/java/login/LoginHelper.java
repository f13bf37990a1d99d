/*
 * Keeps login tickets fresh by asking RefreshLoginHelper to check its refresh task, once when
 * enableRefresh runs and, if enabled, when the app returns to the foreground or the network
 * connects or changes to a usable connection. The static initializer builds one shared app-switch
 * listener and one network listener, and enableRefresh registers those same instances with
 * AppSwitchObserver and ApnNotifier. The foreground listener reads and then clears
 * sIsFirstSwitchFront, so the skip applies to its first call only. Every initializer, method and
 * constructor first asks PatchRedirectCenter for a redirector and, when one is returned, passes
 * the call to it and skips any body that follows.
 */
package login;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;

import app.login.refresh.RefreshLoginHelper;
import app.net.util.ApnNotifier;

public class LoginHelper {

    public static final String TAG = "LoginModule";
    // The first switch to front is skipped; later ones re-check the ticket refresh task
    public static boolean sIsFirstSwitchFront;
    /**
     * Shared foreground/background listener, built in the static initializer and passed to
     * AppSwitchObserver by enableRefresh(true).
     */
    public static AppSwitchObserver.IFrontBackgroundSwitchListener sAppSwitchListener;
    /**
     * Shared network listener, built in the static initializer and added to ApnNotifier by
     * enableRefresh(true).
     */
    public static ApnNotifier.ApnListener sNetworkListener;

    static {
        // The first-switch flag and both listener fields are assigned only on the branch where no
        // redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6486, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            sIsFirstSwitchFront = true;
            sAppSwitchListener = new AppSwitchObserver.IFrontBackgroundSwitchListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6484, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public void onSwitchFront() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6484, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Trace: on the first foreground call the flag is true, so nothing is logged
                    // or refreshed and the flag becomes false; on every later call it is false and
                    // a refresh check runs.
                    if (!LoginHelper.sIsFirstSwitchFront) {
                        LogTools.logVerbose2("REFRESH_LOGIN_HELPER",
                                "\u524d\u540e\u53f0\u5207\u6362\uff0c\u68c0\u67e5\u7968\u636e\u5237\u65b0\u7684\u5b9a\u65f6\u4efb\u52a1");
                        RefreshLoginHelper.getInstance().refresh();
                    }
                    LoginHelper.sIsFirstSwitchFront = false;
                }

                @Override
                public void onSwitchBackground() {
                    // Going to the background starts no refresh check; only the redirect check
                    // runs.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6484, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this);
                    }
                }
            };
            sNetworkListener = new ApnNotifier.ApnListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6485, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public void onConnected(APN apn) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6485, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, apn);
                        return;
                    }
                    LogTools.logVerbose2("REFRESH_LOGIN_HELPER",
                            "\u7f51\u7edc\u8fde\u63a5\u6210\u529f\uff0c\u68c0\u67e5\u7968\u636e\u5237\u65b0\u7684\u5b9a\u65f6\u4efb\u52a1");
                    // Unlike onSwitchFront, no first-call skip applies, so every connect event
                    // with no redirector starts a refresh check.
                    RefreshLoginHelper.getInstance().refresh();
                }

                @Override
                public void onConnectivityChanged(APN fromApn, APN toApn) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6485, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, fromApn, toApn);
                        return;
                    }
                    // Only toApn is compared and fromApn is ignored: a change to NO_NETWORK is
                    // skipped, while a change to any other value starts a refresh check.
                    if (toApn != APN.NO_NETWORK) {
                        LogTools.logVerbose2("REFRESH_LOGIN_HELPER",
                                "\u7f51\u7edc\u8fde\u63a5\u53d8\u5316\uff0c\u68c0\u67e5\u7968\u636e\u5237\u65b0\u7684\u5b9a\u65f6\u4efb\u52a1");
                        RefreshLoginHelper.getInstance().refresh();
                    }
                }

                @Override
                public void onDisconnected(APN apn) {
                    // Losing the network starts no refresh check; the next onConnected or
                    // onConnectivityChanged call does that.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6485, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, apn);
                    }
                }
            };
        }
    }

    /**
     * The ticket refresh is scheduled whatever enable is. False only skips adding the listeners and does
     * not remove any added by an earlier call.
     */
    public static void enableRefresh(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6486, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Boolean.valueOf(enable)});
            return;
        }
        RefreshLoginHelper.getInstance().refresh();
        if (!enable) {
            return;
        }
        // The same static listener objects are passed on each call with true.
        AppSwitchObserver.register(sAppSwitchListener);
        ApnNotifier.getInstance().addListener(sNetworkListener);
    }

    /**
     * The class has no instance fields, so instances carry no state; all behaviour lives in the
     * static members.
     */
    public LoginHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6486, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
