/*
 * Estimates an activity's width in pixels and the screen's horizontal pixel density by asking the
 * platform in several equivalent ways, because the sources can disagree on some devices.
 * getActivityWidth takes the smallest of five width readings. getWidthPPI takes the largest of two
 * density readings, and each of those passes through getWidthPPIInternal, which may prefer
 * densityDpi over xdpi when the two differ widely. When readings spread more than a set ratio
 * apart and a reporter is installed in AdaptiveUIConfig, the raw values and device model are sent
 * to it. Failed lookups fall back to DEFAULT_WIDTH or DEFAULT_PPI rather than throwing.
 */
package com.tencent.qqlive.modules.adaptive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 由于系统导致计算的差异，用于修正算法，增加兼容性
 */
public class AdaptiveUICompatUtil {

    public static final String TAG = "AdaptiveUICompatUtil";
    public static final String ADAPTIVE_UI_COMPAT_INFO = "adaptive_ui_compat_info";

    /**
     * Compared against |xdpi - densityDpi| / max(xdpi, densityDpi) with a strict greater-than, so
     * a ratio of exactly 0.4 keeps xdpi.
     */
    public static final float MIN_PPI_DELTA_RATIO = 0.4F; // xdpi 与 densityDpi 差异 delta / max 超过该值时取大的并上报
    /**
     * needReport compares (max - min) / max against this value, also with a strict greater-than.
     */
    public static final float MIN_REPORT_DELTA_RATIO = 0.2F; // 上报时，差异 delta / max 超过该值才上报

    /**
     * Fallback when no positive density can be read; dividing a pixel width by it gives a tiny
     * inch value, e.g. 1080 / 10000 = 0.108.
     */
    public static final float DEFAULT_PPI = 10000.0F;
    /**
     * Fallback for failed width lookups and lower bound for min and max, which keeps needReport's
     * divisor at least 1.
     */
    public static final int DEFAULT_WIDTH = 1;

    /**
     * 用五种算法计算 Activity 宽度，取最小值，差异过大时上报
     */
    public static int getActivityWidth(Activity activity) {
        // A null activity returns 1 without reading any source or reporting.
        if (activity == null) {
            return DEFAULT_WIDTH;
        }

        int width1 = getActivityWidth1(activity); // 算法1：Context 的 WindowManager，Display.getSize
        int width2 = getActivityWidth2(activity); // 算法2：Activity 的 WindowManager，Display.getSize
        int width3 = getActivityWidth3(activity); // 算法3：Context 的 WindowManager，Display.getMetrics
        int width4 = getActivityWidth4(activity); // 算法4：Activity 的 WindowManager，Display.getMetrics
        int width5 = getActivityWidth5(activity); // 算法5：Resources 的 DisplayMetrics

        if (AdaptiveUIConfig.sIsDebug) {
            String info = "getActivityWidth"
                    + ": width1 = " + width1 + ", width2 = " + width2
                    + ", width3 = " + width3 + ", width4 = " + width4
                    + ", width5 = " + width5;
        }

        // The smallest reading wins. Example: readings 1080, 1080, 1080, 1080, 720 give min 720
        // and max 1080; (1080 - 720) / 1080 ≈ 0.33 > 0.2, so a report is sent and 720 is returned.
        int min = Math.min(width1, width2);
        min = Math.min(min, width3);
        min = Math.min(min, width4);
        min = Math.min(min, width5);
        min = Math.max(DEFAULT_WIDTH, min);

        // The largest reading is used only to decide whether to report, never returned.
        int max = Math.max(width1, width2);
        max = Math.max(max, width3);
        max = Math.max(max, width4);
        max = Math.max(max, width5);
        max = Math.max(DEFAULT_WIDTH, max);

        if (needReport(min, max)) {
            AdaptiveUIConfig.sReport.report(
                    ADAPTIVE_UI_COMPAT_INFO,
                    "type", "adaptive_ui_activity_width_different",
                    "model", AdaptiveUIUtils.getModel(),
                    "width1", String.valueOf(width1),
                    "width2", String.valueOf(width2),
                    "width3", String.valueOf(width3),
                    "width4", String.valueOf(width4),
                    "width5", String.valueOf(width5)
            );
        }

        return min;
    }

    /**
     * A null window manager or display yields DEFAULT_WIDTH; otherwise getSize fills the Point and
     * its x is the width.
     */
    public static int getActivityWidth1(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return DEFAULT_WIDTH;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) return DEFAULT_WIDTH;

