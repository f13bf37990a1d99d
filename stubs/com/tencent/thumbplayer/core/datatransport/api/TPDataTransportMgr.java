// Stand-in for TPDataTransportMgr of the player core SDK, which is not served: holds the app context and the offline task manager; no native transport.
package com.tencent.thumbplayer.core.datatransport.api;

/**
 * Keeps only the application context and one shared offline task manager; isNativeInit always
 * reports false and getRecordDuration 0.
 */
public class TPDataTransportMgr {
    private static volatile android.content.Context sContext;
    private static ITPDataTransportLogListener sLogListener;
    private static boolean sUseService;
    private static final ITPDataTransportOfflineTaskMgr sOfflineTaskMgr = new ITPDataTransportOfflineTaskMgr();

    public static ITPDataTransportOfflineTaskMgr getOfflineTaskMgr() { return sOfflineTaskMgr; }
    public static long getRecordDuration(java.lang.Object a0, java.lang.String a1) { return 0; }
    public static void init(android.content.Context context) { sContext = context == null ? null : context.getApplicationContext(); }
    public static boolean isNativeInit() { return false; }
    public static void setLogListener(ITPDataTransportLogListener listener) { sLogListener = listener; }
    public static void setUseService(boolean useService) { sUseService = useService; }

    static android.content.Context getContext() { return sContext; }

    static void log(java.lang.String tag, java.lang.String msg) {
        ITPDataTransportLogListener l = sLogListener;
        if (l != null) {
            l.i(tag, msg);
        }
    }
}
