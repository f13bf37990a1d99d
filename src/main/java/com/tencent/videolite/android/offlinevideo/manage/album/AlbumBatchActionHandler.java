/*
 * Acts only on BATCH_DELETE: every selected CacheVideoModel with a non-empty task id is deleted
 * through OfflineCacheManager, and its mPos goes into the returned set of Integer positions.
 */
package com.tencent.videolite.android.offlinevideo.manage.album;

import android.text.TextUtils;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionHandler;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.feed.model.SimpleItem;
import app.offline.download.OfflineCacheManager;

/**
 * Deletes the selected videos of an album and reports the list positions of the deleted rows.
 */
public class AlbumBatchActionHandler implements BatchActionHandler {

    @Override
    public Object onBatchAction(OfflineDownloadBatchAction action, List<SimpleItem> items) {
        Set<Integer> positions = new HashSet<>();
        // Any other action deletes nothing and returns an empty set.
        if (action != OfflineDownloadBatchAction.BATCH_DELETE) {
            return positions;
        }
        for (SimpleItem item : items) {
            if (!(item.getModel() instanceof CacheVideoModel)) {
                continue;
            }
            CacheVideoModel model = (CacheVideoModel) item.getModel();
            // Rows without data or with an empty task id are neither deleted nor reported, so the
            // set may be smaller than the selection.
            if (model.mOriginData != null && !TextUtils.isEmpty(model.mOriginData.taskId)) {
                OfflineCacheManager.getInstance().deleteTask(model.mOriginData.taskId);
                positions.add(item.mPos);
            }
        }
        return positions;
    }
}
