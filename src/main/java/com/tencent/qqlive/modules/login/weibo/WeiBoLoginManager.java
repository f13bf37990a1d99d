/*
 * Starts a Weibo login and reports its outcome to one OnLoginListener on the main thread. doLogin
 * stores the listener and checks, in order, the context, the app key, redirect URL and scope from
 * LoginConfig, and whether the Weibo app is present. If all pass, it opens WeiBoFastEntryActivity;
 * the first failed check ends in onLoginFail. The public result methods let other code report
 * success, failure or cancel through the shared singleton.
 */
package com.tencent.qqlive.modules.login.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.userinfo.WeiBoUserAccount;

import java.util.List;

public class WeiBoLoginManager {
    public static final String TAG = "WeiBoLoginManager";

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this nested class, so the
     * singleton and its main-thread handler are created once, on first use.
     */
    public static class SingletonHolder {
       public static WeiBoLoginManager INSTANCE = new WeiBoLoginManager();
    }

    public static WeiBoLoginManager getInstance() {
        return WeiBoLoginManager.SingletonHolder.INSTANCE;
    }

    public WeiBoLoginManager() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Asks PackageManager for services that handle the SDK identity action; returns true only when
     * at least one matches, and a null list counts as not installed.
     */
    public static boolean isWbInstall(Context context) {
        Intent intent = new Intent("com.sina.weibo.action.sdkidentity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentServices(intent, 0);
        return infos != null && !infos.isEmpty();
    }


    public Handler mUiHandler;
    /**
     * Listener for the current login. Each posted callback reads this field when it runs, not when
     * it is posted, so a later doLogin redirects callbacks that are still queued.
     */
    public OnLoginListener onLoginListener;


    public void doLogin(Context context, final OnLoginListener loginListener) {
        LoginLog.i(TAG, "doLogin");
        // Stored before any check so that every early failure below still reaches this listener.
        onLoginListener = loginListener;

        if (context == null) {
            onLoginFail(-7, "host context is null");
            return;
        }

        String appkey = LoginConfig.getWeiboAppKey();
        if (TextUtils.isEmpty(appkey)) {
            onLoginFail(-1, "weibo's appkey is null");
            return;
        }

        String redirectUrl = LoginConfig.getWeiboRedirectUrl();
        if (TextUtils.isEmpty(redirectUrl)) {
            onLoginFail(-9, "weibo's redirectUrl is null");
            return;
        }

        String scope = LoginConfig.getWeiboScope();
        if (TextUtils.isEmpty(scope)) {
            onLoginFail(-10, "weibo's scope is null ");
            return;
        }

        if (!isWbInstall(context)){
            onLoginFail(-8, "weibo app not install");
            return;
        }

        // Posted before the activity starts; results are posted later to the same main looper, so
        // onStart is delivered ahead of them.
        onLoginStart();
        // 启动快速登录界面
        Intent intent = new Intent(context, WeiBoFastEntryActivity.class);
        // Starting an activity from a non-Activity context needs NEW_TASK, since such a context
        // has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onLoginSuc(final Oauth2AccessToken oauth2AccessToken) {
        LoginLog.i(TAG, "onLoginSuc");
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The token is read only when a listener is present; the token's uid is stored as
                // the account's open id.
                if (onLoginListener != null) {
                    WeiBoUserAccount userAccount = new WeiBoUserAccount();
                    userAccount.setAccessToken(oauth2AccessToken.getAccessToken());
                    userAccount.setExpiresTime(oauth2AccessToken.getExpiresTime());
                    userAccount.setRefreshToken(oauth2AccessToken.getRefreshToken());
                    userAccount.setOpenId(oauth2AccessToken.getUid());
                    onLoginListener.onSuc(4, userAccount);
                }
                // Cleared after every terminal callback, so later results do nothing until the
                // next doLogin sets a listener.
                onLoginListener = null;
            }
        });
    }

    public void onLoginFail(final int errCode, final String errMsg) {
        LoginLog.i(TAG, "onLoginFail,errCode:" + errCode + " errMsg:" + errMsg);
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onLoginListener != null) {
                    onLoginListener.onFail(errCode, errMsg);
                }
                onLoginListener = null;
            }
        });
    }

    public void onLoginCancel() {
        LoginLog.i(TAG, "onLoginCancel");
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onLoginListener != null) {
                    onLoginListener.onCancel();
                }
                onLoginListener = null;
            }
        });
    }

    public void onLoginStart() {
        LoginLog.i(TAG, "notifyLoginStart");
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike success, failure and cancel, start leaves the listener set for the
                // outcome that follows.
                if (onLoginListener != null) {
                    onLoginListener.onStart();
                }
            }
        });
    }
}
