package app.common.module.core.display;

import android.app.Activity;
import android.os.Build;

import app.home.cache.FullScreenHelper;

/**
 * Sets how an activity's window uses the display cutout (WindowManager.LayoutParams
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_*); below Android P there is no cutout mode and nothing changes.
 */
public class CutoutModeHelper {
    private static final CutoutModeHelper INSTANCE = new CutoutModeHelper();

    public static CutoutModeHelper getInstance() {
        return INSTANCE;
    }

    public void setCutoutMode(Activity activity, int mode) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FullScreenHelper.setCutoutMode(activity, mode);
        }
    }
}
