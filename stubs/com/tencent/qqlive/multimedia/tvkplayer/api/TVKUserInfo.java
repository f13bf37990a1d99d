// Stand-in for TVKUserInfo of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKUserInfo {
    public java.lang.Object getAccessToken() { return null; }
    public java.lang.Object getCgiLoginType() { return null; }
    public java.lang.String getLoginCookie() { return null; }
    public java.lang.CharSequence getOauthConsumeKey() { return null; }
    public java.lang.Object getOpenId() { return null; }
    public java.lang.Object getPf() { return null; }
    public java.lang.Object getUin() { return null; }
    public java.lang.Object getWxOpenID() { return null; }
    public boolean isVip() { return false; }
}
