// Stand-in for TVKFactoryManager of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner;

public class TVKFactoryManager {
    public static java.lang.Object getDownloadManager() { return null; }
    public static boolean getPlayManager() { return false; }
}
