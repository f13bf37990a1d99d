// Stand-in for EventBus of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

public class EventBus {
    public void post(com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent a0) {}
    public void q(com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPlayerInstalledEvent a0) {}
    public void q(com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginInstalledEvent a0) {}
    public void q(com.tencent.qqlive.modules.vb.vmtplayer.impl.event.OnVMTPluginUninstalledEvent a0) {}
    public void register(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0) {}
    public void unregister(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0) {}
}
