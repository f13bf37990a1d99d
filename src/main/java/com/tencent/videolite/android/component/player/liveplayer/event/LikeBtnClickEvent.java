/*
 * Event carrying one boolean isLike, fixed at construction and readable by field or getter.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class LikeBtnClickEvent {

    public boolean isLike;

    public LikeBtnClickEvent(final boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isLike() {
        return isLike;
    }
}
