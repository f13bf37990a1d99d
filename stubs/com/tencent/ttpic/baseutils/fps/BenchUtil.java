// Stand-in for BenchUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.fps;

public class BenchUtil {
    public static void benchEnd(java.lang.String a0) {}
    public static void benchStart(java.lang.String a0) {}
}
