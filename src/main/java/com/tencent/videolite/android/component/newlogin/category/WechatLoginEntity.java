/*
 * Signs users in and out with WeChat and keeps the stored WeChat account and its tokens current.
 * login() gets a WeChat code through a QR-code or fast-login flow, whose callback wraps the code
 * in a type-101 token and sends it through LoginRequestMgr. Every server result comes back through
 * the single listener installed in the constructor. That listener merges the response into a
 * WXUserAccount, saves it through LoginStorage under login type 1, shows a toast and notifies
 * LoginObservable. logout() sends a type-100 token refresh with the stored OAuth tokens, and
 * refresh() clears the stored account and sends a type-102 request. Request ids use
 * Integer.MIN_VALUE to mean "none pending", and tokenInvalid blocks refresh handling once the
 * login has expired.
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
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;
import com.tencent.qqlive.modules.login.wxlogin.WXFastLoginManager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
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

import app.login.ImageObservable;
import app.login.LoginObservable;
import app.login.LoginUtils;
import app.login.view.LoginExpireDialogs;
import app.threading.ThreadDispatcher;
import app.ui.util.TimeUtils;
import app.activity.util.ActivityMonitor;
import app.login.account.AccountUtils;
import app.login.account.LoginStorage;
import app.login.action.DoLoginParams;
import app.login.action.LoginHandler;
import login.LoginHelper;
import app.config.flags.AppContextHolder;

/**
 * LoginHandler for WeChat, which is stored and reported under login type 1 in every LoginStorage
 * and LoginObservable call here.
 */
public class WechatLoginEntity implements LoginHandler {

    public static final String TAG = "NEW_LOGIN_WechatLoginEntity";

    /**
     * Sends every login, logout2 and refresh request, so all results arrive through the one
     * listener set in the constructor.
     */
    public LoginRequestMgr loginRequestMgr;

    /**
     * 正在登录的请求id
     */
    public int pendingLoginId;

    /**
     * 正在刷新登录态的请求id
     */
    public int pendingRefreshId;

    /**
     * 正在刷新的请求id
     */
    public volatile int refreshRequestId;

    /**
     * token是否失效
     */
    public boolean tokenInvalid;

    /**
     * Server time in milliseconds of the last requestRefresh; logout() uses it to decide whether a
     * pending refresh is old enough to replace.
     */
    public volatile long lastRefreshTime;

    /**
     * Created lazily by getInstance().
     */
    public static WechatLoginEntity instance;

    /**
     * 此次登录是不是作为主号登录
     */
    public boolean asMainLogin;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static WechatLoginEntity getInstance() {
        if (instance == null) {
            synchronized (WechatLoginEntity.class) {
                if (instance == null) {
                    instance = new WechatLoginEntity();
                }
            }
        }
        return instance;
    }

    /**
     * Integer.MIN_VALUE marks "no request pending" for all three request ids, and the cancel
     * checks compare against it.
     */
    public WechatLoginEntity() {
        pendingLoginId = Integer.MIN_VALUE;
        pendingRefreshId = Integer.MIN_VALUE;
        refreshRequestId = Integer.MIN_VALUE;
        tokenInvalid = false;
        lastRefreshTime = 0;
        loginRequestMgr = new LoginRequestMgr();
        loginRequestMgr.setListener(createLoginRequestListener());
    }

