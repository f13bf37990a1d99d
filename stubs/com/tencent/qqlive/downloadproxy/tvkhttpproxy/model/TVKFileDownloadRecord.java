// Stand-in for TVKFileDownloadRecord of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.model;

public class TVKFileDownloadRecord {
    public TVKFileDownloadRecord(java.lang.String a0, java.lang.String a1, int a2, long a3, int a4, long a5) { }
    protected TVKFileDownloadRecord() { }
}
