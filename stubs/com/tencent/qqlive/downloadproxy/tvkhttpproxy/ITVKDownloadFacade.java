// Stand-in for ITVKDownloadFacade of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

/**
 * Every call here does nothing. Starts, resumes, stops and removals answer false, and the getters
 * give null or 0. The listeners set here are never called, so no download runs or reports
 * progress.
 */
public class ITVKDownloadFacade {
    public void clearCache() {}
    public void deinit() {}
    public com.tencent.qqlive.downloadproxy.tvkhttpproxy.model.TVKDownloadRecord[] getAllUnFinishRecordsEx(int a0, int a1) { return null; }
    public long getCacheSize() { return 0; }
    public com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord getRecord(java.lang.String a0) { return null; }
    public java.lang.String getVersion() { return null; }
    public void pushEvent(int a0) {}
    public boolean removeDownloadRecord(java.lang.String a0) { return false; }
    public void removeVideoStorage(java.lang.String a0) {}
    public boolean resumeDownload(java.lang.String a0, java.lang.String a1) { return false; }
    public boolean startDownload(java.lang.String globalId, java.lang.String vid, java.lang.String format, boolean charge, boolean drm, int defineLabel, java.lang.String recordId, int recordType) { return false; }
    public void setCookie(java.lang.String a0) {}
    public static void setDownloadListener(com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy.ITVKDownloadListenerProxy a0) {}
    public void setFileDownloadListener(com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKFileDownloadListener a0) {}
    public void setTryAccelerate(boolean a0) {}
    public void setUserData(java.util.Map a0) {}
    public void setVideoStorage(java.lang.String a0, java.lang.String a1) {}
    public void setVideoStorageState(java.lang.String a0, int a1) {}
    public boolean startFileDownload(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3) { return false; }
    public void startUpdateRecordByIndex(int a0) {}
    public boolean stopDownload(java.lang.String a0) { return false; }
    public void switchVideoStorage(java.lang.String a0) {}
    public boolean updateDownloadPosition(java.lang.String a0, int a1) { return false; }
    public void waitForDatabase() {}
}
