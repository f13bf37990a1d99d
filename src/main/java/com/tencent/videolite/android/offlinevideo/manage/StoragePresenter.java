package com.tencent.videolite.android.offlinevideo.manage;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

import java.util.List;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import app.offline.util.StorageUtil;

/**
 * Feeds the storage view with the size of what is cached (finished files plus the downloaded part
 * of unfinished ones) and the space left on the cache device.
 */
public class StoragePresenter {
    private StorageView storageView;

    public void bindView(StorageView storageView) {
        this.storageView = storageView;
    }

    public void refresh() {
        updateStorage();
    }

    public void updateStorage() {
        if (storageView == null) {
            return;
        }
        storageView.updateStorage(getCachedSize(), StorageUtil.getAvailableSize());
    }

    private long getCachedSize() {
        OfflineCacheManager manager = OfflineCacheManager.getInstance();
        long size = 0;
        List<DownloadGroup> groups = manager.getFinishedGroups();
        if (groups != null) {
            for (DownloadGroup group : groups) {
                size += group.getTotalFileSize();
            }
        }
        List<TDDownloadRecord> caching = manager.getAllRecords();
        if (caching != null) {
            for (TDDownloadRecord record : caching) {
                size += record.getCompletedSize();
            }
        }
        return size;
    }

    public void release() {
        storageView = null;
    }
}
