// Stand-in for Callback of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.net.call;

public interface Callback<T0> {
    void onFailure(com.tencent.tvkbeacon.base.net.NetException a0);
    void onResponse(com.tencent.tvkbeacon.base.net.BResponse a0);
}
