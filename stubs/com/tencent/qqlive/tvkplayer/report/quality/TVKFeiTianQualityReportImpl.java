// Stand-in for TVKFeiTianQualityReportImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.quality;

public class TVKFeiTianQualityReportImpl {
    public TVKFeiTianQualityReportImpl(android.content.Context a0) { }
    protected TVKFeiTianQualityReportImpl() { }
}
