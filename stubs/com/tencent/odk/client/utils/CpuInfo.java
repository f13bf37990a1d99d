// Stand-in for CpuInfo of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public class CpuInfo {
    public static java.lang.Object getCoreCount() { return null; }
    public static java.lang.String getCpuName() { return null; }
    public static int getMaxFrequency() { return 0; }
    public static int getMinFrequency() { return 0; }
}
