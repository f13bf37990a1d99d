/*
 * Process-wide static settings for the QQ, WeChat and Weibo login paths, written by the init and
 * set methods and read through the getters. Nothing checks that an init ran, so unset ids read as
 * null and QQ_SUB_APP_ID reads as 0. Each init call overwrites what earlier calls wrote, so the
 * last call decides the shared flags.
 */
package com.tencent.qqlive.modules.login;

public class LoginConfig {

    public static String WX_APP_ID;
    public static String QQ_APP_ID;
    public static long QQ_SUB_APP_ID;
    public static String VERSION_NAME = "";
    public static String WEIBO_APP_KEY;
    public static String WEIBO_SCOPE;
    public static String QQ_QUICK_DOMAIN = "v.qq.com";
    public static String QQ_SCOPE = "get_user_info";
    public static String WX_SCOPE = "snsapi_userinfo,snsapi_friend";
    public static String WEIBO_REDIRECT_URL;

    public static boolean USE_WT_LOGIN = false;
    /**
     * Written by both initWeiBo and initQQAppId, so whichever runs last sets this value for every
     * reader of isUseServerSide.
     */
    public static boolean USE_SERVER_SIDE = true;

    public static boolean isUseWtLogin() {
        return USE_WT_LOGIN;
    }

    /**
     * 初始化微博参数
     */
    public static void initWeiBo(String appkey, String redirectUrl, String scope) {
        initWeiBo(appkey, redirectUrl, scope, true);
    }

    public static void initWeiBo(String appkey, String redirectUrl, String scope, boolean mUseServerSide) {
        WEIBO_APP_KEY = appkey;
        WEIBO_REDIRECT_URL = redirectUrl;
        USE_SERVER_SIDE = mUseServerSide;
        WEIBO_SCOPE = scope;
    }

    /**
     * @param appId        APPID from QQ android open platform
     */
    public static void initQQAppId(String appId) {
        initQQAppId(appId, true);
    }

    public static void initQQAppId(String appId, boolean useServerSide) {
        // Turns off the WtLogin mode that initWtloginId may have set. The sub app id and version
        // name stored by that call are left unchanged.
        USE_WT_LOGIN = false;
        QQ_APP_ID = appId;
        USE_SERVER_SIDE = useServerSide;
    }

    /**
     * 使用WtLogin
     */
    public static void initWtloginId(long appId, long subAppId, String versionName) {
        USE_WT_LOGIN = true;
        // The numeric id is kept as its decimal text, so initWtloginId(1001L, 2L, v) makes
        // getQQAppID return "1001", the same getter used in either mode.
        QQ_APP_ID = String.valueOf(appId);
        QQ_SUB_APP_ID = subAppId;
        VERSION_NAME = versionName;
    }

    public static void setQQScope(String scope) {
        QQ_SCOPE = scope;
    }

    public static void initWXAppID(String wxAppId) {
        WX_APP_ID = wxAppId;
    }


    public static void setWXScope(String wxScope) {
        WX_SCOPE = wxScope;
    }

    public static boolean isUseServerSide() {
        return USE_SERVER_SIDE;
    }

    /**
     * Returns QQ_QUICK_DOMAIN, which no method in this class changes from its initial value.
     */
    public static String getWtloginDomain() {
        return QQ_QUICK_DOMAIN;
    }

    public static String getQQAppID() {
        return QQ_APP_ID;
    }

    public static long getQQAppSubID() {
        return QQ_SUB_APP_ID;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getWXAppID() {
        return WX_APP_ID;
    }

    public static String getWXScope() {
        return WX_SCOPE;
    }

    public static String getQQScope() {
        return QQ_SCOPE;
    }

    public static String getWeiboAppKey() {
        return WEIBO_APP_KEY;
    }

    public static String getWeiboRedirectUrl() {
        return WEIBO_REDIRECT_URL;
    }

    public static String getWeiboScope() {
        return WEIBO_SCOPE;
    }

    /**
     * Forwards the flag to LoginLog, where it only gates debug-level output.
     */
    public static void setDebug(boolean isDebug){
        LoginLog.setDebug(isDebug);
    }

    public static void setLogPrinter(LoginLog.LogPrinter logPrinter){
        LoginLog.setLogPrinter(logPrinter);
    }
}
