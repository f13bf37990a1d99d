/*
 * Times portrait page switches. onPageSelectStart records a position and the start time.
 * onPlayerSwitched and onPageSelectEnd log the elapsed time only for that same position, and only
 * the end call clears it.
 */
package lite.common.module.core.business.videodetail.portrait.utils;

import android.os.SystemClock;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Traces how long a page switch of the portrait feed takes, from the selection to the player
 * switch, and which positions were selected.
 */
public class PortraitReporter {
    public static final String TAG = "Portrait_PortraitReporter";

    public static long pageSelectStartTime;
    /**
     * -1 means that no switch is being timed.
     */
    public static int selectingPosition = -1;
    public static int lastSelectedPosition = -1;

    public static void traceCost(String stage, long startTime) {
        LogTools.logInfo(TAG, stage + " cost=" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }

    public static void onPageSelectStart(int position) {
        selectingPosition = position;
        pageSelectStartTime = SystemClock.elapsedRealtime();
    }

    public static void onPlayerSwitched(int position) {
        if (position == selectingPosition) {
            // The position is not cleared here, so a later onPageSelectEnd for the same position
            // still logs its own cost.
            traceCost("playerSwitched position=" + position, pageSelectStartTime);
        }
    }

    public static void recordSelectedPosition(int position) {
        lastSelectedPosition = position;
    }

    public static void onPageSelectEnd(int position) {
        if (position == selectingPosition) {
            traceCost("pageSelected position=" + position, pageSelectStartTime);
            selectingPosition = -1;
        }
    }

    public static void onPageChanged(int prevPosition, int position) {
        // Equal positions are logged as "(up)", because only a strictly larger position counts as
        // down.
        LogTools.logInfo(TAG, "pageChanged: " + prevPosition + " -> " + position
                + (position > prevPosition ? " (down)" : " (up)"));
    }
}
