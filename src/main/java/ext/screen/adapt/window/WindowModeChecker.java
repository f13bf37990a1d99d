/*
 * isLimitedWindow is MagicWindowHelper's magic-window check; isPortraitOnly holds for a non-null
 * activity in multi-window mode whose window is not maximized.
 */
package ext.screen.adapt.window;

import android.app.Activity;

import app.fold.WindowBoundsUtils;
import app.gesture.MagicWindowHelper;

public class WindowModeChecker {

    public static boolean isLimitedWindow(Activity activity) {
        return MagicWindowHelper.isMagicWindow(activity);
    }

    public static boolean isPortraitOnly(Activity activity) {
        return activity != null && MagicWindowHelper.isMultiWindow(activity)
                && !WindowBoundsUtils.isWindowMaximized(activity);
    }
}
