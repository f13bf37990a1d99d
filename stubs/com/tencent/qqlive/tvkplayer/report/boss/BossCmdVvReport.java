// Stand-in for BossCmdVvReport of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.boss;

public class BossCmdVvReport implements com.tencent.qqlive.tvkplayer.event.EventListener2 {
    public BossCmdVvReport(android.content.Context a0) { }
    protected BossCmdVvReport() { }
    public void onAttach(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0) {}
    public void onEvent(int a0, int a1, int a2, java.lang.String a3, java.lang.Object a4) {}
}
