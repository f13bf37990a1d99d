/*
 * Measures the device-wide receive rate from TrafficStats since the previous run and stores it in
 * mPlayerInfo as a readable string. The heartbeat handler submits run as a background task while
 * buffering.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.heartbeat;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;

public class ComputeNetworkSpeed implements Runnable {

    public static final String TAG = "ComputeNetworkSpeed";

    public VMTPlayerInfoImpl mPlayerInfo;
    public static final long MAX_SPEED_SIZE = 100L * 1024 * 1024; // max speed
    public long mLastReadBytes = 0l;
    public long mLastReadTime = 0l;

    public ComputeNetworkSpeed(VMTPlayerInfoImpl playerInfo) {
        mPlayerInfo = playerInfo;
    }

    /**
     * Synchronized because each call reads and then rewrites the last byte count and time.
     */
    private synchronized void computeNetworkSpeed() {
        long speedBytes = 0;
        long temp = 0;
        try {
            temp = TrafficStats.getTotalRxBytes();
        } catch (Exception e) {
            VMTPlayerLogger.e(TAG, "", e);
        }
        // Time is kept in whole seconds, so a second call within the same second returns early
        // without updating anything.
        long curTime = SystemClock.elapsedRealtime() / 1000;

        if (curTime <= mLastReadTime) {
            return;// 1S以内数据无意义可以丢弃
        }
        // The first call compares against zero, so it averages all bytes received since boot over
        // the uptime in seconds.
        long readBytes = temp - mLastReadBytes;
        long readTime = curTime - mLastReadTime;
        speedBytes = readBytes / readTime;

        String speedstr = "0.0KB/s";

        // Examples: 512 B/s gives 512*10/1024 = 5, shown as 0.5KB/s; 2560 B/s gives 2KB/s; 2097152
        // B/s gives 2048 KB and then 2MB/s. A negative rate, or one of at least MAX_SPEED_SIZE,
        // keeps 0.0KB/s.
        if (speedBytes >= 0 && speedBytes < 1024) {
            speedstr = "0." + (speedBytes * 10 / 1024) + "KB/s";
        } else if (speedBytes >= 1024 && speedBytes < MAX_SPEED_SIZE) {
            int netSpeed = (int) (speedBytes / 1024);
            if (netSpeed >= 1024) {
                netSpeed = netSpeed / 1024;
                speedstr = netSpeed + "MB/s";
            } else {
                speedstr = netSpeed + "KB/s";
            }
        }

        mLastReadBytes = temp;
        mLastReadTime = curTime;
        mPlayerInfo.setDownloadSpeed(speedstr);
    }

    @Override
    public void run() {
        computeNetworkSpeed();
    }
}
