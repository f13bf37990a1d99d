// Stand-in for the native bitmap-memory hook library's report counters (libnative_hook, not served): with no native code the counters stay at zero.
package com.example.native_hook.shadowhook;

public class NativeReportHandler {
    public static long totalReplaceSize;
    public static int replaceCount;
    public static long lastSize;
}
