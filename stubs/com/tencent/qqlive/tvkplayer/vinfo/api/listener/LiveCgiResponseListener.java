// Stand-in for LiveCgiResponseListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.listener;

public class LiveCgiResponseListener {
    public void parseLiveCGIResponse(com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo a0, org.json.JSONObject a1) {}
}
