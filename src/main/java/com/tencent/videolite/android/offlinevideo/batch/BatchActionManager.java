/*
 * Forwards a batch action and its rows to the BatchActionHandler given at construction, then hands
 * whatever that handler returns to the listener set through setActionListener. A call with no
 * handler, or with a null or empty row list, does nothing and tells no listener. After release the
 * handler is null, so every later call returns at once.
 */
package com.tencent.videolite.android.offlinevideo.batch;

import android.content.Context;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Runs a batch action through the page's handler and passes the outcome to the listener.
 */
public class BatchActionManager {
    private Context context;
    private BatchActionHandler handler;
    private BatchActionListener actionListener;

    public BatchActionManager(Context context, BatchActionHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setActionListener(BatchActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void doBatchAction(OfflineDownloadBatchAction action, List<SimpleItem> items) {
        if (handler == null || items == null || items.isEmpty()) {
            return;
        }
        // The handler's return value reaches the listener unchanged, null included. The listener
        // is told only when the handler actually ran.
        Object result = handler.onBatchAction(action, items);
        if (actionListener != null) {
            actionListener.onResult(action, result);
        }
    }

    public void release() {
        actionListener = null;
        handler = null;
        context = null;
    }
}
