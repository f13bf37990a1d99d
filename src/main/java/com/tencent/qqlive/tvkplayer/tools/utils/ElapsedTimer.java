/*
 * Measures intervals in milliseconds of SystemClock.elapsedRealtime, which keeps counting during
 * deep sleep, from a start point and a movable mark. Until start is called both fields are 0, so
 * readings count from boot.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.os.SystemClock;

public class ElapsedTimer
{
    public long startTime;
    public long lastTime;

    /**
     * Returns the time since the previous mark and moves the mark; marked at 1000 and called at
     * 1250, it returns 250 and marks 1250.
     */
    public long getLapAndMark()
    {
        long l2 = SystemClock.elapsedRealtime();
        long l1 = l2 - lastTime;
        lastTime = l2;
        return l1;
    }

    public long getSinceMark()
    {
        return SystemClock.elapsedRealtime() - lastTime;
    }

    public long getSinceStart()
    {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public long getTotalAndMark()
    {
        long l = SystemClock.elapsedRealtime();
        lastTime = l;
        return l - startTime;
    }

    public void mark()
    {
        lastTime = SystemClock.elapsedRealtime();
    }

    public void start()
    {
        startTime = SystemClock.elapsedRealtime();
        lastTime = startTime;
    }
}
