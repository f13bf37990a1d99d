/*
 * Singleton that relays OfflineCacheManager task events to OfflineVideoStateListeners. One adapter
 * callback turns each task event into a STATUS code. That callback stays attached to
 * OfflineCacheManager only while at least one listener is registered. Each event is reposted
 * through HandlerUtils, and the listeners are called there in registration order.
 */
package com.tencent.videolite.android.videostate;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import app.offline.download.OfflineCacheManager;

/**
 * Tells registered listeners, on the main thread, when an offline cache task starts, stops,
 * finishes, fails or is removed.
 */
public class OfflineVideoStateManager {
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_STOPPED = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_REMOVED = 4;
    public static final int STATUS_ERROR = 5;

    private static final OfflineVideoStateManager INSTANCE = new OfflineVideoStateManager();

    /**
     * Copy-on-write lets a listener register or unregister during a notification without
     * disturbing the loop in progress.
     */
    private final CopyOnWriteArrayList<OfflineVideoStateListener> listeners = new CopyOnWriteArrayList<>();

    private final OfflineCacheManager.TaskCallback taskCallback = new OfflineCacheManager.TaskListenerAdapter() {
        @Override
        public void onDownloadTaskStarted(String taskId) {
            notifyState(taskId, STATUS_STARTED);
        }

        @Override
        public void onDownloadTaskStopped(String taskId) {
            notifyState(taskId, STATUS_STOPPED);
        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {
            // The record and the error code are not passed on; listeners receive only the task id
            // and status.
            notifyState(taskId, STATUS_FINISHED);
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {
            notifyState(taskId, STATUS_REMOVED);
        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode) {
            notifyState(taskId, STATUS_ERROR);
        }
    };

    public static OfflineVideoStateManager getInstance() {
        return INSTANCE;
    }

    public void register(OfflineVideoStateListener listener) {
        if (listener == null) {
            return;
        }
        // The callback is attached when the first listener arrives and detached in unregister when
        // the last one leaves.
        if (listeners.isEmpty()) {
            OfflineCacheManager.getInstance().addListener(taskCallback);
        }
        // A listener registered twice still hears each event once, and one unregister removes it.
        listeners.addIfAbsent(listener);
    }

    public void unregister(OfflineVideoStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            OfflineCacheManager.getInstance().removeListener(taskCallback);
        }
    }

    private void notifyState(final String taskId, final int status) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The listener list is read when the posted runnable runs, not when the event
                // arrived, so a listener that unregistered in between misses the event.
                for (OfflineVideoStateListener listener : listeners) {
                    listener.onOfflineVideoStateChanged(taskId, status);
                }
            }
        });
    }
}
