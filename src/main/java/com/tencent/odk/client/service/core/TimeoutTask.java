/*
 * Runs after an EventFlushTask has waited 3000 ms and stores its pending events as realtime if
 * nothing else has already moved its state.
 */
package com.tencent.odk.client.service.core;

public class TimeoutTask implements Runnable {
    public final EventFlushTask flush;

    public TimeoutTask(EventFlushTask flush) {
        this.flush = flush;
    }

    public TimeoutTask(EventFlushTask flush, AccessMarker marker) {
        this(flush);
    }

    @Override
    public void run() {
        // compareAndSet(1, 2) succeeds only while the state is still 1; a state that is already 2
        // means the events were already handed on, so nothing is done.
        if (EventFlushTask.getState(flush).compareAndSet(1, 2)) {
            EventFlushTask.insertPendingEvents(flush, true);
            com.tencent.odk.client.utils.OdkLogger.logDebug("send " + EventFlushTask.getEventCount(flush) + " event timeout");
        }
    }
}
