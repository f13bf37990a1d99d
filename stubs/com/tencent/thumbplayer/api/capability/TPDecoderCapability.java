// Stand-in for TPDecoderCapability of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.capability;

public class TPDecoderCapability {
    public static int getAudioDecoderCapability(int a0) { return 0; }
    public static java.lang.Object getVideoDecoderCapability(int a0, int a1, int a2, int a3) { return null; }
    public static boolean getVideoDecoderCapability(int a0, int a1, int a2, int a3, float a4) { return false; }
}
