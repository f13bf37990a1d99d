// Stand-in for CapabilityReporter of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.capability;

public class CapabilityReporter {
}
