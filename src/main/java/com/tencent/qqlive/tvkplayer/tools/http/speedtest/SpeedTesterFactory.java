/*
 * Picks the latency prober from the dns_speed_test_method config value: "socket" gives the TCP
 * connect tester, while "ping", any other value or null gives the ping tester.
 */
package com.tencent.qqlive.tvkplayer.tools.http.speedtest;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

/**
 * 测速工厂
 */
public class SpeedTesterFactory {

    /**
     * 创建测速工具
     */
    public static PingProber createSpeedTester() {
        String method = TVKMediaPlayerConfig.PlayerConfig.dns_speed_test_method.getValue();
        if ("ping".equals(method)) {
            return new PingSpeedTester();
        } else if ("socket".equals(method)) {
            return new SocketSpeedTester();
        } else {
            return new PingSpeedTester();
        }
    }
}
