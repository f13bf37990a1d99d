// Stand-in for ITPDownloadListener of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.downloadproxy.api;

public class ITPDownloadListener {
    public void didReleaseMemory(java.lang.String a0) {}
    public void onQuicQualityReportUpdate(java.lang.String a0) {}
    public void willReleaseMemory(java.lang.String a0) {}
}
