// Stand-in for DnsResolver of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.dns2;

public interface DnsResolver extends com.tencent.qqlive.tvkplayer.tools.http.dns.resolver.HostResolver {
    java.util.List<java.net.InetAddress> resolve(java.lang.String a0) throws java.net.UnknownHostException;
}
