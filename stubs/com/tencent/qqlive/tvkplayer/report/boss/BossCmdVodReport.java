// Stand-in for BossCmdVodReport of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.boss;

public class BossCmdVodReport {
    public BossCmdVodReport(android.content.Context a0) { }
    protected BossCmdVodReport() { }
}
