/*
 * Classifies the current screen or view into a UISizeType and offers helpers to find a view's
 * activity, content frame and adaptive container. Classification first honours a type forced by
 * the remote config. It then returns REGULAR for plain phones and folded foldables. Only otherwise
 * does it divide a pixel width by the width PPI from AdaptiveUICompatUtil to get inches for
 * UISizeType.getMatchType. Device traits (model, pad, phone, foldable) are cached in static fields
 * on first use and then reused regardless of which context is passed later.
 */
package com.tencent.qqlive.modules.adaptive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.aop.DeviceInfoHook;

public class AdaptiveUIUtils {
    public static final String TAG = "AdaptiveUIUtils";

    /**
     * Tolerance for equals: floats closer than this count as equal.
     */
    public static final float MIN_FLOAT_DELTA = 0.0000001F;

    public static String sModel;
    /**
     * These flags are boxed so that null marks "not yet computed".
     */
    public static Boolean sIsPad;
    public static Boolean sIsRegularPhone;
    public static Boolean sIsFoldPhone;

    // 根据 View 获取界面类型枚举
    public static UISizeType getCurrentUISizeType(View view) {
        // The result is null for a null or unmeasured view, so this fallback makes this overload
        // never return null.
        UISizeType type = getRealCurrentUISizeType(view);

        // 做一次兜底
        if (type == null) type = UISizeType.REGULAR;
        return type;
    }

    public static UISizeType getCurrentUISizeType(Activity activity) {
        // 是否配置了配置文件强制指定
        UISizeType uiSizeType = getConfigUISizeType(activity);
        if (uiSizeType != null) return uiSizeType;

        float ppi = AdaptiveUICompatUtil.getWidthPPI(activity);
        int width = AdaptiveUICompatUtil.getActivityWidth(activity);
        // getWidthPPI is always positive. Example: 1080 px at 400 PPI gives 2.7 inches, which maps
        // to REGULAR; if no density could be read, 1080 / 10000 = 0.108 inches, also REGULAR.
        float widthInch = width / ppi;
        return UISizeType.getMatchType(widthInch);
    }

    @Nullable
    public static UISizeType getRealCurrentUISizeType(View view) {
        if (view == null) return null;

        // 是否配置了配置文件强制指定
        Context context = view.getContext();
        UISizeType uiSizeType = getConfigUISizeType(context);
        if (uiSizeType != null) return uiSizeType;

        // Uses the view's own measured width rather than the window's, so before the first measure
        // pass it is 0 and the method returns null.
        int width = view.getMeasuredWidth();
        if (width <= 0) return null;

        float ppi = AdaptiveUICompatUtil.getWidthPPI(context); // ppi
        float widthInch = width / ppi;
        return UISizeType.getMatchType(widthInch);
    }

    @Nullable
    public static UISizeType getConfigUISizeType(Context context) {
        // 是否配置了配置文件强制指定
        UISizeType uiSizeType = getRemoteConfigUISizeType();
        if (uiSizeType != null) return uiSizeType;

        // 默认都用 regular
        if (context == null) {
            return UISizeType.REGULAR;
        }

        // isPhone caches both its own result and sIsPad through isPad, while isPhoneFolded is
        // recomputed on every call. A pad or an unfolded foldable falls through to null, so
        // callers go on to measure the width.
        if (isPhone(context) || isPhoneFolded(context)) {
            return UISizeType.REGULAR;
        }

        return null;
    }

    public static String getModel() {
        // Refetches only while the cached model is null or empty.
        if (TextUtils.isEmpty(sModel)) {
            sModel = DeviceInfoHook.getModel();
        }
        return sModel;
    }

    public static IAdaptiveContainer getContainer(View view) {
        if (view == null) return null;

        // The loop ends as soon as the current view is itself a container. The content-frame check
        // runs only for non-containers, so a container sitting at the content frame is returned as
        // itself.
        while (!(view instanceof IAdaptiveContainer)) {
            // 到达 content 层后不再往上走
            if (view instanceof FrameLayout && view.getId() == android.R.id.content) {
                // At the android.R.id.content frame the climb stops, and the context behind it is
                // the last candidate.
                Context context = view.getContext();
                if (context instanceof IAdaptiveContainer) {
                    return (IAdaptiveContainer) context;
                }
                return null;
            }

            ViewParent parent = view.getParent();
            // A detached view, or one whose parent is not a View such as the view root, yields
            // null.
            if (parent == null) return null;

            if (parent instanceof View) {
                view = (View) parent;
            } else {
                return null;
            }
        }

        return (IAdaptiveContainer) view;
    }

