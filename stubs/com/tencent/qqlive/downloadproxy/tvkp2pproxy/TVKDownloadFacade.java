// Stand-in for TVKDownloadFacade of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkp2pproxy;

public class TVKDownloadFacade {
    public static com.tencent.qqlive.downloadproxy.tvkhttpproxy.ITVKDownloadFacade instance() { return null; }
}
