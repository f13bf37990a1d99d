// Stand-in for TVKLiveVkeyInfo of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.cgilogic.live;

public class TVKLiveVkeyInfo {
    private long mServerTick;
    public boolean getRetCode() { return false; }
    public boolean getRetDetailCode() { return false; }
    public long getServerTick() { return mServerTick; }
    public void setErrInfo(java.lang.String a0) {}
    public void setErrModule(int a0) {}
    public void setResponseText(java.lang.String a0) {}
    public void setRetCode(int a0) {}
    public void setRetDetailCode(int a0) {}
    public void setServerTick(long a0) { mServerTick = a0; }
    public void setVkey(java.lang.String a0) {}
    public void setVkeyRenewInterval(int a0) {}
}
