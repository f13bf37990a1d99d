// Stand-in for ITVKDownloadListenerProxy of the download proxy SDK, which is not served: the download engine's callbacks, as the app implements them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord;

public interface ITVKDownloadListenerProxy {
    void onDownloadStoped(String recordId, String jsonInfo);

    void onDownloadStateChanged(String recordId, int state, String info);

    void onDownloadStarted(String recordId, String info);

    void onDownloadRemoved(String recordId, String info);

    void onDownloadProgress(String recordId, long sizeName, int percent, long totalSize, String info);

    void onDownloadFinish(String recordId, String info);

    void onDownloadFailedToStop(String recordId, int errCode, String info);

    void onDownloadFailedToStart(String recordId, int errCode, String info);

    void onDownloadFailedToRemove(String recordId, int errCode, String info);

    void onDownloadError(String recordId, int errCode, String info);

    void switchVideoStorageFailded(String info, int errCode);

    void switchvideoStorageSuccess(String info);

    void loadOfflineSuccess(String info);

    void onDownloadReady(int fileSize);

    void onDownloadAdded(String recordId, String info);

    void onDownloadFailedToAdd(String recordId, int errCode, String info);

    void onVerifyOfflineFailed(String recordId, int errCode, long jceError);

    void onUpdateProcessChanged(int i, int i1, int i2, String s1, ITVKDownloadRecord record);

    void onDownloadFacadeNetworkChange(int i);
}
