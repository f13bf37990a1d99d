package com.tencent.qqlive.modules.login;

/**
 * Every callback carries isLogin and accountType, so a listener can tell a first login from an
 * account switch and which platform was used.
 */
public interface ILoginListener {

    /**
     * 登录完成
     *
     *
     * @param isLogin      是否登录而非切换账号
     * @param status       登录状态
     * @param msg          返回信息(提示文案)
     * @param accountType 本地账户类型，参考{@link LoginConstants#ACCOUNT_TYPE_QQ}等
     */
    void onLoginFinish(boolean isLogin, @LoginConstants.AccountType int accountType, int status, String msg);

    /**
     * 登出LoginFlow结束
     */
    void onLogoutFinish(boolean isLogin, @LoginConstants.AccountType int accountType);

    /**
     * 取消登录回调
     */
    void onLoginCancel(boolean isLogin, @LoginConstants.AccountType int accountType);

    /**
     * 登录态过期
     */
    void onAccountOverdue(boolean isLogin, @LoginConstants.AccountType int accountType);

    /**
     * 刷新登录态
     */
    void onRefreshFinish(boolean isLogin, @LoginConstants.AccountType int accountType, int status);

}
