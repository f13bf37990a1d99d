/*
 * Builds a new resolver per call, backed either by the settable HttpDns lookup or by system DNS.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns2;

/**
 * DnsResolver工厂
 */
public class DnsResolverFactory {

    public static DnsResolver createHttpDnsResolver() {
        return new HttpDnsResolver();
    }

    public static DnsResolver createSystemDnsResolver() {
        return new SystemDnsResolver();
    }
}
