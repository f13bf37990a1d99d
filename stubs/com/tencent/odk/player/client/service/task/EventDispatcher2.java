// Stand-in for EventDispatcher2 of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.service.task;

public class EventDispatcher2 {
    public void dispatch(java.lang.Object a0) {}
    public static com.tencent.odk.player.client.service.task.EventDispatcher2 getInstance(java.lang.Object a0) { return null; }
    public static boolean isAvailable() { return false; }
    public static boolean isRealtime() { return false; }
}
