// Stand-in for ITVKLogReportListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class ITVKLogReportListener {
    public void onLogReport(java.util.Map<java.lang.String, java.lang.String> a0) {}
}
