/*
 * Answers fold questions about a Context or Activity by looking up the activity's listener in
 * ActivityListenerRegistry and, when it is a FoldPostureTracker, reading its current posture. Any
 * posture other than STATE_UNDEF counts as folded. The device-level checks combine that with
 * DeviceUtils.isFoldDevice and, for isFoldableScreen, with split-screen support and large-screen
 * layout.
 */
package app.fold.base;

import android.app.Activity;
import android.content.Context;

import com.zalnetia.ysp.fold.FoldPostureState;

import app.ui.util.DeviceUtils;
import app.ui.util.TabletUtils;
import app.split.SplitScreenHelper;
import app.fold.ActivityListenerRegistry;
import app.fold.ActivityStateListener;
import app.fold.FoldPostureTracker;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FoldPostureHelper {

    public FoldPostureHelper() {
    }

    /**
     * 仅当 context 为 Activity 时判断其折叠姿态
     */
    @JvmStatic
    public static boolean isFoldedContext(@Nullable Context context) {
        if (context instanceof Activity) {
            return isFolded((Activity) context);
        }
        return false;
    }

    /**
     * activity 的折叠姿态是否已确定（不是 STATE_UNDEF）
     */
    @JvmStatic
    public static boolean isFolded(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        // False comes from a missing listener, a listener that isn't a tracker, or a tracker
        // reporting STATE_UNDEF; every other posture value gives true.
        return getFoldPostureState(activity) != FoldPostureState.STATE_UNDEF;
    }

    /**
     * 折叠屏设备，且 context 的折叠姿态已确定
     */
    @JvmStatic
    public static boolean isFoldedDevice(@Nullable Context context) {
        return DeviceUtils.isFoldDevice() && isFoldedContext(context);
    }

    /**
     * 折叠姿态已确定，或折叠屏设备同时支持分屏且为大屏布局
     */
    @JvmStatic
    public static boolean isFoldableScreen(@Nullable Context context) {
        // A non-Activity context always fails the first test, so for such a context the result
        // rests only on the fold-device, split-screen and layout checks.
        return isFoldedContext(context) || (DeviceUtils.isFoldDevice() &&
                SplitScreenHelper.isSplitSupported(context) && TabletUtils.hasLargeScreenLayout(context));
    }

    /**
     * 从 activity 对应的监听器读取折叠姿态，取不到时返回 STATE_UNDEF
     */
    @JvmStatic
    public static @NotNull FoldPostureState getFoldPostureState(@Nullable Activity activity) {
        if (activity == null) {
            return FoldPostureState.STATE_UNDEF;
        }
        ActivityStateListener listener = ActivityListenerRegistry.getInstance().getListener(activity);
        // Other listener types registered for the activity are ignored and yield STATE_UNDEF, the
        // same as no listener.
        if (listener instanceof FoldPostureTracker) {
            return ((FoldPostureTracker) listener).getCurrentPosture();
        }
        return FoldPostureState.STATE_UNDEF;
    }

    public static final @NotNull FoldPostureHelper INSTANCE = new FoldPostureHelper();

}
