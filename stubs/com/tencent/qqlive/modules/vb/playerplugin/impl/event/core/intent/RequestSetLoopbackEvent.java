// Stand-in for RequestSetLoopbackEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestSetLoopbackEvent {
    public int getEndPosition() { return 0; }
    public java.lang.Object getLoopbackType() { return null; }
    public int getStartPosition() { return 0; }
}
