/*
 * Has the same shape as TvDialogSeekBackEvent, a single long seekBackTimeStamp, but is a distinct
 * event type.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class TvDialogSeekBackNotPlayEvent {
    public long seekBackTimeStamp;

    public TvDialogSeekBackNotPlayEvent(long seekBackTimeStamp) {
        this.seekBackTimeStamp = seekBackTimeStamp;
    }
}
