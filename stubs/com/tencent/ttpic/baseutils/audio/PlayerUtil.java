// Stand-in for PlayerUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.audio;

public class PlayerUtil {
    public static com.tencent.ttpic.baseutils.audio.PlayerUtil.Player createPlayerFromAssets(java.lang.Object a0, java.lang.String a1, boolean a2) { return null; }
    public static com.tencent.ttpic.baseutils.audio.PlayerUtil.Player createPlayerFromUri(java.lang.Object a0, java.lang.String a1, boolean a2) { return null; }
    public static void destroyPlayer(com.tencent.ttpic.baseutils.audio.PlayerUtil.Player a0) {}
    public static void startPlayer(com.tencent.ttpic.baseutils.audio.PlayerUtil.Player a0, boolean a1) {}
    public static void stopPlayer(com.tencent.ttpic.baseutils.audio.PlayerUtil.Player a0) {}
    public static class Player {
    }
}
