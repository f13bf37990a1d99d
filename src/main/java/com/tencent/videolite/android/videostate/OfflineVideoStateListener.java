package com.tencent.videolite.android.videostate;

/**
 * Hears that an offline video changed state; message is the task id, status an
 * OfflineVideoStateManager.STATUS_* value.
 */
public interface OfflineVideoStateListener {
    void onOfflineVideoStateChanged(String message, int status);
}
