/*
 * isRotationAllowed reads the system auto-rotate setting, treating a missing app context or an
 * unset value as off; onExitFullScreen returns orientation to the system for a running activity in
 * a limited window.
 */
package ext.screen.adapt.state;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

import app.config.flags.AppContextHolder;
import ext.screen.adapt.window.WindowModeChecker;

public class ScreenStateHelper {

    public static boolean isRotationAllowed() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return false;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void onExitFullScreen(Activity activity) {
        if (activity != null && !activity.isFinishing() && WindowModeChecker.isLimitedWindow(activity)) {
            // UNSPECIFIED drops the activity's own orientation request so the system chooses.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
