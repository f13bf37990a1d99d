// Stand-in for RequestDefinitionChangeSeamlessReopenEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.definition;

public class RequestDefinitionChangeSeamlessReopenEvent {
    public com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition getDefinition() { return null; }
}
