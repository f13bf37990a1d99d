// Stand-in for ITDDownloader of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public interface ITDDownloader {
    default java.lang.String createDownloadTask(com.tencent.qqlive.offlinedownloader.api.TDDownloadParam a0) { return null; }
    default void pushEvent(int a0) {}
    default void registerDownloadListener(com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener a0) {}
    default void unregisterDownloadListener(com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener a0) {}
    default void removeDownloadTask(java.lang.String a0) {}
    default void setOptionalParam(com.tencent.qqlive.offlinedownloader.api.TDOptionalParam a0) {}
    default void startAllDownloadTasks() {}
    default void startDownloadTask(java.lang.String a0) {}
    default void startDownloadTask(java.lang.String a0, int a1) {}
    default void stopAllDownloadTasks() {}
    default void stopDownloadTask(java.lang.String a0) {}
}
