// Stand-in for RequestSetPlaySpeedRatioEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestSetPlaySpeedRatioEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent {
    public RequestSetPlaySpeedRatioEvent(float a0) { }
    protected RequestSetPlaySpeedRatioEvent() { }
    public float getPlaySpeedRatio() { return 0; }
}
