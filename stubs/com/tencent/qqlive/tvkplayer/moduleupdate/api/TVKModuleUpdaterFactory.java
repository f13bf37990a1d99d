// Stand-in for TVKModuleUpdaterFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.moduleupdate.api;

public class TVKModuleUpdaterFactory {
    public static com.tencent.qqlive.tvkplayer.api.moduleupdate.ITVKModuleUpdater getUpdater(android.content.Context a0) { return null; }
}
