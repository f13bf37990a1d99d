// Stand-in for OdkStatReportStrategy of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class OdkStatReportStrategy {
    public static final int APP_LAUNCH = 21001;
    public static final int INSTANT = 21002;
}
