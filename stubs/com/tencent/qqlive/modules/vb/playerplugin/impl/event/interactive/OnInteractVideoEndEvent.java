// Stand-in for OnInteractVideoEndEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive;

public class OnInteractVideoEndEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnInteractVideoEndEvent(java.lang.String a0) { }
    protected OnInteractVideoEndEvent() { }
}
