// Stand-in for IVMTPluginDataSource of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.export.plugin;

public interface IVMTPluginDataSource {
}
