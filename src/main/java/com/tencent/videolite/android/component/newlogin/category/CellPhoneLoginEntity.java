/*
 * Handles a phone-number login through a single lazily created shared instance: it checks the
 * login parameters, builds token lists for one-key or phone-and-code login, and sends them through
 * one LoginRequestMgr. The same listener receives the results of every request the instance sends.
 * On success it fills a CellphoneUserAccount from the response, stores it under type code 5 and
 * notifies LoginObservable. The three request ids use Integer.MIN_VALUE to mean no request is
 * pending, and each request cancels a pending one of its kind before starting. refreshBlocked is
 * set when the server rejects a token check, which stops later checks and refresh notifications
 * until a later login succeeds.
 */
package com.tencent.videolite.android.component.newlogin.category;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.bean.OpenApiInnerTokenBean;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.component.log.LogTools;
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
import app.login.LoginObservable;
import app.login.account.AccountUtils;
import app.login.account.LoginStorage;
import app.login.action.DoLoginParams;
import app.login.action.LoginHandler;
import app.login.action.LoginHandler.LoginCallback;
import app.login.view.LoginExpireDialogs;
import app.ui.util.TimeUtils;
import app.config.flags.AppContextHolder;

public class CellPhoneLoginEntity implements LoginHandler {
    public static final String TAG = "NEW_LOGIN_CellPhoneLoginEntity";
    /**
     * Created in the constructor and wired to createLoginCallback, so every request below reports
     * back to that one listener.
     */
    public LoginRequestMgr loginRequestMgr;
    /**
     * Integer.MIN_VALUE means no login request to cancel; it is overwritten by each new login and
     * never reset back.
     */
    public int loginRequestId;
    public int refreshRequestId;
    /**
     * Reset to Integer.MIN_VALUE by onRefreshResult, which is how logout() knows whether a token
     * check is still pending.
     */
    public volatile int tokenRequestId;
    /**
     * Server time in milliseconds at which the last token check began, used by logout() to
     * throttle restarts.
     */
    public volatile long lastCheckTime;
    /**
     * Set when a token check fails with a mapped verification code and cleared by a successful
     * login; while true, logout() does nothing and refresh results are not saved or broadcast.
     */
    public boolean refreshBlocked;
    public boolean toastEnabled;
    /**
     * Copied from params.isSilent on each login; when true, login results are also sent as a
     * switch-login notification.
     */
    public boolean notifyOnFail;
    public static CellPhoneLoginEntity instance;

    public CellPhoneLoginEntity() {
        this.loginRequestId = Integer.MIN_VALUE;
        this.refreshRequestId = Integer.MIN_VALUE;
        this.tokenRequestId = Integer.MIN_VALUE;
        this.lastCheckTime = 0;
        this.refreshBlocked = false;
        this.toastEnabled = false;

        this.loginRequestMgr = new LoginRequestMgr();
        this.loginRequestMgr.setListener(createLoginCallback());
    }

    /**
     * Double-checked locking: only the first caller that sees null inside the class lock creates
     * the instance.
     */
    public static CellPhoneLoginEntity getInstance() {
        if (instance == null) {
            synchronized (CellPhoneLoginEntity.class) {
                if (instance == null) {
                    instance = new CellPhoneLoginEntity();
                }
            }
        }
        return instance;
    }

