// Stand-in for TVKVideoInfoRequestCallback of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner;

public class TVKVideoInfoRequestCallback {
    public void OnFailure(int a0, java.lang.String a1, int a2, java.lang.String a3) {}
    public void OnSuccess(int a0, com.tencent.qqlive.downloadproxy.tvkhttpproxy.aidl.TVKCGIVideoInfo a1) {}
}
