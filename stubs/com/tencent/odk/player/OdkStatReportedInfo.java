// Stand-in for OdkStatReportedInfo of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player;

public class OdkStatReportedInfo {
    public void setAppKey(java.lang.String a0) {}
}
