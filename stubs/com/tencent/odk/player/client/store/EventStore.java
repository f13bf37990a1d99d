// Stand-in for EventStore of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.store;

/**
 * No database stands behind this store. openDatabase and isReady give false and getDatabase gives
 * null. Each counter getter builds a new empty object on every call, so an increment made through
 * one returned value is not seen by the next call.
 */
public class EventStore {
    public static long countEvents(com.tencent.odk.player.client.store.EventStore a0) { return 0; }
    public static long countRecords(com.tencent.odk.player.client.store.EventStore a0) { return 0; }
    public static android.content.Context getContext(com.tencent.odk.player.client.store.EventStore a0) { return null; }
    public static android.database.sqlite.SQLiteDatabase getDatabase(com.tencent.odk.player.client.store.EventStore a0) { return null; }
    public static com.tencent.odk.player.client.store.EventStore getInstance(java.lang.Object a0) { return null; }
    public void flush() {}
    public static android.util.SparseArray<java.lang.Long> getPendingIds(com.tencent.odk.player.client.store.EventStore a0) { return new android.util.SparseArray<>(); }
    public static java.util.concurrent.atomic.AtomicInteger getSendingCount(com.tencent.odk.player.client.store.EventStore a0) { return new java.util.concurrent.atomic.AtomicInteger(); }
    public static java.util.concurrent.atomic.AtomicLong getTotalCount(com.tencent.odk.player.client.store.EventStore a0) { return new java.util.concurrent.atomic.AtomicLong(); }
    public static android.content.ContentValues getValues(com.tencent.odk.player.client.store.EventStore a0) { return new android.content.ContentValues(); }
    public void init(java.lang.Object a0) {}
    public static boolean isDbRebuild(com.tencent.odk.player.client.store.EventStore a0) { return false; }
    public static boolean isReady(com.tencent.odk.player.client.store.EventStore a0) { return false; }
    public static boolean openDatabase(com.tencent.odk.player.client.store.EventStore a0, boolean a1) { return false; }
    public java.util.List queryEvents(int a0) { return null; }
    public static void scheduleSend(com.tencent.odk.player.client.store.EventStore a0) {}
    public static void setContext(com.tencent.odk.player.client.store.EventStore a0, java.lang.Object a1) {}
    public static void setDbRebuild(com.tencent.odk.player.client.store.EventStore a0, boolean a1) {}
    public static void setReady(com.tencent.odk.player.client.store.EventStore a0, boolean a1) {}
    public int updateSendingStatus(java.util.List a0) { return 0; }
}
