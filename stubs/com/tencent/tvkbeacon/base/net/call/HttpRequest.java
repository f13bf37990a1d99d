// Stand-in for HttpRequest of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.net.call;

public class HttpRequest {
    public static com.tencent.tvkbeacon.base.net.call.HttpRequest builder() { return null; }
    public static java.lang.Object url(java.lang.String a0) { return null; }
}
