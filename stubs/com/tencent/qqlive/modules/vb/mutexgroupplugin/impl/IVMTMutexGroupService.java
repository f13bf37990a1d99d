// Stand-in for IVMTMutexGroupService of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

public interface IVMTMutexGroupService {
    default void deleteMutexView(com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBasePluginViewModel a0) {}
    default void requestShowPluginView(com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBasePluginViewModel a0, int a1) {}
}
