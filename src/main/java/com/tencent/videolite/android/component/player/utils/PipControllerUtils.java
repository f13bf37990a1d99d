/*
 * Decides whether the player may enter picture-in-picture, sizes its window and controls playback
 * while in it. The inputs are remote config switches, a local preference, the device API level and
 * feature support, and the style, state and views of a PlayerContext. needEnterPipModeOnLeave and
 * needHideEntry combine the smaller predicates into the auto-entry and entry-visibility decisions.
 * The playback helpers act through the context's media player API, and most of them return early
 * unless the activity is in PiP. needRestartPlay decides between restarting and starting playback,
 * while exitPip and isHomeActivityPip read and reset shared static state in
 * PictureInPictureModeObserver.
 */
package com.tencent.videolite.android.component.player.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.Button;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.CommonPriorityDialog;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.KvConfig;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import permission.PermissionManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.eventbus.index.log.api.LogHelper;
import app.split.SplitScreenHelper;

/**
 * Has only static members and keeps no state of its own; the PiP session state it reads lives in
 * PictureInPictureModeObserver, ActivityMonitor and each PlayerContext.
 */
public class PipControllerUtils {
    public static final String TAG = "PipControllerUtils";
    /**
     * Step size for forwardPlay and backwardPlay, added to or subtracted from getCurrentPosition
     * before seekTo.
     */
    public static final int FORWARD_BACKWARD_TIME = 15000;
    public static final float MIN_RATION = 0.41841003f;
    public static final float MAX_RATION = 2.39f;

    /**
     * Both remote switches, "pip" and "pip_control_android", must equal the enabled value, and
     * each defaults to 1 when unset; the device must also pass canSupportPipMode. Both switches
     * are read and logged before the device check runs. Used by needHideEntry and isPipSettingOff.
     */
    public static boolean pipEnable() {
        boolean pipSwitch = RemoteConfig.getInt("pip", "enable", 1)
                == PostConfigDefaults.ENABLED_VALUE;
        if (!pipSwitch) {
            LogTools.logInfo(TAG, "pipEnable false");
        }
        boolean canPip =
                RemoteConfig.getInt("pip_control_android", "enable", 1)
                        == PostConfigDefaults.ENABLED_VALUE;
        if (!canPip) {
            LogTools.logInfo(TAG, "pipEnable false");
        }

        return pipSwitch && canPip && canSupportPipMode();
    }

    /**
     * Gates automatic entry for PORTRAIT_VIDEO in needAutoEnterPipModePlayerStyle; it defaults to
     * 1, so only a remote value other than the enabled one turns it off.
     */
    public static boolean verticalAutoPipEnable() {
        int pipSwitch = RemoteConfig.getInt("pip", "video_vertical_enable", 1);
        LogTools.logInfo(TAG, "verticalAutoPipEnable = " + pipSwitch);
        return pipSwitch == PostConfigDefaults.ENABLED_VALUE;
    }

    /**
     * Defaults to 0, so forward and back stay available unless remote config turns this switch on
     * and the player is in portrait style; read by canShowSpeedForwardIcon.
     */
    public static boolean pipHideForwardBack(PlayerContext playerContext) {
        boolean hide =
                RemoteConfig.getInt("pip_vertical_control_android", "enable", 0)
                        == PostConfigDefaults.ENABLED_VALUE;
        if (hide) {
            LogTools.logInfo(TAG, "pipHideForwardBack false");
        }
        return hide && PipControllerUtils.isPortraitStyle(playerContext);
    }

    /**
     * When off, getPortraitLiveRatio falls back to the root view's ratio instead of using the
     * video's own dimensions.
     */
    public static boolean pipScaleEnable() {
        int pipScaleEnable =
                RemoteConfig.getInt("pip_scale_control_android", "enable", 1);
        LogTools.logInfo(TAG, "pipScaleEnable = " + pipScaleEnable);
        return pipScaleEnable == PostConfigDefaults.ENABLED_VALUE;
    }


    /**
     * Matches by simple class name only, so a class with that name in any package counts as the
     * home activity.
     */
    public static boolean topIsHomeActivity() {
        return ActivityMonitor.getTopActivity() != null && "HomeActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName());
    }

