// Stand-in for IVMTIntentInterceptorCallback of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor;

public class IVMTIntentInterceptorCallback {
    public void onContinue() {}
    public void onInterrupt(java.lang.Throwable a0) {}
}
