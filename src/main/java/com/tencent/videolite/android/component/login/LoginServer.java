/*
 * Front door for login actions and account lookups, handing the work to LoginHandler objects from
 * LoginHandlerFactory. Opening the login page goes to LoginManager2. Explicit logins pick a
 * handler from the requested LoginType, while logout, isLoggedIn, refresh and getUserAccount pick
 * one from the major login type stored in LoginStorage. The per-platform account getters read
 * LoginStorage directly, and observers are added to and removed from the shared LoginObservable.
 * The class holds no state of its own beyond the static INSTANCE.
 */
package com.tencent.videolite.android.component.login;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;
import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.util.ArrayList;
import java.util.List;

import app.login.account.LoginStorage;
import app.login.action.DoLoginParams;
import app.login.action.LoginHandler;
import app.login.action.LoginHandlerFactory;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.login.LoginUtils;

public class LoginServer {
    public static final String TAG = "NEW_LOGIN_LoginServer";

    /**
     * Shared instance returned by getInstance; the class has no instance fields, so any other
     * instance made through the public constructor behaves the same.
     */
    public static LoginServer INSTANCE = new LoginServer();

    public static LoginServer getInstance() {

        return INSTANCE;
    }

    public LoginServer() {

    }

    /**
     * 打开登录选项页面
     *
     * @param context  所在上下文
     * @param pageType 登录页展示类型
     */
    public void login(Context context, String referId, int subReferId, LoginPageType pageType) {
        // Same as the five-argument form, with no result callback.
        login(context, referId, subReferId, pageType, null);
    }

    /**
     * 打开登录选项页面
     *
     * @param context  所在上下文
     * @param pageType 登录页展示类型
     * @param callback 登录结果回调，可为null
     */
    public void login(Context context, String referId, int subReferId, LoginPageType pageType, LoginResultCallback callback) {
        // Hands every argument to LoginManager2 unchanged; nothing here checks the page type or
        // the refer ids.
        LoginManager2.getInstance().callLoginPage(context, referId, subReferId, pageType, callback);
    }

    /**
     * 手机号登录
     */
    public void loginWithMobile(FragmentActivity activity, int subReferId, String cellphoneNum, String authCode, boolean isAutoLogin, boolean isChecked, String needPopGuide) {
        // Unlike loginWithType, the mobile path skips the getSupportedLoginTypes check and goes
        // straight to the MOBILE handler, passing the phone number and auth code inside
        // DoLoginParams.
        LoginHandler handler = LoginHandlerFactory.getHandler(LoginType.MOBILE);
        handler.login(new DoLoginParams(activity, true, subReferId, cellphoneNum, authCode, isAutoLogin, isChecked, needPopGuide));
    }

    /**
     * 按照登录方式去登录，不支持的登录方式直接忽略
     *
     * @param subReferId 触发登录的控件
     */
    public void loginWithType(FragmentActivity activity, String context, int subReferId, LoginType loginType) {
        // Only QQ, WX, WEIBO and MOBILE pass this gate; any other LoginType, or null, returns
        // before a handler is looked up, so the call has no effect.
        List<LoginType> supportedLoginTypes = getSupportedLoginTypes();
        if (!supportedLoginTypes.contains(loginType)) {
            return;
        }
        LoginHandler handler = LoginHandlerFactory.getHandler(loginType);
        handler.login(new DoLoginParams(activity, true, subReferId));
    }

    /**
     * 不经过预授权页面直接登录，不支持的登录方式直接忽略
     *
     * @param subReferId 触发登录的控件
     */
    public void loginWithoutPrompt(FragmentActivity activity, String context, int subReferId, LoginType loginType) {
        List<LoginType> supportedLoginTypes = getSupportedLoginTypes();
        if(!supportedLoginTypes.contains(loginType)){
            return;
        }
        LoginHandler handler = LoginHandlerFactory.getHandler(loginType);
        // Differs from loginWithType only in the two extra boolean flags given to DoLoginParams.
        handler.login(new DoLoginParams(activity, true, subReferId, false, true));
    }

    /**
     * 登出
     */
    public void logout() {
        // The handler is chosen by the major login type recorded in LoginStorage, so logout acts
        // on that platform; when no handler matches, the call does nothing.
        LoginHandler handler = LoginHandlerFactory.getHandlerByType(LoginStorage.getMajorLoginType());
        if (handler != null) {
            handler.logout();
        }
    }

