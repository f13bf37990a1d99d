// Stand-in for OnSwitchHDRDefEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition;

public class OnSwitchHDRDefEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnSwitchHDRDefEvent(com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition a0) { }
    protected OnSwitchHDRDefEvent() { }
}
