/*
 * Wraps one boolean, set at construction, for handlers of this event type to read.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class SeekBackStatusChangeEvent {
    public boolean isInSeekBackStatus;

    public SeekBackStatusChangeEvent(boolean isInSeekBackStatus) {
        this.isInSeekBackStatus = isInSeekBackStatus;
    }
}
