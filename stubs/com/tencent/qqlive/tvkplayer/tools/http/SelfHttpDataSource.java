// Stand-in for SelfHttpDataSource of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http;

public class SelfHttpDataSource extends com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource {
    public SelfHttpDataSource(java.lang.String a0, java.lang.Object a1, int a2, int a3, boolean a4, com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource.RequestInfo a5) { }
    protected SelfHttpDataSource() { }
}
