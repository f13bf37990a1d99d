// Stand-in for OnGetVideoDurationEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core;

public class OnGetVideoDurationEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnGetVideoDurationEvent(long a0) { }
    protected OnGetVideoDurationEvent() { }
}
