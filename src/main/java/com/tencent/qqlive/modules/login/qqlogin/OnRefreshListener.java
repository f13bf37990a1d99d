package com.tencent.qqlive.modules.login.qqlogin;

import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;

/**
 * 刷新回调接口
 */
public interface OnRefreshListener {
    // 刷新结果回调
    void onResult(int ret, String msg, QQUserAccount qqUserAccount);
}
