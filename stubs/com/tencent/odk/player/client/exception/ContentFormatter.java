// Stand-in for ContentFormatter of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.exception;

public class ContentFormatter {
    public static java.lang.String format(java.lang.String a0, long a1, int a2) { return null; }
}
