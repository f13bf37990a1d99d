// Stand-in for ITVKUtils of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class ITVKUtils {
    public void printLog(java.lang.String a0, int a1, int a2, java.lang.String a3, java.lang.String a4) {}
}