        Point point = new Point();
        defaultDisplay.getSize(point);
        return point.x;
    }

    public static int getActivityWidth2(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager == null) return DEFAULT_WIDTH;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) return DEFAULT_WIDTH;

        Point point = new Point();
        defaultDisplay.getSize(point);
        return point.x;
    }

    public static int getActivityWidth3(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return DEFAULT_WIDTH;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) return DEFAULT_WIDTH;

        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getActivityWidth4(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager == null) return DEFAULT_WIDTH;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) return DEFAULT_WIDTH;

        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Reads the metrics cached in the activity's resources instead of querying the display.
     */
    public static int getActivityWidth5(Activity activity) {
        Resources resources = activity.getResources();
        if (resources == null) return DEFAULT_WIDTH;

        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) return DEFAULT_WIDTH;
        return metrics.widthPixels;
    }

    /**
     * 用两种算法计算宽度上的 PPI，取最大值，差异过大时上报
     */
    public static float getWidthPPI(Context context) {
        // A null context returns DEFAULT_PPI with no report.
        if (context == null) return DEFAULT_PPI;

        float ppi1 = getWidthPPI1(context); // 算法1：WindowManager 的 Display.getMetrics
        float ppi2 = getWidthPPI2(context); // 算法2：Resources 的 DisplayMetrics

        if (AdaptiveUIConfig.sIsDebug) {
            String info = "getWidthPPI"
                    + ": ppi1 = " + ppi1
                    + ", ppi2 = " + ppi2;
        }

        // Both values are positive here, because each helper replaces non-positive results with
        // DEFAULT_PPI, so needReport never divides by zero.
        float min = Math.min(ppi1, ppi2);
        float max = Math.max(ppi1, ppi2);
        if (needReport(min, max)) {
            AdaptiveUIConfig.sReport.report(
                    ADAPTIVE_UI_COMPAT_INFO,
                    "type", "adaptive_ui_width_ppi_different",
                    "model", AdaptiveUIUtils.getModel(),
                    "ppi1", String.valueOf(ppi1),
                    "ppi2", String.valueOf(ppi2)
            );
        }
        // 均取大的那个
        return max;
    }

    public static float getWidthPPI1(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return DEFAULT_PPI;

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) return DEFAULT_PPI;

        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float ppi = getWidthPPIInternal(metrics);
        // Non-positive results, from null metrics or a non-positive xdpi, become DEFAULT_PPI.
        if (ppi > 0.0F) return ppi;
        return DEFAULT_PPI;
    }

    public static float getWidthPPI2(Context context) {
        Resources resources = context.getResources();
        if (resources == null) return DEFAULT_PPI;

        // A null metrics object is not checked here; getWidthPPIInternal returns -1 for it, which
        // then falls back to DEFAULT_PPI.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float ppi = getWidthPPIInternal(metrics);
        if (ppi > 0.0F) return ppi;
        return DEFAULT_PPI;
    }

    /**
     * Returns xdpi unless both xdpi and densityDpi are positive and differ by more than
     * MIN_PPI_DELTA_RATIO of the larger one. In that case the pair is reported and the larger
     * value is returned.
     */
    public static float getWidthPPIInternal(DisplayMetrics metrics) {
        if (metrics == null) return -1.0F;

        float xdpi = metrics.xdpi;
        float density = metrics.densityDpi;

        if (AdaptiveUIConfig.sIsDebug) {
            String info = "getWidthPPIInternal"
                    + ": xdpi = " + xdpi
                    + ", density = " + density;
        }

        // 只有 2 者返回的值都大于 0 时，才能参与计算
        if (xdpi <= 0.0F || density <= 0.0F) return xdpi;

        // Example: xdpi 160 and densityDpi 480 give delta 320 and ratio 0.67 > 0.4, so 480 is
        // returned. xdpi 400 and densityDpi 420 give a ratio of about 0.05, so 400 is kept.
        float max = Math.max(xdpi, density);
        float abs = Math.abs(xdpi - density);
        float ratio = abs / max;
        if (ratio > MIN_PPI_DELTA_RATIO) {
            reportPPIDiff(xdpi, density);
            return max;
        }

        return xdpi;
    }

    /**
     * True only when a reporter is installed and the relative spread exceeds 0.2; both callers
     * pass a positive max.
     */
    public static boolean needReport(float min, float max) {
        return AdaptiveUIConfig.sReport != null
                && (max - min) / max > MIN_REPORT_DELTA_RATIO;
    }

    /**
     * Skips needReport's 0.2 threshold and sends whenever a reporter is set; it is called only
     * after the 0.4 ratio was exceeded.
     */
    public static void reportPPIDiff(float xdpi, float density) {
        IAdaptiveReport report = AdaptiveUIConfig.sReport;
        if (report != null) {
            report.report(
                    ADAPTIVE_UI_COMPAT_INFO,
                    "type", "adaptive_ui_density_xdpi_different",
                    "model", AdaptiveUIUtils.getModel(),
                    "xdpi", String.valueOf(xdpi),
                    "density", String.valueOf(density)
            );
        }
    }
}
