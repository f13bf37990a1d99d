/*
 * Event carrying one long time value, readable through the public field or getTime.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class LiveCallBackToPositionEvent {

    public long time;

    public LiveCallBackToPositionEvent(final long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
