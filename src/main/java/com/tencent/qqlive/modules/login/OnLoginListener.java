package com.tencent.qqlive.modules.login;

import com.tencent.qqlive.modules.login.userinfo.UserAccount;

/**
 * @brief 登录回调
 */
public interface OnLoginListener<T extends UserAccount> {

    // 登录开始
    void onStart();

    // 登录成功
    void onSuc(@LoginConstants.AccountType int accountType, T userAccount);

    // 登录失败
    void onFail(int errCode, String errMsg);

    // 取消登录
    void onCancel();
}
