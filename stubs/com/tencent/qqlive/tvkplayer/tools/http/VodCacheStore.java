// Stand-in for VodCacheStore of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http;

public class VodCacheStore {
    public static void markCacheSaved(java.lang.String a0, boolean a1, com.tencent.qqlive.tvkplayer.tools.log.TVKLogger a2) {}
}
