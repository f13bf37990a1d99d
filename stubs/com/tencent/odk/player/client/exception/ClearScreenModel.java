// Stand-in for ClearScreenModel of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.exception;

public class ClearScreenModel {
    public void add(com.tencent.odk.player.client.exception.StoredExceptionRecord a0) {}
    public static com.tencent.odk.player.client.exception.ClearScreenModel getInstance(android.content.Context a0) { return null; }
    public void remove(com.tencent.odk.player.client.exception.StoredExceptionRecord a0) {}
    public static void report(java.lang.Exception a0, int a1, java.lang.String a2) {}
    public static void report(java.lang.Object a0, int a1, java.lang.String a2, long a3) {}
    public void save() {}
}
