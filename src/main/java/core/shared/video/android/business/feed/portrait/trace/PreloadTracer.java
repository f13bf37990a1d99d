/*
 * record logs a stage's start time and its cost in milliseconds on SystemClock.elapsedRealtime(),
 * so startTime must come from that clock; markPreloadStart stores a preload's position and start
 * time in shared static fields and logs it.
 */
package core.shared.video.android.business.feed.portrait.trace;

import android.os.SystemClock;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Times the stages of a portrait feed scroll and the preload that follows it.
 */
public class PreloadTracer {
    public static final String TAG = "Portrait_PreloadTracer";

    /**
     * -1 until markPreloadStart first runs; each later call overwrites it.
     */
    public static int preloadPosition = -1;
    public static long preloadStartTime;

    public static void record(String stage, long startTime) {
        LogTools.logInfo(TAG, stage + ": start=" + startTime + " cost=" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }

    public static void markPreloadStart(int position) {
        preloadPosition = position;
        preloadStartTime = SystemClock.elapsedRealtime();
        LogTools.logInfo(TAG, "preload start: position=" + position);
    }
}
