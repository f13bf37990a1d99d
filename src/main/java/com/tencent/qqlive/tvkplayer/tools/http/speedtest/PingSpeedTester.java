/*
 * Measures round-trip latency to a host by running the system ping command once and timing the
 * whole attempt, including name lookup, process start and output reading. The output counts as a
 * reply only when it contains a "from ...: icmp_seq=N ttl=" fragment; otherwise -1 is returned and
 * the raw output is logged. testSpeed simply delegates to the static PingProbe.pingLatency.
 */
package com.tencent.qqlive.tvkplayer.tools.http.speedtest;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ping帮助类
 */
public class PingSpeedTester implements PingProber {
    private static final String TAG_PING = "TVKDns-PingSpeedTest";

    /**
     * Matches the text between "from " and ": icmp_seq=<digits> ttl=", as in a line like "64 bytes
     * from <host>: icmp_seq=1 ttl=64"; only whether a match exists is used.
     */
    public static final Pattern pingPattern = Pattern.compile("(?<=from ).*(?=: icmp_seq=[0-9]* ttl=)");

    public static Pattern getPingPattern() {
        return pingPattern;
    }

    /**
     * 測速
     */
    @Override
    public int testSpeed(String ping) {
        return PingProbe.pingLatency(ping);
    }

    public static class PingProbe {
        public static int pingLatency(String ping) {
            StringBuilder stringBuilder = new StringBuilder();
            long startTime = SystemClock.elapsedRealtime();
            Process process = null;
            BufferedReader bufRead = null;
            try {
                String host = ping.trim();
                InetAddress address = InetAddress.getByName(ping);
                String cmd;
                // When the first address the name resolves to is IPv6, ping6 is used; the -W 1
                // reply timeout is added only to the IPv4 command.
                if (address instanceof Inet6Address)
                    cmd = "ping6 -c 1 -s 1 " + host;
                else
                    cmd = "ping -c 1 -s 1 -W 1 " + host;
                process = Runtime.getRuntime().exec(cmd);
                bufRead = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // On API 26 and above the wait is bounded at 3000 ms; older versions block until
                // ping exits.
                if (Build.VERSION.SDK_INT >= 26) {
                    process.waitFor(3000, TimeUnit.MILLISECONDS);
                } else {
                    process.waitFor();
                }
                String line;
                while ((line = bufRead.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (Exception e) {
                TVKLog.printException(TAG_PING, e);
            } finally {
                try {
                    if (bufRead != null) {
                        bufRead.close();
                    }
                    if (process != null) {
                        process.destroy();
                    }
                } catch (IOException e) {
                    TVKLog.printException(TAG_PING, e);
                }
            }
            // Elapsed time spans the whole attempt; it is returned only if the collected output
            // contains a reply, otherwise the result is -1.
            long elapsedTime = SystemClock.elapsedRealtime() - startTime;
            String echo = stringBuilder.toString();
            if (isPingReply(echo)) {
                return (int)elapsedTime;
            } else {
                TVKLog.i(TAG_PING, echo);
                return -1;
            }
        }


        public static boolean isPingReply(String pingEcho) {
            boolean pingSuc = false;
            if (!TextUtils.isEmpty(pingEcho)) {
                Matcher m = getPingPattern().matcher(pingEcho);
                pingSuc = m.find();
            }
            return pingSuc;
        }
    }
}
