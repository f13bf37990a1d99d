// Stand-in for TVKVodInfoListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.listener;

public class TVKVodInfoListener extends com.tencent.qqlive.tvkplayer.vinfo.api.vod.TVKVodInfoListener {
}
