// Stand-in for TVKDownloadRecord of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.model;

public class TVKDownloadRecord extends com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord {
}
