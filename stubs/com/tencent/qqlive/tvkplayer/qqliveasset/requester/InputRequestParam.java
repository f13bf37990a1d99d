// Stand-in for InputRequestParam of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class InputRequestParam {
    public InputRequestParam(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener a2) { }
    protected InputRequestParam() { }
}
