// Stand-in for TVKHdrFeatureParam of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.param;

public class TVKHdrFeatureParam {
    public boolean isViewSupportHdr() { return false; }
}
