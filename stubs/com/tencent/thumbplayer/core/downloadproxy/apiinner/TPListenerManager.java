// Stand-in for TPListenerManager of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.downloadproxy.apiinner;

public class TPListenerManager {
    public static java.lang.Object getInstance() { return null; }
}
