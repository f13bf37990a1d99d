// Stand-in for NetClient of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.net;

public class NetClient {
    public static java.lang.Object getInstance() { return null; }
}
