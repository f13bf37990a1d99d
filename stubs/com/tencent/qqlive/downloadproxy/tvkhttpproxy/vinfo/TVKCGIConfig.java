// Stand-in for TVKCGIConfig of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

public class TVKCGIConfig {
    public static java.lang.String getInstance() { return null; }
}
