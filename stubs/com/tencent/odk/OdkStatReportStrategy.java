// Stand-in for OdkStatReportStrategy of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public enum OdkStatReportStrategy {
    APP_LAUNCH, INSTANT, BATCH, ONLY_WIFI;
    OdkStatReportStrategy() { }
}
