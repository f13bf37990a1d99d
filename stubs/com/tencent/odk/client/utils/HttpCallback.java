// Stand-in for HttpCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.utils;

public interface HttpCallback {
    default void onResponse(int a0, java.lang.String a1, java.lang.Throwable a2) {}
    default void onResult(int a0, java.lang.String a1, java.lang.Throwable a2) {}
}
