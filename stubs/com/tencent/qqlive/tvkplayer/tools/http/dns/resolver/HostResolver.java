// Stand-in for HostResolver of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.dns.resolver;

public class HostResolver {
    public java.util.List<java.net.InetAddress> resolve(java.lang.String a0) { return null; }
}
