/*
 * Central access point for login state and account data: a lazily created singleton registers
 * itself with LoginServer as a login callback, and from then on receives login and logout events.
 * Query methods ask LoginServer for the account of each login type, wrap it in a new wrapper
 * object on every call, and pick the current account by LoginServer's major login type. On a
 * successful login it saves that type's open id through AccountModuleIds, writes the inner id to
 * KvConfig and refreshes profile data held by userInfoDataCenter. Logout clears that profile and
 * the saved open id. getCookie turns the current account into a semicolon-separated request
 * cookie.
 */
package app.account;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;
import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;
import com.tencent.videolite.android.account.data.AccountUserInfoDataCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.account.wrapper.CellphoneAccount;
import com.tencent.videolite.android.account.wrapper.InnerAccount;
import com.tencent.videolite.android.account.wrapper.QQAccount;
import com.tencent.videolite.android.account.wrapper.WXAccount;
import com.tencent.videolite.android.account.wrapper.WeiBoAccount;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import login.callback.LoginCallback;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.eventbus.index.SingletonFactory;

/**
 * 主要提供接口给外部调用
 */
public class AccountManager extends LoginCallback {

    public static final String TAG = "AccountManager";

    /**
     * Profile data (including the VIP flag) loaded from local cache or refreshed after login; it
     * is created in the constructor, and every profile query is delegated to it.
     */
    public AccountUserInfoDataCenter userInfoDataCenter;

    /**
     * Builds the single instance on first use; the create parameters are ignored.
     */
    public static SingletonFactory<AccountManager> sInstanceHolder = new SingletonFactory<AccountManager>() {
        @Override
        public AccountManager create(Object... params) {
            return new AccountManager();
        }
    };

    public static AccountManager getInstance() {
        return sInstanceHolder.get();
    }

    /**
     * Last inner id written to KvConfig.gpUserId; it starts as the empty string, so any first
     * non-null id other than "" gets written once.
     */
    public String lastInnerId;

    /**
     * Registering with LoginServer here means the first getInstance call is what starts delivering
     * events to onLogin and onLogout.
     */
    public AccountManager() {
        lastInnerId = "";
        LoginServer.getInstance().registerObserver2(this);
        userInfoDataCenter = new AccountUserInfoDataCenter();
    }

    public void setUploadLogEnabled(boolean enabled) {
    }

    public boolean isReportEnabled() {
        return false;
    }

    /**
     * Fills the data center from its local cache; AccountModule.init calls this at startup.
     */
    public void loadUserInfo() {
        userInfoDataCenter.loadLocalCache();
    }

    public boolean isQQLogin() {
        QQUserAccount account = getQQAccount();
        return account != null && account.isLogin();
    }

    public boolean isWXLogin() {
        UserAccount account = getWXAccount();
        return account != null && account.isLogin();
    }

    public boolean isWeiBoLogin() {
        WeiBoUserAccount account = getWeiBoAccount();
        return account != null && account.isLogin();
    }

    public boolean isMobileLogin() {
        UserAccount account = getMobileAccount();
        return account != null && account.isLogin();
    }

    /**
     * Only the account of the major login type counts, so a login of another type while the major
     * type differs gives false, as does a major type outside the four cases.
     */
    public boolean isLoggedIn() {
        LoginType majorType = LoginServer.getInstance().getMajorLoginType();
        switch (majorType) {
            case QQ:
                return isQQLogin();
            case WX:
                return isWXLogin();
            case WEIBO:
                return isWeiBoLogin();
            case MOBILE:
                return isMobileLogin();
        }
        return false;
    }

    /**
     * True only when a cached profile exists and its isVip equals 1; no wrapper, no inner profile,
     * or any other value gives false.
     */
    public boolean isVip() {
        boolean isVip = false;
        AccountUserInfoWrapper userInfo = getUserInfoWrapper();
        if (userInfo != null && userInfo.accountUserInfo != null) {
            isVip = userInfo.accountUserInfo.isVip == 1;
        }
        return isVip;
    }

