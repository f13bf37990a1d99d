package com.tencent.videolite.android.offlinevideo.api;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.offlinevideo.api.download.DownloadRequest;

import app.offline.download.OfflineCacheManager;

/**
 * Pauses and restarts the cache task of a video, through the app's offline cache manager.
 */
public class OfflineDownloadManager {
    private static final OfflineDownloadManager INSTANCE = new OfflineDownloadManager();

    public static OfflineDownloadManager getInstance() {
        return INSTANCE;
    }

    public void pauseDownload(String vid, String groupId, String format) {
        TDDownloadRecord record = OfflineCacheManager.getInstance().findRecordByVid(vid);
        if (record != null) {
            OfflineCacheManager.getInstance().pauseTask(record.getTaskId());
        }
    }

    /**
     * Restarts the existing task of the requested video; a video without a task gets a new one in
     * the requested definition, under its album.
     */
    public void startDownload(DownloadRequest.Params params) {
        if (params == null) {
            return;
        }
        TDDownloadRecord record = OfflineCacheManager.getInstance().findRecordByVid(params.vid);
        if (record != null) {
            OfflineCacheManager.getInstance().resumeTask(record.getTaskId());
        } else {
            OfflineCacheManager.getInstance().getDownloadPath(new TDDownloadParam.Builder()
                    .setVid(params.vid)
                    .setCid(params.groupId)
                    .setDefinition(params.format)
                    .build());
        }
    }
}
