// Stand-in for HttpClient of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public class HttpClient {
    public static void post(java.lang.Object a0, byte[] a1, com.tencent.odk.client.utils.HttpCallback a2) {}
}