    /**
     * 注册登录回调
     */
    public void registerObserver2(LoginCallback observer) {
        LoginObservable.getInstance().registerObserver(observer);
    }

    /**
     * 反注册登录回调
     */
    public void unregisterObserver2(LoginCallback observer) {
        LoginObservable.getInstance().unregisterObserver(observer);
    }


    /**
     * 静默登录
     */
    public void loginAuto(FragmentActivity activity, int subReferId, LoginType loginType) {
        // There is no supported-type check here, so a handler is fetched for whatever type is
        // passed; the single extra true flag is what sets this DoLoginParams apart from
        // loginWithType's.
        LoginHandler handler = LoginHandlerFactory.getHandler(loginType);
        handler.login(new DoLoginParams(activity, true, subReferId, true));
    }

    /**
     * 获取支持的登录方式
     */
    public List<LoginType> getSupportedLoginTypes() {
        // Builds a new list on every call, in the order QQ, WX, WEIBO, MOBILE, so callers may
        // modify the result without affecting later calls.
        List<LoginType> supportedLoginTypes = new ArrayList<>();
        supportedLoginTypes.add(LoginType.QQ);
        supportedLoginTypes.add(LoginType.WX);
        supportedLoginTypes.add(LoginType.WEIBO);
        supportedLoginTypes.add(LoginType.MOBILE);
        return supportedLoginTypes;
    }

    /**
     * 登录状态是否已登录
     */
    public boolean isLoggedIn() {
        LoginHandler handler = LoginHandlerFactory.getHandlerByType(LoginStorage.getMajorLoginType());
        // Reports false when the stored major type maps to no handler, rather than failing.
        return handler != null ? handler.isLoggedIn() : false;
    }

    /**
     * 刷新登录信息
     */
    public void refresh() {
        // Posted rather than run inline, so the refresh happens after this method returns; the
        // handler is resolved inside run and uses the major type at that later moment.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Resolves through getMajorLoginType, that is LoginUtils.toLoginType of the stored
                // value, and then getHandler, unlike the getHandlerByType lookups used elsewhere
                // in this class.
                LoginHandler handler = LoginHandlerFactory.getHandler(getMajorLoginType());
                if (handler != null) {
                    handler.refresh();
                }
            }
        });
    }

    /**
     * 获取登录账号对象
     */
    public InnerUserAccount getUserAccount() {
        LoginLog.d(TAG, "getUserAccount majorLoginType=" + LoginStorage.getMajorLoginType());
        LoginHandler handler = LoginHandlerFactory.getHandlerByType(LoginStorage.getMajorLoginType());
        // Null when the stored major type has no handler; callers such as getUserId must cope with
        // a null account.
        if (handler == null) {
            return null;
        }
        return handler.getAccount();
    }

    /**
     * 获取登录账号id
     */
    public String getUserId() {
        // Null comes back both when there is no handler and when the handler returns no account.
        InnerUserAccount account = getUserAccount();
        if (account != null) {
            LoginLog.d(TAG, "getUserId userId=" + account.getId());
            return account.getId();
        }
        return null;
    }

    /**
     * 获取主登录方式
     */
    public LoginType getMajorLoginType() {
        // Converts the raw value kept by LoginStorage into the LoginType enum through LoginUtils.
        return LoginUtils.toLoginType(LoginStorage.getMajorLoginType());
    }

    /**
     * 获取手机号登录的账号
     */
    public CellphoneUserAccount getCellphoneUserAccount() {
        // The per-platform getters read LoginStorage directly and ignore the major login type, so
        // they can return an account for a platform that is not the major one.
        return LoginStorage.getCellphoneAccount();
    }

    /**
     * 获取QQ登录的账号
     */
    public QQUserAccount getQQUserAccount() {
        return LoginStorage.getQQAccount();
    }

    /**
     * 获取微信登录的账号
     */
    public WXUserAccount getWXUserAccount() {
        return LoginStorage.getWechatAccount();
    }

    /**
     * 获取微博登录的账号
     */
    public WeiBoUserAccount getWeiBoUserAccount() {
        return LoginStorage.getWeiboAccount();
    }
}
