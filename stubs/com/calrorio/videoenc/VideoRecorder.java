// Stand-in for VideoRecorder of the free-view player SDK (the screen recorder's encoder surface), which is not
// served: it never prepares an encoder, so callers skip recording.
package com.calrorio.videoenc;

public class VideoRecorder {
    public OnVideoEncodeListener mListener;
    public boolean mPaused;
    public boolean mPrepared;
    public boolean mSetUp;
    public int mEncWidth;
    public int mEncHeight;

    public boolean isPrepared() {
        return mPrepared;
    }

    public int getEncWidth() {
        return mEncWidth;
    }

    public int getEncHeight() {
        return mEncHeight;
    }

    // True only on the first call, when the encoder surface still needs its GL setup.
    public boolean firstTimeSetup() {
        if (mSetUp) {
            return false;
        }
        mSetUp = true;
        return true;
    }

    public void startSwapData() {
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public void setPause(boolean pause) {
        mPaused = pause;
    }

    public boolean setRecorderBps(int bps) {
        return false;
    }

    public void setVideoEncodeListener(OnVideoEncodeListener listener) {
        mListener = listener;
    }

    public void prepareEncoder() {
    }

    public void stop() {
        mPrepared = false;
    }
}
