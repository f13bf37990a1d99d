// Stand-in for RequestDelayErrorEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

public class RequestDelayErrorEvent {
    public boolean getDelayDuration() { return false; }
    public java.lang.Object isEnable() { return null; }
}
