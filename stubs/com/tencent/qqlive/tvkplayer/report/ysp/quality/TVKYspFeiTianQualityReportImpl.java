// Stand-in for TVKYspFeiTianQualityReportImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.ysp.quality;

public class TVKYspFeiTianQualityReportImpl {
    public TVKYspFeiTianQualityReportImpl(android.content.Context a0) { }
    protected TVKYspFeiTianQualityReportImpl() { }
}
