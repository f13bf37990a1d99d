/*
 * Abstract base for a QQ login backend: subclasses start SSO login, consume the activity result
 * and refresh a QQUserAccount. Login outcomes go to the HandleListener set through
 * setHandleListener, and refresh outcomes go to the OnRefreshListener passed with each call.
 */
package com.tencent.qqlive.modules.login.qqlogin;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;

public abstract class LoginHandle {
    public HandleListener onLoginListener;
    public abstract boolean checkAppIdValid();

    /**
     * 返回值代表是否启动
     */
    public abstract boolean doSSOLogin(Activity host);

    public abstract boolean isSupportSSOLogin(Activity host);

    public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void doRefresh(QQUserAccount account, OnRefreshListener listener);



    public abstract void cancelRefresh(QQUserAccount account);

    public void setHandleListener(HandleListener listener) {
        onLoginListener = listener;
    }

    public interface HandleListener {
        void onSuc(QQUserAccount account);
        void onFail(int errCode, String errMsg);
        void onCancel();
    }
}
