// Stand-in for ReportSinkImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.sink;

public class ReportSinkImpl extends com.tencent.qqlive.tvkplayer.report.capability.CapabilityReporter {
}
