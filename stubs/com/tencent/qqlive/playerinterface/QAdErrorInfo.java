// Stand-in for QAdErrorInfo of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdErrorInfo {
    public java.lang.String getCurrentTime() { return null; }
    public java.lang.Object getElapsedRealtime() { return null; }
    public java.lang.Object getErrorMsg() { return null; }
    public java.lang.Object getPlayTime() { return null; }
    public java.lang.Object isIsNoAdForStrategy() { return null; }
}
