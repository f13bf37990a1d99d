// Stand-in for QAdUserInfo of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdUserInfo {
    public void setAccessToken(java.lang.Object a0) {}
    public void setLoginCookie(java.lang.String a0) {}
    public void setOAuthConsumerKey(java.lang.Object a0) {}
    public void setOpenId(java.lang.String a0) {}
    public void setPf(java.lang.Object a0) {}
    public void setUin(java.lang.String a0) {}
    public void setVip(boolean a0) {}
    public void setVipType(int a0) {}
}
