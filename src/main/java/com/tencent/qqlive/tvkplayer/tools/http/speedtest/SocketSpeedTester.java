/*
 * Measures latency as the time to open a TCP connection to port 80 of the given address, with a
 * 3000 ms connect timeout, returning -1 on any I/O failure.
 */
package com.tencent.qqlive.tvkplayer.tools.http.speedtest;

import android.os.SystemClock;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 用Socket实现测速，测量连接目标80端口的耗时。
 */
public class SocketSpeedTester implements PingProber {

    private static final String TAG_SOCKET = "TVKDns-SocketSpeedTest";

    @Override
    public int testSpeed(String ip) {
        Socket socket = null;
        long speed;
        try {
            long startTime = SystemClock.elapsedRealtime();
            socket = new Socket();
            // Only connection setup is timed; no data is sent, and the socket is closed in finally
            // on both success and failure.
            socket.connect(new InetSocketAddress(ip, 80), 3000);
            speed = SystemClock.elapsedRealtime() - startTime;
            return (int) speed;
        } catch (IOException e) {
            TVKLog.printException(TAG_SOCKET, e);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                TVKLog.printException(TAG_SOCKET, e);
            }
        }
        return -1;
    }
}
