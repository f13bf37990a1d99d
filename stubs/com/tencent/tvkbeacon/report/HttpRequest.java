// Stand-in for HttpRequest of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.report;

public class HttpRequest {
}
