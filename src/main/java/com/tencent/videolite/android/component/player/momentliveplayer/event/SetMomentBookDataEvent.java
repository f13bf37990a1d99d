/*
 * Carries a booking key plus the server time and live start time, which MomentBookPanel passes to
 * its view to set the remaining time.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

public class SetMomentBookDataEvent {
    public String dataKey;
    public long serverTime;
    public long liveStartTime;

    public SetMomentBookDataEvent(String dataKey, long serverTime, long liveStartTime) {
        this.dataKey = dataKey;
        this.serverTime = serverTime;
        this.liveStartTime = liveStartTime;
    }
}
