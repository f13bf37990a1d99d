// Stand-in for ThreadManager of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ThreadManager {
    public static java.lang.Object getInstance() { return null; }
}
