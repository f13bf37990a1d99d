// Stand-in for OnSeekStateChangedEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek;

public class OnSeekStateChangedEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnSeekStateChangedEvent(boolean a0) { }
    protected OnSeekStateChangedEvent() { }
}
