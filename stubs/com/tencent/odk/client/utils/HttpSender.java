// Stand-in for HttpSender of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public class HttpSender {
    public static void send(java.lang.String a0, byte[] a1, com.tencent.odk.client.service.core.BatchSendTask a2) {}
}
