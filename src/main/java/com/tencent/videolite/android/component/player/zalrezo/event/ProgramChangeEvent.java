package com.tencent.videolite.android.component.player.zalrezo.event;

public class ProgramChangeEvent {
    /**
     * Stored unchanged. No unit is fixed by this class.
     */
    public long time;

    public ProgramChangeEvent(long time) {
        this.time = time;
    }
}
