/*
 * Drives automatic player rotation from the device's orientation sensor. Player-state events
 * switch a sensor listener on or off, host lifecycle events pause and resume it, and overlay
 * events record which overlay is showing. Each sensor reading is snapped to portrait or to one of
 * two landscape sectors. When the sector changes, a chain of checks on the shared player context
 * decides whether to post a RequestGravityRotationEvent and then a RequestRotationEvent on the
 * global event bus. The listener is built lazily from the context's activity and holds that
 * activity and this manager only through weak references.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestGravityRotationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestRotationEvent;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.Orientation;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.ref.WeakReference;

import app.fold.base.FoldPostureHelper;
import app.split.SplitScreenHelper;
import app.activity.ConsumableBackManager;
import app.login.view.LoginExpireDialogs;
import app.live.room.routing.MultiScreenExitDialog;

import org.greenrobot.eventbus.Subscribe;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;

public class GravityControlMgr extends BaseEventMgr {

    /**
     * Created lazily by the first player-state switch and reused after that; it stays null while
     * the context has no activity.
     */
    public OrientationDetector orientationDetector;
    /**
     * Holds the state last requested through enableOriDetector, and is written only when that call
     * did not throw. Lifecycle pauses leave it untouched, so a later resume knows whether to
     * switch the listener back on.
     */
    public boolean oriEnable;
    /**
     * Type of the overlay last reported as shown, or null once any overlay is reported hidden; a
     * rotation to portrait uses it to hide that overlay.
     */
    public LayerType showOverlayLayerType;

    public GravityControlMgr(PlayerContext playerContext) {
        super(playerContext);
        oriEnable = false;
    }

    /**
     * Creates the listener if needed, then enables or disables it. If no activity was available,
     * the listener is still null and the call throws. The exception is caught and the flag keeps
     * its old value.
     */
    private void enableOriDetector(boolean oriEnable) {
        initOrientationDetector();
        try {
            if (oriEnable) {
                orientationDetector.enable();
            } else {
                orientationDetector.disable();
            }
        } catch (Exception e) {
            return;
        }
        this.oriEnable = oriEnable;
    }

    /**
     * Pauses or resumes the listener around host lifecycle changes without changing the flag. It
     * acts only when the flag is true, so a resume never switches on a player that never started
     * or has already stopped.
     */
    private void enableOriDetectorTemp(boolean oriEnable) {
        if (this.oriEnable) {
            try {
                if (oriEnable) {
                    orientationDetector.enable();
                } else {
                    orientationDetector.disable();
                }
            } catch (Exception e) {
                // just do nothing
            }
        }
    }

    /**
     * Synchronized so that concurrent callers create at most one listener. It returns with no
     * listener when the activity is gone.
     */
    private synchronized void initOrientationDetector() {
        Activity activity = mPlayerContext.getActivity();
        if (activity == null) {
            return;
        }
        if (orientationDetector == null) {
            orientationDetector = createOrientationDetector(activity);
        }
    }

    @NonNull
    public OrientationDetector createOrientationDetector(Activity activity) {
        return new OrientationDetector(activity, SensorManager.SENSOR_DELAY_NORMAL, this);
    }

    /**
     * Checked on every sensor reading before any angle math. A blocked card type, an intercepting
     * dialog or layer, hidden mode, a player in the background, or an ad whose state is 1002 drops
     * the reading.
     */
    private boolean canGravityControl() {
        if (interceptGravityControllerCardType()) {
            return false;
        }
        if (interceptGravityControl()) {
            return false;
        }
        if (mPlayerContext.getPlayerInfo().isHideMode()) {
            return false;
        }
        if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            return false;
        }
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo().getAdState() == 1002) {
            return false;
        }
        return true;
    }

    /**
     * Decides from the screen style whether a settled sector may become a rotation. Landscape
     * stream style always may. Portrait short-video style may only for landscape-ratio streams.
     * Portrait stream style may only for landscape-ratio, non-casting videos that show a landscape
     * entrance. Picture-in-picture blocks all of them.
     */
    private boolean canGravityRotation() {
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            return false;
        }
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {// 横版流媒体视频支持重力换向
            return true;
        } else if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW && mPlayerContext.getVideoInfo().isLandscapeStreamRatio()) {// 竖版短视频为横屏比例时，重力换向为横屏模式
            return true;
        } else if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW && mPlayerContext.getVideoInfo().isLandscapeStreamRatio() && !mPlayerContext.isCasting() &&
                mPlayerContext.getVideoInfo().isShowLandscapeEntrance()) {// 竖版流媒体视频支持重力换向
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first blocking condition, in this order: card type 3 in portrait
     * short-video style, global dialogs and the shared interception flag, a visible ad view,
     * several player layers and dialogs, long-press in either orientation,
     * ConsumableBackManager.dispatchBack() returning true, the split-player check, folded devices,
     * and clear-screen gesture mode.
     */
    public boolean interceptGravityControl() {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayableCardType() == 3
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
            return true;
        }
        if (LoginExpireDialogs.isLoginDialogActive() || MultiScreenExitDialog.isDialogShowing()) {
            return true;
        }
        if (GravityControlManager.getInstance().shouldInterceptGravityControl()) {
            return true;
        }
        if (mPlayerContext != null && mPlayerContext.getAdView() != null && mPlayerContext.getAdView().getVisibility() == View.VISIBLE) {
            return true;
        }
        if (isShowingVIP()) {
            return true;
        }
        if (TimerChooseDialogManager.getInstance().isTimerChooseDialogShowing()) {
            return true;
        }
        if (AudioTimerDialogManager.getInstance().isTimeStopDialogShowing()) {
            return true;
        }
        if (isShowingCutVideo()) {
            return true;
        }
        if (isShowingCutImage()) {
            return true;
        }
        if (PortraitLongPressStatus.isLongPressIng(mPlayerContext.getPlayerInfo().getPortraitLongPressStatus())) {
            return true;
        }
        if (mPlayerContext.getPlayerInfo().isLandLongPress()) {
            return true;
        }
        if (isJoinLotteryViewShowing()) {
            return true;
        }
        if (isShowingDefinitionIntroduce()) {
            return true;
        }
        if (ConsumableBackManager.getInstance().dispatchBack()) {
            return true;
        }
        if (AESplitPlayers.disableGravity(mPlayerContext)) {
            return true;
        }
        // 折叠屏禁用重力
        if (FoldPostureHelper.isFoldedDevice(mPlayerContext.getActivity())) {
            return true;
        }

        // 清屏手势模式下禁用重力
        if (PortraitClears.inClearModeGesture(mPlayerContext)) {
            return true;
        }

        return false;
    }

    /**
     * Blocks by playable card type: type 2 live videos in feed style, and types 6, 7 and 8 in any
     * style. With no video info, nothing is blocked here.
     */
    public boolean interceptGravityControllerCardType() {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && mPlayerContext.getVideoInfo().isLive()
                    && mPlayerContext.getVideoInfo().getPlayableCardType() == 2) {
                return true;
            }
            if (mPlayerContext.getVideoInfo().getPlayableCardType() == 6
                    || mPlayerContext.getVideoInfo().getPlayableCardType() == 7) {
                return true;
            }
            return mPlayerContext.getVideoInfo().getPlayableCardType() == 8;
        }
        return false;
    }

    /**
     * Returns false when the context or its hierarchy is null, so a missing hierarchy never blocks
     * rotation; the cut-image, cut-video and definition-introduce checks below follow the same
     * pattern.
     */
    private boolean isShowingVIP() {
        return mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null &&
                mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.VIP);
    }

    /**
     * Reads the overlay type from player info rather than from the layer hierarchy.
     */
    private boolean isJoinLotteryViewShowing() {
        return mPlayerContext.getPlayerInfo().getCurrentOverLayerType() == LayerType.OVERLAY_JOIN_LOTTERY;
    }

    public boolean isShowingCutImage() {
        return mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null &&
                mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);

    }

    private boolean isShowingCutVideo() {
        return mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null &&
                mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);

    }

    public boolean isShowingDefinitionIntroduce() {
        return mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null &&
                mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.OVERLAY_DEFINITION_INTRODUCE);
    }

    /**
     * 获取窗口方向
     *
     * @param activity 当前Activity对象
     * @return 当前窗口方向
     */
    public static int getActivityOrientation(Activity activity) {
        // The codes compared below are Android's requested-orientation values: 1 is portrait, 8 is
        // reverse landscape and 0 is landscape. The results use the detector's angle scale of 0,
        // 90 and -90.
        final int portrait = 1;
        final int seascapeLandscapeLeftRight = 8;
        final int seascapeLandscapeRightLeft = 0;
        final int landScapePortrait = 0;
        final int landscapeLeftPortrait = 90;
        final int landscapeRightPortrait = -90;
        final int invalidOrientation = -1;

        int orientation = invalidOrientation;

        // Reads the requested orientation, not the current display rotation. For example, a
        // request of 8 yields 90, which matches the detector's leftSideways sector. Any other
        // request yields -1, which equals no sector, so the first settled reading always acts.
        int orientationCode = activity.getRequestedOrientation();
        if (orientationCode == portrait) {
            orientation = landScapePortrait;

        } else if (orientationCode == seascapeLandscapeLeftRight) {
            orientation = landscapeLeftPortrait;

        } else if (orientationCode == seascapeLandscapeRightLeft) {
            orientation = landscapeRightPortrait;
        }

        return orientation;
    }

    @Subscribe
    public void onHostLifecycleEvent(HostLifecycleEvent event) {
        PlayerHostLifeCycleState hostLifecycleState = event.getHostLifeCycleState();
        // Resume restarts the listener only if the player had enabled it, pause and stop both
        // suspend it, and other states change nothing.
        if (hostLifecycleState == PlayerHostLifeCycleState.ON_RESUME) {
            enableOriDetectorTemp(true);
        } else if (hostLifecycleState == PlayerHostLifeCycleState.ON_PAUSE
                || hostLifecycleState == PlayerHostLifeCycleState.ON_STOP) {
            enableOriDetectorTemp(false);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        // Playing or prepared turns sensing on, error or stop states turn it off, and any other
        // state leaves it as it is.
        if (playerState == PlayerState.PLAYING || playerState == PlayerState.VIDEO_PREPARED) {
            enableOriDetector(true);
        } else if (PlayerState.isErrorState(playerState) || PlayerState.isStopState(playerState)) {
            enableOriDetector(false);
        }
    }

    /**
     * Always announces the wanted orientation with a RequestGravityRotationEvent first. It then
     * returns true only when the player is not locked, and the caller posts the real rotation
     * request only on true. A locked player therefore still sees the announcement but does not
     * rotate.
     */
    private boolean interceptGravityRotation(Orientation orientation) {
        mPlayerContext.getGlobalEventBus().post(new RequestGravityRotationEvent(orientation));
        return !mPlayerContext.getPlayerInfo().isLockState();
    }

    @Subscribe
    public void onShowOverlayEvent(OverlayVisibilityEvent event) {
        LayerType type = event.getType();
        // Only the latest shown overlay is kept; hiding any overlay clears the field, even if it
        // is not the stored type.
        if (event.isNeedShow()) {
            showOverlayLayerType = type;
        } else {
            showOverlayLayerType = null;
        }
    }

    /**
     * Maps an ActivityInfo constant to the player's Orientation; any other constant leaves it
     * null, and nothing is posted.
     */
    private void setRequestedOrientation(int requestedOrientation) {
        Orientation orientation = null;

        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientation = Orientation.PORTRAIT;
            // The hide is posted before the video-info, active and rotation checks below, so it
            // happens even when no rotation is requested.
            if (showOverlayLayerType != null) {
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(showOverlayLayerType, false));
            }

        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            orientation = Orientation.REVERSE_LANDSCAPE;

        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientation = Orientation.LANDSCAPE;
        }
        // The video-info check comes before canGravityRotation, which reads video info without a
        // null check. An inactive player or a failed rotation check posts nothing.
        if (orientation != null) {
            if (mPlayerContext.getVideoInfo() == null) {
                return;
            }
            if (!mPlayerContext.getPlayerInfo().isActive()) {
                return;
            }
            if (canGravityRotation()) {
                if (interceptGravityRotation(orientation)) {
                    mPlayerContext.getGlobalEventBus().post(new RequestRotationEvent(orientation));
                }
            }
        }
    }

    /**
     * 转向检测器
     */
    public static class OrientationDetector extends OrientationEventListener {

        /**
         * Both references are weak, so the sensor listener does not keep the activity or the
         * manager reachable; callbacks return early once either has been collected.
         */
        public WeakReference<Activity> pageReference;
        public WeakReference<GravityControlMgr> gravityControlMgrRef;
        /**
         * Last sector acted on, in the 0/90/-90 scale, seeded from the activity's requested
         * orientation; -1 means no sector yet.
         */
        public int currentOrient;

        public OrientationDetector(Activity page, int rate, GravityControlMgr gravityControlMgr) {
            // The listener is registered on the application context, while the activity is held
            // only through the weak reference.
            super(page.getApplicationContext(), rate);
            pageReference = new WeakReference<>(page);
            gravityControlMgrRef = new WeakReference<>(gravityControlMgr);
            currentOrient = getActivityOrientation(page);
        }

        private boolean canSystemRotationControl() {
            return AppUtils.canAccelerometerRotation();
        }

        private Context getContext() {
            return pageReference.get();
        }

        /**
         * Runs for each sensor report. The cheap exits come first: manager or activity gone,
         * AppUtils.canAccelerometerRotation() false, or gravity control blocked. The angle is then
         * snapped to a sector and acted on only when that sector differs from currentOrient.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            GravityControlMgr gravityControlMgr = gravityControlMgrRef.get();
            if (gravityControlMgr == null) {
                return;
            }
            if (!canSystemRotationControl()) {
                return;
            }
            if (getContext() == null) {
                return;
            }

            if (!gravityControlMgr.canGravityControl()) {
                return;
            }

            final int invalidOrientation = -1;
            final int frontVertical = 0;
            final int leftSideways = 90;
            final int rightSideways = -90;
            final int possibleError = 10;
            final int frontHorizontalThr = 80;
            final int backHorizontalThr = 100;
            final int rightSidewaysThr = 260;
            final int invertVerticalThr = 280;
            final int frontVerticalThr = 350;

            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when the
            // device lies flat or no angle can be found.
            if (orientation == invalidOrientation) {
                return;
            }

            int fixOrientation;

            // Readings run from 0 to 359. A reading of 85 falls in 81..99 and snaps to 90. A
            // reading of 270 falls in 261..279 and snaps to -90. Readings of 0..9 and 351..359
            // snap to 0. Anything else, such as 45 or 180, returns early and keeps the previous
            // sector, which forms a dead zone between sectors.
            if (orientation <= frontVerticalThr
                    && orientation >= possibleError) {
                if (orientation > frontHorizontalThr
                        && orientation < backHorizontalThr) {
                    fixOrientation = leftSideways;

                } else if (orientation > rightSidewaysThr
                        && orientation < invertVerticalThr) {
                    fixOrientation = rightSideways;

                } else {
                    return;
                }
            } else {
                fixOrientation = frontVertical;
            }

            // currentOrient is updated whenever the sector changes, even if a later check drops
            // the request, so the same sector does not fire again until the device leaves it.
            if (currentOrient != fixOrientation) {
                // Portrait goes straight to setRequestedOrientation, while both landscape sectors
                // pass the fold and split-screen checks first. The sector 90 maps to reverse
                // landscape and -90 maps to landscape.
                if (fixOrientation == frontVertical) {
                    gravityControlMgr.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                } else if (fixOrientation == leftSideways) {
                    sendLandscapeOrientation(gravityControlMgr, fixOrientation, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

                } else if (fixOrientation == rightSideways) {
                    sendLandscapeOrientation(gravityControlMgr, fixOrientation, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                currentOrient = fixOrientation;
            }
        }

        /**
         * Drops a landscape request when the weakly held activity is in the fold-active posture or
         * in split-screen mode; otherwise it passes the request on to the manager.
         */
        public void sendLandscapeOrientation(GravityControlMgr gravityControlMgr, int fixOrientation, int requestedOrientation) {
            if (gravityControlMgr == null) {
                return;
            }
            //折叠屏状态
            if (app.detail.fold.FoldPostureHelper
                    .isFoldActive(pageReference.get())) {
                return;
            }
            //分屏模式
            if (SplitScreenHelper.isInSplitMode(pageReference.get())) {
                return;
            }
            gravityControlMgr.setRequestedOrientation(requestedOrientation);
        }

    }

}
