// Stand-in for ITVKModuleUpdater of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.moduleupdate;

public interface ITVKModuleUpdater {
    com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo getModuleInfo(java.lang.String a0) throws java.io.FileNotFoundException, IllegalStateException;
    java.lang.String getModulePath(java.lang.String a0, java.lang.String a1) throws java.io.FileNotFoundException, IllegalStateException;
    java.lang.String getModuleVersion(java.lang.String a0) throws java.io.FileNotFoundException, IllegalStateException;
    void init();
    void registerUpdateService(java.lang.String a0, java.lang.String a1);
}
