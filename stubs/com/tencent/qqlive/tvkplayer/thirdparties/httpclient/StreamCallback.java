// Stand-in for StreamCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class StreamCallback {
}
