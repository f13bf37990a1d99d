package com.tencent.videolite.android.offlinevideo.batch;

import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;

/**
 * Told once a batch action is done, with what the page's BatchActionHandler reported (for a delete,
 * the positions of the removed rows).
 */
public interface BatchActionListener {
    void onResult(OfflineDownloadBatchAction actionID, Object data);
}
