// Stand-in for RequestChangeTVKPlayerRealTimeInfoEvent of the player/view module SDK, which is not served: asks the player to take a real-time info value.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestChangeTVKPlayerRealTimeInfoEvent extends BasePlayerIntentEvent {
    private final int infoKey;
    private final Object infoValue;

    public RequestChangeTVKPlayerRealTimeInfoEvent(int infoKey, Object infoValue) {
        this.infoKey = infoKey;
        this.infoValue = infoValue;
    }

    public int getInfoKey() {
        return infoKey;
    }

    public Object getInfoValue() {
        return infoValue;
    }
}
