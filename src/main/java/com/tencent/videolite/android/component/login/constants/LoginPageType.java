/*
 * Two ways to show login: a full activity or a dialog.
 */
package com.tencent.videolite.android.component.login.constants;

public enum LoginPageType {
    LOGIN_ACTIVITY, LOGIN_DIALOG //以Activity形式展示登录页面和以Dialog形式展示登录部弹层
}
