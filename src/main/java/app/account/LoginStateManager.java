/*
 * Merges three event sources (login callbacks, account user info changes and payment results) into
 * one login-state-changed callback sent to the LoginStateObserver instances registered on this
 * ObservableBase. The static block makes the shared instance. Its constructor builds the three
 * listeners and then registers them with their sources, so each event flows from a listener to
 * dispatchLoginStateChanged, then to dispatchStateChanged, then to every observer. Each method
 * first asks PatchRedirectCenter for a redirector under its class and method ids. When one is
 * returned, the call goes to it, and where a return follows, the body below is skipped.
 */
package app.account;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.login.LoginObservable;
import login.callback.LoginCallback;
import app.pay.result.PayResultNotifier;

public class LoginStateManager extends ObservableBase<LoginStateManager.LoginStateObserver> {
    /**
     * Assigned only by the static block when no redirector is returned; otherwise it keeps its
     * default null unless the redirected code sets it.
     */
    public static LoginStateManager INSTANCE;

    /**
     * Set in the constructor before registerListeners reads it; until those assignments run, this
     * field and the two below are null.
     */
    public LoginCallback loginListener;
    public AccountUserInfoObservable.AccountUserInfoObserver userInfoListener;
    public PayResultNotifier.PayResultObserver payListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            INSTANCE = new LoginStateManager();
        }
    }

    /**
     * Each call builds and registers a fresh set of three listeners, so any instance besides
     * INSTANCE subscribes its own set, which notifies only that instance's observers.
     */
    public LoginStateManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        loginListener = new LoginCallback() {
            {
                // The initializer hands both the listener and its enclosing manager to the
                // redirector and does not return, since nothing else runs in it.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(1981, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, LoginStateManager.this);
                }
            }

            @Override
            public void onLogin(LoginType type, int loginSession, String from) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1981, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, type, Integer.valueOf(loginSession), from});
                }
            }

            @Override
            public void onLogout(LoginType type, int session) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1981, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, type, session);
                    return;
                }
                // Passes the enclosing manager, not this listener, so the manager's observers are
                // the ones notified.
                dispatchLoginStateChanged(LoginStateManager.this);
            }

            @Override
            public void onOverdue(LoginType type) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1981, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, type);
                    return;
                }
                dispatchLoginStateChanged(LoginStateManager.this);
            }
        };
        userInfoListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(1982, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, LoginStateManager.this);
                }
            }

            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1982, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, accountUserInfoWrapper);
                    return;
                }
                dispatchLoginStateChanged(LoginStateManager.this);
            }
        };
        payListener = new PayResultNotifier.PayResultObserver() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(1983, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, LoginStateManager.this);
                }
            }

            @Override
            public void result(PayResultBean payResultBean) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, payResultBean);
                    return;
                }
                // Only a non-null result whose code is 0 triggers a dispatch; a null bean or a
                // result code of 1, for example, leaves observers untouched.
                if (payResultBean != null && payResultBean.getResultCode() == 0) {
                    dispatchLoginStateChanged(LoginStateManager.this);
                }
            }
        };
        // Must follow the three assignments above because it registers those fields; called
        // earlier, it would register null listeners.
        registerListeners();
    }

    /**
     * Returns the static INSTANCE, or whatever the redirector returns cast to this type.
     */
    public static LoginStateManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 4);
        if (redirector != null) {
            return (LoginStateManager) redirector.redirect((short) 4);
        }
        return INSTANCE;
    }

    /**
     * Static entry point the listeners use; it delegates to the given manager's private dispatch,
     * so a null manager throws NullPointerException when no redirector is set.
     */
    public static void dispatchLoginStateChanged(LoginStateManager manager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, manager);
            return;
        }
        manager.dispatchStateChanged();
    }

    private void dispatchStateChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Observers are notified from the last registered to the first
        List<LoginStateObserver> observers = getObservers();
        // Counting down from size minus one runs no iterations on an empty list; with three
        // observers it calls indices 2, 1 and 0.
        for (int i = observers.size() - 1; i >= 0; --i) {
            observers.get(i).onLoginStateChanged();
        }
    }

    private void registerListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1985, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Each source gets its matching listener, and all three listeners end by calling
        // dispatchLoginStateChanged on this manager.
        LoginObservable.getInstance().registerObserver(loginListener);
        AccountUserInfoObservable.getInstance().registerObserver(userInfoListener);
        PayResultNotifier.getInstance().registerObserver(payListener);
    }

    /**
     * Gets one argument-less callback whenever any of the three sources reports a change.
     */
    public interface LoginStateObserver {
        void onLoginStateChanged();
    }
}
