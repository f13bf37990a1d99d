// Stand-in for TDKeyMapUtil of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDKeyMapUtil {
    public static java.lang.String getErrorMessage(int a0) { return null; }
    public static java.lang.Object getOptionalIdName(int a0) { return null; }
    public static java.lang.String getPushEventName(int a0) { return null; }
    public static int getTaskPriorityName(int a0) { return 0; }
}
