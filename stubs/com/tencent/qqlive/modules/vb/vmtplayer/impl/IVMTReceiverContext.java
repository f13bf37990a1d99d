// Stand-in for IVMTReceiverContext of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

public interface IVMTReceiverContext extends com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTPlayerContext {
    default android.content.Context getAppContext() { return null; }
    default com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo getPlayerInfo() { return null; }
    default <T extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo, R> R getPluginData(java.lang.Class<T> a0, com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function<T, R> a1) { return null; }
    default com.tencent.videolite.android.component.player.common.plugin.playerstate.IPlayerStateInfo getPluginInfo(java.lang.Class a0) { return null; }
    default <T extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo> com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.PluginObservableWrapper<T> observable(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0, java.lang.Class<T> a1) { return null; }
    default <T extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo> com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult<T> observe(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0, java.lang.Class<T> a1, boolean a2, com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function a3, com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver a4) { return null; }
    default <T extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo> com.tencent.qqlive.modules.vb.vmtplayer.impl.infocenter.ObservePluginResult<T> observe(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0, java.lang.Class<T> a1, com.tencent.qqlive.modules.vb.vmtplayer.impl.observable.Function a2) { return null; }
    default void removeObservers(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0) {}
}
