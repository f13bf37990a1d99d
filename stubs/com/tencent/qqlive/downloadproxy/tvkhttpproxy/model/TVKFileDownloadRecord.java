// Stand-in for TVKFileDownloadRecord of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.model;

public class TVKFileDownloadRecord {
    public TVKFileDownloadRecord(java.lang.Object a0, java.lang.Object a1, boolean a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { }
    protected TVKFileDownloadRecord() { }
}
