/*
 * Passes each question to SplitScreenHelper; isOrientationRecheckEnabled checks split support for
 * SplitScreenHelper's current activity rather than an activity passed in.
 */
package ext.screen.adapt.split;

import android.app.Activity;

import app.split.SplitScreenHelper;

public class SplitScreenChecker {

    public static boolean isInSplitScreen(Activity activity) {
        return SplitScreenHelper.isInSplitMode(activity);
    }

    public static boolean isPortraitOnly(Activity activity) {
        return SplitScreenHelper.isSplitNotFullscreen(activity);
    }

    public static boolean canUpdateScreenStyle(Activity activity) {
        return SplitScreenHelper.isSplitSupported(activity);
    }

    public static boolean isOrientationRecheckEnabled() {
        return SplitScreenHelper.isSplitSupported(SplitScreenHelper.getCurrentActivity());
    }
}
