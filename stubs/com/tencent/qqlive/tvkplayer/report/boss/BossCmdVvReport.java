// Stand-in for BossCmdVvReport of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.boss;

public class BossCmdVvReport {
    public BossCmdVvReport(android.content.Context a0) { }
    protected BossCmdVvReport() { }
}
