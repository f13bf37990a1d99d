/*
 * Bundles four long positions set once in the constructor. Its parameter order puts requestPosSec
 * last although it is declared first, so callers must pass it as the fourth argument.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class SeekForLiveRequestEvent {
    public long requestPosSec;
    public long firstPressPlayBackStartSec;   //秒
    public long firstPressPlayBackEndSec;   //秒
    public long firstPressTvPosSec;  //秒

    public SeekForLiveRequestEvent(long firstPressPlayBackStartSec, long firstPressPlayBackEndSec, long firstPressTvPosSec, long requestPosSec) {
        this.firstPressPlayBackStartSec = firstPressPlayBackStartSec;
        this.firstPressPlayBackEndSec = firstPressPlayBackEndSec;
        this.firstPressTvPosSec = firstPressTvPosSec;
        this.requestPosSec = requestPosSec;
    }
}
