// Stand-in for RequestChangeDefinitionWithAdjustEvent of the player/view module SDK, which is not served: asks the player to switch definition.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.definition;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestChangeDefinitionWithAdjustEvent extends BasePlayerIntentEvent {
    private final com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition definition;
    private final boolean adjust;

    public RequestChangeDefinitionWithAdjustEvent(com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition definition, boolean adjust) {
        this.definition = definition;
        this.adjust = adjust;
    }

    public com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition getDefinition() {
        return definition;
    }

    public boolean getAdjust() {
        return adjust;
    }
}
