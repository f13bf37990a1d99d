/*
 * For each selected row, asks the OfflineDataSource for the task ids behind the row's model and
 * issues the matching OfflineCacheManager call for each id, so one row can stand for several
 * tasks. The listener is told once, with the same row list, after every call has been issued.
 * After release the data source is null, so every later batchAction returns without doing
 * anything.
 */
package com.tencent.videolite.android.offlinevideo.download;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.manage.OfflineDataSource;

import java.util.List;

import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;

/**
 * Applies a batch action to the download tasks behind the selected rows: delete removes the tasks
 * and their files, pause stops them, start resumes them.
 */
public class DownloadPresenter {
    private Context context;
    private OfflineDataSource dataSource;
    private DownloadListener listener;

    public DownloadPresenter(Context context, OfflineDataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void batchAction(OfflineDownloadBatchAction action, List<SimpleItem> items) {
        if (dataSource == null || items == null || items.isEmpty()) {
            return;
        }
        OfflineCacheManager manager = OfflineCacheManager.getInstance();
        for (SimpleItem item : items) {
            for (String taskId : dataSource.getTaskIds(item.getModel())) {
                // Empty task ids are skipped, so they never reach the cache manager.
                if (TextUtils.isEmpty(taskId)) {
                    continue;
                }
                // An action other than delete, pause or start issues no task calls, but the
                // listener is still told after the loop.
                if (action == OfflineDownloadBatchAction.BATCH_DELETE) {
                    manager.deleteTask(taskId);
                } else if (action == OfflineDownloadBatchAction.BATCH_PAUSE) {
                    manager.pauseTask(taskId);
                } else if (action == OfflineDownloadBatchAction.BATCH_START) {
                    manager.resumeTask(taskId);
                }
            }
        }
        if (listener != null) {
            listener.onBatchActionDone(action, items);
        }
    }

    public void release() {
        listener = null;
        dataSource = null;
        context = null;
    }
}
