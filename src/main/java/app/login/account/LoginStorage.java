/*
 * Persists one account per login provider as Gson JSON in the KV store, each under its own key,
 * plus an integer for the major login type. Every load or save goes through loadAccount or
 * putAccount, which also update the static cachedAccount. So getCachedAccount returns whatever was
 * last read or written, including null after a clear. The typed save methods write first and then
 * sync WebView cookies using the application context.
 */
package app.login.account;

import android.text.TextUtils;

import app.config.flags.AppContextHolder;

import com.google.gson.Gson;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;
import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.webview.H5Utils;

public class LoginStorage {

    public static final String TAG = "NEW_LOGIN_LoginStorage";

    /** 主登录方式存储key */
    public static final String KEY_MAJOR_LOGIN_TYPE = "new_login_major_login_type";
    /** 默认登录方式 */
    public static final int DEFAULT_LOGIN_TYPE = Integer.MIN_VALUE;
    /** QQ账号缓存存储key */
    public static final String KEY_QQ_ACCOUNT = "new_login_qq_user_account";
    /** 微信账号存储key */
    public static final String KEY_WECHAT_ACCOUNT = "new_login_wechat_user_account";
    /** 微博账号存储key */
    public static final String KEY_WEIBO_ACCOUNT = "new_login_sina_weibo_user_account";
    /** 手机号账号存储key */
    public static final String KEY_PHONE_ACCOUNT = "new_login_cell_phone_user_account";
    /** 最近一次读写的账号 */
    public static UserAccount cachedAccount;

    /**
     * Returns Integer.MIN_VALUE until saveMajorLoginType has been called at least once.
     */
    public static int getMajorLoginType() {
        return KV.getInt(KEY_MAJOR_LOGIN_TYPE, DEFAULT_LOGIN_TYPE);
    }

    public static void saveMajorLoginType(int loginType) {
        KV.putInt(KEY_MAJOR_LOGIN_TYPE, loginType);
    }

    public static QQUserAccount getQQAccount() {
        return loadAccount(KEY_QQ_ACCOUNT, QQUserAccount.class);
    }

    public static void saveQQAccount(QQUserAccount account) {
        putAccount(KEY_QQ_ACCOUNT, account);
        H5Utils.syncCookies(AppContextHolder.getContext(), null);
    }

    public static WXUserAccount getWechatAccount() {
        return loadAccount(KEY_WECHAT_ACCOUNT, WXUserAccount.class);
    }

    public static void saveWechatAccount(WXUserAccount account) {
        putAccount(KEY_WECHAT_ACCOUNT, account);
        H5Utils.syncCookies(AppContextHolder.getContext(), null);
    }

    public static WeiBoUserAccount getWeiboAccount() {
        return loadAccount(KEY_WEIBO_ACCOUNT, WeiBoUserAccount.class);
    }

    public static void saveWeiboAccount(WeiBoUserAccount account) {
        putAccount(KEY_WEIBO_ACCOUNT, account);
        H5Utils.syncCookies(AppContextHolder.getContext(), null);
    }

    public static CellphoneUserAccount getCellphoneAccount() {
        return loadAccount(KEY_PHONE_ACCOUNT, CellphoneUserAccount.class);
    }

    public static void saveCellphoneAccount(CellphoneUserAccount account) {
        putAccount(KEY_PHONE_ACCOUNT, account);
        H5Utils.syncCookies(AppContextHolder.getContext(), null);
    }

    public static <T extends UserAccount> T loadAccount(String key, Class<T> classOfT) {
        // A missing key and a cleared key stored as an empty string both return null here, and in
        // that case cachedAccount is left unchanged.
        String result = KV.getString(key, null);
        if (!TextUtils.isEmpty(result)) {
            cachedAccount = new Gson().fromJson(result, classOfT);
            // This unchecked cast holds because Gson built the object as classOfT.
            return (T) cachedAccount;
        }
        return null;
    }

    /** 登录方式编号: 1 微信, 2 QQ, 4 微博, 5 手机号 */
    public static void clearOtherAccounts(int loginType) {
        // Blanks the provider keys other than loginType, using the numbering above: three keys for
        // a known type, all four for an unknown one. Each putAccount call sets cachedAccount to
        // null, so the cache is always null afterwards.
        if (2 != loginType) {
            putAccount(KEY_QQ_ACCOUNT, null);
        }
        if (4 != loginType) {
            putAccount(KEY_WEIBO_ACCOUNT, null);
        }
        if (1 != loginType) {
            putAccount(KEY_WECHAT_ACCOUNT, null);
        }
        if (5 != loginType) {
            putAccount(KEY_PHONE_ACCOUNT, null);
        }
    }

    public static <T extends UserAccount> void putAccount(String typeKey, T account) {
        // The cache is updated before the write and even for null, so clearing any key also drops
        // the cached account.
        cachedAccount = account;
        if (account == null) {
            // Clearing stores an empty string instead of removing the key; loadAccount treats that
            // as absent.
            KV.putString(typeKey, "");
            LoginLog.e(TAG, "putUserAccount: typeKey=" + typeKey + ", value is empty");
        } else {
            String result = new Gson().toJson(account);
            KV.putString(typeKey, result);
            LoginLog.e(TAG, "putUserAccount: typeKey=" + typeKey + ", value is saved");
        }
    }

    public static UserAccount getCachedAccount() {
        return cachedAccount;
    }
}
