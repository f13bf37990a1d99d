// Stand-in for the HTTPDNS resolver (io.github.dnspod:httpdns-sdk, not served): resolves through the system resolver (InetAddress).
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private volatile String openId;

    private MSDKDnsResolver() {
    }

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String dnsId, String dnsKey, String token, boolean debug, int timeoutMillis) {
        // The system resolver needs no account or key.
    }

    public boolean WGSetDnsOpenId(String openId) {
        this.openId = openId;
        return true;
    }

    /** "ipv4;ipv6": the first address of each family for host, "0" where there is none. */
    public String getAddrByName(String host) {
        String v4 = "0";
        String v6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    if ("0".equals(v4)) {
                        v4 = address.getHostAddress();
                    }
                } else if ("0".equals(v6)) {
                    v6 = address.getHostAddress();
                }
            }
        } catch (UnknownHostException e) {
            // no address: both stay "0"
        }
        return v4 + ";" + v6;
    }
}
