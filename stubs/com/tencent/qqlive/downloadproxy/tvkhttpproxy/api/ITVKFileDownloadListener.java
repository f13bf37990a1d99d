// Stand-in for ITVKFileDownloadListener of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class ITVKFileDownloadListener {
}
