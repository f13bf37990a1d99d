/*
 * Holds two static flags that mark a fold expand or collapse as in progress for DELAY_MS after it
 * is scheduled, plus a helper that reports window width. scheduleExpandReset or
 * scheduleCollapseReset sets a flag and posts a delayed clear. Callers read a flag once through
 * consumeExpandFlag or consumeCollapseFlag, which clears it, or check both flags through
 * hasPendingTransition.
 */
package app.fold;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.ui.util.DeviceUtils;
import app.fold.base.FoldPostureHelper;
import app.split.SplitScreenHelper;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 在折叠展开变更时开放一个宽限期
 */
public final class FoldTransitionGuard {

    /**
     * Grace period in milliseconds between setting a flag and its posted clear.
     */
    public static final long DELAY_MS = 500L;

    public static boolean pendingCollapse = false;
    public static boolean pendingExpand = false;

    @NotNull
    public static final FoldTransitionGuard INSTANCE = new FoldTransitionGuard();

    public FoldTransitionGuard() {
    }

    @JvmStatic
    public static boolean hasPendingTransition() {
        return pendingCollapse || pendingExpand;
    }

    @JvmStatic
    public static int getWindowWidth(@Nullable Context context) {
        if (context instanceof Activity) {
            if (DeviceUtils.isFoldDevice()
                    || SplitScreenHelper.isSplitSupported(context)) {
                // Fold and split-screen capable devices use the live window bounds, since the
                // window can be narrower than the screen.
                return WindowBoundsUtils.getWindowWidth((Activity) context);
            } else {
                return UIHelper.getFullHeight((Activity) context);
            }
        }
        // Contexts that are not an Activity fall back to the context's screen width.
        return UIHelper.getContextScreenWidth(context);
    }

    @JvmStatic
    public static boolean consumeExpandFlag(@Nullable Context context) {
        // Returns true at most once per scheduled expand. The flag is cleared here, so later calls
        // return false until it is scheduled again.
        if (pendingExpand) {
            pendingExpand = false;
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static boolean consumeCollapseFlag(@Nullable Context context) {
        if (pendingCollapse) {
            pendingCollapse = false;
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static void scheduleExpandReset(@Nullable Context context) {
        //解析影响的是逻辑，主要是满足分屏和折叠
        if (!FoldPostureHelper.isFoldedContext(context) && !SplitScreenHelper.isSplitSupported(context)) {
            return;
        }
        pendingExpand = true;
        // Scheduling again within DELAY_MS does not extend the window. The earlier posted clear
        // still runs, so the flag can drop sooner than DELAY_MS after the latest call.
        HandlerUtils.postDelayed(FoldTransitionGuard::clearExpandFlag, DELAY_MS);
    }

    public static void clearExpandFlag() {
        pendingExpand = false;
    }

    @JvmStatic
    public static void scheduleCollapseReset(@Nullable Context context) {
        if (!FoldPostureHelper.isFoldedContext(context) && !SplitScreenHelper.isSplitSupported(context)) {
            return;
        }
        pendingCollapse = true;
        HandlerUtils.postDelayed(FoldTransitionGuard::clearCollapseFlag, DELAY_MS);
    }

    public static void clearCollapseFlag() {
        pendingCollapse = false;
    }

    public final boolean isPendingExpand() {
        return pendingExpand;
    }

    public final boolean isPendingCollapse() {
        return pendingCollapse;
    }
}
