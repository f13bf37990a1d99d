/*
 * Times the binding of a portrait item. beginTrace returns a monotonic timestamp, and endTrace
 * logs the position and the milliseconds elapsed since that timestamp.
 */
package shared.common.base.module.feature.portrait.player.layout;

import android.os.SystemClock;

import app.eventbus.index.log.api.LogHelper;

/**
 * Times the data binding of a portrait feed item.
 */
public class PortraitBindTracer {
    public static final String TAG = "Portrait_PortraitBindTracer";

    public static long beginTrace(int index) {
        return SystemClock.elapsedRealtime();
    }

    public static void endTrace(int index, long beginTime) {
        LogHelper.logInfo(TAG, "setData: position=" + index + " cost=" + (SystemClock.elapsedRealtime() - beginTime) + "ms");
    }
}
