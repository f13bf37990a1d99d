/*
 * Implements LoginHandle on the QQ open SDK's Tencent object. doSSOLogin reads the host intent's
 * isQrCode flag and starts a QR, server-side or plain login, all reporting to iUiListener;
 * handleActivityResult forwards the SDK's request codes to the same listener. iUiListener finishes
 * the QR host, parses the JSON reply into a QQUserAccount and relays the outcome to the
 * HandleListener. Refresh echoes the given account with code 0.
 */
package com.tencent.qqlive.modules.login.qqlogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 开放接口登录
 */
public final class OpenLoginHandle extends LoginHandle {

    public static final String TAG = "OpenLoginHandle";

    public boolean mUseQrCode;
    public WeakReference<Activity> mActivityRef;
    public Tencent tencent;
    public Context appContext;

    private Activity getActivity() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        } else {
            return null;
        }
    }

    /**
     * Created on first use from the configured QQ app id and the application context, then reused
     * by every later call.
     */
    private Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(String.valueOf(LoginConfig.getQQAppID()),
                    appContext);
        }
        return tencent;
    }

    public OpenLoginHandle(Context context) {
        super();
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean checkAppIdValid() {
            return !TextUtils.isEmpty(LoginConfig.getQQAppID());
    }

    @Override
    public boolean doSSOLogin(Activity host) {
        LoginLog.i(TAG, "doSSOLogin");
        // A still-valid session is logged out before the new login begins.
        if (getTencent().isSessionValid()) {
            getTencent().logout(host);
        }
        //读取是否使用二维码登录
        if (host != null && host.getIntent() != null) {
            // The flag defaults to false and is copied back as KEY_FORCE_QR_LOGIN; if host or its
            // intent is null, mUseQrCode keeps its value from the previous call.
            mUseQrCode = host.getIntent().getBooleanExtra("isQrCode", false);
            host.getIntent().putExtra("KEY_FORCE_QR_LOGIN", mUseQrCode);
        }
        if (mUseQrCode) {
            // Only QR login stores the host, so tryFinishActivity finishes a host only after a QR
            // login was started.
            mActivityRef = new WeakReference<>(host);
            getTencent().login(host, LoginConfig.getQQScope(), iUiListener, true);
        } else if (LoginConfig.isUseServerSide()) {
            getTencent().loginServerSide(host, LoginConfig.getQQScope(), iUiListener);
        } else {
            getTencent().login(host, LoginConfig.getQQScope(), iUiListener);
        }
        return true;
    }

    @Override
    public boolean isSupportSSOLogin(Activity host) {
        return getTencent() != null && getTencent().isSupportSSOLogin(host);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two SDK request codes are handled and other results are ignored; a null data
        // also fires onCancel before forwarding.
        if (requestCode == 11101 || requestCode == 10102) {
            if (data == null) {
                iUiListener.onCancel();
            }

            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    @Override
    public void cancelRefresh(QQUserAccount account) {
        //openlogin 不走刷新流程
    }

    @Override
    public void doRefresh(QQUserAccount account, OnRefreshListener listener) {
        if (listener != null) {
            listener.onResult(0, null, account);
        }
    }

    // 解析返回的qq用户信息
    private QQUserAccount parseUserAccount(JSONObject jsonObject) {
        try {
            String accessToken = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // A missing key or unparsable expires_in throws and is swallowed, so null is returned,
            // as it is when any value is empty.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                QQUserAccount account = new QQUserAccount();
                //服务端鉴权模式（非二维码）下返回的token作为authCode
                if (mUseQrCode || !LoginConfig.isUseServerSide()) {
                    account.setAccessToken(accessToken);
                } else {
                    account.setAuthCode(accessToken);
                }
                account.setOpenId(openId);
                account.setExpiresIn(Long.parseLong(expires));
                return account;
            }
        } catch (Exception ignored) {
        }

        return null;
    }


    @SuppressLint("NewApi")
    private void tryFinishActivity() {
        Activity topActivity = getActivity();
        if (topActivity == null) {
            return;
        }
        try {
            // isDestroyed needs API 17, hence the NewApi suppression; any thrown error is only
            // logged.
            if (!topActivity.isFinishing() && !topActivity.isDestroyed()) {
                topActivity.finish();
            }
        } catch (Throwable th) {
            LogTools.logVerbose2(TAG, th.getMessage());
        }

    }

    public IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            LoginLog.i(TAG, "onComplete response:" + response);
            // The activity is finished before any outcome is reported, on success, error and
            // cancel alike.
            tryFinishActivity();
            if (response == null) {
                if(onLoginListener != null) {
                    onLoginListener.onFail(-100, "数据为null");
                }
                return;
            }

            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                if(onLoginListener != null) {
                    onLoginListener.onFail(-100, "数据为空");
                }
                return;
            }
            QQUserAccount account = parseUserAccount(jsonResponse);

            // account is null when parseUserAccount rejected the reply, and is passed on as it is.
            if(onLoginListener != null) {
                onLoginListener.onSuc(account);
            }
        }

        @Override
        public void onError(UiError uiError) {
            LoginLog.i(TAG, "onError uiError:" + uiError);
            tryFinishActivity();
            if(onLoginListener != null) {
                onLoginListener.onFail(uiError.errorCode, uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            LoginLog.i(TAG, "onCancel");
            tryFinishActivity();
            if (onLoginListener != null) {
                onLoginListener.onCancel();
            }
        }

        @Override
        public void onWarning(int code) {

        }
    };
}
