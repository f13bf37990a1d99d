// Stand-in for VinfoParamsHelper of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.params;

public class VinfoParamsHelper {
    public static void addUserInfoParams(java.util.Map a0, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a1) {}
    public static java.util.Map<java.lang.String, java.lang.String> buildFeatureParams(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, java.util.List a1, com.tencent.qqlive.tvkplayer.vinfo.api.feature.TVKVodInfoListener a2) { return null; }
}
