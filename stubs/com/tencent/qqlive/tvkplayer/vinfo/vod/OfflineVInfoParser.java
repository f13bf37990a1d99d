// Stand-in for OfflineVInfoParser of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class OfflineVInfoParser {
    public com.tencent.qqlive.tvkplayer.vinfo.vod.VodVkeyResult parse(java.lang.String a0) { return null; }
    public com.tencent.qqlive.tvkplayer.vinfo.vod.TVKGetVkeyData parseVkeyData(java.lang.String a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) { return null; }
}
