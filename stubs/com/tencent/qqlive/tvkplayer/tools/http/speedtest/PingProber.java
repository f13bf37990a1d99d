// Stand-in for PingProber of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.speedtest;

public interface PingProber {
    int testSpeed(java.lang.String a0);
    default int measureRtt(java.lang.String a0) { return 0; }
}
