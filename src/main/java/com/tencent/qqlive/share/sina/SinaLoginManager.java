/*
 * Keeps one process-wide Sina Weibo login state: an account held in memory and mirrored into the
 * "sina_config" shared preferences, loaded lazily from those preferences on first read. doLogin
 * either opens SinaFastEntryActivity when there is no unexpired account or reports success
 * straight away. The public onLogin* and onLogoutSuccess methods report outcomes. Each outcome
 * reaches every registered ISinaLoginListener through a Runnable posted on ShareHandler rather
 * than on the caller's stack.
 */
package com.tencent.qqlive.share.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareTool;
import com.tencent.qqlive.share.util.ShareHandler;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.qqlive.share.util.SharePreferenceUtil;
import com.tencent.qqlive.share.util.ShareUtils;

import org.json.JSONObject;

public class SinaLoginManager {
    public static final String SINA_CONFIG = "sina_config";

    public static final String TAG = "SinaLoginManager";
    /**
     * Within this class, refreshSinaToken calls only onComplete, passing whatever getUserAccount
     * currently returns.
     */
    public static interface ISinaRefreshCallback {
        public void onComplete(SinaUserAccount account);

        public void onException(Exception error);

        public void onOverdue();
    }
    
    public static interface ISinaLoginListener {
        public void onSinaLoginSuccess();

        public void onSinaLoginCanceled();

        public void onSinaLoginFailed(int code);

        public void onSinaLogoutSuccess();
    }

    /**
     * The registry of login listeners. It is changed under the manager's lock in register and
     * unregister, while notifications walk it inside the Runnables posted to ShareHandler.
     */
    public ListenerMgr<ISinaLoginListener> mListenerMgr;
    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed manager.
     */
    public volatile static SinaLoginManager instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating a manager.
     */
    public static SinaLoginManager getInstance() {
        if (instance == null) {
            synchronized (SinaLoginManager.class) {
                if (instance == null) {
                    instance = new SinaLoginManager();
                }
            }
        }
        return instance;
    }

    private SinaUserAccount getRemoteUserAccount() {
        return getSinaUserAccount();
    }

