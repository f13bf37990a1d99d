// Stand-in for ITVKModuleUpdateHelper of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.moduleupdate;

public interface ITVKModuleUpdateHelper {
    void downloadModule(java.lang.String a0, java.lang.String a1, int a2) throws Exception;
    java.lang.String getLastestVersion(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws Exception;
}
