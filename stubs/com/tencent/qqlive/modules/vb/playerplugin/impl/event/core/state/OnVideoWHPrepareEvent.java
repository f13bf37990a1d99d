// Stand-in for OnVideoWHPrepareEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state;

public class OnVideoWHPrepareEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public void setHeight(int a0) {}
    public void setWidth(int a0) {}
}
