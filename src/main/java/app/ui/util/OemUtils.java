/*
 * Decides whether the screen has a notch or display cutout, and uses that to work out the visible
 * page height. hasNotch first runs maker-specific probes through isNotchDevice; each probe pairs a
 * match on the device model or manufacturer string with a reflective system query. If those fail,
 * it falls back to the cutout API, reaching the bounding rects through getDisplayCutout and
 * getBoundingRects and reading the window's cutout layout mode. Some results are kept in the
 * static resumeTime, which every caller shares. Every method first asks PatchRedirectCenter for a
 * redirector and, if one exists, lets it handle the call.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class OemUtils {
    public static final String LOG_TAG = "OEMUtils";

    /**
     * Null until hasNotch stores a result. From then on every hasNotch call returns it without
     * probing, whatever activity is passed.
     */
    public static Boolean resumeTime;

    /**
     * Resolution order: the cached value, then the vendor probes, then a null check, then the
     * cutout checks. Only a vendor hit or the final assignment is cached; each early false is
     * recomputed on the next call. Example: on a device below P with no vendor match, there are no
     * rects but isCutoutModeEnabled returns true. If the device is not a Google device, false is
     * cached.
     */
    public static boolean hasNotch(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        32);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            32, activity);
        }
        if(resumeTime != null) {
            return resumeTime;
        }

        // The probes run before the null check. Each probe that takes a Context returns false for
        // null, either through an explicit check or a caught exception.
        if (isNotchDevice(activity)) {
            resumeTime = true;
        } else if (activity == null) {
            return false;
        } else {
            boolean hasBoundingRects = hasBoundingRects(activity);
            // Neither cutout rects nor short-edges mode means false, and nothing is cached, so a
            // later call with a laid-out window can still find a cutout.
            if (!hasBoundingRects && !isCutoutModeEnabled(activity)) {
                return false;
            }
            // Reaching here without rects means cutout mode counted as enabled. On a Google device
            // that still answers false, uncached.
            if (isGoogleDevice() && !hasBoundingRects) {
                return hasBoundingRects;
            }
            resumeTime = hasBoundingRects;
        }

        return resumeTime;
    }

    /**
     * The probes are tried in a fixed order and the first true wins. Each begins with a maker
     * check joined by &&, so its reflective query runs only on a matching device.
     */
    public static boolean isNotchDevice(Context activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        23);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            23, activity);
        }

        if (isOppoNotch(activity)) {
            return true;
        } else if (isHuaweiNotch(activity)) {
            return true;
        } else if (isVivoNotch(activity)) {
            return true;
        } else if (isMiuiNotch(activity)) {
            return true;
        } else if (isMeizuNotch(activity)) {
            return true;
        }
        return false;
    }

    public static boolean isOppoNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        17);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            17, context);
        }

        return isOppo() && hasOppoNotch(context);
    }

    public static boolean isGoogleDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        22);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            22);
        }

        // && binds tighter than ||. The model must be non-null and contain the token, or
        // Build.MANUFACTURER must equal it exactly after upper-casing. Example: manufacturer
        // "Google" becomes "GOOGLE" and matches.
        return (DeviceInfoHook.getModel() != null && DeviceInfoHook.getModel().toUpperCase().contains("GOOGLE") || Build.MANUFACTURER.toUpperCase().compareTo("GOOGLE") == 0);
    }

    public static boolean isHuaweiNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        18);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            18, context);
        }

        return isHuawei() && hasHuaweiNotch(context);
    }

    public static boolean isVivoNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        19);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            19, context);
        }

        return isVivo() && hasFtNotch();
    }

    public static boolean isMeizuNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        21);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            21, context);
        }

        return isMeizu() && hasFlymeFringe();
    }

    public static boolean isMiuiNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        20);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            20, context);
        }

        return isXiaomi() && hasMiuiNotchProperty(context);
    }

    public static boolean isNotchCompatible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        10);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            10);
        }

        // Reads as (isOnePlus() and AndroidUtils.hasOreo()) or (isHuawei() on API N or later) or
        // (isVivo() on API N or later).
        return isOnePlus() && AndroidUtils.hasOreo() || isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    //华为设备在 P 及以上让窗口绘制系统栏背景
    public static void addDrawsSystemBarBackgroundsFlag(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        11);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            11, activity);
            return;
        }

        // Non-matching devices return before the activity is touched, so the activity is
        // dereferenced only on matching devices at P or later.
        if (!isHuawei()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static boolean isOppo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        2);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            2);
        }

        // Same pattern for every maker check below: a substring test on the upper-cased model when
        // the model is not null, otherwise or additionally an exact test on the upper-cased
        // manufacturer. Unlike isGoogleDevice, these read DeviceUtils.
        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("OPPO") || DeviceUtils.getManufacturer().toUpperCase().compareTo("OPPO") == 0;
    }

    public static boolean isVivo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        3);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            3);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("VIVO") || DeviceUtils.getManufacturer().toUpperCase().compareTo("VIVO") == 0;
    }

    public static boolean isHuawei() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        5);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            5);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("HUAWEI") || DeviceUtils.getManufacturer().toUpperCase().compareTo("HUAWEI") == 0;
    }

    public static boolean isXiaomi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        4);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            4);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("XIAOMI") || DeviceUtils.getManufacturer().toUpperCase().compareTo("XIAOMI") == 0;
    }

    public static boolean isOnePlus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        8);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            8);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("ONEPLUS") || DeviceUtils.getManufacturer().toUpperCase().compareTo("ONEPLUS") == 0;
    }

    public static boolean isHonor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        9);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            9);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("HONOR") || DeviceUtils.getManufacturer().toUpperCase().compareTo("HONOR") == 0;
    }

    public static boolean isMeizu() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        6);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            6);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("MEIZU") || DeviceUtils.getManufacturer().toUpperCase().compareTo("MEIZU") == 0;
    }

    public static boolean isLg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        7);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            7);
        }

        return DeviceUtils.getModel() != null && DeviceUtils.getModel().toUpperCase().contains("LG") || DeviceUtils.getManufacturer().toUpperCase().compareTo("LG") == 0;
    }

    public static boolean hasOppoNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        12);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            12, context);
        }

        // Repeats the maker check, so a direct call on a non-matching device answers false without
        // querying PackageManager.
        if (context == null || !isOppo()) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            // Asks for a named system feature. Any exception from the query is treated as "no
            // notch".
            return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasHuaweiNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        13);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            13, context);
        }

        // Loads the class through the context's class loader and invokes its static no-argument
        // method; invoke ignores the receiver argument for static methods. Any Throwable, such as
        // a missing class, a missing method or a null context, yields false.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) hasNotchInScreen.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Passed as the single feature argument to isFeatureSupport; autoboxing lets it fit either
     * overload.
     */
    public static final int FT_NOTCH_FEATURE = 0x00000020;

    @SuppressLint("PrivateApi")
    public static boolean hasFtNotch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        14);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            14);
        }

        // Looks for a static isFeatureSupport, trying the int overload first and the Integer
        // overload second. setAccessible opens a method that is not public. Any failure along the
        // way gives false.
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method method;
            try {
                //系统方法 isFeatureSupport(int feature)
                method = ftFeature.getDeclaredMethod("isFeatureSupport", int.class);
            } catch (Exception e) {
                //备用方法 isFeatureSupport(Integer feature)
                method = ftFeature.getDeclaredMethod("isFeatureSupport", Integer.class);
            }
            method.setAccessible(true);
            return (boolean) method.invoke(ftFeature, FT_NOTCH_FEATURE);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasFlymeFringe() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        16);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            16);
        }

        boolean ret = false;
        try {
            // Reads a static boolean field through get(null). If the class or field is absent, the
            // Exception is swallowed and ret stays false.
            Class<?> clazz = Class.forName("flyme.config.FlymeFeature");
            Field field = clazz.getDeclaredField("IS_FRINGE_DEVICE");
            ret = (boolean) field.get(null);
        } catch (Exception ignore) {

        }
        return ret;
    }

    public static boolean hasMiuiNotchProperty(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        15);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            15, context);
        }

        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = {String.class, int.class};
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = {"ro.miui.notch", 0};
            // getInt returns the default 0 when the property is unset. Only the exact value 1
            // counts as a notch, so 0 or 2 both give false.
            int hasNotch = (int) getInt.invoke(SystemProperties, params);
            ret = hasNotch == 1;
        } catch (Throwable e) {
        }

        return ret;
    }

    public static boolean hasBoundingRects(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        26);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            26, activity);
        }

        // True only for a non-empty rect list from getBoundingRects.
        return !Utils.isEmpty(getBoundingRects(activity));
    }

    public static List<Rect> getBoundingRects(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        25);
        if (redirector != null) {
            return (List) redirector.redirect(
                    (short)
                            25, activity);
        }

        // The cutout is handled as a plain Object and its getBoundingRects is called reflectively.
        // The result is null when there is no cutout or when the call fails.
        Object displayCutout = getDisplayCutout(activity);
        if (displayCutout != null) {
            Class clazz = displayCutout.getClass();
            try {
                Method method = clazz.getMethod("getBoundingRects");
                return (List<Rect>) method.invoke(displayCutout);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static Object getDisplayCutout(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        24);
        if (redirector != null) {
            return redirector.redirect(
                    (short)
                            24, activity);
        }

        Object displayCutout = null;
        // Below P the method always returns null. On P and later, getRootWindowInsets is null
        // until the decor view is attached, and the cutout itself is null on screens without one.
        // The activity must be non-null on P and later, because getWindow is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                try {
                    Class insetClass = windowInsets.getClass();
                    Method cutoutMethod = insetClass.getMethod("getDisplayCutout");
                    displayCutout = cutoutMethod.invoke(windowInsets);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                }
            }

        }
        return displayCutout;
    }

    public static boolean isCutoutModeEnabled(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        30);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            30, activity);
        }

        if (activity == null) {
            return false;
        }
        // Below P the check counts as enabled, which lets hasNotch reach its later steps on older
        // releases even without rects.
        if (OemUtils.getSdkInt() < Build.VERSION_CODES.P) {
            return true;
        }
        Window mWindow = OemUtils.getActivityWindow(activity);
        if (mWindow == null) {
            return false;
        }
        // On P and later only the window's own attributes decide; a null window gives false.
        return hasCutoutLayoutMode(OemUtils.getWindowAttributes(mWindow));
    }


    public static WindowManager.LayoutParams getWindowAttributes(@NonNull Window window) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        28);
        if (redirector != null) {
            return (WindowManager.LayoutParams) redirector.redirect(
                    (short)
                            28, window);
        }

        return window.getAttributes();
    }

    public static int getSdkInt() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        27);
        if (redirector != null) {
            return (int) redirector.redirect(
                    (short)
                            27);
        }

        // Returns Build.VERSION.SDK_INT unless a redirector supplies another value, and
        // isCutoutModeEnabled compares against whatever this returns.
        return Build.VERSION.SDK_INT;
    }


    /**
     * 获取当前界面(除状态栏外导航栏内)可视的高度
     */
    public static int getPageContentHeight(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        33);
        if (redirector != null) {
            return (int) redirector.redirect(
                    (short)
                            33, activity);
        }

        LogTools.F(LOG_TAG, "getPageContentHeight---verticalScreenHeight = " + AppUIUtils.getVerticalScreenHeight() + ", statusBarHeight = " + UIHelper.getStatusBarHeight(activity) + ", hasNotchInScreen = " + hasNotch(activity));

        // Starts from the portrait screen height minus the status bar. Because the log line has
        // already called hasNotch, the notch result is cached by now wherever hasNotch caches it.
        int pageContentHeight = AppUIUtils.getVerticalScreenHeight() - UIHelper.getStatusBarHeight(activity);

        //适配小米虚拟 navbar
        if (activity != null && OemUtils.isXiaomi() && AndroidUtils.hasJellyBeanMR1() && Settings.Global.getInt(
                activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            //如果隐藏了导航栏，则屏幕高度需要加上虚拟导航栏的高度
            pageContentHeight += UIHelper.getNavigationBarHeight(activity);
        } else if (activity != null && hasNotch(activity)) {
            //刘海屏时加回状态栏高度
            pageContentHeight += UIHelper.getStatusBarHeight(activity);
        }

        return pageContentHeight;
    }


    public static Window getActivityWindow(@NonNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        31);
        if (redirector != null) {
            return (Window) redirector.redirect(
                    (short)
                            31, activity);
        }

        return activity.getWindow();
    }

    public static boolean hasCutoutLayoutMode(WindowManager.LayoutParams attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        29);
        if (redirector != null) {
            return (boolean) redirector.redirect(
                    (short)
                            29, attrs);
        }

        // Only SHORT_EDGES counts. The default mode, any other mode, and null attributes all give
        // false.
        return attrs != null && attrs.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * The class is used through its static methods; the constructor only consults the redirector.
     */
    public OemUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11679,
                (short)
                        1);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            1, this);
        }
    }
}
