// Stand-in for RequestPauseEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestPauseEvent {
    public RequestPauseEvent(java.lang.String a0) { }
    protected RequestPauseEvent() { }
    public java.lang.Object getPauseTYpe() { return null; }
    public boolean isShowAD() { return false; }
}
