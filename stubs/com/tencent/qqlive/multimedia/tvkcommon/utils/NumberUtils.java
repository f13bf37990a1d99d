// Stand-in for NumberUtils of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.utils;

public class NumberUtils {
    public static int parseInt(java.lang.String a0, int a1) { return 0; }
}
