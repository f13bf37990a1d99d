/*
 * Static helpers for the share module: screen and resource lookups through the application context
 * held by ShareConfig, null-tolerant list and string checks, a per-class double-click throttle
 * backed by sLastClickTimeMap, network and URI checks, and a reflection-based cleanup of
 * InputMethodManager references. Every method except getThumbSize first asks PatchRedirectCenter
 * for a redirector. When one is returned, the method hands its arguments to it and skips the local
 * body. getScreenWidth, getScreenHeight, getString and dip2px all go through getResources, which
 * may block a background thread until resources exist. isFastDoubleClick reads and writes the
 * shared click map through getLastClickTime and setLastClickTime.
 */
package com.tencent.qqlive.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareConfig;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ShareUtils {
    /**
     * Last accepted click time in milliseconds for each class, read and written by
     * isFastDoubleClick; it is a plain HashMap with no locking, and it is created only when no
     * redirector is registered for the static block.
     */
    public static HashMap<Class, Long> sLastClickTimeMap;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19);
        } else {
            sLastClickTimeMap = new HashMap<>();
        }
    }

    /**
     * Edge in px of a share thumbnail: the 400 px frame WXShareManager draws thumbnails in, but
     * never wider than the screen.
     */
    public static int getThumbSize(Context context) {
        return Math.min(400, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Converts dp to px as density * f + 0.5 truncated to int, which rounds positive values to the
     * nearest pixel: density 2.75 and f = 10 give 27.5 + 0.5 = 28.
     */
    public static int dip2px(float f) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 13);
        return redirector != null ? ((Integer) redirector.redirect((short) 13, new Object[]{Float.valueOf(f)})).intValue() : (int) ((getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Clears the views held by the InputMethodManager through reflection, so that the
     * activity's window is not leaked. Stops if the current root view belongs to another window.
     */
    public static void fixInputMethodManagerLeak(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 16);
        if (redirector == null) {
            if (activity != null && ShareConfig.getAppContext() != null) {
                // The manager comes from the application context rather than the activity, and
                // nothing happens when the activity or that context is missing.
                InputMethodManager inputMethodManager = (InputMethodManager) ShareConfig.getAppContext().getSystemService("input_method");
                if (inputMethodManager == null) {
                    return;
                }
                String[] strArr = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
                for (int i = 0; i < 4; i++) {
                    String str = strArr[i];
                    // A field name the running platform lacks throws NoSuchFieldException, which
                    // is caught and printed, so the loop moves on to the next name.
                    try {
                        Field declaredField = inputMethodManager.getClass().getDeclaredField(str);
                        if (!declaredField.isAccessible()) {
                            declaredField.setAccessible(true);
                        }
                        // mCurRootView is checked before anything is cleared: if it holds a View
                        // that is not this activity's decor view, or the activity has no window,
                        // the method returns and all four fields stay untouched; a null or
                        // non-View value lets clearing go on.
                        if (i == 0) {
                            Object obj = declaredField.get(inputMethodManager);
                            if (obj != null && (obj instanceof View)) {
                                View view = (View) obj;
                                Window window = activity.getWindow();
                                if (window == null || view != window.getDecorView()) {
                                    return;
                                }
                            }
                        }
                        declaredField.set(inputMethodManager, null);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } else {
            redirector.redirect((short) 16, activity);
        }
    }

    /**
     * Bounds-checked lookup that returns null for a negative index, an index at or past
     * size(list), or a null list, since size treats null as 0; for a list of 3 items, i = 3 gives
     * null rather than an exception. A null element stored in the list also comes back as null.
     */
    public static <E> E get(List<E> list, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 8);
        return redirector != null ? (E) redirector.redirect((short) 8, list, i) : (i < 0 || size(list) <= i) ? null : list.get(i);
    }

    /**
     * Loads drawable resource i and tints it with color resource i2 using SRC_ATOP, which paints
     * the color over the drawable's non-transparent pixels and keeps its alpha; a null context
     * gives null.
     */
    public static Drawable getColorFilterDrawable(Context context, int i, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 18);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 18, new Object[]{context, Integer.valueOf(i), Integer.valueOf(i2)});
        } else if (context == null) {
            return null;
        } else {
            Drawable drawable = context.getResources().getDrawable(i);
            if (drawable != null) {
                // mutate gives this drawable its own state, so the color filter does not spread to
                // other drawables loaded from the same resource.
                drawable.mutate();
                drawable.setColorFilter(ContextCompat.getColor(context, i2), PorterDuff.Mode.SRC_ATOP);
            }
            return drawable;
        }
    }

    /**
     * Returns 0 for a class with no recorded click, so the first isFastDoubleClick call for that
     * class sees a large interval and is accepted.
     */
    public static long getLastClickTime(Class cls) {
        Long l;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 3);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 3, cls)).longValue();
        }
        l = sLastClickTimeMap.get(cls);
        if (l == null) {
            return 0;
        }
        return l.longValue();
    }

    public static Resources getResources() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 10);
        if (redirector != null) {
            return (Resources) redirector.redirect((short) 10);
        }
        // Assumes ShareConfig already holds an application context, because getAppContext is used
        // here without a null check.
        Resources resources = ShareConfig.getAppContext().getResources();
        // Off the main thread, wait until the resources become available
        boolean isSubThread = resources == null && isSubThread();
        // On a background thread this polls every 5 ms with no limit until resources appear, and
        // an interrupt only prints the stack trace and keeps polling. On the main thread a null
        // result is returned at once, so callers must handle null.
        while (true) {
            if (isSubThread && resources == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                resources = ShareConfig.getAppContext().getResources();
            } else {
                return resources;
            }
        }
    }

    public static int getScreenHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 15);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 15)).intValue();
        }
        // Returns 0 when resources or display metrics are not available.
        Resources resources = getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 14);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 14)).intValue();
        }
        // Same fallbacks as getScreenHeight: 0 without resources or metrics.
        Resources resources = getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.widthPixels;
    }

    public static String getString(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, new Object[]{Integer.valueOf(i)});
        }
        // Any exception, including an unknown resource id or a null result from getResources on
        // the main thread, turns into an empty string.
        try {
            return getResources().getString(i);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * True for null or a zero-length string; a string of only spaces counts as non-empty.
     */
    public static boolean isEmpty(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 5);
        return redirector != null ? ((Boolean) redirector.redirect((short) 5, str)).booleanValue() : str == null || str.length() == 0;
    }

    /**
     * Throttles clicks per class with a 500 ms window. An interval strictly between 0 and 500 ms
     * reports a double click and leaves the stored time unchanged, so the window is measured from
     * the last accepted click. Example: with a click accepted at 1000, a click at 1300 gives 300
     * and returns true, while a click at 1600 gives 600, stores 1600 and returns false. An
     * interval of 0 or less, such as after the clock moves back, counts as a new click.
     */
    public static boolean isFastDoubleClick(Class cls) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, cls)).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = currentTimeMillis - getLastClickTime(cls);
        if (0 >= lastClickTime || lastClickTime >= 500) {
            setLastClickTime(cls, currentTimeMillis);
            return false;
        }
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 17);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 17, context)).booleanValue();
        }
        // Returns false for a null context or when there is no active network; otherwise the
        // active network's isAvailable decides.
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * True on any thread other than the one owning the main Looper; getResources uses this to
     * decide whether to wait.
     */
    public static boolean isSubThread() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 11);
        return redirector != null ? ((Boolean) redirector.redirect((short) 11)).booleanValue() : Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    public static boolean isUri(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, str)).booleanValue();
        }
        boolean z = false;
        try {
            if (!TextUtils.isEmpty(Uri.parse(str).getScheme())) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Overwrites any earlier time for the class; isFastDoubleClick calls this only when a click is
     * accepted.
     */
    public static void setLastClickTime(Class cls, long j) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, cls, j);
            return;
        }
        sLastClickTimeMap.put(cls, Long.valueOf(j));
    }

    /**
     * Treats null as an empty collection, so get can compare against it without its own null
     * check.
     */
    public static int size(Collection<? extends Object> collection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, collection)).intValue();
        }
        if (collection == null) {
            return 0;
        }
        return collection.size();
    }

    /**
     * True for null or for a collection with no elements.
     */
    public static boolean isEmpty(Collection<? extends Object> collection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 6);
        return redirector != null ? ((Boolean) redirector.redirect((short) 6, collection)).booleanValue() : collection == null || collection.size() == 0;
    }

    /**
     * Holds no state; the constructor only passes itself to a redirector when one is registered.
     */
    public ShareUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11061, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
