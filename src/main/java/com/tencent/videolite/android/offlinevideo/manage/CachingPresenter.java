/*
 * Binds a refresh helper to OfflineDataSource and subscribes to the shared OfflineCacheManager, so
 * bindHelper comes first and release removes the same callback again. Start, stop, finish, remove
 * and error events all trigger a full reload of the page. Progress events instead patch one task
 * inside the first caching folder row and redraw just that row. Both paths are deferred through
 * HandlerUtils.post and test refreshHelper only when they run, so events that arrive after release
 * change nothing.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CachingFolderModel;

import java.util.List;

import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;

/**
 * Keeps the management list in step with the downloader: the page loads from OfflineDataSource,
 * progress updates the caching folder row, and any task starting, stopping, finishing, failing
 * or being removed reloads the list.
 */
public class CachingPresenter {
    /**
     * Null before bindHelper and after release; every posted task checks it when it runs, not when
     * it was posted.
     */
    private DataRefreshHelper refreshHelper;

    private final OfflineCacheManager.TaskCallback taskCallback = new OfflineCacheManager.TaskListenerAdapter() {
        @Override
        public void onDownloadTaskStarted(String taskId) {
            reload();
        }

        @Override
        public void onDownloadTaskStopped(String taskId) {
            reload();
        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {
            reload();
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {
            reload();
        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode) {
            reload();
        }

        @Override
        public void onDownloadTaskProgress(final String taskId, final TDProgressInfo progressInfo) {
            // Progress is deferred like the reloads; taskId and progressInfo are final so the
            // posted runnable still holds them when it runs.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(taskId, progressInfo);
                }
            });
        }
    };

    public void bindHelper(DataRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
        // Every later reload goes through this new data source and rebuilds all rows from the
        // downloader's records.
        refreshHelper.setDataSource(new OfflineDataSource());
        // Registered on the singleton only after refreshHelper is set; release removes this same
        // callback instance.
        OfflineCacheManager.getInstance().addListener(taskCallback);
    }

    private void reload() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // A release between posting and running leaves refreshHelper null, so the reload
                // is skipped.
                if (refreshHelper != null) {
                    refreshHelper.reload();
                }
            }
        });
    }

    private void updateProgress(String taskId, TDProgressInfo progressInfo) {
        if (refreshHelper == null || progressInfo == null) {
            return;
        }
        // i doubles as the adapter position for notifyItemChanged, so the DataHolder list is taken
        // to be in adapter order.
        List<SimpleItem> items = refreshHelper.getDataHolder().getList();
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i).getModel() instanceof CachingFolderModel)) {
                continue;
            }
            CachingFolderModel folderModel = (CachingFolderModel) items.get(i).getModel();
            // Only the first CachingFolderModel row is searched: a null video list, or a task id
            // not found in it, ends the method without touching later rows.
            if (folderModel.mOriginData == null) {
                return;
            }
            for (CacheVideoInfo info : folderModel.mOriginData) {
                // For example, a folder at position 0 holding tasks t1 and t2 and an event for t2
                // updates t2's sizes and redraws position 0.
                if (taskId != null && taskId.equals(info.taskId)) {
                    // Sizes go into the CacheVideoInfo the folder model holds, so the row reads
                    // them on its next bind.
                    info.downloadedSize = progressInfo.getCompletedSize();
                    info.fileSize = progressInfo.getFileSize();
                    folderModel.setNormalSpeed(progressInfo.getNormalSpeedKBps());
                    folderModel.setAccelerateSpeed(progressInfo.getAccelerateSpeedKBps());
                    if (refreshHelper.getAdapter() != null) {
                        refreshHelper.getAdapter().notifyItemChanged(i);
                    }
                    return;
                }
            }
            return;
        }
    }

    public void release() {
        OfflineCacheManager.getInstance().removeListener(taskCallback);
        refreshHelper = null;
    }
}
