// Stand-in for AVReportCenter of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.camerasdk.avreporter;

public class AVReportCenter {
    public static java.lang.Object getInstance() { return null; }
    public static java.lang.Object n() { return null; }
}
