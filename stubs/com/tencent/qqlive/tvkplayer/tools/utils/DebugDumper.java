// Stand-in for DebugDumper of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class DebugDumper {
    public static java.lang.Object dump() { return null; }
}
