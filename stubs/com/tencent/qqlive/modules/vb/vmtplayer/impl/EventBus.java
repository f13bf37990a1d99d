// Stand-in for EventBus of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

public class EventBus {
    public static void A(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0) {}
    public static void c(com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent a0) {}
    public static void q(com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent a0) {}
    public static void v(com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver a0) {}
}
