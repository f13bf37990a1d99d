// Stand-in for KeyValueStore of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties;

public class KeyValueStore {
    public void clear() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.thirdparties.KeyValueStore getInstance(android.content.Context a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.thirdparties.KeyValueStore getInstance(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.lang.Object getObject(java.lang.String a0) { return null; }
    public void put(java.lang.String a0, java.io.Serializable a1) {}
    public void put(java.lang.String a0, java.util.ArrayList a1) {}
    public void remove(java.lang.String a0) {}
}
