// Stand-in for RequestSetNextPlayerVideoInfoEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive;

public class RequestSetNextPlayerVideoInfoEvent {
    public java.lang.Object getVid() { return null; }
    public java.lang.String isStartNow() { return null; }
}
