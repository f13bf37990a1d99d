/*
 * Process-wide Android helpers: SDK version checks, access to the Application, cached asset
 * typefaces, dp-to-pixel conversion and the current process name. The Application, the typefaces
 * and the process name are each looked up once and then kept in static fields, so later calls are
 * cheap.
 */
package com.tencent.qqlive.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Process;

import java.util.HashMap;
import java.util.List;

public class AndroidUtils {
    /**
     * Keyed by asset path and guarded by its own lock; a null value records a load that failed.
     */
    private static final HashMap<String, Typeface> TYPEFACE_CACHE = new HashMap<>();
    private static volatile Application sApplication;
    /**
     * Set by the first lookup that finds a name and returned from then on.
     */
    private static String sProcessName;

    /**
     * Each version check compares SDK_INT with one version code, so it is true on that release and
     * every later one.
     */
    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The application set through UtilsConfig, else the one the running process holds.
     */
    public static Application getCurrentApplication() {
        // UtilsConfig is checked on every call, so a context set there later wins over the cached
        // reflective result.
        if (UtilsConfig.getAppContext() != null) {
            return UtilsConfig.getAppContext();
        }
        if (sApplication == null) {
            try {
                // Reads ActivityThread.currentApplication by reflection. On failure the trace is
                // printed and null is returned, and since sApplication stays null the next call
                // tries again.
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sApplication;
    }

    /**
     * Typefaces from the assets, loaded once per path. Null when the asset can't be loaded.
     */
    public static Typeface createTypeface(Context context, String assetPath) {
        synchronized (TYPEFACE_CACHE) {
            // containsKey is used instead of a null check on get, so a cached failed load returns
            // null without another attempt.
            if (TYPEFACE_CACHE.containsKey(assetPath)) {
                return TYPEFACE_CACHE.get(assetPath);
            }
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TYPEFACE_CACHE.put(assetPath, typeface);
            return typeface;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        // On API 28 and later the name comes from Application, and no context is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sProcessName = Application.getProcessName();
            return sProcessName;
        }
        // Below API 28 a null context gives null, and nothing is cached.
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            // Picks the running process entry whose pid matches this process; if none matches,
            // nothing is cached and the next call searches again.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    sProcessName = info.processName;
                    break;
                }
            }
        }
        return sProcessName;
    }
}
