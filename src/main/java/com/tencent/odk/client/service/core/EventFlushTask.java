/*
 * Sends one or more StatEvents over HTTP and falls back to storing them in EventSender. A state
 * counter is shared with TimeoutTask and the HTTP callback: it starts at 1, and moving it to 2
 * marks that the events were handed to storage. With the network up, the events are posted right
 * away; a timeout is scheduled 3 seconds later, except during a crash, when the events are stored
 * before the post. With the network down, the events are stored and the engine is told the
 * handling is finished.
 */
package com.tencent.odk.client.service.core;

import android.content.Context;

import com.tencent.odk.client.utils.HttpCallback;
import com.tencent.odk.client.utils.HttpUtils;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.ThreadPoolWrapper;
import com.tencent.odk.client.utils.ThreadPools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EventFlushTask implements Runnable {
    public Context context;
    /**
     * The callback is built with this task, so it can reach the state and pending events through
     * the static accessors.
     */
    public HttpCallback timeoutTimer = new EventSendCallback(this);
    public volatile List pendingEvents = null;
    /**
     * Moves from 1 to 2 by compareAndSet in TimeoutTask, so a timeout stores the events only if
     * the state is still 1; a failed store moves 2 back to 1.
     */
    public AtomicInteger state = new AtomicInteger(1);
    /**
     * Stays 1 for the single-event constructor; the list constructor sets it to the list size, and
     * it goes into the report URL.
     */
    public int eventCount = 1;
    public long startNanos = 0;
    public com.tencent.odk.client.jobs.EventSender storage;

    /**
     * Static accessors that expose private-style state to TimeoutTask and the callback without
     * making them members.
     */
    public static int getEventCount(EventFlushTask flush) {
        return flush.eventCount;
    }

    public static long getStartNanos(EventFlushTask flush) {
        return flush.startNanos;
    }

    public static AtomicInteger getState(EventFlushTask flush) {
        return flush.state;
    }

    public static List getPendingEvents(EventFlushTask flush) {
        return flush.pendingEvents;
    }

    public static com.tencent.odk.client.jobs.EventSender getStorage(EventFlushTask flush) {
        return flush.storage;
    }

    public static void insertPendingEvents(EventFlushTask flush, boolean realtime) {
        flush.insertEvents(realtime);
    }

    /**
     * Builds a JSON-like array from each event's content, then encodes it with gzipRc4EncodeKeyA
     * and posts it to the report URL with the timeout callback.
     */
    public void writeEventsToFile() {
        StringBuilder builder = new StringBuilder(1000);
        builder.append("[");
        for (com.tencent.odk.client.jobs.StatEvent e : (List<com.tencent.odk.client.jobs.StatEvent>)pendingEvents) {
            builder.append(com.tencent.odk.client.utils.SystemUtils.appendRstField(e.getContent(), 0));
            builder.append(',');
        }
        // Removes the trailing comma: for contents a and b the builder holds "[a,b," and becomes
        // "[a,b]" once the bracket is appended.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("]");
        byte[] data = com.tencent.odk.client.utils.SystemUtils.gzipRc4EncodeKeyA(builder.toString());
        HttpUtils.post(com.tencent.odk.client.utils.SystemUtils.buildReportUrl(context, eventCount), data, timeoutTimer);
    }

    private void insertEvents(boolean realtime) {
        try {
            storage.insertEvents(pendingEvents, realtime);
        } catch (Throwable e) {
            com.tencent.odk.client.utils.OdkLogger.logErrorWithThrowable("insert event", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(context).report(e, 8001, "insert event " + e.toString());
            // A failed store puts state 2 back to 1, so a store attempt by the timeout can still
            // happen.
            state.compareAndSet(2, 1);
        }
    }

    @Override
    public void run() {
        try {
            // send directly when the network is available, otherwise store the events
            if (NetworkMonitor.getInstance(this.context).isNetworkAvailable()) {
                // while crashing, store the events before sending
                if (StatEngine.getInstance(context).crashing) {
                    OdkLogger.logDebug("need save first");
                    // Set before storing, so a later compareAndSet(1, 2) in TimeoutTask fails and
                    // the events are not stored twice; no timeout is scheduled on this path
                    // anyway.
                    state.set(2);
                    insertEvents(true);
                } else {
                    // With no crash, the events are stored only if the post has not ended within
                    // 3000 ms and the state is still 1.
                    ThreadPools.checkExecutor.schedule(new TimeoutTask(this), 3000, TimeUnit.MILLISECONDS);
                }
                // The send start time is read after storing or scheduling, just before the post.
                startNanos = System.nanoTime();
                writeEventsToFile();
            } else {
                // With no network, the events are stored with realtime false and the task finishes
                // without any HTTP call.
                insertEvents(false);
                StatEngine.getInstance(context).onHandleFinished();
            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("handleEvent", e);
            com.tencent.odk.client.exception.ErrorReporter.getInstance(context).report(e, 8001, "handleEvent " + e.toString());
            // onHandleFinished is also called when an exception occurs, so the engine is not left
            // waiting on a failed task.
            StatEngine.getInstance(context).onHandleFinished();
        }
    }

    /**
     * Wraps the single event in a one-element list; eventCount keeps its default of 1.
     */
    public EventFlushTask(Context context, com.tencent.odk.client.jobs.StatEvent event, ThreadPoolWrapper threadPool) {
        List<com.tencent.odk.client.jobs.StatEvent> pendingEvents = new ArrayList<com.tencent.odk.client.jobs.StatEvent>(1);
        pendingEvents.add(event);
        this.pendingEvents = pendingEvents;
        this.context = context;
        this.storage = com.tencent.odk.client.jobs.EventSender.getInstance(context);
    }

    public EventFlushTask(Context context, List events, ThreadPoolWrapper threadPool) {
        this.context = context;
        this.storage = com.tencent.odk.client.jobs.EventSender.getInstance(context);
        this.pendingEvents = events;
        eventCount = events.size();
    }
}
