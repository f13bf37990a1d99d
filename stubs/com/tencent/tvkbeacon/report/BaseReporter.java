// Stand-in for BaseReporter of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.report;

public class BaseReporter {
    public java.lang.String getAttaId() { return null; }
    public java.lang.String getToken() { return null; }
    public static java.lang.Object getLock(com.tencent.tvkbeacon.report.BaseReporter a0) { return null; }
    public static void retryReport(com.tencent.tvkbeacon.report.BaseReporter a0, java.lang.String a1, java.lang.String a2, java.lang.Throwable a3) {}
    public void reportError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { retryReport(this, a0, a1, a2); }
}