    public static Activity getViewActivity(View view) {
        View contentView = getContentRootView(view);
        if (contentView == null) return null;

        Context context = contentView.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return null;
        }
    }

    @Nullable
    public static View getContentRootView(View view) {
        if (view == null) return null;

        while (true) {
            // 向上查找，直到父亲是 content
            ViewParent parent = view.getParent();
            if (parent == null) return null;

            if (parent instanceof View) {
                View parentView = (View) parent;
                if (parentView instanceof FrameLayout && parentView.getId() == android.R.id.content) {
                    return (View) parent;
                }
                view = (View) parent;
            } else {
                return null;
            }
        }
    }

    public static boolean isPad(Context context) {
        if (sIsPad != null) return sIsPad;

        // All three must hold: a large screen-layout bucket, a diagonal of at least 6 inches, and
        // not a foldable per the remote config. The result is cached on the first call.
        sIsPad = isScreenSizeLarge(context)
                && isMoreThan6Inch(context)
                && !isFoldPhone();
        return sIsPad;
    }

    public static boolean isPhone(Context context) {
        if (sIsRegularPhone != null) return sIsRegularPhone;

        // Uses isPad's cached value, so both flags reflect the first context given.
        sIsRegularPhone = !isPad(context) && !isFoldPhone();
        return sIsRegularPhone;
    }

    public static boolean isPhoneFolded(Context context) {
        // 只有折叠屏才可能处于折叠状态
        if (!isFoldPhone()) return false;

        // 折叠屏，展开时大于 6 寸
        return !isMoreThan6Inch(context);
    }

    public static boolean isFoldPhone() {
        if (sIsFoldPhone != null) return sIsFoldPhone;

        // The first answer is cached. With no remote config the answer is false.
        AdaptiveRemoteConfig remoteConfig = AdaptiveUIConfig.sRemoteConfig;
        if (remoteConfig != null) {
            sIsFoldPhone = remoteConfig.isFoldPhone();
        } else {
            sIsFoldPhone = false; // 默认不是折叠屏
        }
        return sIsFoldPhone;
    }

    public static boolean isScreenSizeLarge(Context context) {
        if (context == null) return false;
        Resources resources = context.getResources();
        if (resources == null) return false;
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) return false;
        // Masks out the size bits of screenLayout; the size constants increase, so LARGE and
        // XLARGE both pass.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isMoreThan6Inch(Context context) {
        if (context == null) return false;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) return false;

        // Reads the default display through the application context rather than through the passed
        // context.
        WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return false;

        Display display = windowManager.getDefaultDisplay();
        if (display == null) return false;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Zero dpi would divide by zero below, so it counts as under 6 inches.
        if (equals(metrics.xdpi, 0) || equals(metrics.ydpi, 0)) return false;

        // Example: 1080 x 2340 px at 400 dpi on both axes gives 2.7 and 5.85 inches, a diagonal of
        // about 6.44, so the method returns true.
        double widthInch = metrics.widthPixels / metrics.xdpi;
        double heightInch = metrics.heightPixels / metrics.ydpi;

        double diagonalInch = Math.sqrt(Math.pow(widthInch, 2.0) + Math.pow(heightInch, 2.0));
        return diagonalInch >= 6.0;
    }

    public static DisplayMetrics getPageDisplayMetrics(Activity activity) {
        if (activity == null) {
            return null;
        }

        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // A zero width or height from the display is treated as unusable, and the resources'
            // metrics are returned instead.
            if (displayMetrics.widthPixels != 0 && displayMetrics.heightPixels != 0) {
                return displayMetrics;
            }
        }

        Resources resources = activity.getResources();
        if (resources != null) {
            return resources.getDisplayMetrics();
        }
        return null;
    }

    public static DisplayMetrics getPageDisplayMetrics(View view) {
        Activity activity = getViewActivity(view);
        if (null != activity) {
            return getPageDisplayMetrics(activity);
        } else {
            return null;
        }
    }

    /**
     * True when |a - b| < 1e-7, which avoids exact float comparison.
     */
    public static boolean equals(float a, float b) {
        return Math.abs(a - b) < MIN_FLOAT_DELTA;
    }

    public static UISizeType getRemoteConfigUISizeType() {
        AdaptiveRemoteConfig remoteConfig = AdaptiveUIConfig.sRemoteConfig;
        if (remoteConfig != null) {
            UISizeType uiSizeType = remoteConfig.getUISizeType();
            // A null type from the remote config means no override.
            if (uiSizeType != null) {
                String info = "getRemoteConfigUISizeType: hasRemoteConfig = " + uiSizeType.name();
                return uiSizeType;
            }
        }

        return null;
    }
}
