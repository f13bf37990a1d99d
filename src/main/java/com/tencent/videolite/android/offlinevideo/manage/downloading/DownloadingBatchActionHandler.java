/*
 * Applies one batch action through OfflineCacheManager to every selected DownloadingVideoModel row
 * that has a non-empty task id. It returns the mPos of each row acted on as a set of Integer.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading;

import android.text.TextUtils;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionHandler;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;

/**
 * Deletes, pauses or restarts the selected cache tasks; reports the list positions of the rows it
 * acted on.
 */
public class DownloadingBatchActionHandler implements BatchActionHandler {

    @Override
    public Object onBatchAction(OfflineDownloadBatchAction action, List<SimpleItem> items) {
        Set<Integer> positions = new HashSet<>();
        OfflineCacheManager manager = OfflineCacheManager.getInstance();
        for (SimpleItem item : items) {
            // Other row types, and rows lacking data or a task id, are skipped and left out of the
            // result.
            if (!(item.getModel() instanceof DownloadingVideoModel)) {
                continue;
            }
            DownloadingVideoModel model = (DownloadingVideoModel) item.getModel();
            if (model.mOriginData == null || TextUtils.isEmpty(model.mOriginData.taskId)) {
                continue;
            }
            if (action == OfflineDownloadBatchAction.BATCH_DELETE) {
                manager.deleteTask(model.mOriginData.taskId);
            } else if (action == OfflineDownloadBatchAction.BATCH_PAUSE) {
                manager.pauseTask(model.mOriginData.taskId);
            } else {
                manager.resumeTask(model.mOriginData.taskId);
            }
            // Positions go into a set, so a repeated mPos is reported once.
            positions.add(item.mPos);
        }
        return positions;
    }
}
