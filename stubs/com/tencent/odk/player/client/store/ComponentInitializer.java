// Stand-in for ComponentInitializer of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.store;

public class ComponentInitializer {
    public static void adjustPendingCount(com.tencent.odk.player.client.store.ComponentInitializer a0, int a1, boolean a2) {}
    public static java.util.concurrent.atomic.AtomicInteger getPendingCount(com.tencent.odk.player.client.store.ComponentInitializer a0) { return new java.util.concurrent.atomic.AtomicInteger(); }
    public static void init(java.lang.Object a0) {}
    public static void insertEvents(com.tencent.odk.player.client.store.ComponentInitializer a0, java.util.List a1, boolean a2) {}
    public static void insertEvents(com.tencent.odk.player.client.store.ComponentInitializer a0, java.util.List a1, int a2, boolean a3) {}
    public void queryEvents(java.util.List a0, com.tencent.odk.player.client.store.QueryEventsCallback a1) {}
    public void sendEvents(java.util.List a0, boolean a1, boolean a2) {}
    public void sendEvents(java.util.List a0, int a1, boolean a2, boolean a3) {}
}
