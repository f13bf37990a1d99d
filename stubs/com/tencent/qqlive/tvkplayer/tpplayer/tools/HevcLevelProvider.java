// Stand-in for HevcLevelProvider of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.tools;

public class HevcLevelProvider {
    public static int getHevcLevel() { return 0; }
    public static int getLevel() { return 0; }
}
