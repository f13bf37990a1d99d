/*
 * Opens a login dialog or login page by dispatching a routing action, and keeps the caller's
 * result callback in one shared instance. callLoginPage must run first to store the callback. The
 * notify and cancel methods then forward results to it and do nothing while none is stored.
 * Success, cancel and clearListener drop the callback; failure keeps it.
 */
package app.login;

import android.content.Context;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import login.callback.LoginResultCallback;
import app.route2.ActionUtils;

public class LoginManager2 {
    public LoginResultCallback listener;

    /**
     * The static initializer creates the instance once, and both getInstance methods return this
     * same field.
     */
    public static class LoginManagerHolder {
        public static LoginManager2 instance = new LoginManager2();

        public static LoginManager2 getInstance() {
            return instance;
        }
    }

    public LoginManager2() {

    }

    public static LoginManager2 getInstance() {
        return LoginManagerHolder.getInstance();
    }


    /**
     * 业务方调用此方法弹出登录框或登录页面
     *
     * @param context          上下文
     * @param loginSignature   登录的标识
     * @param loginFrom        登录来源
     * @param loginPageType    登录类型：登录框/登录页
     * @param loginResultCallback    监听登录结果
     */
    public void callLoginPage(Context context,
                              String loginSignature,
                              int loginFrom,
                              LoginPageType loginPageType,
                              LoginResultCallback loginResultCallback) {

        // With no context the call is reported and returns before the listener is replaced, so any
        // earlier callback stays stored.
        if (context == null) {
            LogTools.dispatchReport("SimpleTracer",
                    "LoginImpl_Impl", "", "call callLoginPage, but context is null");
            return;
        }

        Context appContext = context.getApplicationContext();
        int orientation = appContext.getResources().getConfiguration().orientation;

        // Overwrites any previous callback without notifying it, so only the latest caller hears
        // the result.
        this.listener = loginResultCallback;

        LogTools.dispatchAction("SimpleTracer",
                "LoginImpl_Impl", "",
                "callLoginPage: pageId=" + loginSignature + ", source=" + loginFrom + ", pageType=" + loginPageType);

        Action action = new Action();
        // Only the two known page types dispatch a route; any other type still leaves the new
        // listener stored but opens nothing.
        switch (loginPageType){
            case LOGIN_DIALOG:
                action.url = ActionUtils.createBaseUrlBuilder("LoginDialogActivity")
                        .build();
                ActionUtils.dispatchAction(context, action);
                break;
            case LOGIN_ACTIVITY:
                action.url = ActionUtils.createBaseUrlBuilder("LoginActivity")
                        .build();
                ActionUtils.dispatchAction(context, action);
                break;
            default:break;
        }

    }

    /**
     * Notifies before clearing, so the callback sees the cancel and a later result does not reach
     * it.
     */
    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
        this.listener = null;
    }

    /**
     * Unlike success and cancel, failure keeps the listener, so a later success or cancel still
     * reaches the same callback.
     */
    public void notifyFailed(LoginType type, int errCode, String msg) {
        if (listener != null) {
            listener.onFailed(type, errCode, msg);
        }
    }

    public void notifySuccess(LoginType type) {
        if (listener != null) {
            listener.onSuccess(type);
        }
        this.listener = null;
    }

    /**
     * Clears without notifying, so the stored callback never hears a final result.
     */
    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
