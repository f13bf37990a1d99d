// Stand-in for RequestChangeSkipStartAndEndEvent of the player/view module SDK, which is not served: asks the player to skip the head and tail.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestChangeSkipStartAndEndEvent extends BasePlayerIntentEvent {
    private final long skipStartMs;
    private final long skipEndMs;

    public RequestChangeSkipStartAndEndEvent(long skipStartMs, long skipEndMs) {
        this.skipStartMs = skipStartMs;
        this.skipEndMs = skipEndMs;
    }

    public long getSkipStartMs() {
        return skipStartMs;
    }

    public long getSkipEndMs() {
        return skipEndMs;
    }
}
