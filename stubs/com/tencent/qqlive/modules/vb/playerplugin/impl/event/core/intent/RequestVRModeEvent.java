// Stand-in for RequestVRModeEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestVRModeEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent {
    public boolean isVRMode;
    public RequestVRModeEvent(boolean a0) { }
    protected RequestVRModeEvent() { }
}
