// Stand-in for MicAudioAdjustManager of the camera effects SDK, which is not served: corrects a microphone decibel
// level by the device's calibration offset.
package com.tencent.ttpic.audio;

public class MicAudioAdjustManager {
    private static final MicAudioAdjustManager INSTANCE = new MicAudioAdjustManager();

    private volatile int offset;

    public static MicAudioAdjustManager getInstance() {
        return INSTANCE;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int adjustDecibel(int decibel) {
        return decibel + offset;
    }
}
