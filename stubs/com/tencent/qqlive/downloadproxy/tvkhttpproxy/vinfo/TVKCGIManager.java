// Stand-in for TVKCGIManager of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

public class TVKCGIManager {
    public static java.lang.Object getInstance() { return null; }
}
