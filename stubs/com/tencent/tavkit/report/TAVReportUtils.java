// Stand-in for TAVReportUtils of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.report;

public class TAVReportUtils {
    public static java.lang.String buildExportErrorMsg(java.lang.String a0, com.tencent.tav.core.AssetExportSession a1) { return null; }
}
