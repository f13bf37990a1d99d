// Stand-in for OnInteractVideoStartEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive;

public class OnInteractVideoStartEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnInteractVideoStartEvent(java.lang.String a0) { }
    protected OnInteractVideoStartEvent() { }
}
