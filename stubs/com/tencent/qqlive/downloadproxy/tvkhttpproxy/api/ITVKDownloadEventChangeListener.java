// Stand-in for ITVKDownloadEventChangeListener of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public interface ITVKDownloadEventChangeListener {
    void onNetworkChange(int a0, int a1);
    void onSwitchBackground();
    void onSwitchFront();
}
