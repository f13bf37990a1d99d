// Stand-in for TPDataTransportMgr of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.api;

public class TPDataTransportMgr {
    public static com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportOfflineTaskMgr getOfflineTaskMgr() { return null; }
    public static long getRecordDuration(java.lang.Object a0, java.lang.String a1) { return 0; }
    public static void init(android.content.Context a0) {}
    public static boolean isNativeInit() { return false; }
    public static void setLogListener(com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportLogListener a0) {}
    public static void setUseService(boolean a0) {}
}
