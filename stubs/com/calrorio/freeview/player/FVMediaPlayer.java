// Stand-in for FVMediaPlayer of the free-view player SDK, which is not served: only the members the app calls, no engine behind them.
package com.calrorio.freeview.player;

public class FVMediaPlayer implements IFVMediaPlayer {
    public long getVideoCachedPackets() { return 0L; }
    public boolean isPaused() { return false; }
}
