/*
 * Keeps host listeners ordered by level, highest first, and offers each host event to them in turn
 * until one handles it. The set is concurrent, so registering or unregistering while an event is
 * dispatched does not throw.
 */
package com.tencent.videolite.android.component.player.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Host事件分发器，主要用于转发Host的事件
 */
public class HostEventDispatcher {

    @IntDef({EventLevel.LOW, EventLevel.MID, EventLevel.HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventLevel {
        // With LOW 1, MID 2 and HIGH 3, a larger value is dispatched earlier.
        int LOW = 1;
        int MID = 1 << 1;
        int HIGH = 3;
    }

    public ConcurrentSkipListSet<HostEventListener> mHostEventListeners;

    public HostEventDispatcher() {
        mHostEventListeners = new ConcurrentSkipListSet<>(new Comparator<HostEventListener>() {
            @Override
            public int compare(HostEventListener o1, HostEventListener o2) {
                // o2 minus o1 sorts in descending order: for a HIGH (3) and a LOW (1) listener,
                // the result is negative for (HIGH, LOW), so HIGH comes first.
                int level = o2.getLevel() - o1.getLevel();
                if (level == 0) { // 避免返回0，防止有相同level时，丢弃元素
                    // 同一个监听器返回0，才能被移除
                    return o1 == o2 ? 0 : -1;
                }
                return level;
            }
        });
    }

    public void register(HostEventListener listener) {
        mHostEventListeners.add(listener);
    }

    public void unregister(HostEventListener listener) {
        mHostEventListeners.remove(listener);
    }

    /**
     * Returns true as soon as any listener consumes the event, so lower-level listeners never see
     * it. Returns false if none consumes it or the set is empty.
     */
    public boolean dispatchEvent(@HostEventListener.HostEventId int hostEventId) {
        for (HostEventListener hostEventListener : mHostEventListeners) {
            if (hostEventListener.onHostEvent(hostEventId)) {
                return true;
            }
        }
        return false;
    }

    public void release() {
        mHostEventListeners.clear();
    }
}
