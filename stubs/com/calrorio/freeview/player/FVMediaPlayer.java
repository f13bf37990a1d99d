// Stand-in for FVMediaPlayer of the free-view player SDK, which is not served: only the members the app calls, no engine behind them.
package com.calrorio.freeview.player;

public class FVMediaPlayer implements IFVMediaPlayer {
    public long getVideoCachedPackets() { return 0L; }
    public boolean isPaused() { return false; }
    public boolean isPlaying() { return false; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public long getCurrentFrameId(int viewIndex) { return 0L; }
    public void nativeMutexDisplayLock() {}
    public void nativeMutexDisplayUnlock() {}
    public void nativeSwitchStream(int stream) {}
    public TrailData nativeGetVRTrail() { return null; }
    public DIBRParams nativeGetDIBRParams() { return null; }
    public SimDIBRParams nativeGetSimDIBRParams() { return null; }
}
