package com.tencent.videolite.android.offlinevideo.download;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Told by DownloadPresenter once a batch action has been handed to the downloader.
 */
public interface DownloadListener {
    default void onBatchActionDone(OfflineDownloadBatchAction action, List<SimpleItem> items) {
    }
}
