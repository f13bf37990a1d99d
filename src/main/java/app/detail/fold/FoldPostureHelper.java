/*
 * Static helpers that find the fold-posture tracker registered for an activity and answer
 * questions about it. The proxies use them to decide whether to register for events and which
 * layout to schedule.
 */
package app.detail.fold;

import android.app.Activity;

import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.fold.ActivityListenerRegistry;
import app.fold.ActivityStateListener;
import app.fold.WindowBoundsUtils;
import app.fold.FoldPostureTracker;
import app.config.flags.AppContextHolder;

public class FoldPostureHelper {

    /**
     * Returns the activity's listener from the shared registry only when it is a
     * FoldPostureTracker; a null activity, no listener or another listener type gives null.
     */
    public static FoldPostureTracker getFoldSession(Activity activity) {
        if (activity == null) return null;
        ActivityStateListener listener = ActivityListenerRegistry.getInstance()
                .getListener(activity);
        if (listener instanceof FoldPostureTracker) {
            return (FoldPostureTracker) listener;
        }
        return null;
    }

    /**
     * True only with a tracker, a defined posture and a near-square window.
     */
    public static boolean isFoldActive(Activity activity) {
        FoldPostureTracker session = getFoldSession(activity);

        if (session == null) {
            return false;
        } else if (session.getCurrentPosture() == FoldPostureState.STATE_UNDEF) {
            return false;
        }

        return WindowBoundsUtils.isNearSquareWindow(activity);
    }

    /**
     * Requires a tracker that reports folding support; a null activity gives false.
     */
    public static boolean isFoldSessionActive(Activity activity) {
        if (activity == null) return false;

        FoldPostureTracker session = getFoldSession(activity);

        return session != null && session.isFoldingSupported();
    }

    /**
     * Uses the same formula as the proxies: a bottom of 2000 and a status bar of 80 give 1000 - 80
     * = 920.
     */
    public static int computeHalfHeight(Activity activity) {
        return WindowBoundsUtils.getCurrentWindowBounds(activity).bottom / 2
                - UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
    }

}
