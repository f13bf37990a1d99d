// Stand-in for TPNativeLog of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.utils;

public class TPNativeLog {
    public static void printLog(int a0, java.lang.String a1, java.lang.String a2) {}
}
