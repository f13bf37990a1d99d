// Stand-in for TVKSDKMgr of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia;

public class TVKSDKMgr {
    public static void switchDevHost(boolean a0) {}
}
