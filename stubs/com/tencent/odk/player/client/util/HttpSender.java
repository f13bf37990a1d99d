// Stand-in for HttpSender of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.util;

public class HttpSender {
    public static void post(java.lang.Object a0, byte[] a1, com.tencent.odk.player.client.util.ResponseCallback a2) {}
    public static void send(java.lang.Object a0, byte[] a1, com.tencent.odk.player.client.service.task.UploadRequest a2) {}
}
