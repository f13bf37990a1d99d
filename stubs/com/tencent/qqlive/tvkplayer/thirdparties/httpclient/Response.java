// Stand-in for Response of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class Response {
    public java.lang.Object body;
    public java.lang.Object headers;
}
