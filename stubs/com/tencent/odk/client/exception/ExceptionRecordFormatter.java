// Stand-in for ExceptionRecordFormatter of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.exception;

public class ExceptionRecordFormatter {
    public static java.lang.String formatRecord(java.lang.String a0, long a1, int a2) { return null; }
}
