// Stand-in for EventCallback of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.store;

public interface EventCallback {
    void onSuccess();
    void onFailure();
}
