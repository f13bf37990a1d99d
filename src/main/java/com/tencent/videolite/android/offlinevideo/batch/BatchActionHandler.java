package com.tencent.videolite.android.offlinevideo.batch;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Carries out a batch action on the rows of one page and reports its outcome.
 */
public interface BatchActionHandler {
    Object onBatchAction(OfflineDownloadBatchAction action, List<SimpleItem> items);
}
