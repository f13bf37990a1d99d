// Stand-in for HttpUtils of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public class HttpUtils {
    public static void post(java.lang.String a0, byte[] a1, com.tencent.odk.client.utils.HttpCallback a2) {}
}
