// Stand-in for QAdHLSItem of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdHLSItem {
    public void setCid(java.lang.Object a0) {}
    public void setDuration(long a0) {}
    public void setStartTime(long a0) {}
    public void setVid(java.lang.Object a0) {}
}
