// Stand-in for TVKVodInfoCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.callback;

public class TVKVodInfoCallback extends com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback {
}
