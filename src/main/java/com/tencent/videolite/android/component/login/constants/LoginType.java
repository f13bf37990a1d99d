/*
 * The login method used; NONE means the user is not logged in.
 */
package com.tencent.videolite.android.component.login.constants;

public enum LoginType {
    NONE, QQ, WX, ACCOUNT, WEIBO, MOBILE //登录未登录、QQ、微信、邮箱、微博、手机号
}
