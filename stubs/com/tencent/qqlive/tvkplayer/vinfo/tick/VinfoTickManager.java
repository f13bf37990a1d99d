// Stand-in for VinfoTickManager of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.tick;

public class VinfoTickManager {
    private static final VinfoTickManager INSTANCE = new VinfoTickManager();
    private volatile long mFnTick;
    public static VinfoTickManager getInstance() { return INSTANCE; }
    public long getFnTick() { return mFnTick; }
    public void setFnTick(long fnTick) { mFnTick = fnTick; }
}
