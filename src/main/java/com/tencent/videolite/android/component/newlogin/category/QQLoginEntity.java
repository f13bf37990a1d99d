/*
 * Runs QQ sign-in for the app: the QQ SDK login is started through QQFastLoginManager, the code or
 * access token it returns is sent to the backend through LoginRequestMgr, and the resulting
 * account is saved in LoginStorage and announced through LoginObservable. Login, logout and
 * refresh-token replies all arrive at the one listener built in createResultListener, so that is
 * where storage and notifications are updated. The request ids, tokenExpired and lastRefreshTime
 * are shared between callers and callbacks; Integer.MIN_VALUE in an id field means no request of
 * that kind is pending. Every method first asks PatchRedirectCenter for a redirector and, if one
 * is returned, forwards the call to it and skips its own body.
 */
package com.tencent.videolite.android.component.newlogin.category;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.bean.OpenApiInnerTokenBean;
import com.tencent.qqlive.modules.login.qqlogin.OnRefreshListener;
import com.tencent.qqlive.modules.login.qqlogin.QQFastLoginManager;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.CurLoginToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.OpenapiInnerToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.UserTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;
import com.tencent.videolite.android.datamodel.CLogicComm.UserInfo;
import com.tencent.videolite.android.loginimpl.LoginRequestMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import login.LoginHelper;
import app.login.account.AccountUtils;
import app.login.account.LoginStorage;
import app.login.action.DoLoginParams;
import app.login.action.LoginHandler;
import app.config.flags.AppContextHolder;
import app.login.LoginObservable;
import app.login.LoginUtils;
import app.login.view.LoginExpireDialogs;
import app.threading.ThreadDispatcher;
import app.ui.util.TimeUtils;

/**
 * LoginHandler implementation whose stored accounts are written with login type 2, the value the
 * refresh path treats as QQ being the major login type.
 */
public class QQLoginEntity implements LoginHandler {
    public static final String TAG = "NEW_LOGIN_QQLoginEntity";
    /**
     * Created on first use by getInstance.
     */
    public static QQLoginEntity instance;
    /**
     * Id of the latest backend login request, kept so performLogin can cancel it before issuing
     * another; never reset after a result arrives.
     */
    public int loginRequestId;
    /**
     * Id of the latest backend logout request, kept so logoutAccount can cancel it before issuing
     * another.
     */
    public int logoutRequestId;
    /**
     * Sends the login, logout and refresh-token requests; all of its replies come back through the
     * listener attached in the constructor.
     */
    public LoginRequestMgr loginRequestMgr;
    /**
     * Integer.MIN_VALUE while no backend refresh is pending; logout() reads it to decide whether
     * to start one, and the refresh callbacks set and reset it.
     */
    public volatile int refreshRequestId;
    /**
     * Once true, logout() returns at once and refresh replies are discarded; only a successful
     * login reply sets it back to false.
     */
    public boolean tokenExpired;
    /**
     * Copied from the last DoLoginParams; when true the login reply also triggers
     * notifySwitchLogin.
     */
    public boolean isSilent;
    /**
     * Server time in milliseconds at which refreshAccount last began; logout() measures the 3000
     * ms window from it.
     */
    public volatile long lastRefreshTime;

