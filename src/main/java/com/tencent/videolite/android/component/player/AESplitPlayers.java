/*
 * Answers split-screen and multi-window questions for the video player, and posts screen-style
 * requests based on the answers. Each static entry point first defers to the hot-patch redirector.
 * Otherwise it combines SplitScreenHelper state, the device's MagicWindow kind,
 * AESplitConfigurator flags and the player's current screen style. Most query methods return false
 * for a null argument. The action methods post RequestPlayerScreenStyleEvent on the PlayerContext
 * global event bus or finish other activities. Private helpers are reached through INSTANCE, so
 * they rely on the static initializer having created it.
 */
package com.tencent.videolite.android.component.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.zalnetia.ysp.split.AESplitConfigurator;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.MagicWindow;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.GravityControlMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PadGravityControlManager;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;

import app.activity.util.ActivityMonitor;
import app.ui.util.DeviceUtils;
import app.gesture.MagicWindowHelper;
import app.split.SplitScreenHelper;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AESplitPlayers {
    @NotNull
    public static final String TAG = "AESplitPlayers";
    @NotNull
    public static final AESplitPlayers INSTANCE;

    // Every member first asks the hot-patch center whether a patched implementation replaces it.
    static {
        AESplitPlayers instance = null;
        // Slot 29 of patch class 6533 covers the static initializer; when a redirector exists it
        // runs instead and no instance is built here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 29);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 29);
        } else {
            instance = new AESplitPlayers();
        }
        INSTANCE = instance;
    }

    public AESplitPlayers() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Reads the device's multi-window kind from MagicWindowHelper on every call with nothing
     * cached, so a call site that tests it twice in one expression queries it twice.
     */
    private final MagicWindow getMagicWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 2);
        if (iPatchRedirector != null) {
            return (MagicWindow) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return MagicWindowHelper.getMagicWindow();
    }

    @JvmStatic
    public static final boolean inAESplitMode(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            return SplitScreenHelper.isInSplitMode(playerContext.getActivity());
        }
    }

    @JvmStatic
    public static final boolean inDisableRefreshPlayerScreen(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) context)).booleanValue();
        } else if (context == null) {
            return false;
        } else {
            PlayerScreenStyle playerScreenStyle = PlayerScreenObserver.getInstance().getCurrentPlayerScreenStyle(context);
            if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW || playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
                return true;
            }
            return false;
        }
    }

    @JvmStatic
    public static final boolean isSameOrientation(@Nullable Activity activity, @NotNull Configuration configuration) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) activity, (Object) configuration)).booleanValue();
        }
        Integer num = null;
        if (activity == null) {
            return false;
        }
        Resources resources = activity.getResources();
        Configuration activityConfiguration;
        if (!(resources == null || (activityConfiguration = resources.getConfiguration()) == null)) {
            num = Integer.valueOf(activityConfiguration.orientation);
        }
        if (num == null || num.intValue() != configuration.orientation) {
            return false;
        }
        return true;
    }

    @JvmStatic
    public static final boolean disableGravity(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            return SplitScreenHelper.isSplitSupported(playerContext.getActivity());
        }
    }

    @JvmStatic
    @NotNull
    public static final GravityControlMgr buildGravityControllerMgr(@NotNull PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 3);
        if (iPatchRedirector != null) {
            return (GravityControlMgr) iPatchRedirector.redirect((short) 3, (Object) playerContext);
        }
        if (!SplitScreenHelper.isSplitSupported(playerContext.getActivity()) || DeviceUtils.isFoldDevice()) {
            return new GravityControlMgr(playerContext);
        }
        return new PadGravityControlManager(playerContext);
    }

    private final boolean isProblemFold() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 27);
        // Since && binds tighter than ||, this is true in two cases. The first is the model
        // checked by isModel22081281ac when fold split is enabled in the configurator. The second
        // is when both fold-device checks on DeviceUtils report true.
        return iPatchRedirector == null ? DeviceUtils.isModel22081281ac() && AESplitConfigurator.INSTANCE.isFoldSplitEnabled() || (DeviceUtils.isHonorFoldDevice() && DeviceUtils.isFoldDevice()) : ((Boolean) iPatchRedirector.redirect((short) 27, (Object) this)).booleanValue();
    }

    /**
     * Checks run in order. Ignored activities and activities not registered for split never hide.
     * Otherwise active picture-in-picture, or either of the two MagicWindow kinds tested, hides.
     * Last, the result follows whether the activity is a split activity.
     */
    private final boolean needHideTVPip(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 12);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 12, (Object) this, (Object) activity)).booleanValue();
        } else if (AESplitConfigurator.isIgnoredActivity(activity)) {
            return false;
        } else {
            if (!SplitScreenHelper.isRegisteredSplitActivity(activity)) {
                return false;
            }
            if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                return true;
            }
            if (getMagicWindow() == MagicWindow.HUAWEI || getMagicWindow() == MagicWindow.VIVO) {
                return true;
            }
            return SplitScreenHelper.isSplitActivity(activity);
        }
    }

    @JvmStatic
    public static final boolean needHidePip(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 11);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 11, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            Activity activity = playerContext.getActivity();
            if (!SplitScreenHelper.isSplitSupported(activity)) {
                return false;
            }
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (!(videoInfo != null ? videoInfo.isOffline() : false)) {
                return playerContext.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO && INSTANCE.needHideTVPip(activity);
            }
            return true;
        }
    }

    @JvmStatic
    public static final boolean needPauseStop(@NotNull Fragment fragment) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, (Object) fragment)).booleanValue();
        }
        return MagicWindowHelper.getMagicWindow() == MagicWindow.HUAWEI && SplitScreenHelper.isSplitActivity(fragment.getActivity());
    }

    @JvmStatic
    public static final boolean interceptLeaveOnStop(@Nullable Fragment fragment) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 9);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 9, (Object) fragment)).booleanValue();
        } else if (fragment == null) {
            return false;
        } else {
            return SplitScreenHelper.isSplitActivity(fragment.getActivity()) && (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || PlayerScreenStyleObserver.isLandscapeLW());
        }
    }

    @JvmStatic
    public static final boolean needShowPortraitFullScreen(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 24);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 24, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || !SplitScreenHelper.isSplitSupported(playerContext.getActivity()) || AESplitConfigurator.INSTANCE.isPortraitFullScreenEnabled() || INSTANCE.getMagicWindow() != MagicWindow.OPPO) {
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static final boolean interceptLandscapeOrientation(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            MagicWindow magicWindow = MagicWindowHelper.getMagicWindow();
            if ((magicWindow == MagicWindow.OPPO || magicWindow == MagicWindow.XIAOMI || magicWindow == MagicWindow.HUAWEI || magicWindow == MagicWindow.VIVO) && playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
                return true;
            }
            return false;
        }
    }

    @JvmStatic
    public static final void beforeQuitOffline(@NotNull PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, (Object) playerContext);
            return;
        }
        if (INSTANCE.getMagicWindow() == MagicWindow.XIAOMI) {
            playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }

    @JvmStatic
    public static final void exitFullScreenWhenJumpPage(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, (Object) playerContext);
        } else if (playerContext != null && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            requestPortraitScreen(playerContext);
        }
    }

    @JvmStatic
    public static final void releaseRelatedPages(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 28);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 28, (Object) context);
            return;
        }
        Activity activity = SplitScreenHelper.getCurrentActivity();
        if (activity != null) {
            CommonLifeCycle.finishActivitiesExcept(activity.getClass());
        }
    }

    @JvmStatic
    public static final void releaseRelatedPagesOnFoldAE(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, (Object) context);
        } else if (SplitScreenHelper.isInSplitMode(context) && AESplitConfigurator.INSTANCE.isFoldSplitEnabled() && INSTANCE.isProblemFold() && SplitScreenHelper.isSplitWindow(context)) {
            releaseRelatedPages(context);
        }
    }

    /**
     * True when exactly one activity has been created and the top activity is registered for
     * split; the player context is not read.
     */
    private final boolean isOnlyHomeActivity(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 23);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 23, (Object) this, (Object) playerContext)).booleanValue();
        }
        return ActivityMonitor.getActivityCreatedCount() == 1 && SplitScreenHelper.isRegisteredSplitActivity(ActivityMonitor.getTopActivity());
    }

    /**
     * Returns to portrait when the host is a registered split activity and exactly one activity
     * has been created; otherwise it restores LANDSCAPE_LW.
     */
    private final void restorePlayerScreenWhenExitPipOnVivo(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, (Object) this, (Object) playerContext);
        } else if (SplitScreenHelper.isRegisteredSplitActivity(playerContext.getActivity()) && ActivityMonitor.getActivityCreatedCount() == 1) {
            requestPortraitScreen(playerContext);
        } else {
            playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
        }
    }

    /**
     * Leaving picture-in-picture from LANDSCAPE_LW drops back to portrait; any other style is left
     * alone.
     */
    private final void restorePlayerScreenWhenExitPipOnXiaomi(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, (Object) this, (Object) playerContext);
        } else if (playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            requestPortraitScreen(playerContext);
        }
    }

    /**
     * Dispatches to one of two per-window-kind helpers; any other MagicWindow value leaves the
     * screen style unchanged after picture-in-picture ends.
     */
    @JvmStatic
    public static final void restorePlayerScreenWhenExitPip(@NotNull PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, (Object) playerContext);
            return;
        }
        MagicWindow magicWindow = INSTANCE.getMagicWindow();
        if (magicWindow == MagicWindow.XIAOMI) {
            INSTANCE.restorePlayerScreenWhenExitPipOnXiaomi(playerContext);
        } else if (magicWindow == MagicWindow.VIVO) {
            INSTANCE.restorePlayerScreenWhenExitPipOnVivo(playerContext);
        }
    }

    @JvmStatic
    public static final void requestPortraitScreen(@NotNull PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 22);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 22, (Object) playerContext);
            return;
        }
        playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO ? PlayerScreenStyle.PORTRAIT_LW : PlayerScreenStyle.PORTRAIT_SW));
    }

    @JvmStatic
    public static final boolean disableUGCPortraitLw(@Nullable PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 25);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 25, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            if (!SplitScreenHelper.isSplitSupported(playerContext.getActivity())) {
                return false;
            }
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (((videoInfo == null || videoInfo.getPlayableCardType() != 3) ? false : true) && SplitScreenHelper.isRegisteredSplitActivity(playerContext.getActivity())) {
                return true;
            }
            return false;
        }
    }

    @JvmStatic
    public static final boolean isPortraitSW(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 13);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 13, (Object) context)).booleanValue();
        } else if (SplitScreenHelper.isSplitSupported(context)) {
            return PlayerScreenObserver.isPortraitSW(context);
        } else {
            return PlayerScreenStyleObserver.isPortraitSW();
        }
    }

    @JvmStatic
    public static final boolean isLandscapeLW(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 14);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 14, (Object) context)).booleanValue();
        } else if (SplitScreenHelper.isSplitSupported(context)) {
            return PlayerScreenObserver.isLandscapeLW(context);
        } else {
            return PlayerScreenStyleObserver.isLandscapeLW();
        }
    }

    @JvmStatic
    public static final boolean isPortraitLW(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 15);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 15, (Object) context)).booleanValue();
        } else if (SplitScreenHelper.isSplitSupported(context)) {
            return PlayerScreenObserver.isPortraitLW(context);
        } else {
            return PlayerScreenStyleObserver.isPortraitLW();
        }
    }

    @JvmStatic
    public static final void showLastFrameWhenStop(@Nullable Context context, @Nullable Player player) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6533, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, (Object) context, (Object) player);
        } else if (SplitScreenHelper.isSplitNotFullscreen(context) && player != null) {
            PlayerUtils.showLastBitmapIfNeed(player);
        }
    }
}