    /**
     * True only when fewer than two activities have been created and the top activity is not the
     * home activity.
     */
    public static boolean lessThanTwoActivity() {
        return ActivityMonitor.getActivityCreatedCount() < 2 && !topIsHomeActivity();
    }

    /**
     * A local preference separate from the remote switches; only needEnterPipModeOnLeave reads it.
     */
    public static boolean allowEnterPipModeOnLeave() {
        return KvConfig.autoEnterPip.getValue();
    }

    /**
     * Returns false at API level 26 and below without querying the device; an exception from the
     * feature query is logged and treated as unsupported.
     */
    public static boolean canSupportPipMode() {
        if (Build.VERSION.SDK_INT <= 26) {
            return false;
        }
        try {
            boolean supportPipMode = AppUtils.isSupportPipModeFeature();
            return supportPipMode;
        } catch (Exception e) {
            LogTools.logWarn(TAG, "canSupportPipMode e: " + e);
        }
        return false;
    }

    /**
     * Styles allowed to enter PiP at all. FEED_VIDEO counts only in a Detail smooth-page
     * environment, and any TV live context qualifies whatever its style.
     */
    public static boolean needEnterPipModePlayerStyle(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        return playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                || (playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail)
                || playerContext.isTvLive();
    }


    /**
     * Same set as needEnterPipModePlayerStyle, except that PORTRAIT_VIDEO also needs
     * verticalAutoPipEnable. A portrait video can therefore be allowed into PiP yet be barred from
     * automatic entry on leave.
     */
    public static boolean needAutoEnterPipModePlayerStyle(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        return playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                || playerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO
                || (playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail)
                || playerContext.isTvLive()
                || ((playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) && verticalAutoPipEnable());
    }

    public static boolean isCurrentActivity(PlayerContext playerContext, Activity activity) {
        return playerContext != null && playerContext.getActivity() == activity;
    }

    /**
     * A split-screen activity registered with SplitScreenHelper counts as top regardless of the
     * player context. Otherwise the player's activity must be both the monitored top activity and
     * the given activity.
     */
    public static boolean isTopActivity(PlayerContext playerContext, Activity activity) {
        if (SplitScreenHelper.isSplitActivity(activity)) {
            boolean isSplitRegistered = SplitScreenHelper.isRegisteredSplitActivity(activity);

            if (isSplitRegistered) {
                return true;
            }
        }
        return playerContext != null && playerContext.getActivity() == ActivityMonitor.getTopActivity() && playerContext.getActivity() == activity;
    }

    /**
     * A stream ratio of zero or below counts as unavailable.
     */
    public static boolean playerCanGetStreamRation(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        return playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getStreamRatio() > 0;
    }

    /**
     * Both portrait checks route to getPortraitLiveRatio; everything else gets a fixed 160:90
     * landscape window.
     */
    public static Rational getAspectRatio(PlayerContext playerContext) {
        if (isPortraitStyle(playerContext)) {
            return getPortraitLiveRatio(playerContext);
        }
        if (isPortraitLiveStyle(playerContext)) {
            return getPortraitLiveRatio(playerContext);
        }
        return new Rational(160, 90);
    }

    /**
     * Uses 160 as the numerator and height/width*160, truncated, as the denominator. Without a
     * root view the defaults of height 160 and width 90 give 160/90*160 = 284.4, so Rational(160,
     * 284). A 1080-wide, 1920-high view gives the same value.
     */
    public static Rational getPortraitRatio(PlayerContext playerContext) {
        int height = 160;
        int width = 90;
        if (playerContext != null && playerContext.getPlayerRootView() != null) {
            height = playerContext.getPlayerRootView().getHeight();
            width = playerContext.getPlayerRootView().getWidth();
        }
        LogTools.logWarn(TAG, "getPortraitRatio height: " + height + " width: " + width);
        return new Rational(160, (int) (height * 1.0f / width * 160));
    }

