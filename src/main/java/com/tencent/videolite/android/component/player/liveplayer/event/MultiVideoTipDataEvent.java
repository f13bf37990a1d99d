/*
 * Event carrying one boolean isShow, readable through the public field or isShow().
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class MultiVideoTipDataEvent {
    public boolean isShow;

    public MultiVideoTipDataEvent(final boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
