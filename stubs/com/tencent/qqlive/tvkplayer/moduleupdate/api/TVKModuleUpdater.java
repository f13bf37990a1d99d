// Stand-in for TVKModuleUpdater of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.moduleupdate.api;

public interface TVKModuleUpdater {
    com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo getModuleInfo(java.lang.String a0) throws java.io.FileNotFoundException, IllegalStateException;
}