    public static QQLoginEntity getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 2);
        if (redirector != null) {
            return (QQLoginEntity) redirector.redirect((short) 2);
        }
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (QQLoginEntity.class) {
                if (instance == null) {
                    instance = new QQLoginEntity();
                }
            }
        }
        return instance;
    }

    public QQLoginEntity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three ids start at the sentinel so the first login, logout or refresh has nothing to
        // cancel.
        loginRequestId = Integer.MIN_VALUE;
        logoutRequestId = Integer.MIN_VALUE;
        refreshRequestId = Integer.MIN_VALUE;
        lastRefreshTime = 0;   //刷新时间轴
        loginRequestMgr = new LoginRequestMgr();
        // The listener must be attached before any request is sent, since it is the only path by
        // which results are handled.
        loginRequestMgr.setListener(createResultListener());
    }

    /**
     * Builds the single listener for every LoginRequestMgr reply; a login reply updates storage,
     * shows a toast and notifies observers, a refresh reply may mark expiry, and a logout reply is
     * not acted on.
     */
    private LoginRequestMgr.LoginResultListener createResultListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 3);
        if (redirector != null) {
            return (LoginRequestMgr.LoginResultListener) redirector.redirect((short) 3, this);
        }

        return new LoginRequestMgr.LoginResultListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6508, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, QQLoginEntity.this);
                }
            }

            @Override
            public void onLoginResult(int code, UserAccount userAccount,
                                      NewLoginResponse response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6508, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, code, userAccount,
                            response);
                    return;
                }
                // Captured so the Runnable's initializer can pass the listener to its redirector.
                final LoginRequestMgr.LoginResultListener resultListener = this;
                // Only the loading dialog dismissal is posted to the main thread; the rest of this
                // method runs on the thread that delivered the reply.
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6507, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, resultListener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6507, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        DialogHelper.dismissLoadingOnMainThread();
                    }
                });
                // A null response is reported with the localized network-error string; otherwise
                // the server's strErrMsg is used, and it is also passed to observers on success.
                String errMsg = null;
                if (response == null) {
                    errMsg = AppContextHolder.getAppContext().getResources()
                            .getString(R.string.loginimpl_module_login_error_net_connect_error_str);
                } else {
                    errMsg = response.strErrMsg;
                }
                // performLogin hands login2 a QQUserAccount, so the account given back here is
                // cast to that type.
                QQUserAccount account = (QQUserAccount) userAccount;
                // Server tokens and profile are merged into the account only when the code is 0
                // and a response exists; on failure the account is logged and left as it was.
                if (code == 0 && response != null) {
                    account = fillAccount(account, response.userTokenInfo,
                            response.innerToken, response.openapiInnerToken);
                }
                LoginLog.i(TAG, "onQQLoginFinish errCode:" + code + " userAccount:" + account);
                // On success the QQ account becomes the major login and tokenExpired is cleared,
                // so later refresh replies are accepted again.
                if (code == 0) {
                    if (account != null) {
                        LoginStorage.clearOtherAccounts(2);
                        LoginStorage.saveMajorLoginType(2);
                        LoginStorage.saveQQAccount(account);
                        tokenExpired = false;
                    } else {
                        // A success code without an account is turned into -100, so the failure
                        // toast is shown and observers are told of a failure instead.
                        code = -100;
                    }
                }
                if (code == 0) {
                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_success_str);
                } else {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), errMsg);
                }
                // notifySwitchLogin is extra for silent logins; notifyLogin is sent on every
                // reply, success or not.
                if (isSilent) {
                    LoginObservable.getInstance().notifySwitchLogin(2, code, errMsg);
                }
                LoginObservable.getInstance().notifyLogin(2, code, errMsg);
            }

            @Override
            public void onLogoutResult(int code, UserAccount userAccount) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6508, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, code, userAccount);
                    return;
                }
            }

            @Override
            public void onRefreshResult(int code, UserAccount userAccount,
                                        NewRefreshTokenResponse response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6508, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, code, userAccount,
                            response);
                    return;
                }
                // Cleared first, on every reply, so logout() can start a new refresh even when
                // this reply is later discarded.
                refreshRequestId = Integer.MIN_VALUE;
                // Server codes 1107 and 1006 become -102 and 1119 becomes -103; for example 1119
                // maps to -103, sets tokenExpired, calls onLoginExpired and returns without
                // touching storage or sending notifyRefresh.
                if (code == 1107 || code == 1006) {
                    code = -102;
                }
                if (code == 1119) {
                    code = -103;
                }
                if (code == -102 || code == -103) {
                    tokenExpired = true;
                    onLoginExpired();
                    return;
                }
                // fillAccount runs before the check below, so the returned account object is
                // updated even when the reply is then discarded.
                QQUserAccount account = (QQUserAccount) userAccount;
                if (code == 0 && response != null) {
                    account = fillAccount(account, response.userTokenInfo,
                            response.innerToken, response.openapiInnerToken);
                }
                // Expiry is checked after the code mapping above, so a reply that arrives after an
                // earlier expiry, or after another login type became major, is dropped without
                // notification.
                if (tokenExpired || LoginStorage.getMajorLoginType() != 2) {
                    //登录已过期或QQ不是主登录方式，忽略本次结果
                    return;
                }
                // Storage changes only on success with an account; notifyRefresh still reports
                // every non-expiry code, including failures.
                if (code == 0 && account != null) {
                    LoginStorage.saveMajorLoginType(2);
                    LoginStorage.saveQQAccount(account);
                }
                LoginObservable.getInstance().notifyRefresh(2, code);
            }
        };
    }

    @Override
    public boolean isLoggedIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }

        UserAccount account = LoginStorage.getCachedAccount();
        if (account != null) {
            return account.isLogin() && account.hasInnerToken();
        }
        QQUserAccount qqAccount = LoginStorage.getQQAccount();
        return qqAccount != null && qqAccount.isLogin() && qqAccount.hasInnerToken();
    }

    @Override
    public void refresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        int majorType = LoginStorage.getMajorLoginType();
        QQUserAccount qqAccount = null;
        if (2 == majorType) {
            qqAccount = LoginStorage.getQQAccount();
            // Storage is cleared before the logout request is sent, and the removed account is
            // still used afterwards to build that request.
            LoginStorage.saveMajorLoginType(0);
            LoginStorage.saveQQAccount(null);
        }
        if (qqAccount != null && qqAccount.isLogin()) {
            logoutAccount(qqAccount);
            LoginObservable.getInstance().notifyLogout(2);
        }
    }

    @Override
    public synchronized void logout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (tokenExpired) {
            return;
        }
        QQUserAccount account = LoginStorage.getQQAccount();
        if (account == null || !account.isLogin()) {
            return;
        }
        if (refreshRequestId == Integer.MIN_VALUE) {   //当前没有请求任务执行，那就开启新的
            refreshAccount(account);
        } else if (TimeUtils.getServerTimeMillis() - lastRefreshTime > 3000) {   //距离上一次请求执行的时间已经超过限定值（3s），那就删除当前的任务，开启新的刷新
            //当前有请求任务执行且距离执行时间超过3s，那就删除当前的任务，开启新的刷新
            loginRequestMgr.cancelRequest(refreshRequestId);
            refreshAccount(account);
        }
    }


    @Override
    public InnerUserAccount getAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 17);
        if (redirector != null) {
            return (InnerUserAccount) redirector.redirect((short) 17, this);
        }
        QQUserAccount account = LoginStorage.getQQAccount();
        if (account == null || TextUtils.isEmpty(account.getInnerTokenId())) {
            return null;
        }
        String userId = account.getUin();
        if (TextUtils.isEmpty(userId)) {
            userId = account.getOpenId();
        }
        return new InnerUserAccount(account.getInnerTokenId(), account.getInnerTokenValue(), userId, account.getNickName(),
                account.getHeadImgUrl(), account.getCreateTime(), account.getInnerExpiresIn());
    }

    @Override
    public void login(DoLoginParams params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, params);
            return;
        }
        if (params == null || params.activity == null) {
            return;
        }
        // Stored on the shared instance, so a later login call overwrites the value an earlier
        // pending login will read.
        isSilent = params.isSilent;
        QQFastLoginManager.getInstance().doLogin(params.activity, params.isFullScreen, new OnLoginListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6512, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, QQLoginEntity.this,
                            params);
                }
            }

            @Override
            public void onStart() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6512, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Set before the loading dialog is posted; the dialog is shown on the main thread
                // because SDK callbacks may come from other threads.
                LoginHelper.sIsFirstSwitchFront = true;
                final OnLoginListener loginListener = this;
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6509, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this,
                                    loginListener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6509, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        DialogHelper.showLoading(params.activity, "", true);
                    }
                });
            }

            @Override
            public void onCancel() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6512, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this);
                    return;
                }
                final OnLoginListener loginListener = this;
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6511, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this,
                                    loginListener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6511, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        DialogHelper.dismissLoadingOnMainThread();
                    }
                });
            }

            @Override
            public void onFail(int errCode, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6512, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, errCode, msg);
                    return;
                }
                LoginLog.i(TAG, "qq onFail errCode:" + errCode + "  errMsg:" + msg);
                final OnLoginListener loginListener = this;
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6510, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this,
                                    loginListener, errCode);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6510, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        LoginUtils.reportLoginRetcode("qq", 2, errCode);
                        DialogHelper.dismissLoadingOnMainThread();
                        // An errCode of -3 shows showQqNotInstalledDialog on the login activity;
                        // any other code shows the generic login-failed toast.
                        if (-3 == errCode) {
                            LoginExpireDialogs.showQqNotInstalledDialog(params.activity);
                        } else {
                            ToastHelper.showDefaultToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_failed);
                        }
                    }
                });
            }

            @Override
            public void onSuc(int code, UserAccount userAccount) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6512, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, code,
                            userAccount);
                    return;
                }
                LoginLog.ddf(TAG, "qq handleLoginResult(sso=%s) asMain=%b", userAccount.toString(), params.isMainAccount);
                performLogin(params, (QQUserAccount) userAccount);
            }
        });
    }

    /**
     * Updates the given account in place and returns it. Each part of the reply is applied only if
     * present, and the expiry times are scaled by 1000L, so a value of 7776000 becomes 7776000000
     * as a long without int overflow.
     */
    private QQUserAccount fillAccount(QQUserAccount account, UserTokenInfo userTokenInfo,
                                      STInnerToken innerToken, Map<String, OpenapiInnerToken> openapiInnerTokenMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 16);
        if (redirector != null) {
            return (QQUserAccount) redirector.redirect((short) 16, this, account,
                    userTokenInfo, innerToken, openapiInnerTokenMap);
        }
        // The creation time is taken from the device clock, not server time.
        account.setCreateTime(System.currentTimeMillis());
        if (userTokenInfo != null && userTokenInfo.stOauthTokenInfo != null) {
            OauthTokenInfo oauthTokenInfo = userTokenInfo.stOauthTokenInfo;
            account.setOpenId(oauthTokenInfo.strOpenid);
            account.setAccessToken(oauthTokenInfo.strAccesstoken);
            account.setRefreshToken(oauthTokenInfo.strRefreshtoken);
            account.setExpiresIn(oauthTokenInfo.dwAccesstokenExpireTime * 1000L);
        }
        if (userTokenInfo != null && userTokenInfo.stUserInfo != null) {
            UserInfo stUserInfo = userTokenInfo.stUserInfo;
            account.setHeadImgUrl(AccountUtils.getAvatarOrDefault(stUserInfo.strHead));
            // The display name falls back to the inner token's user id as a string, so this branch
            // reads innerToken as well.
            account.setNickName(AccountUtils.getDisplayName(stUserInfo.strNick, "" + innerToken.lUserid));
            account.setExtentAccountList(AccountUtils.getAccounts(stUserInfo));
        }
        if (innerToken != null) {
            account.setInnerTokenId(String.valueOf(innerToken.lUserid));
            account.setInnerTokenValue(innerToken.strVideotoken);
            account.setInnerExpiresIn(innerToken.dwExpireTime * 1000L);
        }
        // The whole bean map is replaced when a map is supplied; entries with null values are
        // skipped and keys are kept as given.
        if (openapiInnerTokenMap != null) {
            Map<String, OpenApiInnerTokenBean> openApiInnerTokenBeanMap = new HashMap<>();
            for (Map.Entry<String, OpenapiInnerToken> entry : openapiInnerTokenMap.entrySet()) {
                OpenapiInnerToken value = entry.getValue();
                if (value != null) {
                    OpenApiInnerTokenBean openApiInnerTokenBean = new OpenApiInnerTokenBean(value.yspAppid, value.yspOpenid, value.yspVideoToken);
                    openApiInnerTokenBeanMap.put(entry.getKey(), openApiInnerTokenBean);
                }
            }
            account.setOpenApiInnerTokenBeanMap(openApiInnerTokenBeanMap);
        }
        return account;
    }

    /**
     * Runs after a refresh reply is mapped to expiry: refresh() first clears the QQ account and
     * sends a logout, then observers are told of the expiry.
     */
    private void onLoginExpired() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        refresh();
        LoginObservable.getInstance().notifyOverdue(2);

        // The expiry dialog appears only when the top activity is a CommonActivity that has
        // already shown its splash view; otherwise only the notification is sent.
        if (ActivityMonitor.getTopActivity() instanceof CommonActivity) {  //当前页面是CommonActivity且开屏广告已经展示过，那么弹出dialog
            if (((CommonActivity) ActivityMonitor.getTopActivity()).hadSplashViewShown()) {
                LoginExpireDialogs.showQqExpireDialog(ActivityMonitor.getTopActivity());
            }
        }
    }

    /**
     * Replaces any pending backend login with a new one; full-screen logins send the access token
     * and others send the auth code.
     */
    private void performLogin(DoLoginParams params, QQUserAccount account) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, params,
                    account);
            return;
        }
        // Cancelling first means only the latest request's reply is expected, though both use the
        // same listener.
        if (loginRequestId != Integer.MIN_VALUE) {
            loginRequestMgr.cancelRequest(loginRequestId);
        }
        if (params.isFullScreen) {
            loginRequestId = loginRequestMgr.login2(buildAccessTokens(account), account, params.from);
        } else {
            loginRequestId = loginRequestMgr.login2(buildCodeTokens(account), account, params.from);
        }
    }

    /**
     * Yields zero or one entry: an empty list when the account has no auth code, and login2 is
     * still called with it.
     */
    private ArrayList<CurLoginToken> buildCodeTokens(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 7);
        if (redirector != null) {
            return (ArrayList<CurLoginToken>) redirector.redirect((short) 7, this, userAccount);
        }
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        if (!TextUtils.isEmpty(userAccount.getAuthCode())) {
            CurLoginToken tokenCode = new CurLoginToken();
            tokenCode.eTokenType = 11;
            OauthTokenInfo oauthTokenInfo = new OauthTokenInfo();
            oauthTokenInfo.strAppid = LoginConfig.getQQAppID();
            oauthTokenInfo.strOpenid = userAccount.getOpenId();
            oauthTokenInfo.strCode = userAccount.getAuthCode();
            tokenCode.stOauthTokenInfo = oauthTokenInfo;
            tokens.add(tokenCode);
        }
        return tokens;
    }

    /**
     * Yields zero or one entry: an empty list when the account has no access token.
     */
    private ArrayList<CurLoginToken> buildAccessTokens(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 8);
        if (redirector != null) {
            return (ArrayList<CurLoginToken>) redirector.redirect((short) 8, this,
                    userAccount);
        }
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        if (!TextUtils.isEmpty(userAccount.getAccessToken())) {
            CurLoginToken tokenAccess = new CurLoginToken();
            tokenAccess.eTokenType = 10;
            OauthTokenInfo oauthTokenInfo = new OauthTokenInfo();
            oauthTokenInfo.strAppid = LoginConfig.getQQAppID();
            oauthTokenInfo.strOpenid = userAccount.getOpenId();
            oauthTokenInfo.strAccesstoken = userAccount.getAccessToken();
            tokenAccess.stOauthTokenInfo = oauthTokenInfo;
            tokens.add(tokenAccess);
        }
        return tokens;
    }

    /**
     * Cancels any pending logout, sends a new one and returns its id for later cancellation.
     */
    public int logoutAccount(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this,
                    userAccount);
        }
        if (logoutRequestId != Integer.MIN_VALUE) {
            loginRequestMgr.cancelRequest(logoutRequestId);
        }
        logoutRequestId = loginRequestMgr.logout2(buildLogoutTokens(userAccount), userAccount);
        return logoutRequestId;
    }

    /**
     * Always yields exactly one entry, built from openId and auth code even if they are empty.
     */
    private ArrayList<CurLoginToken> buildLogoutTokens(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 11);
        if (redirector != null) {
            return (ArrayList<CurLoginToken>) redirector.redirect((short) 11, this,
                    userAccount);
        }
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        CurLoginToken tokenCode = new CurLoginToken();
        tokenCode.eTokenType = 12;
        OauthTokenInfo oauthTokenInfo = new OauthTokenInfo();
        oauthTokenInfo.strAppid = LoginConfig.getQQAppID();
        oauthTokenInfo.strOpenid = userAccount.getOpenId();
        oauthTokenInfo.strCode = userAccount.getAuthCode();
        tokenCode.stOauthTokenInfo = oauthTokenInfo;
        tokens.add(tokenCode);
        return tokens;
    }

    /**
     * Records the start time before calling the SDK, so logout() measures its 3000 ms window from
     * the SDK step rather than from the backend request.
     */
    private synchronized void refreshAccount(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, userAccount);
            return;
        }
        lastRefreshTime = TimeUtils.getServerTimeMillis();     //刷新请求发起的时间
        QQFastLoginManager.getInstance().doRefresh(AppContextHolder.getAppContext().getApplicationContext(),
                userAccount,
                new OnRefreshListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6513, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, QQLoginEntity.this);
                        }
                    }

                    @Override
                    public void onResult(int errCode, String errMsg, QQUserAccount userAccount) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6513, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, errCode,
                                    errMsg, userAccount);
                            return;
                        }
                        // The inner userAccount is the SDK's refreshed account and shadows the
                        // method parameter; it is the one sent to the backend.
                        if (errCode == 0) {
                            refreshRequestId = loginRequestMgr.refreshToken(buildRefreshTokens(userAccount), userAccount);
                        } else if (errCode == -102) {
                            //刷新失败
                            tokenExpired = true;
                            refreshRequestId = Integer.MIN_VALUE;
                        }
                    }
                });
    }

    /**
     * Always yields exactly one entry carrying openId, access token and refresh token together.
     */
    private synchronized ArrayList<CurLoginToken> buildRefreshTokens(QQUserAccount userAccount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6514, (short) 15);
        if (redirector != null) {
            return (ArrayList<CurLoginToken>) redirector.redirect((short) 15, this, userAccount);
        }
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        CurLoginToken tokenRefresh = new CurLoginToken();
        tokenRefresh.eTokenType = 10;
        OauthTokenInfo oauthTokenInfo = new OauthTokenInfo();
        oauthTokenInfo.strAppid = LoginConfig.getQQAppID();
        oauthTokenInfo.strOpenid = userAccount.getOpenId();
        oauthTokenInfo.strAccesstoken = userAccount.getAccessToken();
        oauthTokenInfo.strRefreshtoken = userAccount.getRefreshToken();
        tokenRefresh.stOauthTokenInfo = oauthTokenInfo;
        tokens.add(tokenRefresh);
        return tokens;
    }
}
