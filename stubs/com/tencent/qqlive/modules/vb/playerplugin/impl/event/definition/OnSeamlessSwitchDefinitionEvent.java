// Stand-in for OnSeamlessSwitchDefinitionEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition;

public class OnSeamlessSwitchDefinitionEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnSeamlessSwitchDefinitionEvent(boolean a0) { }
    protected OnSeamlessSwitchDefinitionEvent() { }
}
