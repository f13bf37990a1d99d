// Stand-in for ElapsedTimeProviderImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.timer;

public class ElapsedTimeProviderImpl {
    public static com.tencent.qqlive.tvkplayer.vinfo.api.ElapsedTimeProvider getInstance() { return null; }
}