    private LoginRequestMgr.LoginResultListener createLoginCallback() {
        return new LoginRequestMgr.LoginResultListener() {
            @Override
            public void onLoginResult(int respCode, UserAccount account, NewLoginResponse rsp) {
                int errCode = respCode;
                // With no response body, the error text falls back to the localized network-error
                // string; otherwise the server's message is used even when the login succeeds.
                String errMsg = rsp == null
                        ? AppContextHolder.getAppContext().getResources().getString(R.string.loginimpl_module_login_error_net_connect_error_str)
                        : rsp.strErrMsg;
                LogTools.dispatchAction("SimpleTracer", "LoginImpl_Request", "", "onLoginFinish(errCode" + errCode + ",errMsg=" + errMsg + ")");

                CellphoneUserAccount loginAccount = (CellphoneUserAccount) account;
                // The account is filled only when both the code is 0 and a response exists, so a
                // success with no body keeps the unfilled passed-in account.
                if (respCode == 0 && rsp != null) {
                    loginAccount = fillAccount(loginAccount, rsp.userTokenInfo, rsp.innerToken, rsp.openapiInnerToken);
                }

                if (respCode == 0) {
                    if (loginAccount != null) {
                        // A successful login replaces any other stored account, then records type
                        // 5 as the major login type before saving this account.
                        LoginStorage.clearOtherAccounts(5);
                        LoginStorage.saveMajorLoginType(5);
                        LoginStorage.saveCellphoneAccount(loginAccount);
                        CellPhoneLoginEntity.this.refreshBlocked = false;
                    } else {
                        // A success code with no account is reported as -100, so the toasts and
                        // notifications below treat it as a failure.
                        errCode = -100;
                    }
                }

                if (errCode == 0) {
                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.loginimpl_module_login_success_str);
                } else {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), errMsg);
                }

