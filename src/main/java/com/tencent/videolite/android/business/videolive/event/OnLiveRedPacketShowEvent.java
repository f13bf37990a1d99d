package com.tencent.videolite.android.business.videolive.event;

/**
 * Posted when the red-packet rain of a live room shows, so panels opened over the room, such as
 * the gift setting dialog, can close.
 */
public class OnLiveRedPacketShowEvent {
    public String pid;

    public OnLiveRedPacketShowEvent(String pid) {
        this.pid = pid;
    }
}
