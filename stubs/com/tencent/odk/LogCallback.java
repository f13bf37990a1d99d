// Stand-in for LogCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class LogCallback {
    public void onDebug(java.lang.String a0, java.lang.String a1) {}
    public void onError(java.lang.String a0, java.lang.String a1) {}
    public void onError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {}
    public void onInfo(java.lang.String a0, java.lang.String a1) {}
    public void onWarn(java.lang.String a0, java.lang.String a1) {}
    public void onWarn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {}
}
