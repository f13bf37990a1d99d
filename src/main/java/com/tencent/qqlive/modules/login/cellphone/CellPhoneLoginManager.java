/*
 * Validates phone-number login input and reports the outcome to an OnLoginListener on the main
 * thread; no request is made here. doLogin stores the listener in a shared field, checks context,
 * number and code, then calls onLoginStart or onLoginFail. Each of those posts a Runnable to
 * mUiHandler that reads the field when it runs, calls the listener and then clears the field, so a
 * listener gets at most one outcome.
 */
package com.tencent.qqlive.modules.login.cellphone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.userinfo.CellphoneUserAccount;

/**
 * 手机号码登录
 */
public class CellPhoneLoginManager {

    public static final String TAG = "CellPhoneLoginManager";

    public static CellPhoneLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static CellPhoneLoginManager INSTANCE = new CellPhoneLoginManager();
    }

    // 异步回调到UI线程
    public Handler mUiHandler;
    public OnLoginListener onLoginListener;

    public CellPhoneLoginManager() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    //开始登录
    public void doLogin(Context context, boolean bShowProgress,
                        int loginType,
                        String cellphoneNum, String authCode, OnLoginListener listener) {
        // Stored before the checks so failures reach it too; a second doLogin before the posted
        // Runnable runs replaces it, and the earlier listener hears nothing.
        onLoginListener = listener;

        //参数校验
        if (context == null) {
            // Checks stop at the first failure, e.g. a null context yields -7 even when the number
            // is empty too.
            onLoginFail(-7, "host context is null");
            return;
        }

        if (TextUtils.isEmpty(cellphoneNum)) {
            onLoginFail(-11, "cellphoneNum is null");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            onLoginFail(-12, "authcode is null");
            return;
        }

        // 直接回调登录开始与登录成功
        onLoginStart(cellphoneNum, authCode);
    }

    /**
     * onStart and onSuc fire back to back in one Runnable, with account type 5 and an account
     * built from the given number and code.
     */
    private void onLoginStart(final String cellphoneNum, final String authCode) {
        LoginLog.i(TAG, "onLoginSuc");
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onLoginListener != null) {
                    onLoginListener.onStart();
                    CellphoneUserAccount cellphoneUserAccount = new CellphoneUserAccount();
                    cellphoneUserAccount.setPhoneNum(cellphoneNum);
                    cellphoneUserAccount.setAuthCode(authCode);
                    onLoginListener.onSuc(5, cellphoneUserAccount);

                }
                onLoginListener = null;
            }
        });
    }

    // 登录失败
    public void onLoginFail(final int errCode, final String errMsg) {
        LoginLog.i(TAG, "onLoginFail," + "errCode:" + errCode + " errMsg:" + errMsg);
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

}
