// Stand-in for ITDLoadRecordDataListener of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.api;

public interface ITDLoadRecordDataListener {
    void onLoadRecordDataFailed(java.lang.String a0, int a1);
    void onLoadRecordDataSuccess(java.lang.String a0);
}