    @Nullable
    public UserAccount getCurrentUserAccount() {
        // Stays null when the major type has no account or is not one of the four handled types.
        UserAccount userAccount = null;
        LoginType majorType = LoginServer.getInstance().getMajorLoginType();
        switch (majorType) {
            case QQ:
                userAccount = getQQAccount();
                break;
            case WX:
                userAccount = getWXAccount();
                break;
            case WEIBO:
                userAccount = getWeiBoAccount();
                break;
            case MOBILE:
                userAccount = getMobileAccount();
                break;
        }
        return userAccount;
    }

    /**
     * Uses the live open id only while the cellphone account is logged in; otherwise it falls back
     * to the name onLogin saved in AccountModuleIds, which onLogout sets to null.
     */
    public String getMobileOpenId() {
        UserAccount userAccount = getMobileAccount();
        String openId;
        if (userAccount != null && userAccount.isLogin()) {
            openId = userAccount.getOpenId();
        } else {
            openId = AccountModuleIds.getCellphoneAccountName();
        }
        return openId;
    }

    @Nullable
    public CellphoneAccount getMobileAccount() {
        // Each call wraps LoginServer's current account in a new CellphoneAccount, so callers
        // never share one wrapper instance; the same holds for the other account getters.
        CellphoneAccount cellphoneAccount = null;
        CellphoneUserAccount userAccount = LoginServer.getInstance().getCellphoneUserAccount();
        if (userAccount != null) {
            cellphoneAccount = new CellphoneAccount(userAccount);
        }
        return cellphoneAccount;
    }

    @Nullable
    public QQAccount getQQAccount() {
        QQAccount qqAccount = null;
        QQUserAccount userAccount = LoginServer.getInstance().getQQUserAccount();
        if (userAccount != null) {
            qqAccount = new QQAccount(userAccount);
        }
        return qqAccount;
    }

    /**
     * Same live-or-saved fallback as getMobileOpenId, for QQ.
     */
    public String getQQOpenId() {
        UserAccount userAccount = getQQAccount();
        String openId;
        if (userAccount != null && userAccount.isLogin()) {
            openId = userAccount.getOpenId();
        } else {
            openId = AccountModuleIds.getQqAccountName();
        }
        return openId;
    }

    @Nullable
    public WXAccount getWXAccount() {
        WXAccount wxAccount = null;
        WXUserAccount userAccount = LoginServer.getInstance().getWXUserAccount();
        if (userAccount != null) {
            wxAccount = new WXAccount(userAccount);
        }
        return wxAccount;
    }

    /**
     * Same live-or-saved fallback as getMobileOpenId, for WX.
     */
    public String getWXOpenId() {
        UserAccount userAccount = getWXAccount();
        String openId;
        if (userAccount != null && userAccount.isLogin()) {
            openId = userAccount.getOpenId();
        } else {
            openId = AccountModuleIds.getWxAccountName();
        }
        return openId;
    }

    @Nullable
    public WeiBoAccount getWeiBoAccount() {
        WeiBoAccount weiBoAccount = null;
        WeiBoUserAccount userAccount = LoginServer.getInstance().getWeiBoUserAccount();
        if (userAccount != null) {
            weiBoAccount = new WeiBoAccount(userAccount);
        }
        return weiBoAccount;
    }

    /**
     * Same live-or-saved fallback as getMobileOpenId, for WEIBO.
     */
    public String getWeiBoOpenId() {
        WeiBoAccount account = getWeiBoAccount();
        String openId;
        if (account != null && account.isLogin()) {
            openId = account.getOpenId();
        } else {
            openId = AccountModuleIds.getWeiboAccountName();
        }
        return openId;
    }

    @Nullable
    public InnerAccount getInnerAccount() {
        InnerAccount innerAccount = null;
        InnerUserAccount userAccount = LoginServer.getInstance().getUserAccount();
        if (userAccount != null) {
            innerAccount = new InnerAccount(userAccount);
        }
        return innerAccount;
    }

