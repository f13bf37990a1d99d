/*
 * Subscribes to OfflineCacheManager in bindRefreshManager and unsubscribes in release. Each
 * progress event is posted through HandlerUtils and, when it runs, patches the sizes and speeds of
 * the one row whose task id matches. It then asks the adapter to redraw just that position. Events
 * for tasks not in the list, or that arrive after release, change nothing.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading;

import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;

import java.util.List;

import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;

/**
 * Moves the progress and speed of the downloading rows as the downloader reports them.
 */
public class DownloadingPresenter {
    /**
     * Null until bound and after release; posted updates test it when they run.
     */
    private DataRefreshHelper refreshHelper;

    private final OfflineCacheManager.TaskCallback taskCallback = new OfflineCacheManager.TaskListenerAdapter() {
        @Override
        public void onDownloadTaskProgress(final String taskId, final TDProgressInfo progressInfo) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(taskId, progressInfo);
                }
            });
        }
    };

    public void bindRefreshManager(DataRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
        OfflineCacheManager.getInstance().addListener(taskCallback);
    }

    private void updateProgress(String taskId, TDProgressInfo progressInfo) {
        // A null task id is dropped here because equals is called on it below.
        if (refreshHelper == null || progressInfo == null || taskId == null) {
            return;
        }
        List<SimpleItem> items = refreshHelper.getDataHolder().getList();
        // i doubles as the adapter position, so the DataHolder list is taken to be in adapter
        // order.
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i).getModel() instanceof DownloadingVideoModel)) {
                continue;
            }
            DownloadingVideoModel model = (DownloadingVideoModel) items.get(i).getModel();
            // Stops at the first matching row; for example, rows t1, t2, t3 and an event for t2
            // update position 1 only.
            if (model.mOriginData != null && taskId.equals(model.mOriginData.taskId)) {
                // Written into the row's own CacheVideoInfo, which DownloadingVideoItem reads when
                // the row is rebound.
                model.mOriginData.downloadedSize = progressInfo.getCompletedSize();
                model.mOriginData.fileSize = progressInfo.getFileSize();
                model.setNormalSpeed(progressInfo.getNormalSpeedKBps());
                model.setAccelerateSpeed(progressInfo.getAccelerateSpeedKBps());
                if (refreshHelper.getAdapter() != null) {
                    refreshHelper.getAdapter().notifyItemChanged(i);
                }
                return;
            }
        }
    }

    public void release() {
        OfflineCacheManager.getInstance().removeListener(taskCallback);
        refreshHelper = null;
    }
}
