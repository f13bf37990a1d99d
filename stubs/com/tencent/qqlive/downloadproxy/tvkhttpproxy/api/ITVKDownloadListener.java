// Stand-in for ITVKDownloadListener of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class ITVKDownloadListener {
    public void onDownloadFacadeNetworkChange(int a0) {}
    public void onDownloadOperateFinish(java.lang.String a0, java.lang.String a1, int a2, int a3, java.lang.String a4, java.lang.Object a5) {}
    public void onDownloadProgress(java.lang.String a0, java.lang.String a1, long a2, int a3, int a4, long a5, java.lang.String a6, int a7) {}
    public void onDownloadReady(int a0) {}
    public void onDownloadStatusChange(java.lang.String a0, java.lang.String a1, int a2, int a3, java.lang.String a4, java.lang.Object a5) {}
    public void onLoadOfflineSuccess(java.lang.String a0) {}
    public void onSwitchVideoStorage(java.lang.String a0, int a1) {}
    public void onUpdateProcessChanged(int a0, int a1, int a2, java.lang.String a3, com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord a4) {}
    public void onVerifyOfflineFailed(java.lang.String a0, java.lang.String a1, int a2, long a3) {}
}
