// Stand-in for TVKCGIVideoInfo of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.aidl;

public class TVKCGIVideoInfo {
    public java.lang.String getUrl() { return null; }
}
