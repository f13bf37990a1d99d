// Stand-in for TVKTencentDownloadProxy of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class TVKTencentDownloadProxy {
    public static java.lang.Object getApplicationContext() { return null; }
}