    /**
     * With scaling on, it uses the decoded video size from player info, and a zero width or height
     * falls back to getPortraitRatio. Example: a 720x1280 video gives 1280/720*160 = 284.4, so
     * Rational(160, 284). Without a context or player info, the defaults of height 160 and width
     * 90 give that same result.
     */
    public static Rational getPortraitLiveRatio(PlayerContext playerContext) {
        if (!pipScaleEnable()) {
            return getPortraitRatio(playerContext);
        }
        int height = 160;
        int width = 90;
        if (playerContext != null && playerContext.getPlayerInfo() != null) {
            height = playerContext.getPlayerInfo().getVideoHeight();
            width = playerContext.getPlayerInfo().getVideoWidth();
            if (width == 0 || height == 0) {
                LogTools.logWarn(TAG, "getPortraitLiveRatio width = 0 or height = 0, height: " + height + " width: " + width);
                return getPortraitRatio(playerContext);
            }
        }
        LogTools.logWarn(TAG, "getPortraitLiveRatio height: " + height + " width: " + width);
        return new Rational(160, (int) (height * 1.0f / width * 160));
    }

    /**
     * Counts both the pausing and the playing state groups defined by PlayerState; a missing
     * context or player info counts as neither.
     */
    public static boolean isPlayingOrPausingState(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            return false;
        }
        PlayerState playerState = playerContext.getPlayerInfo().getState();
        return PlayerState.isPausingState(playerState) || PlayerState.isPlayingState(playerState);
    }


    /**
     * Either a vid or a stream id is enough. A null context is invalid, which makes needHideEntry
     * hide the entry.
     */
    public static boolean isValidVideo(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        return !TextUtils.isEmpty(playerContext.getVid()) || !TextUtils.isEmpty(playerContext.getStreamId());
    }

    public static boolean isAdShowing(PlayerContext playerContext) {
        return playerContext != null && playerContext.isAdShowing();
    }

    public static boolean isAudioMode(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        // Needs video info present and the current definition equal to the audio definition.
        return playerContext.getVideoInfo() != null && DefinitionBean.AUDIO.equals(playerContext.getCurrentDefinition());
    }

    public static boolean isDlnaMode(PlayerContext playerContext) {
        return playerContext != null && playerContext.isCasting();
    }


    public static boolean isVrMode(PlayerContext playerContext) {
        return playerContext != null && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isVRVideo();
    }

    public static boolean isQuataVanMode(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO;
    }

    public static boolean isVipMode(PlayerContext playerContext) {
        return playerContext != null && playerContext.isVipLayer();
    }

    public static boolean needHideAEMode(PlayerContext playerContext) {
        return AESplitPlayers.needHidePip(playerContext);
    }

    public static boolean isLiveVideo(PlayerContext playerContext) {
        return playerContext != null && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLive();
    }

    /**
     * A missing context or missing video info hides the icon. Playback with a portrait ratio also
     * hides it when pipHideForwardBack says so; otherwise the icon shows for all non-live video.
     */
    public static boolean canShowSpeedForwardIcon(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        }
        if (isPortraitRatio(playerContext) && PipControllerUtils.pipHideForwardBack(playerContext)) {
            return false;
        }
        return !playerContext.getVideoInfo().isLive();
    }

    /**
     * Reads the framework PiP flag of the player's activity, behind canSupportPipMode so that call
     * is only made above API level 26.
     */
    public static boolean isInPip(PlayerContext playerContext) {
        return canSupportPipMode() && playerContext != null && playerContext.getActivity() != null && playerContext.getActivity().isInPictureInPictureMode();
    }

    /**
     * Uses the flag kept in player info instead of the activity's framework flag, so its answer
     * can differ from isInPip.
     */
    public static boolean isInPip2(PlayerContext playerContext) {
        return canSupportPipMode() && playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().isInPip();
    }

    /**
     * A context that is not an Activity, such as an application context, always reports false.
     */
    public static boolean isInPip(Context context) {
        if (context instanceof Activity) {
            return isInPip((Activity) context);
        }
        return false;
    }

    /**
     * canSupportPipMode is checked first, so isInPictureInPictureMode is only called above API
     * level 26.
     */
    public static boolean isInPip(Activity activity) {
        if (activity == null) {
            return false;
        }
        return canSupportPipMode() && activity.isInPictureInPictureMode();
    }

    /**
     * Only a CommonActivity can report power-interactive; every call logs its result.
     */
    public static boolean isInPowerInteractive(PlayerContext playerContext) {
        boolean result = false;
        if (playerContext != null) {
            Activity activity = playerContext.getActivity();
            if (activity != null && activity instanceof CommonActivity) {
                result = ((CommonActivity) activity).isInPowerInteractive();
            }
        }
        LogTools.logInfo(TAG, "isInPowerInteractive " + result);
        return result;
    }

    /**
     * A missing context or player info reads as IDLE rather than null, so callers can compare
     * states directly.
     */
    public static PlayerState getPlayerState(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            return PlayerState.IDLE;
        }
        return playerContext.getPlayerInfo().getState();
    }

    public static boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    public static boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    /**
     * Scans the dialogs registered as showing and skips references that have already been cleared;
     * it matches only a priority of exactly 7.
     */
    public static boolean isUpgradeDialogShowing() {
        for (WeakReference<CommonPriorityDialog> i : CommonPriorityDialog.showingDialogList) {
            CommonPriorityDialog dialog = i.get();
            if (dialog != null && dialog.getPriority() == 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * No null check on playerContext. needHideEntry only reaches this after !isValidVideo, which
     * is true for a null context, so null never arrives from there.
     */
    public static boolean isHideTvPipEntry(PlayerContext playerContext) {
        return playerContext.isTvLive() && playerContext.getVideoInfo() != null && !playerContext.getVideoInfo().hasPlayVideoCopyRight();
    }

    /**
     * Portrait when the style is PORTRAIT_VIDEO, or, for non-live content, whenever the screen
     * style observer reports a portrait screen.
     */
    public static boolean isPortraitStyle(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerStyle() == null) {
            return false;
        }
        return playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || (!playerContext.isLive() && PlayerScreenStyleObserver.isPortraitScreen());
    }

    /**
     * Needs both the portrait live style and a stream that PortraitLiveLayoutUtils judges
     * portrait.
     */
    public static boolean isPortraitLiveStyle(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerStyle() != null
                && playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                && PortraitLiveLayoutUtils.isPortraitStream(playerContext);
    }

    /**
     * Portrait means the denominator (the height side) exceeds the numerator. The default 160:90
     * gives false and 160:284 gives true; reducing to lowest terms keeps that order.
     */
    public static boolean isPortraitRatio(PlayerContext playerContext) {
        Rational rational = getAspectRatio(playerContext);
        return rational.getDenominator() > rational.getNumerator();
    }

    /**
     * A null context or player info gives false, not true. Only the exact PLAYING state counts as
     * playing here, unlike isPlayingState, which uses the PlayerState group check.
     */
    public static boolean isNotPlaying(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getState() != PlayerState.PLAYING;
    }

    public static boolean isPlayingState(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            return false;
        }
        return PlayerState.isPlayingState(playerContext.getPlayerInfo().getState());
    }

    /**
     * PORTRAIT_VIDEO only needs the context's activity to match, skipping the active and style
     * checks. FEED_VIDEO inside VideoDetailActivity is always refused. All other cases need an
     * active player in the given activity with a style accepted by needEnterPipModePlayerStyle.
     */
    public static boolean needEnterPipMode(PlayerContext playerContext, Activity activity) {
        if (playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            return isCurrentActivity(playerContext, activity);
        }
        if (playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && activity instanceof VideoDetailActivity) {
            return false;
        }
        return playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().isActive() && isCurrentActivity(playerContext, activity)
                && needEnterPipModePlayerStyle(playerContext);
    }

    /**
     * Decides automatic entry when the user leaves the page, and every condition must hold.
     * Evaluation stops at the first failure, so the later and costlier checks, such as view
     * visibility and the dialog scan, run only after the earlier ones pass.
     */
    public static boolean needEnterPipModeOnLeave(PlayerContext playerContext, Activity activity) {
        return needEnterPipMode(playerContext, activity)
                && !isInPowerInteractive(playerContext)
                && !isInPip(playerContext)
                && isPlayingState(playerContext)
                && isTopActivity(playerContext, activity)
                && !PipControllerUtils.needHideEntry(playerContext)
                && needAutoEnterPipModePlayerStyle(playerContext)
                && allowEnterPipModeOnLeave()
                && canSupportPipMode()
                && isPlayerRootViewVisible(playerContext)
                && !isShowingCutImage(playerContext)
                && !isShowingCutVideo(playerContext)
                && AppLifecycleNotifier.getInstance().isForeground()
                && !isUpgradeDialogShowing();
    }

    /**
     * Any single reason hides the entry. With a null context the earlier checks return false and
     * !isValidVideo returns true, so evaluation stops before isHideTvPipEntry.
     */
    public static boolean needHideEntry(PlayerContext playerContext) {
        return !pipEnable()
                || isAudioMode(playerContext)
                || isDlnaMode(playerContext)
                || isVrMode(playerContext)
                || isQuataVanMode(playerContext)
                || isAdShowing(playerContext)
                || !isValidVideo(playerContext)
                || isHideTvPipEntry(playerContext)
                || isVipMode(playerContext)
                || needHideAEMode(playerContext);
    }

    /**
     * Live video always needs a restart. Other video must be in PLAY_COMPLETION and be one of
     * three kinds: not a long video, a long video with no next video, or a long video with a next
     * video shown as PORTRAIT_VIDEO in PORTRAIT_LW. Example: a finished landscape long video with
     * a next episode gives false, so startPlay calls startPlay instead of restartPlay.
     */
    public static boolean needRestartPlay(PlayerContext playerContext) {
        if (PipControllerUtils.isLiveVideo(playerContext)) {
            return true;
        }
        PlayerState playerState = PipControllerUtils.getPlayerState(playerContext);
        boolean isLongVideo = false;
        boolean hasNextVideo = false;
        boolean isPortraitVideo = false;
        boolean isPortraitLW = false;
        // Without video info every flag stays false. isLongVideo false then makes canRestartPlay
        // true, and only the PLAY_COMPLETION check decides.
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            isLongVideo = playerContext.getVideoInfo().isLongVideo();
            hasNextVideo = playerContext.getVideoInfo().hasNextVideo();
            isPortraitVideo = playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO;

            isPortraitLW = playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerScreenStyle() != null
                    && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;

        }

        boolean canRestartPlay = false;

        if (!isLongVideo) {
            canRestartPlay = true;
        } else {
            if (hasNextVideo) {
                if (isPortraitVideo && isPortraitLW) {
                    canRestartPlay = true;
                }
            } else {
                canRestartPlay = true;
            }
        }
        LogHelper.logWarn(TAG, "needRestartPlay" +
                " isLongVideo = " + isLongVideo +
                ",playerState = " + playerState +
                ",hasNextVideo = " + hasNextVideo +
                ",canRestartPlay = " + canRestartPlay);
        return canRestartPlay && playerState == PlayerState.PLAY_COMPLETION;
    }

    /**
     * Unlike the other playback helpers, this one does not require PiP; it returns early if the
     * media API or video info is missing.
     */
    public static void startPlay(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getMediaPlayerApi() == null || playerContext.getVideoInfo() == null) {
            return;
        }

        if (PipControllerUtils.needRestartPlay(playerContext)) {
            if (playerContext.isTvLive()) {
                // 原来的状态是否为backward
                if (playerContext.isSeekBackStatus()) {
                    // 连续播放，需要获取服务端给的播放位置
                    playerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else {
                    // 原来播放为Live，则重新播放
                    playerContext.getMediaPlayerApi().restartPlay();
                }
            }else {
                playerContext.getMediaPlayerApi().restartPlay();
            }
        } else {
            playerContext.getMediaPlayerApi().startPlay();
        }
    }

    /**
     * Acts only while the activity is in PiP, and pauses with the PAUSING_BY_HOST state.
     */
    public static void pausePlay(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getMediaPlayerApi() == null) {
            return;
        }

        if (!isInPip(playerContext)) return;

        playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
    }

    /**
     * Does nothing outside PiP or when needRestartPlay is false; there is no plain start fallback
     * here, unlike startPlay.
     */
    public static void restartPlay(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getMediaPlayerApi() == null || playerContext.getVideoInfo() == null) {
            return;
        }

        if (!isInPip(playerContext)) return;

        if (PipControllerUtils.needRestartPlay(playerContext)) {
            playerContext.getMediaPlayerApi().restartPlay();

            // The speed ratio stored in player info is set again after the restart whenever it
            // differs from 1, so the restarted playback gets the stored speed.
            float speedRatio = playerContext.getPlayerInfo().getSpeedPlayRatio();
            if (speedRatio != 1) {
                playerContext.getMediaPlayerApi().setPlaySpeedRatio(speedRatio);
            }
        }
    }

    public static void printTaskInfo(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getActivity() != null) {
            ActivityManager am = (ActivityManager) playerContext.getActivity().getSystemService("activity");
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0) {
                ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
            }

        }
    }

    /**
     * Brings the monitored top activity's task forward with MOVE_TASK_NO_USER_ACTION. A missing
     * top activity returns silently, and any exception is logged rather than thrown.
     */
    public static void moveTaskToFront() {
        Activity topActivity = ActivityMonitor.getTopActivity();
        if (topActivity == null) return;
        LogTools.logInfo(TAG, "moveTaskToFront topActivity = " + topActivity);
        try {
            ActivityManager activityManager = (ActivityManager) topActivity.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                LogTools.logInfo("chy666","PipControllerUtils = " + topActivity.getTaskId() + "," +  HomeActivityConstants.homeActivityTaskId);
                activityManager.moveTaskToFront(topActivity.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        } catch (Exception e) {
            LogTools.logWarn(TAG, "moveTaskToFront exception  = " + e.toString());
        }
    }

    /**
     * Does nothing unless the observer reports PiP. It clears the mode flag, finishes the PiP
     * activity if there is one, then resets the observer flags. setHasStopped receives the
     * activity before setPipActivity(null) drops the reference.
     */
    public static void exitPip() {
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            PictureInPictureModeObserver.clearPictureInPictureMode();
            Activity pipActivity = PictureInPictureModeObserver.getPipActivity();
            LogTools.logInfo(TAG, "exitPip, pipActivity = " + pipActivity);
            if (pipActivity != null) {
                pipActivity.finish();
            }
            PictureInPictureModeObserver.setHasStopped(pipActivity, false);
            PictureInPictureModeObserver.setHasHomePressed(false);
            PictureInPictureModeObserver.setHasExitFromPip(false);
            PictureInPictureModeObserver.setFinishInPip(false);
            PictureInPictureModeObserver.setPipActivity(null);
        }
    }

    /**
     * True only while in PiP and when a registered VideoPageHelper reports the PiP activity as
     * destroyed; if no helper is registered, the result is false.
     */
    public static boolean isHomeActivityPip() {
        boolean result = false;
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            Activity pipActivity = PictureInPictureModeObserver.getPipActivity();
            VideoPageHelper pageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            if (pageHelper != null && pageHelper.isActivityDestroyed(pipActivity)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Works only in PiP. When needRestartPlay holds, for example live or completed playback, it
     * restarts; otherwise it seeks FORWARD_BACKWARD_TIME ahead. Example: a position of 30000 gives
     * seekTo(45000).
     */
    public static void forwardPlay(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getMediaPlayerApi() == null) {
            return;
        }

        if (!isInPip(playerContext))  return;

        if (PipControllerUtils.needRestartPlay(playerContext)) {
            playerContext.getMediaPlayerApi().restartPlay();
        } else {
            int targetPos = (int) (playerContext.getMediaPlayerApi().getCurrentPosition() + FORWARD_BACKWARD_TIME);
            playerContext.getMediaPlayerApi().seekTo(targetPos);
        }
    }

    /**
     * Works only in PiP and never restarts; the target is clamped at 0. Example: a position of
     * 10000 gives -5000, sent as seekTo(0).
     */
    public static void backwardPlay(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getMediaPlayerApi() == null) {
            return;
        }
        if (!isInPip(playerContext)) return;

        int targetPos = (int) (playerContext.getMediaPlayerApi().getCurrentPosition() - FORWARD_BACKWARD_TIME);
        targetPos = Math.max(0, targetPos);

        playerContext.getMediaPlayerApi().seekTo(targetPos);
    }

    /**
     * isShown needs the view and all its ancestors to be visible in a window. getLocalVisibleRect
     * returns false when no part of the view is visible, so a player scrolled fully out of view
     * fails.
     */
    public static boolean isPlayerRootViewVisible(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getPlayerRootView() == null) {
            return false;
        }
        View playerRootCurrentView = playerContext.getPlayerRootView();
        return playerRootCurrentView.isShown() && playerRootCurrentView.getLocalVisibleRect(new Rect());
    }

    /**
     * 显示没有开启画中画权益的提示弹窗
     */
    public static void showPipSettingDialog(Activity activity) {
        if (activity == null) return;
        // One listener serves both buttons: negative only dismisses, while positive opens the
        // system PiP settings for this activity and then dismisses.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    PermissionManager.openPictureInPictureSettings(activity);
                    dialog.dismiss();
                }
            }
        };
        CommonDialog commonDialog = new CommonDialog.Builder(activity)
                .setMessageRes(R.string.no_authority_enter_pip_error_toast)
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.go_setting, onClickListener)
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel, onClickListener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }).setCancelableFlag(true).setCanceledOnTouchOutside(true).setDismissOnClick(true).setFlag(true).show();
        // Reporting is attached after show(), to the buttons the shown dialog returns. Both
        // buttons share the element id "toast_system_pip" and differ only by the state param: 1
        // for settings and 0 for cancel.
        ReportCenter.getReportProvider().setPageId(commonDialog, ReportCenter.getCurPageId());
        Button button = commonDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ReportCenter.getReportProvider().setElementId(button, "toast_system_pip");
        Map<String, String> params = new HashMap<>();
        params.put("state", "1");
        ReportCenter.getReportProvider().setElementParams(button, params);
        ReportCenter.getReportProvider().bindExposure(button);
        Button button2 = commonDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ReportCenter.getReportProvider().setElementId(button2, "toast_system_pip");
        Map<String, String> params2 = new HashMap<>();
        params2.put("state", "0");
        ReportCenter.getReportProvider().setElementParams(button2, params2);
        ReportCenter.getReportProvider().bindExposure(button2);
        // The button container is tagged with the same element id as the buttons.
        ReportCenter.getReportProvider().setElementId(button.getParent(), "toast_system_pip");
    }

    /**
     * Returns false when the activity is null or pipEnable is off, so the feature being disabled
     * never leads to the dialog. Otherwise it checks the app's own uid and package with
     * AppOpsManager. Any mode other than MODE_ALLOWED counts as off, and exceptions are printed
     * and treated as not off.
     */
    public static boolean isPipSettingOff(Activity activity) {
        if (activity == null || !pipEnable()) {
            return false;
        }

        try {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(
                    Context.APP_OPS_SERVICE);
            if (appOpsManager != null) {
                int pipPermission
                        = appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        activity.getApplicationInfo().uid,
                        activity.getPackageName());
                // 判断画中画权限是否为关闭状态
                boolean isOpen = pipPermission != AppOpsManager.MODE_ALLOWED;
                return isOpen;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * A null context or activity returns false, so callers proceed as though PiP were permitted.
     */
    public static boolean handleOnPipOff(PlayerContext playerContext, boolean needShowDialog) {
        if (playerContext == null || playerContext.getActivity() == null) {
            return false;
        }
        return handleOnPipOff(playerContext.getActivity(), needShowDialog);
    }

    /**
     * Returns true whenever the setting is off, whether or not the dialog is shown, so callers can
     * stop the PiP attempt and decide on the UI separately.
     */
    public static boolean handleOnPipOff(Activity activity, boolean needShowDialog) {
        if (PipControllerUtils.isPipSettingOff(activity)) {
            if (needShowDialog) {
                PipControllerUtils.showPipSettingDialog(activity);
            }
            return true;
        }
        return false;
    }
}
