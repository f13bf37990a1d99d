// Stand-in for TVKUserDataManager of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

public class TVKUserDataManager {
    public static java.lang.Object getInstance() { return null; }
}
