// Stand-in for StatsCollector of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class StatsCollector {
    public void recordError(java.lang.String a0, java.lang.String a1) {}
    public void reset() {}
    public void setCodecType(int a0) {}
    public void setDefinitionId(int a0) {}
    public void setLoadingTime(long a0) {}
    public void setStallCount(int a0) {}
    public void setStallTime(long a0) {}
    public void setTestId(java.lang.Object a0) {}
}
