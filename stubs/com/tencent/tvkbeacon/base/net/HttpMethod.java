// Stand-in for HttpMethod of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.net;

public class HttpMethod {
    public static final java.lang.Object POST = null;
}
