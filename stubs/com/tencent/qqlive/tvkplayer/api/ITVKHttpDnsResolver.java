// Stand-in for ITVKHttpDnsResolver of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class ITVKHttpDnsResolver {
    public java.util.List<java.net.InetAddress> lookup(java.lang.String a0) { return null; }
}
