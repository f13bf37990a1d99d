// Stand-in for DnsCache of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.dns;

public interface DnsCache {
    default void clear() {}
    default com.tencent.qqlive.tvkplayer.tools.http.dns.DnsRecord get(java.lang.String a0) { return null; }
    default void put(java.lang.String a0, com.tencent.qqlive.tvkplayer.tools.http.dns.DnsRecord a1) {}
    default void remove(java.lang.String a0) {}
}
