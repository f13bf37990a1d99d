/*
 * Classifies an Activity's window as split, multi-window or not maximized, using window-bounds
 * geometry and the magic-window vendor reported by MagicWindowHelper. It also spreads split
 * changes to other code. Every entry point is static, and the private geometry and fragment-walk
 * helpers are reached through INSTANCE. Calls share two pieces of state: a weakly held current
 * activity and a process-wide set of registered activity classes. Changes go out either as a
 * SplitInfoChangedEvent on the default EventBus or by a depth-first walk over a FragmentActivity's
 * fragments.
 */
package app.split;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.fold.WindowBoundsUtils;
import app.gesture.MagicWindowHelper;

import com.tencent.videolite.android.basicapi.helper.MagicWindow;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.JvmStatic;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplitScreenHelper {

    public static final float widthUnit = 100;

    /**
     * Held weakly so this field does not keep a destroyed activity alive; getCurrentActivity
     * returns null once the activity has been collected or after setCurrentActivity(null).
     */
    @Nullable
    public static WeakReference<Activity> activityRef;

    @NotNull
    public static final SplitScreenHelper INSTANCE = new SplitScreenHelper();

    /**
     * Classes are matched by exact runtime class, so a subclass of a registered activity does not
     * count as registered.
     */
    @NotNull
    public static final Set<Class<? extends Activity>> splitActivityClasses = new LinkedHashSet<>();

    @Nullable
    public static Activity getCurrentActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public static void setCurrentActivity(@Nullable Activity activity) {
        activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    @JvmStatic
    public static void initSplitState() {
        // Nothing to do here.
    }

    @JvmStatic
    public static boolean isSplitWindow(@Nullable Context context) {
        Activity act;
        // A context that is not an Activity, such as the application context, cannot be measured
        // and gives false.
        act = context instanceof Activity ? (Activity)context : null;
        if (act == null) return false;
        Rect windowRect = WindowBoundsUtils.getCurrentWindowBounds(act);
        Rect screenRect = WindowBoundsUtils.getMaximumWindowBounds(act);

        // Both tests must pass, so the window has to be half width and centred; for example,
        // bounds 540..1620 on a 0..2160 screen. A half-width window against one edge fails the
        // centre test.
        return INSTANCE.isHalfWidth(windowRect, screenRect) && INSTANCE.isCenterAligned(windowRect, screenRect);
    }

    @JvmStatic
    public static boolean isActivitySplit(@Nullable Context context) {
        return context instanceof Activity && isSplitActivity((Activity)context);
    }

    @JvmStatic
    public static boolean isSplitActivity(@Nullable Activity activity) {
        if (activity == null) return false;
        // Gives true only in multi-window mode when the window is not the centred half-width shape
        // that isSplitWindow detects.
        return MagicWindowHelper.isMultiWindow(activity) && !isSplitWindow(activity);
    }

    @JvmStatic
    public static boolean isSplitNotFullscreen(@Nullable Context context) {
        return context instanceof Activity
            && isSplitSupported(context)
            && !WindowBoundsUtils.isWindowMaximized((Activity)context);
    }

    @JvmStatic
    public static boolean isSplitSupported(@Nullable Context context) {
        if (context == null) return false;
        return hasMagicWindowVendor() || MagicWindowHelper.isMultiWindow(context);
    }

    @JvmStatic
    public static boolean hasMagicWindowVendor() {
        return MagicWindowHelper.getMagicWindow() != null;
    }

    @JvmStatic
    public static boolean isOppoDevice() {
        return MagicWindowHelper.getMagicWindow() == MagicWindow.OPPO;
    }

    @JvmStatic
    public static boolean isXiaomiDevice() {
        return MagicWindowHelper.getMagicWindow() == MagicWindow.XIAOMI;
    }

    @JvmStatic
    public static boolean isHuaweiDevice() {
        return MagicWindowHelper.getMagicWindow() == MagicWindow.HUAWEI;
    }

    // Compares widths rounded to units of 100 px.
    private boolean isHalfWidth(Rect windowRect, Rect screenRect) {
        // For example, a 1080 px window gives 10.8, which rounds to 11, and a 2160 px screen gives
        // 21.6, which rounds to 22 and halves to 11, so they match. The halving is integer
        // division, so a 2100 px screen gives 21 / 2 = 10.
        float wUnit = (float)windowRect.width() / widthUnit;
        float sUnit = (float)screenRect.width() / widthUnit;
        return Math.round(wUnit) == (Math.round(sUnit) / 2);
    }

    // Window centre lies within 30 px of the screen centre.
    private boolean isCenterAligned(Rect windowRect, Rect screenRect) {
        int windowCenter = (windowRect.left + windowRect.right) / 2;
        int screenCenter = (screenRect.left + screenRect.right) / 2;
        // For example, a 0..2160 screen has its centre at 1080, so window centres from 1050 to
        // 1110 pass, while bounds 0..1080 give 540 and fail.
        return windowCenter >= (screenCenter - 30) && windowCenter <= (screenCenter + 30);
    }

    @JvmStatic
    public static <A extends Activity> void registerSplitActivity(@NotNull Class<A> activity) {
        if (splitActivityClasses.contains(activity)) return;
        splitActivityClasses.add(activity);
    }

    @JvmStatic
    public static boolean isRegisteredSplitContext(@Nullable Context context) {
        if (context instanceof Activity) {
            return isRegisteredSplitActivity((Activity)context);
        }
        return false;
    }

    @JvmStatic
    public static boolean isRegisteredSplitActivity(@Nullable Activity activity) {
        if (activity == null) return false;
        return splitActivityClasses.contains(activity.getClass());
    }

    @NotNull
    @JvmStatic
    public static String getConfigurationString(@Nullable Context context) {
        String configStr = "";
        Resources resources;
        Configuration config;
        // Any link in this chain may be null, and a null at any step returns the empty string
        // instead of throwing.
        if (context != null && (resources = context.getResources()) != null && (config = resources.getConfiguration()) != null) {
            String str = config.toString();
            return str == null ? "" : str;
        }
        return configStr;
    }

    private void notifyChildFragments(Fragment fragment) {
        FragmentManager cfm = fragment.getChildFragmentManager();
        // Recurses depth-first, so each fragment is notified before its own children, at every
        // level of nesting.
        for (Fragment it : cfm.getFragments()) {
            if (it instanceof SplitInfoListener) {
                ((SplitInfoListener)it).onSplitInfoChanged();
            }
            notifyChildFragments(it);
        }
    }

    /**
     * Unlike the window checks, this reads orientation straight from the resources, so it also
     * accepts contexts that are not an Activity.
     */
    @JvmStatic
    public static boolean isFoldVertical(@Nullable Context context) {
        // A foldable device held in portrait.
        return context != null && app.ui.util.DeviceUtils.isFoldDevice()
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @JvmStatic
    public static boolean isInSplitMode(@Nullable Context context) {
        // Gives true if any of the three checks passes, so a window that is not maximized on a
        // device with a magic-window vendor counts even outside multi-window mode.
        return context != null && (isActivitySplit(context) || isSplitNotFullscreen(context) || MagicWindowHelper.isMultiWindow(context));
    }

    @JvmStatic
    public static void onSplitStateChanged(@Nullable Context context, int newConfig) {
        if (!isSplitSupported(context)) return;

        // Only the value 1 posts an event; any other value, or an unsupported context, does
        // nothing.
        if (newConfig == 1) {
            EventBus.getDefault().post(new SplitInfoChangedEvent());
        }
    }

    @JvmStatic
    public static void notifyFragmentsSplitChanged(@NotNull FragmentActivity activity) {
        // Each listener anywhere in the fragment tree gets exactly one call, starting with the
        // top-level fragments in the order the manager returns them.
        FragmentManager fm = activity.getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SplitInfoListener) {
                ((SplitInfoListener)fragment).onSplitInfoChanged();
            }
            INSTANCE.notifyChildFragments(fragment);
        }
    }
}
