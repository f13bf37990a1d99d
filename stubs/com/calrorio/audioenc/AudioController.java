// Stand-in for AudioController of the free-view player SDK (microphone capture and encoding), which is not served:
// it records nothing.
package com.calrorio.audioenc;

public class AudioController {
    public OnAudioEncodeListener mListener;
    public boolean mRunning;
    public boolean mPaused;

    public void setAudioEncodeListener(OnAudioEncodeListener listener) {
        mListener = listener;
    }

    public void start() {
        mRunning = true;
    }

    public void stop() {
        mRunning = false;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }
}
