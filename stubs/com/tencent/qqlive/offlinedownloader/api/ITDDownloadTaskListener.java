// Stand-in for ITDDownloadTaskListener of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public interface ITDDownloadTaskListener {
    void onDownloadTaskAwaited(java.lang.String a0);
    void onDownloadTaskError(java.lang.String a0, int a1, java.lang.String a2);
    void onDownloadTaskFinished(java.lang.String a0, com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a1);
    void onDownloadTaskProgress(java.lang.String a0, com.tencent.qqlive.offlinedownloader.api.TDProgressInfo a1);
    void onDownloadTaskRemoved(java.lang.String a0);
    void onDownloadTaskStarted(java.lang.String a0);
    void onDownloadTaskStopped(java.lang.String a0);
}
