/*
 * Keeps one shared tracker that records when a portrait feed refresh starts, using the monotonic
 * clock, and logs that time.
 */
package lite.common.module.core.business.videodetail.portrait;

import android.os.SystemClock;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Records when the portrait feed starts handling a loaded page.
 */
public class PortraitLoadTracker {
    public static final String TAG = "Portrait_PortraitLoadTracker";
    private static final PortraitLoadTracker INSTANCE = new PortraitLoadTracker();

    public long refreshStartTime;

    public static PortraitLoadTracker getInstance() {
        return INSTANCE;
    }

    public void onRefreshStart() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
        // differences measured from this stamp stay valid.
        refreshStartTime = SystemClock.elapsedRealtime();
        LogTools.logInfo(TAG, "onRefreshStart: " + refreshStartTime);
    }
}
