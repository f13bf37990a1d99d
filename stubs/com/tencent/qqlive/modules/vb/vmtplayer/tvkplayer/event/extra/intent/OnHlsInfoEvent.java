// Stand-in for OnHlsInfoEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent;

public class OnHlsInfoEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnHlsInfoEvent(long a0) { }
    protected OnHlsInfoEvent() { }
}
