/*
 * Forwards leveled, tagged log messages to one static callback installed by setLogCallback;
 * messages are dropped while none is set.
 */
package com.tencent.ttpic.util.youtu.bodydetector;

import sdk.media.base.video.util.log.NetworkSwitchManager;

public class XnetLog {
    public static NetworkSwitchManager sCallback = null;

    public static void printLog(int level, String tag, String log) {
        // Reading the field once means the null check and the call use the same callback, even if
        // another thread replaces it meanwhile.
        NetworkSwitchManager callback = sCallback;
        if (callback != null) callback.onLog(level, tag, log);
    }

    public static void setLogCallback(NetworkSwitchManager callback) {
        sCallback = callback;
    }
}
