// Stand-in for ReportGenerator of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.generator;

public interface ReportGenerator {
    org.json.JSONArray generateDeviceCapability();
}