    /**
     * "expire" is read as a lifetime in seconds and turned into an absolute time in epoch seconds.
     * Missing keys leave the token and name null and the lifetime 0. Any parse error returns null,
     * and onLoginSuccess then hands that null to saveSinaAccount, which wipes the stored
     * preferences.
     */
    private SinaUserAccount parserAccountInfo(String jsname) {
        try {
            long expires = 0;
            String access_token = null;
            String screen_name = null;
            JSONObject json = new JSONObject(jsname);
            if (json.has("expire")) {
                expires = json.getLong("expire");
            }
            if (json.has("access_token")) {
                access_token = json.getString("access_token");
            }
            if (json.has("screen_name")) {
                screen_name = json.getString("screen_name");
            }
            SinaUserAccount account = new SinaUserAccount();
            // Integer division drops milliseconds. For example, with currentTimeMillis 5,000,900
            // and expire 3600, the stored expiry is 5,000 + 3,600 = 8,600.
            account.setExpires(System.currentTimeMillis() / 1000 + expires);
            account.setToken(access_token);
            account.setNikename(screen_name);
            return account;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * No network call is made: the cached or stored account is handed straight to the callback.
     */
    private void refreshSinaToken(ISinaRefreshCallback callback) {
        SinaUserAccount account = getUserAccount();
        if (callback != null) {
            callback.onComplete(account);
        }
    }

    /**
     * A null value means not yet loaded or logged out, so the next getUserAccount call reloads
     * from preferences.
     */
    public SinaUserAccount mSinaUserAccount = null;

    /**
     * Returns without doing anything if no editor is available. Only an account whose isLogin() is
     * true is cached and written. Anything else wipes the preferences with a synchronous commit
     * but leaves mSinaUserAccount as it was.
     */
    private void saveSinaAccount(SinaUserAccount account) {
        SharedPreferences.Editor editor = SharePreferenceUtil
                .getSPEditor(SINA_CONFIG);
        if (editor == null)
            return;
        if (account != null && account.isLogin()) {
            mSinaUserAccount = account;
            // The editor is cleared before writing, so keys from an earlier account cannot survive
            // alongside the new ones.
            editor.clear();
            editor.putLong("expire", account.getExpires());
            editor.putString("access_token", account.getToken());
            editor.putString("screen_name", account.getNikename());
            editor.putString("refresh_token", account.getRefreshTokenValue());
            editor.apply();
        } else {
            editor.clear().commit();
        }
    }

    public SinaLoginManager() {
        mSinaUserAccount = null;
        mListenerMgr = new ListenerMgr<ISinaLoginListener>();
    }

    public void doLogin(final Context context) {
        if (context == null) {
            throw new IllegalArgumentException(TAG + ":argument can't be null!");
        }

        // True both when no account is stored and when the stored one has expired, so either case
        // starts the login screen.
        if (isTokenExpire()) {
            if (!ShareTool.canUseSinaWeiBo()) {
                Toast.makeText(context,
                        ShareUtils.getString(R.string.sina_wb_app_not_install),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, SinaFastEntryActivity.class);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Rapid repeat taps return silently after the intent is built, so only one login
            // screen opens.
            if (ShareUtils.isFastDoubleClick(SinaLoginManager.class))
                return;
            context.startActivity(intent);
        } else {
            // A still-valid token skips the login UI and notifies listeners of success again.
            notifyLoginSuccess();
        }
    }

    public void doLogout() {
        // The field is cleared here because saveSinaAccount(null) only wipes the preferences.
        // Without this line, getUserAccount would keep returning the old account.
        mSinaUserAccount = null;
        saveSinaAccount(null);
        onLogoutSuccess();
    }

    public String getSinaNikeName() {
        SinaUserAccount account = getUserAccount();
        if (account != null) {
            return account.getNikename();
        }
        return null;
    }

    public String getSinaToken() {
        SinaUserAccount account = getUserAccount();
        if (account != null) {
            return account.getToken();
        }
        return null;
    }

    /**
     * Builds an account only when both access_token and screen_name are non-empty, and returns
     * null otherwise. A missing expire becomes 0 and a missing refresh_token becomes "".
     */
    public SinaUserAccount getSinaUserAccount() {
        SharedPreferences sp = SharePreferenceUtil
                .getSharedPreference(SINA_CONFIG);
        SinaUserAccount account = null;

        if (sp != null) {
            String token = sp.getString("access_token", "");
            String uid = sp.getString("screen_name", "");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
                account = new SinaUserAccount();
                account.setExpires(sp.getLong("expire", 0));
                account.setToken(token);
                account.setNikename(uid);
                account.setRefreshTokenValue(sp.getString("refresh_token", ""));
            }
        }

        return account;
    }

    /**
     * Preferences are read only while the field is null. Once loaded, later reads use the cached
     * object until logout clears it.
     */
    public SinaUserAccount getUserAccount() {
        if (mSinaUserAccount == null) {
            mSinaUserAccount = getRemoteUserAccount();
        }
        return mSinaUserAccount;
    }

    public boolean isLogined() {
        return !isTokenExpire();
    }

    public boolean isTokenExpire() {
        SinaUserAccount account = getUserAccount();
        return account == null || account.isExpire();
    }

    /**
     * The toast request runs on the calling thread. The listener callbacks run later, from the
     * Runnable posted on ShareHandler.
     */
    public void notifyLoginSuccess() {
        showToastShort(R.string.sina_login_success);
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                mListenerMgr
                        .startNotify(new ListenerMgr.INotifyCallback<SinaLoginManager.ISinaLoginListener>() {

                            @Override
                            public void onNotify(
                                    ISinaLoginListener t) {
                                t.onSinaLoginSuccess();
                            }
                        });
            }
        });
    }

    public void onLoginCanceled() {
        showToastShort(R.string.sina_login_cancel);
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                mListenerMgr
                        .startNotify(new ListenerMgr.INotifyCallback<ISinaLoginListener>() {
                            @Override
                            public void onNotify(ISinaLoginListener t) {
                                t.onSinaLoginCanceled();
                            }
                        });
            }
        });
    }

    public void onLoginFailed(final int errorCode) {
        showToastShort(R.string.sina_login_failed);
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                mListenerMgr
                        .startNotify(new ListenerMgr.INotifyCallback<ISinaLoginListener>() {
                            @Override
                            public void onNotify(ISinaLoginListener t) {
                                t.onSinaLoginFailed(errorCode);
                            }
                        });
            }
        });
    }

    /**
     * If parsing fails, a null account goes through, which clears the stored login before success
     * is still announced.
     */
    public void onLoginSuccess(String response) {
        onLoginSuccess(parserAccountInfo(response));
    }

    public void onLoginSuccess(SinaUserAccount info) {
        // The account is saved first, so listeners reacting to success already see it through
        // getUserAccount.
        saveSinaAccount(info);
        notifyLoginSuccess();
    }

    public void onLogoutSuccess() {
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                mListenerMgr
                        .startNotify(new ListenerMgr.INotifyCallback<ISinaLoginListener>() {
                            @Override
                            public void onNotify(ISinaLoginListener t) {
                                t.onSinaLogoutSuccess();
                            }
                        });
            }
        });
    }

    /**
     * Re-saves the current account when one exists. With no account, onComplete receives null and
     * nothing is written.
     */
    public void refreshToken() {
        refreshSinaToken(new ISinaRefreshCallback() {
            @Override
            public void onComplete(SinaUserAccount account) {
                if (account != null) {
                    saveSinaAccount(account);
                }
            }

            @Override
            public void onException(Exception error) {
            }

            @Override
            public void onOverdue() {
                // Wipes the stored preferences only. The in-memory account stays cached.
                saveSinaAccount(null);
            }

        });
    }

    /**
     * Synchronized on the manager, so register and unregister calls never overlap with each other.
     */
    public synchronized void register(ISinaLoginListener listener) {
        mListenerMgr.register(listener);
    }

    public synchronized void unregister(ISinaLoginListener listener) {
        mListenerMgr.unregister(listener);
    }

    private void showToastShort(int resId) {
    }
}
