/*
 * Holds one extended login account as a public type code and account id.
 */
package com.tencent.qqlive.modules.login.bean;

// 登录拓展账号信息
public class ExtentAccount {

    public int type;
    public String accountId;

    public ExtentAccount(int type, String accountId) {
        this.type = type;
        this.accountId = accountId;
    }
}
