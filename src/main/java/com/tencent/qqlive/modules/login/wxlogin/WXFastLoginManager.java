/*
 * Runs a login through the Weixin open SDK and reports the result to one OnLoginListener. doLogin
 * stores the listener, checks the context, app ID and app installation, and then sends a SendAuth
 * request. The answer arrives later through handleIntent, which turns an auth response into
 * success, cancel or failure before passing it on to the caller's handler. All calls share one
 * IWXAPI, created lazily and registered with the configured app ID. Outcome callbacks are posted
 * to the main looper and clear the listener afterwards, so each login reports at most one outcome.
 */
package com.tencent.qqlive.modules.login.wxlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.userinfo.WXUserAccount;

/**
 * 微信快速登录(sdk集成登录)
 */
public class WXFastLoginManager {
    public static final String TAG = "WXFastLoginManager";

    /**
     * Built once by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    public volatile static WXFastLoginManager _instance;

    public volatile IWXAPI mIWXApi;
    public Handler mUiHandler;
    public OnLoginListener onLoginListener;

    public static WXFastLoginManager getInstance() {
        if (_instance == null) {
            synchronized (WXFastLoginManager.class) {
                if (_instance == null) {
                    _instance = new WXFastLoginManager();
                }
            }
        }
        return _instance;
    }

    public WXFastLoginManager() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取实例
     */
    private IWXAPI getWXAPI(Context context) {
        // Double-checked so that concurrent first calls create and register only one API object.
        // The application context keeps a caller's Activity from being held. The app ID is read
        // only here, so a later change in LoginConfig does not reach this instance.
        if (mIWXApi == null) {
            synchronized (WXFastLoginManager.this) {
                if (mIWXApi == null) {
                    mIWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), LoginConfig.getWXAppID());
                    mIWXApi.registerApp(LoginConfig.getWXAppID());
                }
            }
        }

        return mIWXApi;
    }

    /**
     * 检查intent是否有效
     */

    public boolean checkShareIntent(Intent intent) {
        // Only tests for null; the contents of the intent are not examined.
        return intent != null;
    }

    public boolean isWxAppInstall(Context context) {
        return getWXAPI(context).isWXAppInstalled();
    }

    public void handleIntent(Context context, Intent intent, final IWXAPIEventHandler iWXAPIEventHandler) {
        LoginLog.i(TAG, "handleIntent intent:" + intent);
        IWXAPI iwxapi = getWXAPI(context);
        // Wraps the caller's handler so the login outcome is settled before the response is
        // forwarded to it.
        iwxapi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                LoginLog.i(TAG, "handleIntent onReq:" + baseReq);
                if (iWXAPIEventHandler != null) {
                    iWXAPIEventHandler.onReq(baseReq);
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {
                LoginLog.i(TAG, "handleIntent onResp:" + baseResp);
                // Only auth responses carry a login code; other response types go straight to
                // forwarding.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String wxCode = resp.code;
                    // A non-empty code counts as success whatever errCode says. Without a code,
                    // ERR_USER_CANCEL and ERR_AUTH_DENIED map to cancel, while ERR_COMM and
                    // ERR_UNSUPPORT pass errCode and errStr on to onLoginFail.
                    if (!TextUtils.isEmpty(wxCode)) {
                        onLoginSuc(wxCode);
                    } else {
                        int errCode = baseResp.errCode;
                        String errMsg = baseResp.errStr;
                        if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL || errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                            onLoginCancel();
                        } else if (errCode == BaseResp.ErrCode.ERR_COMM || errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
                            onLoginFail(errCode, errMsg);
                        }
                    }
                }
                // Runs for every response type, after any login callback above has been posted.
                if (iWXAPIEventHandler != null) {
                    iWXAPIEventHandler.onResp(baseResp);
                }
            }
        });

    }


    public void doLogin(Context context, OnLoginListener onLoginListener) {
        LoginLog.i(TAG, "doLogin");
        // Set before validation so that every early failure still reaches this listener.
        this.onLoginListener = onLoginListener;
        if (context == null) {
            onLoginFail(-7, "host context is null");
            return;
        }

        String appId = LoginConfig.getWXAppID();
        if (TextUtils.isEmpty(appId)) {
            onLoginFail(-1, "app id is null");
            return;
        }

        // getWXAPI creates and registers the shared API on first use, so this check may build it.
        if (!getWXAPI(context).isWXAppInstalled()) {
            onLoginFail(-2, "weixin app not install");
            return;

        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = LoginConfig.getWXScope();
        req.state = "none";
        // Uses the same LoginConfig app ID that the API was created and registered with.
        req.openId = LoginConfig.getWXAppID();
        boolean ret = getWXAPI(context).sendReq(req);
        LoginLog.i(TAG, "sendReq ret:" + ret);
        // onStart runs at once on the calling thread rather than being posted to the main looper;
        // the outcome arrives later through handleIntent.
        if (ret) {
            if (onLoginListener != null) {
                onLoginListener.onStart();
            }
        } else {
            onLoginFail(-4, "weixin launch failed");
        }
    }

    private void onLoginSuc(final String wxCode) {
        LoginLog.i(TAG, "onLoginSuc");
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onLoginListener != null) {
                    WXUserAccount userAccount = new WXUserAccount();
                    userAccount.setWXCode(wxCode);
                    onLoginListener.onSuc(1, userAccount);
                }
                // Cleared after success, failure or cancel, so repeated responses do nothing until
                // the next doLogin sets a listener.
                onLoginListener = null;
            }
        });
    }


    private void onLoginFail(final int errCode, final String errMsg) {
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

    private void onLoginCancel() {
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
}
