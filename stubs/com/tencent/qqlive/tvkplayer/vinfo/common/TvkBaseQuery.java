// Stand-in for TvkBaseQuery of the player SDK, which is not served: tells whether IPv6 may be used for CGI requests.
package com.tencent.qqlive.tvkplayer.vinfo.common;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class TvkBaseQuery {
    protected final String mTag;
    private volatile boolean mIpv6Failed;

    public TvkBaseQuery(String tag) {
        mTag = tag;
    }

    public boolean shouldUseIpv6(int requestType) {
        return isIpv6Available(requestType);
    }

    public boolean isIpv6Available(int requestType) {
        return !mIpv6Failed && hasGlobalIpv6Address();
    }

    public void onIpv6RequestFailed() {
        mIpv6Failed = true;
    }

    private static boolean hasGlobalIpv6Address() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr instanceof Inet6Address && !addr.isLinkLocalAddress() && !addr.isSiteLocalAddress()
                            && !addr.isLoopbackAddress()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
