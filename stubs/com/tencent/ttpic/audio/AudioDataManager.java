// Stand-in for AudioDataManager of the camera effects SDK, which is not served: the process-wide holder of the latest
// microphone analysis (decibel level and spectrum) that audio-triggered stickers read.
package com.tencent.ttpic.audio;

import app.sticker.audio.FftResult;

public class AudioDataManager {
    private static final AudioDataManager INSTANCE = new AudioDataManager();

    private volatile int decibel;
    private volatile FftResult fftResult;
    private volatile boolean usePcmDecibel;

    public static AudioDataManager getInstance() {
        return INSTANCE;
    }

    public void setDecibel(int decibel) {
        this.decibel = decibel;
    }

    public int getDecibel() {
        return decibel;
    }

    public void setFFTResult(FftResult result) {
        this.fftResult = result;
    }

    /** The latest spectrum, or null before any was analysed. */
    public FftResult getFFTResult() {
        return fftResult;
    }

    public void setUsePcmDecibel(boolean usePcmDecibel) {
        this.usePcmDecibel = usePcmDecibel;
    }

    /** Whether the decibel comes from the raw PCM (already calibrated) rather than the microphone level. */
    public boolean isUsePcmDecibel() {
        return usePcmDecibel;
    }
}
