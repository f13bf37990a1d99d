// Stand-in for RequestPlayEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestPlayEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent {
    public RequestPlayEvent(boolean a0) { }
    public RequestPlayEvent() { }
    public java.lang.Object getTag() { return null; }
}
