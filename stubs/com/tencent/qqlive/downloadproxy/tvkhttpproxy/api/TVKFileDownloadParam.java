// Stand-in for TVKFileDownloadParam of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class TVKFileDownloadParam {
    public java.lang.String getUrl() { return null; }
    public java.lang.Object getdltype() { return null; }
}
