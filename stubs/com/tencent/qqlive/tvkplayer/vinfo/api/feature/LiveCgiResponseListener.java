// Stand-in for LiveCgiResponseListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.feature;

public class LiveCgiResponseListener {
}
