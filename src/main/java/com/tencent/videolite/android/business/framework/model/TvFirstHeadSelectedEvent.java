package com.tencent.videolite.android.business.framework.model;

/**
 * The TV live list's head pager showed its first selected page, index.
 */
public class TvFirstHeadSelectedEvent {
    public int index;

    public TvFirstHeadSelectedEvent(int index) {
        this.index = index;
    }
}
