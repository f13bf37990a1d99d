// Stand-in for IoUtils of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.util;

public class IoUtils {
    public static void closeQuietly(java.io.ByteArrayOutputStream a0) {}
    public static java.lang.String encodeContent(java.lang.String a0, int a1) { return null; }
    public static byte[] toBytes(java.lang.String a0) { return null; }
    public static long toMillis(long a0) { return 0; }
    public static java.lang.String urlEncode(java.lang.String a0) { return null; }
}
