/*
 * Signs a user in with Weibo in two stages: the Weibo SDK sign-in through WeiBoLoginManager, then
 * an exchange of the returned tokens through LoginRequestMgr. The server's answer fills a
 * WeiBoUserAccount, which is stored in LoginStorage under login type 4, and LoginObservable then
 * tells listeners the outcome. All three request kinds (login, logout, refresh) report back
 * through one listener on a shared singleton. That singleton holds the pending request ids, the
 * time of the last refresh and an overdue flag. A refresh that reports expiry sets the flag, which
 * logs the user out and blocks further refreshes until a later successful login clears it.
 */
package com.tencent.videolite.android.component.newlogin.category;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.bean.OpenApiInnerTokenBean;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;
import com.tencent.qqlive.modules.login.weibo.WeiBoLoginManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.CurLoginToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewLoginResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewRefreshTokenResponse;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.OpenapiInnerToken;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.UserTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;
import com.tencent.videolite.android.loginimpl.LoginRequestMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.threading.ThreadDispatcher;
import app.ui.util.ServerTimeUtils;
import app.config.flags.AppContextHolder;
import app.login.account.AccountUtils;
import app.login.account.LoginStorage;
import app.login.action.LoginHandler;
import app.login.action.DoLoginParams;
import app.activity.util.ActivityMonitor;
import login.LoginHelper;
import app.login.LoginObservable;
import app.login.LoginUtils;
import app.login.view.LoginExpireDialogs;

/**
 * Handler for Weibo accounts; getInstance hands out one shared instance whose fields are read and
 * written by both the callers and the request callbacks.
 */
public class WeiBoLoginEntity implements LoginHandler {

    public static final String TAG = "NEW_LOGIN_WeiBoLoginEntity";
    public static WeiBoLoginEntity sInstance;
    /**
     * Integer.MIN_VALUE in the three request-id fields means no request of that kind is tracked,
     * so nothing needs cancelling before a new one is sent.
     */
    public int loginRequestId;
    public int logoutRequestId;
    public volatile int refreshRequestId;
    /**
     * Stamped in requestRefresh with ServerTimeUtils.currentTimeMillis(); refresh() compares
     * against it to throttle repeated calls.
     */
    public volatile long lastRefreshTime;
    /**
     * Set when a refresh reports an expired login and cleared only by a successful login; while
     * true, refresh() does nothing.
     */
    public boolean tokenOverdue;
    /**
     * Copied from params.isSilent on each login() call and read when that login's result arrives.
     */
    public boolean switchLogin;
    public LoginRequestMgr requestMgr;

    /**
     * Registers the request listener here, so every result from requestMgr goes back into this
     * instance's state.
     */
    public WeiBoLoginEntity() {
        this.loginRequestId = Integer.MIN_VALUE;
        this.logoutRequestId = Integer.MIN_VALUE;
        this.refreshRequestId = Integer.MIN_VALUE;
        this.lastRefreshTime = 0;
        this.tokenOverdue = false;
        this.requestMgr = new LoginRequestMgr();
        this.requestMgr.setListener(createRequestListener());
    }

    /**
     * Lazily creates the shared instance on first call; the class lock stops two threads from each
     * building one.
     */
    public static WeiBoLoginEntity getInstance() {
        if (sInstance == null) {
            synchronized (WeiBoLoginEntity.class) {
                if (sInstance == null) {
                    sInstance = new WeiBoLoginEntity();
                }
            }
        }
        return sInstance;
    }

