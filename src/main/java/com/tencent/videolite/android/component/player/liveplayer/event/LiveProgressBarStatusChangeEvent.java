/*
 * Event carrying one flag, isInSeekBackStatus, which is exposed only as a public field with no
 * getter.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class LiveProgressBarStatusChangeEvent {
    public boolean isInSeekBackStatus;

    public LiveProgressBarStatusChangeEvent(final boolean isInSeekBackStatus) {
        this.isInSeekBackStatus = isInSeekBackStatus;
    }
}
