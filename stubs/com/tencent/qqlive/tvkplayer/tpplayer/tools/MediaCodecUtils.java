// Stand-in for MediaCodecUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.tools;

public class MediaCodecUtils {
    public static boolean isHardDecoderAvailable(android.content.Context a0) { return false; }
    public static boolean isSupportHdrDecode(android.content.Context a0) { return false; }
}
