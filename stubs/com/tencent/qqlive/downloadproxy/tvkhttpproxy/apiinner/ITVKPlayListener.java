// Stand-in for ITVKPlayListener of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner;

public class ITVKPlayListener {
    public void onPlayInfoError(int a0, java.lang.String a1, java.lang.String a2) {}
    public void onPlayInfoSuccess(int a0, com.tencent.qqlive.downloadproxy.tvkhttpproxy.aidl.TVKCGIVideoInfo a1) {}
}
