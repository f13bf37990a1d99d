// Stand-in for HostResolver of the player SDK, which is not served: a hostname to addresses lookup.
package com.tencent.qqlive.tvkplayer.tools.http.dns.resolver;

public interface HostResolver {
    java.util.List<java.net.InetAddress> resolve(java.lang.String hostname) throws java.net.UnknownHostException;
}
