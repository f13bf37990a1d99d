// Stand-in for RequestChangeSkipStartAndEndEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestChangeSkipStartAndEndEvent {
    public long getSkipEndMs() { return 0; }
    public java.lang.Object getSkipStartMs() { return null; }
}
