// Stand-in for DeviceReportUtil of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.report.device;

public class DeviceReportUtil {
    public static java.lang.Object getDeviceExtra() { return null; }
    public static int getFreeType() { return 0; }
    public static java.lang.String getHdrMappingType(int a0) { return null; }
    public static int getLiveType(com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo a0) { return 0; }
}
