// Stand-in for StatusBarUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.view;

public class StatusBarUtil {
    public static int getStatusBarHeight() { return 0; }
}
