/*
 * Connects the Midas pay holder to account, login and pay events. init runs
 * registerAccountListeners, which adds an observer that initialises MidasPayHolder with the top
 * activity on the first account info change and then removes itself; it then asks AccountManager
 * to sync account info. registerLogoutAndPayListeners releases the pay holder on logout and, for a
 * pay result with code -5, either repeats init when no user id is stored or initialises the pay
 * holder directly. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it instead of running its own body.
 */
package app.account.init;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.pay.api.MidasPayHolder;
import app.pay.result.PayResultNotifier;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.config.flags.KvConfig;

/**
 * 帐号初始化器
 */
public class AccountInitializer {

    public static void init() {
        // Id 16296 with index 4 selects this method's redirector; a non-null redirector replaces
        // the whole body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16296, (short) 4);
        if (redirector == null) {
            registerAccountListeners();
        } else {
            redirector.redirect((short) 4);
        }
    }

    public static void registerAccountListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16296, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // The observer is registered before syncAccountInfo is called below, so a change
        // notification raised by that sync can reach it.
        AccountUserInfoObservable.getInstance().registerObserver(new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                // Instance initializer of the anonymous observer: it runs at construction and
                // passes the new instance to a redirector when one exists.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16298, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16298, (short) 2);
                if (redirector == null) {
                    MidasPayHolder.getInstance().init(ActivityMonitor.getTopActivity());
                    // Unregistering after the first change means each registration initialises the
                    // pay holder once; a later init() call registers a fresh observer.
                    AccountUserInfoObservable.getInstance().unregisterObserver(this);
                    return;
                }
                redirector.redirect((short) 2, this, accountUserInfoWrapper);
            }
        });
        AccountManager.getInstance().syncAccountInfo();
    }

    public static void registerLogoutAndPayListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16296, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16297, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onLogout(LoginType loginType, int errCode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16297, (short) 2);
                if (redirector == null) {
                    // Every logout releases the pay holder, whatever loginType or errCode it
                    // carries.
                    MidasPayHolder.getInstance().release();
                } else {
                    redirector.redirect((short) 2, this, loginType, errCode);
                }
            }
        });
        PayResultNotifier.getInstance().addObserver(new PayResultNotifier.PayResultObserver() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16295, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void result(PayResultBean payResultBean) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16295, (short) 2);
                if (redirector == null) {
                    // Only a non-null result whose code is -5 leads to recovery; all other results
                    // are ignored here.
                    if (payResultBean != null && payResultBean.getResultCode() == -5) {
                        // An empty stored user id sends control back to init(), which registers
                        // the account observer again and syncs; otherwise the pay holder is
                        // initialised at once with the current top activity.
                        if (TextUtils.isEmpty((CharSequence) KvConfig.userId.get())) {
                            AccountInitializer.init();
                        } else {
                            MidasPayHolder.getInstance().init(ActivityMonitor.getTopActivity());
                        }
                    }
                } else {
                    redirector.redirect((short) 2, this, payResultBean);
                }
            }
        });
    }

    public AccountInitializer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16296, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
