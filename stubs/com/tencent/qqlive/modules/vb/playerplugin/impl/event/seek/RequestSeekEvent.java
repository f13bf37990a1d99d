// Stand-in for RequestSeekEvent of the player/view module SDK, which is not served: asks the player to seek.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestSeekEvent extends BasePlayerIntentEvent {
    private final long position;
    private final int type;
    private final boolean autoPlay;

    public RequestSeekEvent(long position, int type, boolean autoPlay) {
        this.position = position;
        this.type = type;
        this.autoPlay = autoPlay;
    }

    public long getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public static @interface SeekType {
    }
}
