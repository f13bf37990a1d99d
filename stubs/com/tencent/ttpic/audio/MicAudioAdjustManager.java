// Stand-in for MicAudioAdjustManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.audio;

public class MicAudioAdjustManager {
    public static java.lang.Object getInstance() { return null; }
}
