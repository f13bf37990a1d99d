// Stand-in for OnInfoEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state;

public class OnInfoEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnInfoEvent(int a0, java.lang.Object a1, long a2) { }
    protected OnInfoEvent() { }
    public int getExtra() { return 0; }
    public java.lang.Object getWhat() { return null; }
}
