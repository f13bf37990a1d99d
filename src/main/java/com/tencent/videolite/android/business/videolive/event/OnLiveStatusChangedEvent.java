package com.tencent.videolite.android.business.videolive.event;

/**
 * Posted when the live room's status changes (1 before, 2 on air, 3 after, 4 review, 5 time
 * shift), so panels opened over the room, such as the gift setting dialog, can close.
 */
public class OnLiveStatusChangedEvent {
    public String pid;
    public int liveStatus;

    public OnLiveStatusChangedEvent(String pid, int liveStatus) {
        this.pid = pid;
        this.liveStatus = liveStatus;
    }
}
