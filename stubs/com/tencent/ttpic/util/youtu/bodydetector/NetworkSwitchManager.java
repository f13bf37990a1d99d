// Stand-in for NetworkSwitchManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.util.youtu.bodydetector;

public class NetworkSwitchManager {
    public java.lang.Object onLog(int a0, java.lang.String a1, java.lang.String a2) { return null; }
}
