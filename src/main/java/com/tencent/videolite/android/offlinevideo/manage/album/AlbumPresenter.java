/*
 * Registers a task callback on OfflineCacheManager in bindRefreshManager and removes it in
 * release. Matching events post a reload that tests refreshHelper only when it runs, so a release
 * in between turns it into a no-op.
 */
package com.tencent.videolite.android.offlinevideo.manage.album;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;

import app.offline.download.OfflineCacheManager;

/**
 * Reloads the album page when one of its videos finishes downloading or a task is removed.
 */
public class AlbumPresenter {
    private final String groupId;
    private DataRefreshHelper refreshHelper;

    private final OfflineCacheManager.TaskCallback taskCallback = new OfflineCacheManager.TaskListenerAdapter() {
        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {
            // Only a finished record whose cid equals this group id reloads the page; a null
            // record is ignored.
            if (record != null && groupId.equals(record.getCid())) {
                reload();
            }
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {
            // Any removal reloads, whichever group the removed task belonged to.
            reload();
        }
    };

    public AlbumPresenter(String groupId) {
        this.groupId = groupId;
    }

    public void bindRefreshManager(DataRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
        OfflineCacheManager.getInstance().addListener(taskCallback);
    }

    private void reload() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (refreshHelper != null) {
                    refreshHelper.reload();
                }
            }
        });
    }

    public void release() {
        OfflineCacheManager.getInstance().removeListener(taskCallback);
        refreshHelper = null;
    }
}
