// Stand-in for QAdExtraInfo of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdExtraInfo {
    public java.lang.String getCurrentTime() { return null; }
    public java.lang.Object getElapsedRealtime() { return null; }
}
