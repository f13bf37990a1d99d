// Stand-in for RequestSetOutputMuteEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.volume;

public class RequestSetOutputMuteEvent {
    public RequestSetOutputMuteEvent(boolean a0) { }
    protected RequestSetOutputMuteEvent() { }
    public boolean getOutputMute() { return false; }
}