                // The switch-login notification goes out before the general login notification,
                // and only when the last login asked for it.
                if (CellPhoneLoginEntity.this.notifyOnFail) {
                    LoginObservable.getInstance().notifySwitchLogin(2, errCode, errMsg);
                }
                LoginObservable.getInstance().notifyLogin(5, errCode, errMsg);

            }

            @Override
            public void onRefreshResult(int respCode, UserAccount account, NewRefreshTokenResponse rsp) {
                // Clearing the id first lets the next logout() start a fresh token check at once,
                // whatever this result was.
                CellPhoneLoginEntity.this.tokenRequestId = Integer.MIN_VALUE;

                // Map server verification and blacklist errors to login-level codes
                if (respCode == 1107
                        || respCode == 1006) {
                    respCode = -102;
                }

                if (respCode == 1119) {
                    respCode = -103;
                }
                // Both mapped codes block further checks and run the expiry handling, returning
                // before the account is saved or a refresh is broadcast.
                switch (respCode) {
                    case -102:
                    case -103:
                        CellPhoneLoginEntity.this.refreshBlocked = true;
                        CellPhoneLoginEntity.this.finishLoginExpired();
                        return;
                }

                CellphoneUserAccount loginAccount = (CellphoneUserAccount) account;
                if (respCode == 0 && rsp != null) {
                    loginAccount = fillAccount(loginAccount, rsp.userTokenInfo, rsp.innerToken, rsp.openapiInnerToken);
                }

                // Results are dropped once checks are blocked or the user has switched to another
                // major login type; a failing code is still broadcast, but only code 0 with an
                // account is saved.
                if (!CellPhoneLoginEntity.this.refreshBlocked && 5 == LoginStorage.getMajorLoginType()) {
                    if (respCode == 0 && loginAccount != null) {
                        LoginStorage.saveMajorLoginType(5);
                        LoginStorage.saveCellphoneAccount(loginAccount);
                    }
                    LoginObservable.getInstance().notifyRefresh(5, respCode);
                }
            }

            @Override
            public void onLogoutResult(int respCode, UserAccount account) {
                //do nothing
            }
        };
    }

    /**
     * refresh() runs first, so the stored phone account is already cleared before the overdue
     * notification goes out.
     */
    private void finishLoginExpired() {
        refresh();
        LoginObservable.getInstance().notifyOverdue(5);

        // The expiry dialog appears only over a CommonActivity that has already shown its splash
        // view; otherwise only the notification is sent.
        if (ActivityMonitor.getTopActivity() instanceof CommonActivity
                && ((CommonActivity) ActivityMonitor.getTopActivity()).hadSplashViewShown()) {
            LoginExpireDialogs.showCellphoneExpireDialog(ActivityMonitor.getTopActivity());
        }
    }

    /**
     * The result is passed to the callback on the caller's thread, and only the first failing
     * check is reported.
     */
    private void validateParams(final DoLoginParams params, final LoginCallback callback) {
        if (params == null) {
            callback.onResult(-105, "params is null");
        } else if (params.activity == null) {
            callback.onResult(-7, "host context is null");
        } else if (TextUtils.isEmpty(params.cellphoneNum) && TextUtils.isEmpty(params.source)) {
            callback.onResult(-11, "cellphoneNum is null");
        } else if (TextUtils.isEmpty(params.authCode) && TextUtils.isEmpty(params.source)) {
            callback.onResult(-12, "authcode is null");
        } else {
            callback.onResult(0, "ok");
        }
    }

    /**
     * The account is changed in place and returned, so it must not be null; each block that
     * follows runs only if its part of the response exists, leaving earlier values untouched
     * otherwise.
     */
    private CellphoneUserAccount fillAccount(CellphoneUserAccount account, UserTokenInfo userTokenInfo, STInnerToken innerToken, Map<String, OpenapiInnerToken> mapAccountKv) {
        long curtime = System.currentTimeMillis();
        account.setCreateTime(curtime);
        String openId = "";
        if (userTokenInfo != null && userTokenInfo.stOauthTokenInfo != null) {
            OauthTokenInfo tokenInfo = userTokenInfo.stOauthTokenInfo;
            account.setOpenId(tokenInfo.strOpenid);
            account.setAccessToken(tokenInfo.strAccesstoken);
            account.setRefreshToken(tokenInfo.strRefreshtoken);
            // Expiry times are turned into milliseconds and widened to long before the multiply,
            // so 7200 becomes 7,200,000 without int overflow.
            account.setExpiresIn(((long) tokenInfo.dwAccesstokenExpireTime) * 1000);
            openId = tokenInfo.strOpenid;
        }
        if (userTokenInfo != null && userTokenInfo.stUserInfo != null) {
            UserInfo userInfo = userTokenInfo.stUserInfo;
            account.setHeadImgUrl(AccountUtils.getAvatarOrDefault(userInfo.strHead));
            // openId is still "" here when the response had no OAuth block, so the display name is
            // chosen without an open id.
            account.setNickName(AccountUtils.getDisplayName(userInfo.strNick, openId));
            account.setExtentAccountList(AccountUtils.getAccounts(userInfo));
        }

        if (innerToken != null) {
            account.setInnerTokenId(String.valueOf(innerToken.lUserid));
            account.setInnerTokenValue(innerToken.strVideotoken);
            account.setInnerExpiresIn(((long) innerToken.dwExpireTime) * 1000);
        }

        // Entries with a null value are skipped, and the map set on the account is always a new
        // HashMap, even when it ends up empty.
        if (mapAccountKv != null) {
            Map<String, OpenApiInnerTokenBean> innerTokenBeanMap = new HashMap<>();
            for (Map.Entry<String, OpenapiInnerToken> entry : mapAccountKv.entrySet()) {
                OpenapiInnerToken openapiInnerToken = entry.getValue();
                if (openapiInnerToken != null) {
                    OpenApiInnerTokenBean openApiInnerTokenBean = new OpenApiInnerTokenBean(openapiInnerToken.yspAppid, openapiInnerToken.yspOpenid, openapiInnerToken.yspVideoToken);
                    innerTokenBeanMap.put(entry.getKey(), openApiInnerTokenBean);
                }
            }
            account.setOpenApiInnerTokenBeanMap(innerTokenBeanMap);
        }
        return account;
    }

    /**
     * A list with one token of type 104 that carries the phone number as open id and the SMS code;
     * used for login when no one-key token is present.
     */
    private ArrayList<CurLoginToken> buildPhoneTokens(CellphoneUserAccount account) {
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 104;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strOpenid = account.getPhoneNum();
        tokenInfo.strCode = account.getAuthCode();
        token.stOauthTokenInfo = tokenInfo;
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        tokens.add(token);
        return tokens;
    }

    /**
     * Same shape as buildPhoneTokens but with type 105; refresh sends it through logout2.
     */
    private ArrayList<CurLoginToken> buildPhoneRefreshTokens(CellphoneUserAccount account) {
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 105;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strOpenid = account.getPhoneNum();
        tokenInfo.strCode = account.getAuthCode();
        token.stOauthTokenInfo = tokenInfo;
        tokens.add(token);
        return tokens;
    }

    /**
     * A list with one token of type 103 whose code is the one-key login token; no phone number is
     * sent.
     */
    private ArrayList<CurLoginToken> buildOneKeyTokens(CellphoneUserAccount account) {
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 103;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strCode = account.getOneKeyLoginToken();
        token.stOauthTokenInfo = tokenInfo;
        tokens.add(token);
        return tokens;
    }

    /**
     * Unlike the login lists, this type-104 token carries the stored open id, access token and
     * refresh token, which logout() sends as a token check.
     */
    private synchronized ArrayList<CurLoginToken> buildOauthTokens(CellphoneUserAccount account) {
        ArrayList<CurLoginToken> tokens = new ArrayList<>();
        CurLoginToken token = new CurLoginToken();
        token.eTokenType = 104;
        OauthTokenInfo tokenInfo = new OauthTokenInfo();
        tokenInfo.strOpenid = account.getOpenId();
        tokenInfo.strAccesstoken = account.getAccessToken();
        tokenInfo.strRefreshtoken = account.getRefreshToken();
        token.stOauthTokenInfo = tokenInfo;
        tokens.add(token);
        return tokens;
    }


    /**
     * A cached account, if there is one, decides the result by itself; the stored phone account is
     * consulted only when no cached account exists.
     */
    @Override
    public boolean isLoggedIn() {
        UserAccount account = LoginStorage.getCachedAccount();
        if (account != null) {
            if (account.isLogin() && account.hasInnerToken()) {
                return true;
            }
            return false;
        }
        account = LoginStorage.getCellphoneAccount();
        return account != null && account.isLogin() && account.hasInnerToken();
    }

    @Override
    public void login(final DoLoginParams params) {
        // Set before validation, so even a failed validation changes how the next login result is
        // broadcast.
        notifyOnFail = params.isSilent;
        validateParams(params, new LoginCallback() {
            @Override
            public void onResult(int retCode, String errMsg) {
                if (retCode == 0) {
                    CellPhoneLoginEntity.this.toastEnabled = params.isRemember;

                    CellphoneUserAccount account = new CellphoneUserAccount();
                    account.setPhoneNum(params.cellphoneNum);
                    account.setAuthCode(params.authCode);
                    account.setOneKeyLoginToken(params.source);
                    startLoginRequest(params, account);
                } else {
                    LoginLog.i(TAG, "onLoginFail,errCode:" + retCode + " errMsg:" + errMsg);
                    // The failure handling is posted to the main looper so the loading dialog is
                    // dismissed on the UI thread; the toast appears only when isRemember is set.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.dismissLoadingOnMainThread();
                            if (params.isRemember) {
                                ToastHelper.showShortToast(AppContextHolder.getAppContext(), errMsg);
                            }
                        }
                    });
                }
            }
        });

    }

    private void startLoginRequest(DoLoginParams params, CellphoneUserAccount account) {
        // Any earlier login still pending is cancelled, so only the newest login's result is
        // expected.
        if (CellPhoneLoginEntity.this.loginRequestId != Integer.MIN_VALUE) {
            CellPhoneLoginEntity.this.loginRequestMgr.cancelRequest(CellPhoneLoginEntity.this.loginRequestId);
        }

        // An empty one-key token chooses the phone-and-code tokens; any non-empty value chooses
        // the one-key tokens instead.
        if (TextUtils.isEmpty(account.getOneKeyLoginToken())) {
            ArrayList<CurLoginToken> tokens = buildPhoneTokens(account);
            CellPhoneLoginEntity.this.loginRequestId = CellPhoneLoginEntity.this.loginRequestMgr.login2(tokens, account, params.from);
        } else {
            ArrayList<CurLoginToken> tokens = buildOneKeyTokens(account);
            CellPhoneLoginEntity.this.loginRequestId = CellPhoneLoginEntity.this.loginRequestMgr.login2(tokens, account, params.from);
        }

    }

    public int startRefreshRequest(CellphoneUserAccount account) {
        if (CellPhoneLoginEntity.this.refreshRequestId != Integer.MIN_VALUE) {
            CellPhoneLoginEntity.this.loginRequestMgr.cancelRequest(CellPhoneLoginEntity.this.refreshRequestId);
        }

        ArrayList<CurLoginToken> tokens = buildPhoneRefreshTokens(account);
        // The new id is stored and returned so the next call can cancel this request.
        CellPhoneLoginEntity.this.refreshRequestId = CellPhoneLoginEntity.this.loginRequestMgr.logout2(tokens, account);

        return CellPhoneLoginEntity.this.refreshRequestId;
    }


    @Override
    public void refresh() {
        CellphoneUserAccount account = null;
        // The stored account is read and cleared only when type 5 is the major login type;
        // otherwise account stays null and nothing is sent.
        if (5 == LoginStorage.getMajorLoginType()) {
            account = LoginStorage.getCellphoneAccount();
            LoginStorage.saveMajorLoginType(0);
            LoginStorage.saveCellphoneAccount(null);
        }
        // A logout notification and the type-105 request go out only for an account that was
        // logged in; an account that was not is still cleared.
        if (account != null && account.isLogin()) {
            startRefreshRequest(account);
            LoginObservable.getInstance().notifyLogout(5);
        }
    }

    @Override
    public synchronized void logout() {
        // Once a token check has been rejected, further checks are ignored until a successful
        // login clears the flag.
        if (CellPhoneLoginEntity.this.refreshBlocked) {
            return;
        }

        CellphoneUserAccount account = LoginStorage.getCellphoneAccount();
        if (account == null || !account.isLogin()) {
            return;
        }
        // With no check pending one starts at once. With one pending, it is restarted only after
        // more than 3000 ms: if lastCheckTime is 10,000, a call at 12,500 does nothing, but one at
        // 13,500 cancels it and starts again.
        if (CellPhoneLoginEntity.this.tokenRequestId == Integer.MIN_VALUE) {
            startTokenRequest(account);
        } else {

            long curTime = TimeUtils.getServerTimeMillis();
            if (curTime - CellPhoneLoginEntity.this.lastCheckTime > 3000L) {
                CellPhoneLoginEntity.this.loginRequestMgr.cancelRequest(CellPhoneLoginEntity.this.tokenRequestId);
                startTokenRequest(account);
            }
        }
    }

    /**
     * The start time is recorded before sending, so the throttle in logout() measures from when
     * this request began.
     */
    private synchronized void startTokenRequest(CellphoneUserAccount account) {
        CellPhoneLoginEntity.this.lastCheckTime = TimeUtils.getServerTimeMillis();
        ArrayList<CurLoginToken> tokens = buildOauthTokens(account);
        CellPhoneLoginEntity.this.tokenRequestId = CellPhoneLoginEntity.this.loginRequestMgr.refreshToken(tokens, account);
    }

    @Override
    public InnerUserAccount getAccount() {
        UserAccount account = LoginStorage.getCellphoneAccount();
        // Returns null when there is no stored phone account or it has no inner token id, even if
        // the other fields are set.
        if (account != null && !TextUtils.isEmpty(account.getInnerTokenId())) {
            return new InnerUserAccount(account.getInnerTokenId(), account.getInnerTokenValue(), account.getOpenId(), account.getNickName(), account.getHeadImgUrl(), account.getCreateTime(), account.getInnerExpiresIn());
        }
        return null;
    }

}
