// Stand-in for IVMTInterceptorPriorityConfigFactory of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor;

public interface IVMTInterceptorPriorityConfigFactory {
    java.util.List<java.lang.Class<? extends com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin>> getPriorityConfigOfIntentEvent(java.lang.Class<? extends com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent> a0);
}
