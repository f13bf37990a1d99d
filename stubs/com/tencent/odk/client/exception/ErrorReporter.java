// Stand-in for ErrorReporter of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.exception;

public class ErrorReporter {
    public static void discard(com.tencent.odk.client.exception.StoredException a0) {}
    public void flush() {}
    public static com.tencent.odk.client.exception.ErrorReporter getInstance(android.content.Context a0) { return null; }
    public static void report(java.lang.Exception a0, int a1, java.lang.String a2) {}
    public static void report(java.lang.Object a0, int a1, java.lang.String a2, long a3) {}
    public static void report(java.lang.Throwable a0, int a1, java.lang.String a2) {}
    public void save(com.tencent.odk.client.exception.StoredException a0) {}
}
