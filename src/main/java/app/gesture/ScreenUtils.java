/*
 * Screen-size and unit-conversion helpers built on DisplayMetrics, captured once when the class
 * initializes from the application context. convertUnit is the shared converter: the dp and sp
 * helpers go through TypedValue.applyDimension, while densityToPx and scaledDensityToPx divide by
 * the density factors. Screen width, height and density come from the same cached metrics.
 * getRealScreenMaxSize asks the default display for its real size and falls back to
 * getMetricsMaxSize when that yields nothing. Every method first defers to a patch redirector when
 * one is registered.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DimenRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Method;

import app.common.AppInitializer;
import app.config.flags.AppContextHolder;

/**
 * 屏幕工具类
 */
public class ScreenUtils {
    /**
     * Standard Android dpi values for the density buckets.
     */
    public static final int DENSITY_LOW = 120;
    public static final int DENSITY_MEDIUM = 160;
    public static final int DENSITY_HIGH = 240;
    public static final int DENSITY_XHIGH = 320;
    public static final int DENSITY_XXHIGH = 480;

    public static final int UNSET_VALUE = -100;

    /**
     * UNIT_DIP and UNIT_SP equal TypedValue.COMPLEX_UNIT_DIP and COMPLEX_UNIT_SP, so they pass
     * straight to applyDimension; 6 and 7 have meaning only inside convertUnit.
     */
    public static final int UNIT_DIP = 1;
    public static final int UNIT_SP = 2;
    public static final int UNIT_DENSITY = 6;
    public static final int UNIT_SCALED_DENSITY = 7;

    /**
     * Assigned only by the non-redirected branch of the static initializer; the helpers below read
     * them directly.
     */
    public static DisplayMetrics displayMetrics;
    public static Context appContext;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
        } else {
            // Needs AppInitializer to hold a context before this class is first used; a null there
            // makes class initialization fail.
            appContext = AppInitializer.getContext().getApplicationContext();
            displayMetrics = appContext.getResources().getDisplayMetrics();
        }
    }

    public ScreenUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public interface ScreenChangeListener {
        void onScreenChanged(int orientation);
    }

    public static float convertUnit(int unit, float value, DisplayMetrics metrics) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, new Object[]{Integer.valueOf(unit), Float.valueOf(value), metrics});
        }
        // UNIT_DENSITY divides, e.g. 300 at density 3 gives 100; an unrecognised unit falls
        // through to 0.
        switch (unit) {
            case UNIT_DENSITY:
                return value / metrics.density;
            case UNIT_SCALED_DENSITY:
                return value / metrics.scaledDensity;
            case UNIT_DIP:
            case UNIT_SP:
                // e.g. UNIT_DIP with 10 at density 2 gives 20.
                return TypedValue.applyDimension(unit, value, metrics);
            default:
                break;
        }
        return 0;
    }

    public static float getDensity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 12);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 12);
        }
        return displayMetrics.density;
    }

    public static int dpToPx(float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, new Object[]{Float.valueOf(dp)});
        }
        // At density 3 or above a fixed factor of 2.75 replaces the device density, so 10 dp at
        // density 3.5 gives 27 px, not 35. Below 3 it matches dipToPx, e.g. 10 dp at density 2
        // gives 20.
        if (displayMetrics.density >= 3) {
            return (int) (dp * 2.75f);
        }
        // The int cast truncates toward zero: 1.5 dp at density 1.5 gives 2.25, returned as 2.
        return (int) convertUnit(UNIT_DIP, dp, displayMetrics);
    }

    public static int dipToPx(float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{Float.valueOf(dp)});
        }
        return (int) convertUnit(UNIT_DIP, dp, displayMetrics);
    }

    public static int getDimenPixelOffset(@DimenRes int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, new Object[]{Integer.valueOf(id)});
        }
        // Resolves through AppContextHolder's context rather than the cached appContext;
        // getDimensionPixelOffset truncates the dimension to an int.
        return AppContextHolder.getContext().getResources().getDimensionPixelOffset(id);
    }

    public static int getRealScreenMaxSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8);
        }
        WindowManager manager = (WindowManager) AppInitializer.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            if (display != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealSize(point);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    try {
                        Method getRawWidth = Display.class.getMethod("getRawWidth");
                        Method getRawHeight = Display.class.getMethod("getRawHeight");
                        point.x = (Integer) getRawWidth.invoke(display);
                        point.y = (Integer) getRawHeight.invoke(display);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        // Takes the longer side regardless of orientation; e.g. 1080×2400 gives 2400. When no size
        // was obtained (older API, null manager or display, reflection failure) it falls back to
        // the cached metrics.
        int max = Math.max(point.x, point.y);
        if (max <= 0) {
            max = getMetricsMaxSize();
        }
        return max;
    }

    public static int getMetricsMaxSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9);
        }
        return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static int densityToPx(float density) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, new Object[]{Float.valueOf(density)});
        }
        // Divides by density rather than multiplying: 90 at density 3 gives 30.
        return (int) convertUnit(UNIT_DENSITY, density, displayMetrics);
    }

    public static int scaledDensityToPx(float scaledDensity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, new Object[]{Float.valueOf(scaledDensity)});
        }
        return (int) convertUnit(UNIT_SCALED_DENSITY, scaledDensity, displayMetrics);
    }

    /**
     * 获取屏幕高度(px为单位)
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11);
        }
        // Read from the metrics cached at class initialization.
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度(px为单位)
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10);
        }
        return displayMetrics.widthPixels;
    }

    public static int spToPx(float sp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11514, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, new Object[]{Float.valueOf(sp)});
        }
        return (int) convertUnit(UNIT_SP, sp, displayMetrics);
    }

}
