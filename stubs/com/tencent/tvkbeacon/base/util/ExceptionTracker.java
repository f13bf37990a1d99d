// Stand-in for ExceptionTracker of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.util;

public class ExceptionTracker {
    public static void record(java.lang.String a0) {}
}
