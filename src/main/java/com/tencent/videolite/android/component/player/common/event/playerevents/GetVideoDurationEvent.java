/*
 * Wraps one duration value; the constructor stores it in mDuration and getDuration returns it
 * unchanged.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

public class GetVideoDurationEvent {

    public long mDuration;

    public GetVideoDurationEvent(long videoDuration) {
        mDuration = videoDuration;
    }

    public long getDuration() {
        return mDuration;
    }
}
