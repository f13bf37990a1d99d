/*
 * Holds one long, seekBackTimeStamp, set in the constructor, and no unit is fixed here.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class TvDialogSeekBackEvent {
    public long seekBackTimeStamp;

    public TvDialogSeekBackEvent(long seekBackTimeStamp) {
        this.seekBackTimeStamp = seekBackTimeStamp;
    }
}