    /**
     * 微信登录完成监听
     *
     * @return LoginResultListener
     */
    private LoginRequestMgr.LoginResultListener createLoginRequestListener() {
        // Routes LoginRequestMgr results: login results save and announce the account, and refresh
        // results either expire the login or update the stored tokens.
        return new LoginRequestMgr.LoginResultListener() {
            @Override
            public void onLoginResult(int errCode, UserAccount userAccount,
                    NewLoginResponse resp) {
                LoginLog.i(TAG, "onWXLoginFinish errCode:" + errCode + " userAccount:" + userAccount);

                // The server's message is used when a response exists, otherwise a network-error
                // string; on success it is still passed to observers, but the toast uses the
                // success text.
                String sErrMsg = (resp == null) ?
                        AppContextHolder.getAppContext()
                                .getResources()
                                .getString(R.string.loginimpl_module_login_error_net_connect_error_str) :
                        resp.strErrMsg;

                WXUserAccount newAccount = (WXUserAccount) userAccount;
                // Only a successful result that has a response body is merged into the account;
                // otherwise the account stays as the manager returned it.
                if (errCode == 0 && resp != null) {
                    newAccount = fillAccountInfo(newAccount, resp.userTokenInfo,
                            resp.innerToken, resp.openapiInnerToken);
                }

                // On success WeChat becomes the only stored account type and the major login type,
                // and tokenInvalid is reset so later refresh results are handled again; a success
                // without an account is turned into -100 and reported as a failure.
                if (0 == errCode) {
                    if (newAccount != null) {
                        LoginStorage.clearOtherAccounts(1);
                        LoginStorage.saveMajorLoginType(1);
                        LoginStorage.saveWechatAccount(newAccount);
                        tokenInvalid = false;
                    } else {
                        errCode = -100;
                    }
                }

                if (0 == errCode) {
                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(),
                            R.string.loginimpl_module_login_success_str);
                } else {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), sErrMsg);
                }
                // asMainLogin comes from loginType.isSilent in login(); when it is set, observers
                // also get a switch-login notice before the ordinary login notice.
                if (asMainLogin) {
                    LoginObservable.getInstance().notifySwitchLogin(1, errCode, sErrMsg);
                }
                LoginObservable.getInstance().notifyLogin(1, errCode, sErrMsg);
            }

            @Override
            public void onRefreshResult(int errCode,
                    UserAccount userAccount,
                    NewRefreshTokenResponse resp) {
                // Cleared first, whatever the outcome, so logout() can start a new refresh at
                // once.
                refreshRequestId = Integer.MIN_VALUE;

                // 这些错误码按登录态失效处理
                if (errCode == 1107
                        || errCode == 1006) {
                    errCode = -102;
                }
                if (errCode == 1119) {
                    errCode = -103;
                }
                if (errCode == -102
                        || errCode == -103) {
                    tokenInvalid = true;
                    logoutAndShowLogin();
                    return;
                }

                WXUserAccount newAccount = (WXUserAccount) userAccount;
                if (errCode == 0 && resp != null) {
                    newAccount = fillAccountInfo(newAccount, resp.userTokenInfo,
                            resp.innerToken, resp.openapiInnerToken);
                }
                // The refreshed account is saved only while the token is still valid and WeChat is
                // still the major login type, so a late result cannot restore a cleared login;
                // observers are told the code even when it is a failure.
                if (!tokenInvalid && 1 == LoginStorage.getMajorLoginType()) {
                    if (newAccount != null && errCode == 0) {
                        LoginStorage.saveMajorLoginType(1);
                        LoginStorage.saveWechatAccount(newAccount);
                    }
                    LoginObservable.getInstance().notifyRefresh(1, errCode);
                }
            }

            @Override
            public void onLogoutResult(int errCode, UserAccount userAccount) {
                // nothing todo currently
            }
        };
    }

    /**
     * Stamps the account with the current time and copies each part of the response that is
     * present, so missing parts leave earlier values untouched. Expiry values are multiplied by
     * 1000L to become milliseconds, for example 7200 → 7 200 000, and the long literal makes the
     * product a long. The display-name user id is "" when innerToken is null, and open-API tokens
     * with null values are skipped.
     */
    private WXUserAccount fillAccountInfo(WXUserAccount account, UserTokenInfo info,
            STInnerToken innerToken,
            Map<String, OpenapiInnerToken> openapiInnerToken) {
        long now = System.currentTimeMillis();
        account.setCreateTime(now);

        if (info != null && info.stOauthTokenInfo != null) {
            account.setOpenId(info.stOauthTokenInfo.strOpenid);
            account.setAccessToken(info.stOauthTokenInfo.strAccesstoken);
            account.setRefreshToken(info.stOauthTokenInfo.strRefreshtoken);
            account.setExpiresIn(info.stOauthTokenInfo.dwAccesstokenExpireTime * 1000L);
        }
        if (info != null && info.stUserInfo != null) {
            account.setHeadImgUrl(AccountUtils.getAvatarOrDefault(info.stUserInfo.strHead));
            String userId = innerToken == null ? "" : String.valueOf(innerToken.lUserid);
            account.setNickName(AccountUtils.getDisplayName(info.stUserInfo.strNick, userId));
            account.setExtentAccountList(AccountUtils.getAccounts(info.stUserInfo));
        }
        if (innerToken != null) {
            account.setInnerTokenId(String.valueOf(innerToken.lUserid));
            account.setInnerTokenValue(innerToken.strVideotoken);
            account.setInnerExpiresIn(innerToken.dwExpireTime * 1000L);
        }
        if (openapiInnerToken != null) {
            Map<String, OpenApiInnerTokenBean> openApiInnerTokenBeanMap = new HashMap<>();
            for (Map.Entry<String, OpenapiInnerToken> entry : openapiInnerToken.entrySet()) {
                String key = entry.getKey();
                OpenapiInnerToken tokenBean = entry.getValue();
                if (tokenBean != null) {
                    OpenApiInnerTokenBean openApiInnerTokenBean = new OpenApiInnerTokenBean(
                            tokenBean.yspAppid, tokenBean.yspOpenid,
                            tokenBean.yspVideoToken);
                    openApiInnerTokenBeanMap.put(key, openApiInnerTokenBean);
                }
            }
            account.setOpenApiInnerTokenBeanMap(openApiInnerTokenBeanMap);
        }
        return account;
    }

    /**
     * Adapts the WeChat SDK callbacks; success, cancel and failure all reset
     * LoginHelper.sIsFirstSwitchFront, while onStart does nothing.
     */
    private OnLoginListener createOnLoginListener(final DoLoginParams params) {
        return new OnLoginListener() {

            // errCode is unused; only the WeChat code is copied into a fresh account, so the
            // server login request carries nothing else from the SDK result.
            private void handleLoginResult2(int errCode, final WXUserAccount newAccount) {
                LoginHelper.sIsFirstSwitchFront = true;

                LoginLog.ddf(TAG, "onSuc handleLoginResult(sso=%s) asMain=%b",
                        newAccount.toString(), params.isMainAccount);
                WXUserAccount loginAccount = new WXUserAccount();
                loginAccount.setWXCode(newAccount.getWXCode());
                WechatLoginEntity.this.requestLoginWithTokens(params, loginAccount);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {
                LoginHelper.sIsFirstSwitchFront = true;
            }

            @Override
            public void onFail(final int errCode, final String errMsg) {
                LoginHelper.sIsFirstSwitchFront = true;
                LoginLog.i(TAG, "onFail errCode:" + errCode + "  errMsg:" + errMsg);
                // Failure handling runs on the main thread because it shows dialogs and toasts. -2
                // shows the not-installed dialog, -5 and -6 tell image observers that work stopped
                // or started, and any other code shows a generic failure toast.
                ThreadDispatcher.getInstance().runOnMainThread(() -> {
                    LoginUtils.reportLoginRetcode("wx", 2, errCode);
                    if (-2 == errCode) {
                        LoginExpireDialogs
                                .showWxNotInstalledDialog(ActivityMonitor.getTopActivity());
                    } else if (-5 == errCode) {
                        ImageObservable.getInstance().notifyStopped();
                    } else if (-6 == errCode) {
                        ImageObservable.getInstance().notifyStarted();
                    } else {
                        ToastHelper
                                .showDefaultToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_failed);
                    }
                });
            }

            @Override
            public void onSuc(int errCode, UserAccount userAccount) {
                handleLoginResult2(errCode, (WXUserAccount) userAccount);
            }
        };
    }

    /**
     * 使用微信code请求登录
     */
    private void requestLoginWithTokens(DoLoginParams loginType, WXUserAccount account) {
        // An earlier pending login is cancelled so that only the newest code is sent; the new
        // request id is kept so the next call can cancel it.
        if (pendingLoginId != Integer.MIN_VALUE) {
            loginRequestMgr.cancelRequest(pendingLoginId);
        }
        ArrayList<CurLoginToken> tokens = buildLoginTokens(account);
        pendingLoginId = loginRequestMgr.login2(tokens, account, loginType.from);
    }

    /**
     * Returns an empty list when the account has no WeChat code; otherwise it returns one type-101
     * token holding the app id and the code.
     */
    private ArrayList<CurLoginToken> buildLoginTokens(WXUserAccount account) {
        ArrayList<CurLoginToken> logtokens = new ArrayList<>();

        if (!TextUtils.isEmpty(account.getWXCode())) {
            CurLoginToken item = new CurLoginToken();
            item.eTokenType = 101;

            OauthTokenInfo info = new OauthTokenInfo();
            info.strAppid = LoginConfig.getWXAppID();
            info.strCode = account.getWXCode();

            item.stOauthTokenInfo = info;
            logtokens.add(item);
        }
        return logtokens;
    }

    /**
     * 登出并弹出过期提示
     */
    private void logoutAndShowLogin() {
        // 如果token过期，清除本地缓存的登录态
        refresh();
        // refresh() has already cleared the stored WeChat account before observers hear that the
        // login is overdue.
        LoginObservable.getInstance().notifyOverdue(1);

        // The expiry dialog is shown only on a CommonActivity that has already shown its splash
        // view; otherwise the user is just signed out.
        if (ActivityMonitor.getTopActivity() instanceof CommonActivity
                && ((CommonActivity) ActivityMonitor.getTopActivity()).hadSplashViewShown()) {
            LoginExpireDialogs.showWxExpireDialog(ActivityMonitor.getTopActivity());
        }
    }

    /**
     * A cached account, when one exists, decides the answer alone; the stored WeChat account is
     * checked only when there is no cached account, and both need a login plus an inner token.
     */
    @Override
    public boolean isLoggedIn() {
        UserAccount account = LoginStorage.getCachedAccount();
        if (account != null) {
            return account.isLogin() && account.hasInnerToken();
        }
        account = LoginStorage.getWechatAccount();
        return account != null && account.isLogin() && account.hasInnerToken();
    }

    @Override
    public void refresh() {
        // The account is read and cleared only when WeChat is the major login type, which is then
        // set to 0; the server request and the logout notice follow only if that account was
        // logged in.
        int type = LoginStorage.getMajorLoginType();
        WXUserAccount account = null;
        if (1 == type) {
            account = LoginStorage.getWechatAccount();
            LoginStorage.saveMajorLoginType(0);
            LoginStorage.saveWechatAccount(null);
        }
        if (account != null && account.isLogin()) {
            requestRefreshToken(account);
            LoginObservable.getInstance().notifyLogout(1);
        }
    }

    /**
     * Cancels any pending request of this kind, then sends the type-102 tokens through logout2 and
     * returns the new request id.
     */
    public int requestRefreshToken(WXUserAccount account) {
        if (pendingRefreshId != Integer.MIN_VALUE) {
            loginRequestMgr.cancelRequest(pendingRefreshId);
        }
        ArrayList<CurLoginToken> tokens = buildRefreshTokens(account);
        pendingRefreshId = loginRequestMgr.logout2(tokens, account);
        return pendingRefreshId;
    }

    /**
     * Always returns exactly one type-102 token built from the app id and the stored WeChat code.
     */
    private ArrayList<CurLoginToken> buildRefreshTokens(WXUserAccount account) {
        ArrayList<CurLoginToken> rtokens = new ArrayList<>();

        CurLoginToken ritem = new CurLoginToken();
        ritem.eTokenType = 102;

        OauthTokenInfo rinfo = new OauthTokenInfo();
        rinfo.strAppid = LoginConfig.getWXAppID();
        rinfo.strCode = account.getWXCode();
        ritem.stOauthTokenInfo = rinfo;

        rtokens.add(ritem);
        return rtokens;
    }

    /**
     * Does nothing once the token is marked invalid or when no WeChat account is logged in. A
     * pending refresh is replaced only after 3000 ms of server time: if it started at 10 000, a
     * call at 12 500 (2 500 ms later) is ignored, while one at 13 500 (3 500 ms later) cancels it
     * and sends a new one.
     */
    @Override
    public synchronized void logout() {
        if (tokenInvalid) {
            return;
        }
        WXUserAccount account = LoginStorage.getWechatAccount();
        if (account == null || !account.isLogin()) {
            return;
        }
        if (refreshRequestId == Integer.MIN_VALUE) {
            requestRefresh(account);
        } else if (TimeUtils.getServerTimeMillis() - lastRefreshTime > 3000) {
            loginRequestMgr.cancelRequest(refreshRequestId);
            requestRefresh(account);
        }
    }

    /**
     * The time is recorded before sending, so overlapping logout() calls measure from this
     * request.
     */
    private synchronized void requestRefresh(WXUserAccount account) {
        lastRefreshTime = TimeUtils.getServerTimeMillis();
        ArrayList<CurLoginToken> tokens = buildSessionTokens(account);
        refreshRequestId = loginRequestMgr.refreshToken(tokens, account);
    }

    /**
     * One type-100 token carrying the stored openid, access token and refresh token together with
     * the app id.
     */
    private synchronized ArrayList<CurLoginToken> buildSessionTokens(WXUserAccount account) {
        ArrayList<CurLoginToken> logtokens = new ArrayList<>();

        CurLoginToken item = new CurLoginToken();
        item.eTokenType = 100;

        OauthTokenInfo info = new OauthTokenInfo();
        info.strOpenid = account.getOpenId();
        info.strAppid = LoginConfig.getWXAppID();
        info.strAccesstoken = account.getAccessToken();
        info.strRefreshtoken = account.getRefreshToken();

        item.stOauthTokenInfo = info;
        logtokens.add(item);
        return logtokens;
    }

    /**
     * Returns null unless the stored WeChat account has an inner token id; otherwise it returns an
     * InnerUserAccount built from the stored fields.
     */
    @Override
    public InnerUserAccount getAccount() {
        WXUserAccount account = LoginStorage.getWechatAccount();
        if (account != null && !TextUtils.isEmpty(account.getInnerTokenId())) {
            return new InnerUserAccount(account.getInnerTokenId(), account.getInnerTokenValue(),
                    account.getOpenId(), account.getNickName(),
                    account.getHeadImgUrl(),
                    account.getCreateTime(), account.getInnerExpiresIn());
        }
        return null;
    }

    @Override
    public void login(DoLoginParams loginType) {
        // Calls with no params or no activity are ignored, so asMainLogin keeps its previous
        // value.
        if (loginType == null || loginType.activity == null) {
            return;
        }
        asMainLogin = loginType.isSilent;
        LoginLog.ddf(TAG, "doLogin (params=%b)", loginType.toString());
        // Both flows share the listener from createOnLoginListener, so either one ends in
        // requestLoginWithTokens with the WeChat code.
        if (loginType.isFullScreen) {
            new WxQrLoginEntity().loginWithQRCode(createOnLoginListener(loginType));
        } else {
            WXFastLoginManager.getInstance().doLogin(loginType.activity,
                    createOnLoginListener(loginType));
        }
    }

}
