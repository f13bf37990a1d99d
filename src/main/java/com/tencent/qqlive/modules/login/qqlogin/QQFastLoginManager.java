/*
 * Keeps one process-wide coordinator for QQ login. It chooses and owns the LoginHandle that does
 * the work and turns the handle's outcomes into calls on the caller's OnLoginListener. doLogin
 * stores the listener and opens QQFastEntryActivity, which calls back into onLoginStart,
 * doSooLogin and handleActivityResult. The handle reports through handleListener, whose success,
 * failure and cancel paths each post to the main thread, call the listener once and then clear it.
 * The choice of handle class is fixed when the class loads, and every method first tries a
 * PatchRedirectCenter redirector, skipping its own body when one exists.
 */
package com.tencent.qqlive.modules.login.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;

public class QQFastLoginManager {
    public static final String TAG = "QQFastLoginManager";
    /**
     * Double-checked singleton. The field is volatile so that a thread which sees a non-null value
     * also sees the fully built manager.
     */
    public static volatile QQFastLoginManager _instance;
    /**
     * Read once from LoginConfig at class load. It stays false when the static block is
     * redirected.
     */
    public static final boolean USE_WT_LOGIN;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread no matter which thread
     * the handle reports from.
     */
    public Handler mUiHandler;
    /**
     * Holds the listener of the latest doLogin. A later doLogin replaces it, and each success,
     * fail or cancel callback clears it after use.
     */
    public OnLoginListener onLoginListener;
    /**
     * Created lazily by getLoginHandle and then kept for the life of the singleton.
     */
    public LoginHandle loginHandle;
    /**
     * Given to the handle when it is created; it routes each outcome to the matching handel*
     * method.
     */
    public LoginHandle.HandleListener handleListener;

