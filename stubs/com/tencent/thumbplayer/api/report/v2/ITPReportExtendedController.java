// Stand-in for ITPReportExtendedController of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.report.v2;

public class ITPReportExtendedController {
}
