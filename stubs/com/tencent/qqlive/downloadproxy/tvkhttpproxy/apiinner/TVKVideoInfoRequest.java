// Stand-in for TVKVideoInfoRequest of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner;

public class TVKVideoInfoRequest {
    public int startRequest(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3, java.lang.Object a4, java.util.Map a5, com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKVideoInfoRequestCallback a6) { return 0; }
}
