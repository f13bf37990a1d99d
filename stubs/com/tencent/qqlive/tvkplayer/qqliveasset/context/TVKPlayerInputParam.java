// Stand-in for TVKPlayerInputParam of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

public class TVKPlayerInputParam {
    public android.content.Context getContext() { return null; }
    public static java.lang.Object getDefinition() { return null; }
    public int getFlowId() { return 0; }
    public static java.lang.Object getLiveBackPlayTimeSec() { return null; }
    public static android.os.Looper getLooper() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo getPlayerVideoInfo() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKUserInfo getUserInfo() { return null; }
    public static boolean isAudioProcessorConnected() { return false; }
    public static boolean isLivePlay() { return false; }
    public static boolean isVodPlay() { return false; }
    public static void setCurAudioTrack(java.lang.Object a0) {}
    public void setDefinition(java.lang.String a0) {}
    public static void setLiveBackPlayTimeSec(long a0) {}
}