    static {
        boolean useWtLogin = false;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
        } else {
            useWtLogin = LoginConfig.isUseWtLogin();
        }
        USE_WT_LOGIN = useWtLogin;
    }

    public static QQFastLoginManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 1);
        if (redirector != null) {
            return (QQFastLoginManager) redirector.redirect((short) 1);
        }
        // The first null check avoids locking once the instance exists. The second, inside the
        // lock, stops two threads that both saw null from building two managers.
        if (_instance == null) {
            synchronized (QQFastLoginManager.class) {
                if (_instance == null) {
                    _instance = new QQFastLoginManager();
                }
            }
        }
        return _instance;
    }

    private void handelLoginCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        LoginLog.i(TAG, "handelLoginCancel");
        onLoginCancel();
    }

    private void handelLoginSuc(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, userAccount);
            return;
        }
        LoginLog.i(TAG, "handelLoginSuc userAccount:" + userAccount);
        onLoginSuc(userAccount);
    }

    private void onLoginCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        LoginLog.i(TAG, "onLoginCancel");
        // Posted to mUiHandler rather than called directly, so the cancel reaches the listener on
        // the main thread.
        this.mUiHandler.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11285, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, QQFastLoginManager.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11285, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (QQFastLoginManager.this.onLoginListener != null) {
                    QQFastLoginManager.this.onLoginListener.onCancel();
                }
                // The listener is cleared after the call, so any later outcome posted for the same
                // login finds null and is dropped.
                QQFastLoginManager.this.onLoginListener = null;
            }
        });
    }

    private void onLoginFail(final int errCode, final String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, Integer.valueOf(errCode), errMsg);
            return;
        }
        LoginLog.i(TAG, "onLoginFail,errCode:" + errCode + " errMsg:" + errMsg);
        this.mUiHandler.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11284, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1,
                            new Object[]{this, QQFastLoginManager.this, Integer.valueOf(errCode), errMsg});
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11284, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Same one-shot pattern as cancel: the failure is delivered if a listener is set,
                // and the listener is then cleared.
                if (QQFastLoginManager.this.onLoginListener != null) {
                    QQFastLoginManager.this.onLoginListener.onFail(errCode, errMsg);
                }
                QQFastLoginManager.this.onLoginListener = null;
            }
        });
    }

    private void onLoginSuc(final QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, userAccount);
            return;
        }
        LoginLog.i(TAG, "onLoginSuc");
        this.mUiHandler.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11283, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, QQFastLoginManager.this, userAccount);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11283, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (QQFastLoginManager.this.onLoginListener != null) {
                    // Success is always reported with 2 as the first argument, followed by the
                    // account the handle produced.
                    QQFastLoginManager.this.onLoginListener.onSuc(2, userAccount);
                }
                QQFastLoginManager.this.onLoginListener = null;
            }
        });
    }

    public void cancelRefresh(Context context, QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context, userAccount);
        } else {
            // Goes straight to the handle, creating it from this context if none exists yet.
            getLoginHandle(context).cancelRefresh(userAccount);
        }
    }

    public void doLogin(Context context, boolean isQrCode, OnLoginListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, Boolean.valueOf(isQrCode), listener});
            return;
        }
        LoginLog.d(TAG, "doLogin");
        this.onLoginListener = listener;
        // The listener is stored before the app id check, so the -1 failure below still reaches
        // it.
        if (!getLoginHandle(context).checkAppIdValid()) {
            handelLoginFail(-1, "app id  not set");
            return;
        }
        Intent intent = new Intent(context, QQFastEntryActivity.class);
        // A flag is added only when the caller is not an Activity; an Activity context starts the
        // screen without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // QQFastEntryActivity.onCreate reads this extra, and a true value skips its SSO support
        // check.
        intent.putExtra("isQrCode", isQrCode);
        context.startActivity(intent);
    }

    public void doRefresh(Context context, QQUserAccount userAccount, OnRefreshListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, userAccount, listener);
        } else {
            // The refresh listener goes to the handle, and onLoginListener is neither read nor
            // changed here.
            getLoginHandle(context).doRefresh(userAccount, listener);
        }
    }

    public void doSooLogin(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, activity);
            return;
        }
        LoginLog.d(TAG, "doSooLogin");
        // Called from QQFastEntryActivity.onCreate. The activity is the host the handle starts
        // from, and its result returns through handleActivityResult.
        getLoginHandle(activity).doSSOLogin(activity);
    }

    public LoginHandle getLoginHandle(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 3);
        if (redirector != null) {
            return (LoginHandle) redirector.redirect((short) 3, this, context);
        }
        // Only the first call's context builds the handle, and later contexts are ignored. For
        // example, USE_WT_LOGIN true yields a WTLoginHandle and false yields an OpenLoginHandle.
        if (this.loginHandle == null) {
            if (USE_WT_LOGIN) {
                this.loginHandle = new WTLoginHandle(context);
            } else {
                this.loginHandle = new OpenLoginHandle(context);
            }
            // The listener is attached once at creation, so every outcome of this handle flows
            // into the same handleListener.
            this.loginHandle.setHandleListener(this.handleListener);
        }
        return this.loginHandle;
    }

    /**
     * Public because QQFastEntryActivity reports -3 and doLogin reports -1 through it. Failures
     * from the handle also arrive here via handleListener.onFail.
     */
    public void handelLoginFail(int ret, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, Integer.valueOf(ret), errMsg);
            return;
        }
        LoginLog.i(TAG, "handelLoginFail ret:" + ret + " errMsg:" + errMsg);
        onLoginFail(ret, errMsg);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, activity, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data);
            return;
        }
        LoginLog.d(TAG, "handleActivityResult");
        // Passed on to the handle, which completes the login and reports through handleListener.
        getLoginHandle(activity).handleActivityResult(requestCode, resultCode, data);
    }

    public void onLoginStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        LoginLog.i(TAG, "notifyLoginStart");
        // Unlike the three outcome paths, onStart does not clear the listener, and it runs on the
        // calling thread rather than through mUiHandler.
        OnLoginListener listener = this.onLoginListener;
        if (listener != null) {
            listener.onStart();
        }
    }

    public QQFastLoginManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11286, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.mUiHandler = new Handler(Looper.getMainLooper());
        // Each handle callback only forwards to the matching handel* method, which logs the
        // outcome and then posts it to the listener.
        this.handleListener = new LoginHandle.HandleListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11282, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, QQFastLoginManager.this);
                }
            }

            @Override
            public void onFail(int ret, String errMsg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11282, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(ret), errMsg);
                } else {
                    QQFastLoginManager.this.handelLoginFail(ret, errMsg);
                }
            }

            @Override
            public void onSuc(QQUserAccount userAccount) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11282, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, userAccount);
                } else {
                    QQFastLoginManager.this.handelLoginSuc(userAccount);
                }
            }

            @Override
            public void onCancel() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11282, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                } else {
                    QQFastLoginManager.this.handelLoginCancel();
                }
            }
        };
    }
}
