// Stand-in for EventSender of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.jobs;

public class EventSender {
    public static long countEvents(com.tencent.odk.client.jobs.EventSender a0) { return 0; }
    public void createHelper(java.lang.Object a0) {}
    public static void decreaseIoStatCount(com.tencent.odk.client.jobs.EventSender a0) {}
    public static void deleteDatabase(com.tencent.odk.client.jobs.EventSender a0, java.lang.Object a1) {}
    public static void flushEvents(com.tencent.odk.client.jobs.EventSender a0) {}
    public static android.content.Context getContext(com.tencent.odk.client.jobs.EventSender a0) { return null; }
    public static android.database.sqlite.SQLiteDatabase getDatabase(com.tencent.odk.client.jobs.EventSender a0) { return null; }
    public static java.lang.Object getEventCount() { return null; }
    public static java.util.Map<java.lang.Integer, java.lang.Long> getIndexMap(com.tencent.odk.client.jobs.EventSender a0) { return new java.util.HashMap<>(); }
    public static com.tencent.odk.client.jobs.EventSender getInstance(android.content.Context a0) { return null; }
    public static com.tencent.odk.client.service.core.BatchSendTask getIoStatCallback(com.tencent.odk.client.jobs.EventSender a0) { return null; }
    public static int getIoStatCount(com.tencent.odk.client.jobs.EventSender a0) { return 0; }
    public static java.util.concurrent.atomic.AtomicInteger getSendingCount(com.tencent.odk.client.jobs.EventSender a0) { return new java.util.concurrent.atomic.AtomicInteger(); }
    public static android.content.ContentValues getStatusValues(com.tencent.odk.client.jobs.EventSender a0) { return new android.content.ContentValues(); }
    public static java.util.concurrent.atomic.AtomicLong getTotalCount(com.tencent.odk.client.jobs.EventSender a0) { return new java.util.concurrent.atomic.AtomicLong(); }
    public static void increaseIoStatCount(com.tencent.odk.client.jobs.EventSender a0) {}
    public static void insertEvent(java.lang.String a0) {}
    public void insertEvents(java.util.List a0, boolean a1) {}
    public static boolean isReady(com.tencent.odk.client.jobs.EventSender a0) { return false; }
    public static int markSending(com.tencent.odk.client.jobs.EventSender a0, java.util.List a1) { return 0; }
    public void onEventsDeleted() {}
    public static void onStoreLoaded(com.tencent.odk.client.jobs.EventSender a0) {}
    public static boolean openDatabase(com.tencent.odk.client.jobs.EventSender a0, boolean a1) { return false; }
    public static java.util.List<com.tencent.odk.client.jobs.StatEvent> queryWaitingEvents(com.tencent.odk.client.jobs.EventSender a0, int a1) { return null; }
    public static void send(java.lang.Object a0, boolean a1) {}
    public static void send(java.util.List a0, boolean a1) {}
    public static void sendContent(java.lang.String a0) {}
    public static void sendStoredEvents(com.tencent.odk.client.jobs.EventSender a0) {}
    public void sendStoredEvents() {}
    public void onSendSucceeded(java.util.List a0) {}
    public void onSendFailed(java.util.List a0) {}
    public static void setReady(com.tencent.odk.client.jobs.EventSender a0, boolean a1) {}
    public static void trimIoStats(com.tencent.odk.client.jobs.EventSender a0) {}
}
