// Stand-in for TVKThreadUtil of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.downloadproxy.utils;

public class TVKThreadUtil {
    public static java.lang.Object getScheduledExecutorServiceInstance() { return null; }
}
