// Stand-in for ITDRecordDataManager of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public interface ITDRecordDataManager {
    void clearAllRecords();
    java.util.List<com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord> getAllRecords();
    long getTotalRecordSize();
    java.util.List<com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord> queryFinishedRecords();
    java.util.List<com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord> queryUnFinishedRecords();
    com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord queryUnfinishedDownloadRecord(java.lang.String a0);
    void queryVInfoAsync(com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a0, com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener a1);
    void removeDownloadRecord(com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a0);
    int updateExtDataForDownloadRecord(java.lang.String a0, java.lang.String a1);
    default void queryVInfoAsync(com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a0, com.tencent.qqlive.offlinedownloader.core.service.TDDownloadTaskListenerAdapter a1) {}
}
