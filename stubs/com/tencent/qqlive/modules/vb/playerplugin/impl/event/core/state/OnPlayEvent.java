// Stand-in for OnPlayEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state;

public class OnPlayEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnPlayEvent(long a0) { }
    protected OnPlayEvent() { }
}
