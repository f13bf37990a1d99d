// Stand-in for ITVKLogListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class ITVKLogListener {
    public int d(java.lang.String a0, java.lang.String a1) { return 0; }
    public int e(java.lang.String a0, java.lang.String a1) { return 0; }
    public int i(java.lang.String a0, java.lang.String a1) { return 0; }
    public int v(java.lang.String a0, java.lang.String a1) { return 0; }
    public int w(java.lang.String a0, java.lang.String a1) { return 0; }
}
