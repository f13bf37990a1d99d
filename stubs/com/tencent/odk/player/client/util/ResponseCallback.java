// Stand-in for ResponseCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.util;

public interface ResponseCallback {
    void onResult(int a0, java.lang.String a1, java.lang.Throwable a2);
}
