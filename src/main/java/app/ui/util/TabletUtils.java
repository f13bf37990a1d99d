/*
 * Decides whether the device counts as a tablet from two kinds of evidence: system and vendor
 * flags through isTablet, and screen size class plus physical diagonal through isTabletCached.
 * isTablet checks the build characteristics property and then two vendor-specific reflective
 * feature queries, each gated by OemUtils. isTabletCached combines the screen checks with
 * isTablet. Each caches its answer in its own field on the first call and never clears it. Each
 * method first defers to a PatchRedirectCenter redirector when one exists.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.log.api.LogHelper;

public class TabletUtils {
    public static final float EPSILON = 0.0000001f;
    /**
     * Filled by isTabletCached from the first context it receives; later calls return it whatever
     * context they pass.
     */
    public static Boolean tabletByScreenCache;
    public static Boolean tabletCache;

    public static boolean approxEquals(float a, float b) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 5);
        // Lets isLargeScreen reject a zero dpi before dividing by it.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 5, new Object[]{Float.valueOf(a), Float.valueOf(b)})).booleanValue() : Math.abs(a - b) < 1.0E-7f;
    }

    // True when the physical screen diagonal is at least 6 inches.
    public static boolean isLargeScreen(Context context) {
        Display display;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, context)).booleanValue();
        }
        if (context != null) {
            WindowManager windowManager;
            if (context instanceof Activity) {
                windowManager = ((Activity) context).getWindowManager();
            } else {
                // Non-activity contexts fall back to the window system service; a null manager or
                // display makes the method return false.
                windowManager = (WindowManager) context.getSystemService("window");
            }
            if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                if (approxEquals(metrics.xdpi, 0.0f) || approxEquals(metrics.ydpi, 0.0f)) {
                    return false;
                }
                // Converts pixels to inches per axis. Example: 1600×2560 pixels at 320 dpi on both
                // axes gives 5 and 8 inches and a diagonal of √89 ≈ 9.43, so the method returns
                // true.
                double xInches = metrics.widthPixels / metrics.xdpi;
                double yInches = metrics.heightPixels / metrics.ydpi;
                double sqrt = Math.sqrt(Math.pow(xInches, 2.0d) + Math.pow(yInches, 2.0d));
                LogHelper.warn("[isMoreThan6Inch] width=" + metrics.widthPixels + ", height=" + metrics.heightPixels + ", xdpi=" + metrics.xdpi + ", ydpi=" + metrics.ydpi + ", screenInches=" + sqrt);
                return sqrt >= 6.0d;
            }
        }
        return false;
    }

    public static boolean isTablet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6)).booleanValue();
        }
        Boolean cached = tabletCache;
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean tablet = true;
        // The checks short-circuit: the reflective vendor queries run only when the build property
        // does not already report a tablet.
        if (!isTabletBuildProp() && !isOplusTablet() && !isFtTablet()) {
            tablet = false;
        }
        Boolean result = Boolean.valueOf(tablet);
        tabletCache = result;
        return result.booleanValue();
    }

    public static boolean isOplusTablet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8)).booleanValue();
        }
        if (!OemUtils.isOppo()) {
            return false;
        }
        try {
            Class<?> cls = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Object manager = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            // Gets the vendor feature manager's singleton by reflection and asks for the tablet
            // feature; a non-Boolean answer counts as false, and any exception is printed and
            // treated as false.
            Object hasFeature = cls.getDeclaredMethod("hasFeature", String.class).invoke(manager, "oplus.hardware.type.tablet");
            if (hasFeature instanceof Boolean) {
                return ((Boolean) hasFeature).booleanValue();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasLargeScreenLayout(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, context)).booleanValue();
        }
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }
        // Masks the size bits of screenLayout (SCREENLAYOUT_SIZE_MASK) and accepts LARGE (3) or
        // XLARGE (4).
        return (configuration.screenLayout & 15) >= 3;
    }

    public static boolean isTabletCached(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, context)).booleanValue();
        }
        Boolean cached = tabletByScreenCache;
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean tablet = true;
        // The device is a tablet when both screen checks pass; otherwise isTablet decides, which
        // also fills tabletCache.
        if (!hasLargeScreenLayout(context) || !isLargeScreen(context)) {
            if (!isTablet()) {
                tablet = false;
            }
        }
        Boolean result = Boolean.valueOf(tablet);
        tabletByScreenCache = result;
        return result.booleanValue();
    }

    public static boolean isTabletBuildProp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7)).booleanValue();
        }
        // Any property value containing "tablet" as a substring matches; the empty default never
        // does.
        return SystemPropertiesUtils.getProperty("ro.build.characteristics", "").contains("tablet");
    }

    public static boolean isFtTablet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 9);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 9)).booleanValue();
        }
        // Reflection is attempted only on devices that OemUtils reports for this vendor.
        if (!OemUtils.isVivo()) {
            return false;
        }
        try {
            Class<?> cls = Class.forName("android.util.FtDeviceInfo");
            // getDeviceType is called statically; only an exact "tablet" result returns true, and
            // any exception is printed and gives false.
            return "tablet".equals(cls.getMethod("getDeviceType", new Class[0]).invoke(cls, new Object[0]));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public TabletUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11649, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
