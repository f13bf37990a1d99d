// Stand-in for OnRequestChangeDefinitionEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition;

public class OnRequestChangeDefinitionEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnRequestChangeDefinitionEvent(com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition a0) { }
    protected OnRequestChangeDefinitionEvent() { }
}
