/*
 * Chooses a height value for the current window, with separate paths for split-screen, foldable
 * and ordinary devices. In the split-screen and fold branches it returns WindowBoundsUtils' window
 * width. Otherwise it uses the shorter screen side. Several methods replace the given context with
 * the last activity from ActivityMonitor, so the result may describe a different activity from the
 * one passed in.
 */
package app.ai.digest.markdown;

import android.app.Activity;
import android.content.Context;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.activity.util.ActivityMonitor;
import app.fold.WindowBoundsUtils;
import app.split.SplitScreenHelper;
import app.ui.util.DeviceUtils;

public class ScreenSizeUtil {
    public static int getVisibleHeight(Activity activity) {
        int windowHeight = 0;
        // Uses the window-bounds value only when split is both supported and active for this
        // activity. Otherwise it falls back to getDisplayHeight.
        if (SplitScreenHelper.isSplitSupported(activity) && SplitScreenHelper.isSplitActivity(activity)) {
            windowHeight = WindowBoundsUtils.getWindowWidth(activity);
        } else {
            windowHeight = getDisplayHeight(activity);
        }
        return windowHeight;
    }

    public static int getUsableHeight(Context context) {
        int windowHeight = 0;
        if(SplitScreenHelper.isSplitSupported(context) && SplitScreenHelper.isActivitySplit(context)) {
            // This branch casts the context to Activity, so a non-activity context that reaches it
            // throws ClassCastException.
            windowHeight = WindowBoundsUtils.getWindowWidth((Activity) context);
        } else {
            windowHeight = getScreenHeight(context);
        }
        return windowHeight;
    }

    public static int getActivityHeight(Context context) {
        // Unlike the two methods above, this one and the next two check only split support, not
        // whether the activity is actually split.
        if (SplitScreenHelper.isSplitSupported(context)) {
            return WindowBoundsUtils.getWindowWidth((Activity) context);
        } else {
            return UIHelper.getFullHeight((Activity) context);
        }
    }

    public static int getContentHeight(Context context) {
        int contentHeight = 0;
        if (SplitScreenHelper.isSplitSupported(context)) {
            contentHeight = WindowBoundsUtils.getWindowWidth((Activity) context);
        } else {
            contentHeight = getScreenHeight(context);
        }
        return contentHeight;
    }

    public static int getFullScreenHeight(Context context) {
        if (SplitScreenHelper.isSplitSupported(context)) {
            return WindowBoundsUtils.getWindowWidth((Activity) context);
        } else {
            // The non-split branch passes the context through without casting, so any Context
            // works here.
            return UIHelper.getMinScreenSide(context);
        }
    }

    public static int getDisplayHeight(Activity activity) {
        Activity current = ActivityMonitor.getLastActivity();
        if (current != null) {
            activity = current;
        }
        if (DeviceUtils.isFoldDevice()) {
            return WindowBoundsUtils.getWindowWidth(activity);
        }
        // Takes the shorter side, e.g. 1080 for either a 1080×2400 or a 2400×1080 window.
        return Math.min(WindowBoundsUtils.getWindowWidth(activity), WindowBoundsUtils.getWindowHeight(activity));
    }

    public static int getScreenHeight(Context context) {
        // Checked twice: once on the caller's context, then again after substituting the last
        // activity. A non-activity context can take the fold branch only after that substitution.
        if (DeviceUtils.isFoldDevice() && (context instanceof Activity)) {
            return WindowBoundsUtils.getWindowWidth((Activity) context);
        }
        Activity current = ActivityMonitor.getLastActivity();
        if (current != null) {
            context = current;
        }
        if (DeviceUtils.isFoldDevice() && (context instanceof Activity)) {
            return WindowBoundsUtils.getWindowWidth((Activity) context);
        }
        return UIHelper.getContextShortSide(context);
    }
}
