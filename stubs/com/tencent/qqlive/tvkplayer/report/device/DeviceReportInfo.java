// Stand-in for DeviceReportInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.device;

public class DeviceReportInfo {
    public static java.lang.Object getEffectType(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a0) { return null; }
}
