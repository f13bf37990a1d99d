// Stand-in for PlayerService of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.service.task;

public class PlayerService {
    public static java.lang.Object createDispatchTask(com.tencent.odk.player.client.service.task.PlayerService a0) { return null; }
    public static java.lang.Object getCallback(com.tencent.odk.player.client.service.task.PlayerService a0) { return null; }
    public static android.content.Context getContext() { return null; }
    public static com.tencent.odk.player.client.service.task.PlayerService getInstance(java.lang.Object a0) { return null; }
    public void updateEventCount(long a0) {}
    public static long getSessionId() { return 0; }
    public static long getSessionSeq() { return 0; }
    public static void setPreferences(com.tencent.odk.player.client.service.task.PlayerService a0, android.content.SharedPreferences a1) {}
    public static void setSessionId(int a0) {}
}
