/*
 * Holds one long, maxPlayBackTime, set at construction but public and writable afterwards.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class GetTvMaxPlayBackTimeResponseEvent {

    public long maxPlayBackTime;

    public GetTvMaxPlayBackTimeResponseEvent(long maxPlayBackTime) {
        this.maxPlayBackTime = maxPlayBackTime;
    }
}
