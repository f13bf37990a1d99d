/*
 * Integer constants for account state and account type, plus two marker annotations for tagging
 * int parameters that carry them.
 */
package com.tencent.qqlive.modules.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 登录相关的常量定义类
 * <p>
 */
public class LoginConstants {

    public static final int ACCOUNT_STATE_NORMAL = 0;                     // 登陆状态正常
    public static final int ACCOUNT_STATE_OVERDUE = 1;                     // 登陆状态失效

    public static final int ACCOUNT_TYPE_NONE = 0;                        // 未定义
    public static final int ACCOUNT_TYPE_WX = 1;                        // 微信
    public static final int ACCOUNT_TYPE_QQ = 2;                        // QQ
    public static final int ACCOUNT_TYPE_WEIBO = 4;                        // 微博
    public static final int ACCOUNT_TYPE_CELLPHONE = 5;                        // 手机


    /**
     * With CLASS retention the marker is kept in class files but cannot be read by reflection at
     * run time. Being empty, it does not limit which ints may be passed.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface AccountType {

    }

    @Retention(RetentionPolicy.CLASS)
    public @interface AccountState {

    }

}
