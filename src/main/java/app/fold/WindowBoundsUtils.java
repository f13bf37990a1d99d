/*
 * Reads an Activity's current and maximum window bounds and derives size checks from them. On
 * Android R and newer it uses WindowManager metrics, and before that the androidx
 * WindowMetricsCalculator. isWindowMaximized compares the two rectangles. isNearSquareWindow
 * compares the sides of the maximum window, and a remote config switch can force it to false.
 */
package app.fold;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;

import app.config.flags.RemoteConfig;
import androidx.window.layout.WindowMetricsCalculator;

public final class WindowBoundsUtils {

    public static final double SQUARE_RATIO_THRESHOLD = 0.85;

    public WindowBoundsUtils() {}

    /**
     * 获取 Activity 窗口高度
     */
    public static int getWindowHeight(Activity activity) {
        return getCurrentWindowBounds(activity).height();
    }

    /**
     * 获取 Activity 窗口宽度
     */
    public static int getWindowWidth(Activity activity) {
        return getCurrentWindowBounds(activity).width();
    }

    /**
     * 获取当前 Activity 的窗口边界
     */
    @NonNull
    public static Rect getCurrentWindowBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        } else {
            return WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
        }
    }

    /**
     * 获取当前 Activity 的最大窗口边界
     */
    public static Rect getMaximumWindowBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getWindowManager().getMaximumWindowMetrics().getBounds();
        } else {
            return WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(activity).getBounds();
        }
    }

    /**
     * 是否全屏显示. 这个和 {@link android.view.View#SYSTEM_UI_FLAG_FULLSCREEN} 没有关系
     */
    public static boolean isWindowMaximized(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Equal only when all four edges match, so a window of the same size at a different offset
        // does not count as maximized.
        return areRectsEqual(getCurrentWindowBounds(activity), getMaximumWindowBounds(activity));
    }

    /**
     * 是否窗口宽高相近?
     */
    public static boolean isNearSquareWindow(Activity activity) {
        if (isFoldControlDisabled()) {
            return false;
        }
        if (activity == null) {
            // A null Activity counts as near-square, unless the remote switch above has already
            // returned false.
            return true;
        }

        Rect bounds = getMaximumWindowBounds(activity);
        if (bounds.bottom == bounds.right) {
            return true;
        }

        // Bottom and right stand for height and width, which holds when the bounds start at 0,0.
        // For bounds of 1800 by 2100 the ratio is 1800/2100 ≈ 0.857, which passes the 0.85
        // threshold.
        double ratio = Math.min(bounds.bottom, bounds.right) / (double)Math.max(bounds.bottom, bounds.right);

        return ratio >= SQUARE_RATIO_THRESHOLD;
    }

    public static boolean areRectsEqual(Rect lhs, Rect rhs) {
        if (lhs == null || rhs == null) {
            return false;
        }
        return lhs.equals(rhs);
    }

    public static boolean isFoldControlDisabled() {
        //0表示禁止，其他值表示允许，默认为允许
        return RemoteConfig.getInt4("fold_phone_control", "gravity_forbidden", 1) == 0;
    }
}
