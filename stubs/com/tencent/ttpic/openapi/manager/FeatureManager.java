// Stand-in for FeatureManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.manager;

public class FeatureManager {
    public static boolean initVideoFaceDetection() { return false; }
    public static boolean initPicFaceDetection() { return false; }
    public static boolean init3DGameplay() { return false; }
    public static boolean initVoiceChanger() { return false; }
    public static boolean initParticleSystem() { return false; }
}
