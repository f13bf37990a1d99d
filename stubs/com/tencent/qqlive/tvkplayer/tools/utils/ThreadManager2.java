// Stand-in for ThreadManager2 of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ThreadManager2 {
    public static java.lang.Object getInstance() { return null; }
}
