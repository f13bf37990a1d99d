// Stand-in for ITDRecordVInfoListener of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public interface ITDRecordVInfoListener {
    void onQueryVinfoFailed(com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a0, com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo a1);
    void onQueryVinfoSuccess(com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord a0, com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo a1);
}
