/*
 * Holds one page position for subscribers of this selection event.
 */
package com.tencent.videolite.android.feedplayer.event;

public class PortraitPageSelectEvent {
    public int position;

    public PortraitPageSelectEvent(int position) {
        this.position = position;
    }
}
