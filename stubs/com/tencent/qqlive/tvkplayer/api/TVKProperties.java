// Stand-in for TVKProperties of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKProperties {
    public TVKProperties(java.util.Properties a0) { }
    public TVKProperties() { }
    public static boolean containsKey(java.lang.String a0) { return false; }
    public static java.lang.Object entrySet() { return null; }
    public static java.lang.String get(java.lang.String a0) { return null; }
    public java.util.Properties getProperties() { return null; }
    public static java.lang.String getProperty(java.lang.String a0) { return null; }
    public boolean has(java.lang.String a0) { return false; }
    public void put(java.lang.String a0, int a1) {}
    public void put(java.lang.String a0, java.lang.Object a1) {}
    public void put(java.lang.String a0, java.lang.String a1) {}
    public void put(java.lang.String a0, long a1) {}
    public void putAll(com.tencent.qqlive.tvkplayer.api.TVKProperties a0) {}
    public void remove(java.lang.String a0) {}
    public static class dolbyParam {
    }
}
