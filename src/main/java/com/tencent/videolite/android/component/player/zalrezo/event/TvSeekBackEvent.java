/*
 * Event that carries the timestamp of a seek-back on TV playback.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

@SuppressWarnings("unused")
public class TvSeekBackEvent {

    public long seekBackTimeStamp;

    public TvSeekBackEvent(long seekBackTimeStamp) {
        this.seekBackTimeStamp = seekBackTimeStamp;
    }

}
