/*
 * Carries one flag; getPlayState returns isStop unchanged, so true means stopped rather than
 * playing.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * QIMEI切前台视频播放了
 *
 */
public class CutVideoPlayEvent {

    public boolean isStop;

    public CutVideoPlayEvent(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean getPlayState() {
        return isStop;
    }
}
