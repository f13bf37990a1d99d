/*
 * Holds a player's event managers in insertion order and releases them all together, in that same
 * order.
 */
package com.tencent.videolite.android.component.player.event;

import java.util.ArrayList;
import java.util.List;

public final class GlobalEventMgr {

    public List<BaseEventMgr> mEventMgrs;

    public GlobalEventMgr() {
        mEventMgrs = new ArrayList<>();
    }

    public void addEventMgr(BaseEventMgr eventMgr) {
        mEventMgrs.add(eventMgr);
    }

    /**
     * The list is not cleared, so calling this twice releases every manager twice.
     */
    public void release() {
        for (BaseEventMgr eventMgr : mEventMgrs) {
            eventMgr.release();
        }
    }
}