    private LoginRequestMgr.LoginResultListener createRequestListener() {
        return new LoginRequestMgr.LoginResultListener() {
            @Override
            public void onLoginResult(int errCode, UserAccount userAccount, NewLoginResponse r) {
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissLoadingOnMainThread();
                    }
                });
                // A null response is reported with the network-error string; otherwise the
                // server's own message is used, even when errCode is 0.
                String errMsg = r == null ? AppContextHolder.getAppContext().getResources().getString(R.string.loginimpl_module_login_error_net_connect_error_str) : r.strErrMsg;
                //						登录完成后续逻辑
                LogTools.dispatchAction("SimpleTracer", "LoginImpl_Request", "", "onLoginFinish(errCode" + errCode + ",errMsg=" + errMsg+")");
                WeiBoUserAccount tmp = (WeiBoUserAccount) userAccount;
                // The account is filled from the server tokens only on success with a response; on
                // failure the SDK account is just logged.
                if (errCode == 0 && r != null) {
                    tmp = fillAccount(tmp, r.userTokenInfo, r.innerToken, r.openapiInnerToken);
                }
                LoginLog.i(TAG, "onWeiBoLoginFinish errCode:" + errCode + " userAccount:" + tmp);
                if (errCode == 0) {
                    // A success code with no account is turned into -100, so the rest of the
                    // method treats it as a failed login.
                    if (tmp != null) {
//							 设置登录类型
                        LoginStorage.clearOtherAccounts(4);
                        LoginStorage.saveMajorLoginType(4);
                        LoginStorage.saveWeiboAccount(tmp);
                        tokenOverdue = false;
                    } else {
                        errCode = -100;
                    }
                }
                if (errCode == 0) {
                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_success_str);
                } else {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), errMsg);
                }
                // When the login was started with isSilent set, a switch-login notification goes
                // out as well as the normal login one.
                if (switchLogin) {
                    LoginObservable.getInstance().notifySwitchLogin(0x2, errCode, errMsg);
                }
                LoginObservable.getInstance().notifyLogin(4, errCode, errMsg);
            }

            @Override
            public void onLogoutResult(int errCode, UserAccount userAccount) {

            }

            @Override
            public void onRefreshResult(int errCode, UserAccount userAccount, NewRefreshTokenResponse r) {
                //		刷新后续逻辑
                refreshRequestId = Integer.MIN_VALUE;
                // server codes for a lost or expired login are handled as a local token expiry
                if (errCode == 1107 || errCode == 1006) {
                    errCode = -102;
                }
                if (errCode == 1119) {
                    errCode = -103;
                }
                // On expiry the account is not updated; onTokenOverdue logs out, which clears the
                // stored Weibo account and resets the major login type.
                if (errCode == -102 || errCode == -103) {
                    tokenOverdue = true;
                    onTokenOverdue();
                    return;
                }
                WeiBoUserAccount tmp = (WeiBoUserAccount) userAccount;
                if (errCode == 0 && r != null) {
                    tmp = fillAccount(tmp, r.userTokenInfo, r.innerToken, r.openapiInnerToken);
                }
                // The result is dropped if the token went overdue meanwhile or Weibo is no longer
                // the major login type. For example, after logout() sets type 0, a late refresh
                // saves nothing and notifies no one.
                if (!tokenOverdue && 4 == LoginStorage.getMajorLoginType()) {
                    if (errCode == 0 && tmp != null) {
                        LoginStorage.saveMajorLoginType(4);
                        LoginStorage.saveWeiboAccount(tmp);
                    }
                    LoginObservable.getInstance().notifyRefresh(4, errCode);
                }
            }
        };
    }

    /**
     * Mutates and returns the same account object, so tmpAccount must be non-null. Each token
     * source is applied only when present, so missing parts keep their old values. Expiry values
     * are multiplied by 1000 in long arithmetic, so 7200 becomes 7200000 without int overflow.
     */
    private WeiBoUserAccount fillAccount(WeiBoUserAccount tmpAccount, UserTokenInfo loginToken, STInnerToken tokenInfo, Map<String, OpenapiInnerToken> openApiInnerTokens) {
        tmpAccount.setCreateTime(System.currentTimeMillis());
        if (loginToken != null && loginToken.stOauthTokenInfo != null) {
            tmpAccount.setOpenId(loginToken.stOauthTokenInfo.strOpenid);
            tmpAccount.setAccessToken(loginToken.stOauthTokenInfo.strAccesstoken);
            tmpAccount.setExpiresIn(loginToken.stOauthTokenInfo.dwAccesstokenExpireTime * 1000L);
        }
        if (loginToken != null && loginToken.stUserInfo != null) {
            tmpAccount.setHeadImgUrl(AccountUtils.getAvatarOrDefault(loginToken.stUserInfo.strHead));
            // The inner user id, or "" when there is no inner token, is passed as the fallback to
            // getDisplayName alongside the nickname.
            String openId = tokenInfo == null ? "" : String.valueOf(tokenInfo.lUserid);
            tmpAccount.setNickName(AccountUtils.getDisplayName(loginToken.stUserInfo.strNick, openId));
            tmpAccount.setExtentAccountList(AccountUtils.getAccounts(loginToken.stUserInfo));
        }
        if (tokenInfo != null) {
            tmpAccount.setInnerTokenId(String.valueOf(tokenInfo.lUserid));
            tmpAccount.setInnerTokenValue(tokenInfo.strVideotoken);
            tmpAccount.setInnerExpiresIn(tokenInfo.dwExpireTime * 1000L);
        }
        // A null map leaves the account's existing map alone; otherwise the map is replaced, and
        // entries with null values are skipped.
        if (openApiInnerTokens != null) {
            Map<String, OpenApiInnerTokenBean> tokenMap = new HashMap<>();
            for (Map.Entry<String, OpenapiInnerToken> entry : openApiInnerTokens.entrySet()) {
                OpenapiInnerToken token = entry.getValue();
                if (token != null) {
                    OpenApiInnerTokenBean bean = new OpenApiInnerTokenBean(token.yspAppid, token.yspOpenid, token.yspVideoToken);
                    tokenMap.put(entry.getKey(), bean);
                }
            }
            tmpAccount.setOpenApiInnerTokenBeanMap(tokenMap);
        }
        return tmpAccount;
    }

    /**
     * Returns an empty list when the account has no access token; the login request is still sent
     * with that empty list.
     */
    private ArrayList<CurLoginToken> buildLoginTokens(WeiBoUserAccount userAccount) {
        ArrayList<CurLoginToken> result = new ArrayList<CurLoginToken>();
        if (!TextUtils.isEmpty(userAccount.getAccessToken())) {
            CurLoginToken token = new CurLoginToken();
            token.eTokenType = 110;
            OauthTokenInfo tokenInfo = new OauthTokenInfo();
            tokenInfo.strOpenid = userAccount.getOpenId();
            tokenInfo.strAccesstoken = userAccount.getAccessToken();
            tokenInfo.strRefreshtoken = userAccount.getRefreshToken();
            token.stOauthTokenInfo = tokenInfo;
            result.add(token);
        }
        return result;
    }

    /**
     * Always returns exactly one token of type 112, built from the account's current openid,
     * access token and refresh token.
     */
    private ArrayList<CurLoginToken> buildLogoutTokens(WeiBoUserAccount userAccount) {
        ArrayList<CurLoginToken> result = new ArrayList<CurLoginToken>();
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 112;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strOpenid = userAccount.getOpenId();
        tokenInfo.strAccesstoken = userAccount.getAccessToken();
        tokenInfo.strRefreshtoken = userAccount.getRefreshToken();
        token.stOauthTokenInfo = tokenInfo;
        result.add(token);
        return result;
    }

    /**
     * Unlike the login list, this always holds one entry and also carries the Weibo app key from
     * LoginConfig.
     */
    private synchronized ArrayList<CurLoginToken> buildRefreshTokens(WeiBoUserAccount userAccount) {
        ArrayList<CurLoginToken> result = new ArrayList<CurLoginToken>();
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 110;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strAppid = LoginConfig.getWeiboAppKey();
        tokenInfo.strOpenid = userAccount.getOpenId();
        tokenInfo.strAccesstoken = userAccount.getAccessToken();
        tokenInfo.strRefreshtoken = userAccount.getRefreshToken();
        token.stOauthTokenInfo = tokenInfo;
        result.add(token);
        return result;
    }

    /**
     * logout() runs first, so storage is cleared and any logout notification is sent before the
     * overdue notification. The dialog is shown only if the top activity is a CommonActivity that
     * has already shown its splash view.
     */
    private void onTokenOverdue() {
        logout();
        LoginObservable.getInstance().notifyOverdue(4);
        if (ActivityMonitor.getTopActivity() instanceof CommonActivity && ((CommonActivity) ActivityMonitor.getTopActivity()).hadSplashViewShown()) {
            LoginExpireDialogs.showWeiboExpireDialog(ActivityMonitor.getTopActivity());
        }
    }

    /**
     * Any earlier tracked login request is cancelled before the new id is stored, so only the
     * latest attempt is tracked; params.from is passed through as the confirm code.
     */
    private void requestLogin(DoLoginParams params, WeiBoUserAccount account) {
        int confirmCode = params.from;
        if (loginRequestId != Integer.MIN_VALUE) {
            requestMgr.cancelRequest(loginRequestId);
        }
        loginRequestId = requestMgr.login2(buildLoginTokens(account), account, confirmCode);
    }

    private void requestLogout(WeiBoUserAccount account) {
        if (logoutRequestId != Integer.MIN_VALUE) {
            requestMgr.cancelRequest(logoutRequestId);
        }
        logoutRequestId = requestMgr.logout2(buildLogoutTokens(account), account);
    }

    /**
     * The time is stamped before the request is sent, so the throttle in refresh() measures from
     * the moment of sending.
     */
    private synchronized void requestRefresh(WeiBoUserAccount account) {
        lastRefreshTime = ServerTimeUtils.currentTimeMillis();
        refreshRequestId = requestMgr.refreshToken(buildRefreshTokens(account), account);
    }

    /**
     * 微博是否已经登录
     */
    @Override
    public boolean isLoggedIn() {
        // A cached account of any type takes precedence over the stored Weibo account. Either one
        // counts as logged in only if isLogin() is true and it holds an inner token.
        UserAccount userAccount = LoginStorage.getCachedAccount();
        if(userAccount != null){
            return userAccount.isLogin() && userAccount.hasInnerToken();
        }

        WeiBoUserAccount account = LoginStorage.getWeiboAccount();
        return account == null ? false : account.isLogin() && account.hasInnerToken();
    }

    /**
     * 在weibo是当前账号的情况下注销账号
     */
    @Override
    public void logout() {
        // Only acts when type 4 is the major login type. The account is read before storage is
        // cleared, because the logout request still needs its tokens.
        WeiBoUserAccount account = null;
        if (4 == LoginStorage.getMajorLoginType()) {
            account = LoginStorage.getWeiboAccount();
            LoginStorage.saveMajorLoginType(0);
            LoginStorage.saveWeiboAccount(null);
        }
        // The server request and the logout notification happen only if the cleared account was
        // logged in; otherwise storage is just reset.
        if (account != null && account.isLogin()) {
            requestLogout(account);
            //		 notify logout callback
            LoginObservable.getInstance().notifyLogout(4);
        }
    }


    @Override
    public synchronized void refresh() {
        // While the token is overdue every refresh is ignored, so a failed session is not retried
        // until the user logs in again.
        if (tokenOverdue) {
            return;
        }
        WeiBoUserAccount account = LoginStorage.getWeiboAccount();
        if (account == null || !account.isLogin()) {
            return;
        }
        // With no refresh pending, one is sent straight away.
        if (refreshRequestId == Integer.MIN_VALUE) {
            requestRefresh(account);
        } else {
            // A pending refresh is replaced only when it is older than 3000 in
            // ServerTimeUtils.currentTimeMillis() units. Example: sent at 10000, a call at 12000 is ignored
            // and a call at 13500 cancels and resends.
            if (ServerTimeUtils.currentTimeMillis() - lastRefreshTime > 3 * 1000) {
                requestMgr.cancelRequest(refreshRequestId);
                requestRefresh(account);
            }
        }
    }

    @Override
    public InnerUserAccount getAccount() {
        // Returns null when there is no stored Weibo account or it lacks an inner token id.
        // Otherwise the inner token, openid, profile fields, create time and inner expiry are
        // copied into a new InnerUserAccount.
        UserAccount userAccount = LoginStorage.getWeiboAccount();
        InnerUserAccount result = null;
        if(userAccount == null || TextUtils.isEmpty(userAccount.getInnerTokenId())){
            return result;
        }
        result = new InnerUserAccount(userAccount.getInnerTokenId(), userAccount.getInnerTokenValue(), userAccount.getOpenId(), userAccount.getNickName(), userAccount.getHeadImgUrl(), userAccount.getCreateTime(), userAccount.getInnerExpiresIn());
        return result;
    }

    @Override
    public void login(final DoLoginParams params) {
        // Without params or an activity the call returns at once, and switchLogin keeps its
        // previous value.
        if (params == null || params.activity == null) {
            return;
        }
        switchLogin = params.isSilent;
        WeiBoLoginManager.getInstance().doLogin(params.activity, new OnLoginListener() {
            @Override
            public void onStart() {
                // The loading dialog is shown on the main thread when the SDK starts. It is
                // dismissed in onFail, onCancel or the server result callback.
                LoginHelper.sIsFirstSwitchFront = true;
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        DialogHelper.showLoading(params.activity, "", true);
                    }
                });
            }

            @Override
            public void onSuc(int type, UserAccount user) {
                // A successful SDK sign-in is not final: the account is sent to the server through
                // requestLogin, and the loading dialog stays up until onLoginResult.
                LoginLog.ddf(TAG, "weibo handleLoginResult(sso=%s) asMain=%b", user.toString(), params.isMainAccount);
                requestLogin(params, (WeiBoUserAccount) user);
            }

            @Override
            public void onFail(final int errCode, String msg) {
                LoginLog.i(TAG, "weibo onFail errCode:" + errCode + "  errMsg:" + msg);
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure code is reported before the UI reacts. Code -8 opens the
                        // dialog from showWeiboNotInstalledDialog, and every other code shows the
                        // generic login-failed toast.
                        LoginUtils.reportLoginRetcode("weibo", 2, errCode);
                        DialogHelper.dismissLoadingOnMainThread();
                        if (-8 == errCode) {
                            LoginExpireDialogs.showWeiboNotInstalledDialog(params.activity);
                        } else {
                            ToastHelper.showDefaultToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_failed);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                // On cancel only the loading dialog is dismissed; no toast, report or notification
                // is sent.
                ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        DialogHelper.dismissLoadingOnMainThread();
                    }
                });
            }
        });
    }
}
