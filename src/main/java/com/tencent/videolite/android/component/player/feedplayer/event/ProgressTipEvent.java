package com.tencent.videolite.android.component.player.feedplayer.event;

/**
 * Asks the controller to show a progress tip: SeekBackUnit sends (2, 1) when playback falls behind
 * the live edge on a stream that is not time-shifted, and (2, 2) when a time-shifted stream is back
 * at the live edge.
 */
public class ProgressTipEvent {
    public int tipType;
    public int tipState;

    public ProgressTipEvent(int tipType, int tipState) {
        this.tipType = tipType;
        this.tipState = tipState;
    }
}
