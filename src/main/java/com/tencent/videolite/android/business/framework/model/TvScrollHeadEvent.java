package com.tencent.videolite.android.business.framework.model;

/**
 * The TV live list's head pager moved to index; fromUser when the user scrolled it.
 */
public class TvScrollHeadEvent {
    public int index;
    public boolean fromUser;

    public TvScrollHeadEvent(int index, boolean fromUser) {
        this.index = index;
        this.fromUser = fromUser;
    }
}
