// Stand-in for VinfoTickManager of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.tick;

public class VinfoTickManager {
    public static java.lang.Object getInstance() { return null; }
}