    /**
     * Returns "" unless the major-type account exists and is logged in. For a WX login the result
     * looks like vuserid=<inner token id>;vusession=<inner token
     * value>;access_token=...;refresh_token=...;logintype=<ordinal>;_video_qq_version=1.0;vplatform=3;yspExtentAccountList=<encoded
     * JSON>;guid=<process name>;appid=<system version>.
     */
    public String getCookie() {
        UserAccount userAccount = getCurrentUserAccount();
        if (userAccount == null || !userAccount.isLogin()) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        // guid stays empty when no AppInfoProvider is registered.
        AppInfoProvider provider = ServiceRegistry.getInstance(AppInfoProvider.class);
        String guid = "";
        if (provider != null) {
            guid = provider.getProcessName();
        }
        // The extended account list is serialized with Gson and URL-encoded, so its quotes, commas
        // or semicolons cannot split the ';' separators; if encoding throws, the raw JSON is kept.
        String appInfo = new Gson().toJson(userAccount.getExtentAccountList());
        try {
            appInfo = URLEncoder.encode(appInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogTools.logVerbose2(TAG, "getCookie exception" + e);
        }
        // A null refresh token is written as empty; logintype is the enum ordinal, so reordering
        // the LoginType constants changes the value sent.
        buffer.append("vuserid=").append(userAccount.getInnerTokenId())
                .append(";vusession=").append(userAccount.getInnerTokenValue())
                .append(";access_token=").append(userAccount.getAccessToken())
                .append(";refresh_token=").append(userAccount.getRefreshToken() != null ? userAccount.getRefreshToken() : "")
                .append(";logintype=").append(LoginServer.getInstance().getMajorLoginType().ordinal())
                .append(";_video_qq_version=").append("1.0")
                .append(";vplatform=").append("3")
                .append(";yspExtentAccountList=").append(appInfo)
                .append(";guid=").append(guid);
        // appid is added only for QQ, WX and WEIBO, each from a different AppInfoProvider getter;
        // for MOBILE the cookie ends at guid.
        switch (LoginServer.getInstance().getMajorLoginType()) {
            case QQ:
                buffer.append(";appid=").append(ServiceRegistry.getInstance(AppInfoProvider.class).getBrand());
                break;
            case WX:
                buffer.append(";appid=").append(ServiceRegistry.getInstance(AppInfoProvider.class).getSystemVersion());
                break;
            case WEIBO:
                buffer.append(";appid=").append(ServiceRegistry.getInstance(AppInfoProvider.class).getChannel());
                break;
        }
        return buffer.toString();
    }

    /**
     * Writes KvConfig.gpUserId only when the id changes: with lastInnerId "" and id "123", the
     * first call writes "123", later calls with "123" skip the write, and a switch to "456" writes
     * again. Returns "" when there is no inner account.
     */
    public String getInnerId() {
        InnerUserAccount userAccount = getInnerAccount();
        if (userAccount != null) {
            String id = userAccount.getId();
            if (id != null && !lastInnerId.equals(id)) {
                KvConfig.gpUserId.setValue(userAccount.getId());
                lastInnerId = id;
            }
            return userAccount.getId();
        }
        return "";
    }

    /**
     * Empty string when LoginServer has no inner account.
     */
    public String getInnerValue() {
        String value = "";
        InnerUserAccount userAccount = getInnerAccount();
        return userAccount != null ? userAccount.getValue() : value;
    }

    public String getInnerNickName() {
        String nickname = "";
        UserAccount userAccount = getInnerAccount();
        return userAccount != null ? userAccount.getNickName() : nickname;
    }

    /**
     * onLogin calls this after every successful login.
     */
    public void syncAccountInfo() {
        userInfoDataCenter.refreshUserInfo();
    }

    public void clearUserInfo() {
        if (userInfoDataCenter != null) {
            userInfoDataCenter.clearUserInfo();
        }
    }

    /**
     * getUserInfo and getAccountUserInfo both delegate here; isVip treats a null result as not
     * VIP.
     */
    public AccountUserInfoWrapper getUserInfoWrapper() {
        return userInfoDataCenter.getUserInfo();
    }

    public AccountUserInfoWrapper getUserInfo() {
        return getUserInfoWrapper();
    }

    public AccountUserInfoWrapper getAccountUserInfo() {
        return getUserInfoWrapper();
    }

    /**
     * getUserId and getAccountId both go through getInnerId, so each call may also update
     * KvConfig.gpUserId.
     */
    public String getUserId() {
        return getInnerId();
    }

    public String getAccountId() {
        return getInnerId();
    }

    public String getNickName() {
        return getInnerNickName();
    }

    @Nullable
    public WXAccount getWxAccount() {
        return getWXAccount();
    }

    @Nullable
    public WeiBoAccount getSinaAccount() {
        return getWeiBoAccount();
    }

    /**
     * Hands the listener to requestUserInfo on the data center instead of keeping it in this
     * class.
     */
    public void addUserInfoListener(AccountUserInfoDataCenter.AccountUserInfoListener listener) {
        userInfoDataCenter.requestUserInfo(listener);
    }

    /**
     * Failed logins (nonzero errorCode) change nothing. On success, the open id of the type that
     * just logged in is saved first, then the inner id goes to KvConfig.accountUserid, which
     * through getInnerId also updates gpUserId, and only then is the profile refreshed.
     */
    @Override
    public void onLogin(LoginType loginType, int errorCode, String errorMsg) {
        if (errorCode != 0) {
            return;
        }
        switch (loginType) {
            case QQ:
                UserAccount qqAccount = getQQAccount();
                if (qqAccount != null) {
                    AccountModuleIds.setQqAccountName(qqAccount.getOpenId());
                }
                break;
            case WX:
                UserAccount wxAccount = getWXAccount();
                if (wxAccount != null) {
                    AccountModuleIds.setWxAccountName(wxAccount.getOpenId());
                }
                break;
            case WEIBO:
                UserAccount wbAccount = getWeiBoAccount();
                if (wbAccount != null) {
                    AccountModuleIds.setWeiboAccountName(wbAccount.getOpenId());
                }
                break;
            case MOBILE:
                UserAccount mobileAccount = getMobileAccount();
                if (mobileAccount != null) {
                    AccountModuleIds.setCellphoneAccountName(mobileAccount.getOpenId());
                }
                break;
        }
        // getInstance returns this same object when this instance came from sInstanceHolder.
        KvConfig.accountUserid.setValue(AccountManager.getInstance().getInnerId());
        syncAccountInfo();
    }

    /**
     * Clears the cached profile first, then nulls the saved open id of the logged-out type, but
     * only if LoginServer still returns an account of that type; accountUserid is always reset to
     * "", while lastInnerId and gpUserId keep their values.
     */
    @Override
    public void onLogout(LoginType loginType, int reason) {
        clearUserInfo();
        switch (loginType) {
            case QQ:
                QQAccount qqAccount = getQQAccount();
                if (qqAccount != null) {
                    AccountModuleIds.setQqAccountName(null);
                }
                break;
            case WX:
                WXAccount wxAccount = getWXAccount();
                if (wxAccount != null) {
                    AccountModuleIds.setWxAccountName(null);
                }
                break;
            case WEIBO:
                WeiBoAccount wbAccount = getWeiBoAccount();
                if (wbAccount != null) {
                    AccountModuleIds.setWeiboAccountName(null);
                }
                break;
            case MOBILE:
                CellphoneAccount mobileAccount = getMobileAccount();
                if (mobileAccount != null) {
                    AccountModuleIds.setCellphoneAccountName(null);
                }
                break;
        }
        KvConfig.accountUserid.setValue("");
    }

    /**
     * Refresh and cancel events trigger no action here.
     */
    @Override
    public void onRefresh(LoginType loginType, int errorCode) {

    }

    @Override
    public void onCancel(LoginType loginType) {

    }
}
