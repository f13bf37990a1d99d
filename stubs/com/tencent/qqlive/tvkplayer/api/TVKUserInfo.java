// Stand-in for TVKUserInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKUserInfo {
    private com.tencent.qqlive.tvkplayer.api.TVKUserInfo.LoginType mLoginType;
    private java.lang.String mLoginCookie;
    private java.lang.String mUin;
    private java.lang.String mVUserId;
    private boolean mVip;
    private com.tencent.qqlive.tvkplayer.api.TVKUserInfo.VipType mVipType;
    private java.lang.String mWxOpenID;
    public java.lang.Object getAccessToken() { return null; }
    public static java.util.Map<? extends java.lang.String,? extends java.lang.String> getCdnHttpHeader() { return null; }
    public java.lang.String getLoginCookie() { return mLoginCookie; }
    public com.tencent.qqlive.tvkplayer.api.TVKUserInfo.LoginType getLoginType() { return mLoginType; }
    public java.lang.Object getOauthConsumeKey() { return null; }
    public java.lang.String getOpenId() { return null; }
    public java.lang.Object getPf() { return null; }
    public java.lang.String getSinaOpenID() { return null; }
    public java.lang.String getUin() { return mUin; }
    public java.lang.String getVUserId() { return mVUserId; }
    public com.tencent.qqlive.tvkplayer.api.TVKUserInfo.VipType getVipType() { return mVipType; }
    public java.lang.String getWxOpenID() { return mWxOpenID; }
    public boolean isVip() { return mVip; }
    public void setLoginCookie(java.lang.String a0) { mLoginCookie = a0; }
    public void setLoginType(com.tencent.qqlive.tvkplayer.api.TVKUserInfo.LoginType a0) { mLoginType = a0; }
    public void setOpenApi(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public void setUin(java.lang.String a0) { mUin = a0; }
    public void setVUserId(java.lang.String a0) { mVUserId = a0; }
    public void setVip(boolean a0) { mVip = a0; }
    public void setVipType(com.tencent.qqlive.tvkplayer.api.TVKUserInfo.VipType a0) { mVipType = a0; }
    public void setWxOpenID(java.lang.String a0) { mWxOpenID = a0; }
    public static enum LoginType {
        LOGIN_QQ, LOGIN_WX, LOGIN_SINA, LOGIN_TEL;
        LoginType() { }
    }
    public static enum VipType {
        NONE, SUPPLEMENT_CARD, TENCENT_VIDEO;
        VipType() { }
    }
}
