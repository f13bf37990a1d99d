// Stand-in for Request of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class Request {
    public Request(int a0, java.lang.String a1, java.util.Map a2, byte[] a3, int a4, java.lang.Object a5) { }
    protected Request() { }
    public void onError(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request a0, java.io.IOException a1) {}
    public void onResponse(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request a0, com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Response a1) {}
    public java.lang.String getUrl() { return null; }
    public static class ResponseListener {
    }
}
