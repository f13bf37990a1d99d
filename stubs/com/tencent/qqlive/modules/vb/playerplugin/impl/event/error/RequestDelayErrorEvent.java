// Stand-in for RequestDelayErrorEvent of the player/view module SDK, which is not served: asks the player to hold back errors for a while.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestDelayErrorEvent extends BasePlayerIntentEvent {
    private final boolean enable;
    private final long delayDuration;

    public RequestDelayErrorEvent(boolean enable, long delayDuration) {
        this.enable = enable;
        this.delayDuration = delayDuration;
    }

    public boolean isEnable() {
        return enable;
    }

    public long getDelayDuration() {
        return delayDuration;
    }
}
