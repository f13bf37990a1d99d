// Stand-in for DefaultModuleUpdater of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.moduleupdate.bootstrap;

public class DefaultModuleUpdater extends com.tencent.qqlive.tvkplayer.tools.config.ConfigCallback {
}
