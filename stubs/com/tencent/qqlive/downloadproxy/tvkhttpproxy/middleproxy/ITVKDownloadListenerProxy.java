// Stand-in for ITVKDownloadListenerProxy of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy;

public class ITVKDownloadListenerProxy {
}
