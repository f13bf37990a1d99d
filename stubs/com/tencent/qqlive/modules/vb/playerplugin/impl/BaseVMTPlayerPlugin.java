// Stand-in for BaseVMTPlayerPlugin of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public class BaseVMTPlayerPlugin<T0, T1, T2> {
    public boolean canPlayWhenPrepared() { return false; }
    public java.lang.Class<? extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver<? extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin<?,?,?>>> getDefaultReceiverType() { return null; }
    public long getFinalSkipEndMs(long a0, long a1) { return 0; }
    public long getFinalSkipStartMs(long a0, long a1) { return 0; }
    public com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel getReuseLevel() { return null; }
    public com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerInfo getSharedInfo() { return null; }
}
