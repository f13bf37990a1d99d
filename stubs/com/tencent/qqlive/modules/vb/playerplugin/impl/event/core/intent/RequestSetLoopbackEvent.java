// Stand-in for RequestSetLoopbackEvent of the player/view module SDK, which is not served: asks the player to loop a span.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestSetLoopbackEvent extends BasePlayerIntentEvent {
    private final int loopbackType;
    private final int startPosition;
    private final int endPosition;

    public RequestSetLoopbackEvent(int loopbackType, int startPosition, int endPosition) {
        this.loopbackType = loopbackType;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public int getLoopbackType() {
        return loopbackType;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }
}
