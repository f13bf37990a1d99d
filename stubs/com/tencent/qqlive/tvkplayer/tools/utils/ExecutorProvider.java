// Stand-in for ExecutorProvider of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ExecutorProvider {
    public static java.lang.Object getInstance() { return null; }
}
