// Stand-in for PlayStats of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class PlayStats {
    public void report(java.lang.String a0, java.lang.String a1) {}
    public void reset() {}
    public void setBufferCostTotal(int a0) {}
    public void setBufferCount(int a0) {}
    public void setCodecType(int a0) {}
    public void setDefnId(int a0) {}
    public void setGuid(java.lang.String a0) {}
    public void setLiveLoadingTime(int a0) {}
    public void setPlayType(int a0) {}
    public void setStatus(int a0) {}
    public void setStream(int a0) {}
    public void setTestId(java.lang.Object a0) {}
}
