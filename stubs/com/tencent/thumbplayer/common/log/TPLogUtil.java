// Stand-in for TPLogUtil of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.common.log;

public class TPLogUtil {
    public static void e(java.lang.String a0, java.lang.Exception a1) {}
    public static void e(java.lang.String a0, java.lang.String a1) {}
    public static void i(java.lang.String a0, java.lang.String a1) {}
}
