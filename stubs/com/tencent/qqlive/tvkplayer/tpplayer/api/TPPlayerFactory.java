// Stand-in for TPPlayerFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.api;

public class TPPlayerFactory {
    public static com.tencent.qqlive.tvkplayer.tpplayer.api.TPPlayer createPlayer(android.content.Context a0, java.lang.Object a1, android.os.Looper a2) { return null; }
}
