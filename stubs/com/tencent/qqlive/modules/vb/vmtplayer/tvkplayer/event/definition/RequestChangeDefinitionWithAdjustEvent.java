// Stand-in for RequestChangeDefinitionWithAdjustEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition;

public class RequestChangeDefinitionWithAdjustEvent {
    public com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition getAdjust() { return null; }
    public java.lang.Object getDefinition() { return null; }
}
