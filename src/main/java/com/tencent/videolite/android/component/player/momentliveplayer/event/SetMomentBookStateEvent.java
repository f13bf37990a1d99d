/*
 * Carries the pid, live id, booking state and poster URL for MomentBookPanel; a live id that
 * differs from the pid is kept as the panel's column id.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

public class SetMomentBookStateEvent {
    public String pid;
    public int bookState;
    public String posterUrl;
    public String liveId;

    public SetMomentBookStateEvent(String pid, int bookState, String posterUrl, String liveId) {
        this.pid = pid;
        this.bookState = bookState;
        this.posterUrl = posterUrl;
        this.liveId = liveId;
    }
}
