// Stand-in for CodecUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.tools;

public class CodecUtils {
    public static float getFrameRate(int a0) { return 0; }
    public static int getMaxCapabilityLevel(int a0) { return 0; }
    public static int getMaxFpsLevel(int a0) { return 0; }
    public static int getMaxFpsLimit(int a0) { return 0; }
    public static boolean isCapabilitySupported(int a0) { return false; }
    public static boolean isCodecSupported(int a0) { return false; }
    public static boolean isCurrentModelInList(java.lang.Boolean a0) { return false; }
    public static boolean isCuvaHdrSupported() { return false; }
    public static boolean isDDPlusSupported() { return false; }
    public static boolean isDolbyAudioSupported() { return false; }
    public static boolean isDolbyDecodeSupported() { return false; }
    public static boolean isDolbyVisionSupported() { return false; }
    public static boolean isHardwareDecodeSupported(int a0, int a1, int a2, int a3) { return false; }
    public static boolean isHdrDecodeSupported() { return false; }
    public static boolean isHdrEnhanceAlwaysSupported() { return false; }
    public static boolean isHdrEnhanceDisabledForVid(java.lang.String a0) { return false; }
    public static boolean isHdrEnhanceDisabledOnDevice() { return false; }
    public static boolean isHdrVividSupported() { return false; }
    public static boolean isHevcDisabled() { return false; }
    public static boolean isInWhiteList(java.lang.String a0) { return false; }
    public static boolean isRenderColorManagementSupported() { return false; }
    public static boolean isSoftwareDecode() { return false; }
    public static boolean isSupportHdrPlay() { return false; }
}
