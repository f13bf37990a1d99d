// Stand-in for TVKPlayerRuntimeParam of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

public class TVKPlayerRuntimeParam {
    private static boolean mAvsSeparateDolbyAudioTrackSwitching;
    public long getLastPositionMs() { return 0; }
    public com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo getNetVideoInfo() { return null; }
    public boolean getProxyIsRuning() { return false; }
    public long getSkipEndPositionMs() { return 0; }
    public static java.util.List<com.tencent.qqlive.tvkplayer.api.TVKTrackInfo> getTrackInfoList() { return null; }
    public boolean getUsePorxy() { return false; }
    public static boolean isAvsSeparateDolbyAudioTrackSwitching() { return mAvsSeparateDolbyAudioTrackSwitching; }
    public static boolean isLiveBackPlay() { return false; }
    public static void setAvsSeparateDolbyAudioTrackSwitching(boolean a0) { mAvsSeparateDolbyAudioTrackSwitching = a0; }
    public static void setSelectTrackByName(java.lang.String a0, int a1) {}
    public static void setTPMediaAsset(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0) {}
}
