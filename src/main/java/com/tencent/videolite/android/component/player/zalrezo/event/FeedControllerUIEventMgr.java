/*
 * Drives the visibility of the player's controller layer from player events and a timed auto-hide.
 * The EventBus handlers read player and video state. They then post MainLayerEnableEvent to the
 * global bus to turn the controller layer on or off, and MainControllerVisibilityEvent codes to
 * show or hide it. showController posts code 1 and rearms the timer. The timer is a VisibleHandler
 * message: sendAutoHideMsg replaces any pending MSG_HIDE_CONTROLLER with one delayed by
 * mAutoHideTime, and when it fires hideController posts code 2. isNeedHand is set by
 * ShowControllerEvent and consumed on a later VIDEO_PREPARED, and release cancels the pending
 * message.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import android.os.Handler;
import android.os.Message;

import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

public class FeedControllerUIEventMgr extends BaseEventMgr {

    /**
     * The Message.what of the auto-hide message, and the only code VisibleHandler acts on.
     */
    public static final int MSG_HIDE_CONTROLLER = 0x0001;
    /**
     * Delay in milliseconds, as passed to sendEmptyMessageDelayed; with 3000 the controller hides
     * about 3 s after the last show or refresh.
     */
    public int mAutoHideTime;
    public VisibleHandler mHandler;
    /**
     * Set by ShowControllerEvent and cleared only when a VIDEO_PREPARED state with an HDR or
     * audio-vivid definition shows the controller while the screen is unlocked; otherwise it stays
     * set for a later prepare.
     */
    public boolean isNeedHand = false;

    public FeedControllerUIEventMgr(PlayerContext context, int autoHideTime) {
        super(context);
        mAutoHideTime = autoHideTime;
        // The handler must exist before sendAutoHideMsg runs; the no-argument Handler constructor
        // binds to the calling thread's Looper, so construction has to happen on a thread that has
        // one.
        mHandler = new VisibleHandler(this);
        // Arms the timer at once, so the controller is hidden after mAutoHideTime even if no event
        // arrives.
        sendAutoHideMsg();
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // The branches are exclusive and checked in this order, so an event reporting several
        // flags is handled only by the first one that matches.
        if (event.needRefreshAutoHide()) {
            sendAutoHideMsg();
        } else if (event.needKeepShow()) {
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            // When the player info reports status 4, stop here: the pending hide stays cancelled
            // and nothing is posted.
            if (mPlayerContext.getPlayerInfo().isInStatus(4)) {
                return;
            }
            showController();
        } else if (event.needShow()) {
            // While paused by user or headset, or after completion, the pending hide is cancelled
            // so the controller stays up; in any other state a fresh auto-hide is armed.
            if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER || mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HEADSET || mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAY_COMPLETION) {
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
            } else {
                sendAutoHideMsg();
            }
        } else if (event.needHide()) {
            // Only the timer is cancelled here; no visibility event is posted.
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // Showing on load also arms the auto-hide through showController.
        if (event.getVideoInfo().getConfig().getBoolean("not_auto_play")) {
            // 非自动播放
            showController();
        }
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        PlayerScreenStyle screenStyle = event.mPlayerScreenStyle;
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
            // The else branch also covers a null player info, so the layer is disabled then; when
            // showing is allowed but the state is outside VIDEO_PREPARED..PLAY_COMPLETION, nothing
            // is posted.
            if (!needHideMainLayer() && mPlayerContext.getPlayerInfo() != null) {
                if (mPlayerContext.getPlayerInfo().getState().isInRange(PlayerState.VIDEO_PREPARED, PlayerState.PLAY_COMPLETION)) {
                    mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
                }
            } else {
                mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, false));
            }
        }
        // This runs regardless of the enable decision above, so LANDSCAPE_LW shows the controller
        // even right after the layer was disabled.
        if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            showController();
        }
    }


    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        // New autoplay and the hidden card types take priority: the layer is disabled and code 2
        // is posted whatever the state.
        if (needHideMainLayer()) {
            mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, false));
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        } else if (playerState.isInRange(PlayerState.VIDEO_PREPARED, PlayerState.PLAY_COMPLETION)) {
            mPlayerContext.getGlobalEventBus()
                    .post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            // On prepare, small screens show the controller only for an HDR or audio-vivid
            // definition after ShowControllerEvent. Other screens also show it for ordinary
            // definitions, unless the screen is locked or the definition overlay is showing.
            if (playerState == PlayerState.VIDEO_PREPARED) {
                if (mPlayerContext.getPlayerInfo().isSmallScreen()) {
                    if (mPlayerContext.getVideoInfo() != null&& mPlayerContext.getVideoInfo().getCurrentDefinition() != null) {
                        if (mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRFakeAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDR()) {
                            // Clearing the flag first makes each ShowControllerEvent produce at
                            // most one show.
                            if (isNeedHand && !isScreenLocked()) {
                                isNeedHand = false;
                                showController();
                            }
                        }
                    }
                } else {
                    if (mPlayerContext.getVideoInfo() != null&& mPlayerContext.getVideoInfo().getCurrentDefinition() != null) {
                        if (mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRFakeAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDR()) {
                            if (isNeedHand && !isScreenLocked()) {
                                isNeedHand = false;
                                showController();
                            } else {
                                // For HDR or audio-vivid without the flag, or while locked, code 2
                                // is posted instead of showing.
                                mPlayerContext.getGlobalEventBus()
                                    .post(new MainControllerVisibilityEvent(2));
                            }
                        } else if (!isScreenLocked() && !isShowingDefinitionPanel()) {
                            showController();
                        }
                    } else if (!isScreenLocked() && !isShowingDefinitionPanel()) {
                        // Reached when the video info or its current definition is null.
                        showController();
                    }
                }
            }
            // Pauses post code 3 for TV live and otherwise code 4, unless the screen is locked, in
            // which case nothing is posted.
            if (playerState == PlayerState.PAUSING_BY_USER || playerState == PlayerState.PAUSING_BY_HEADSET) {
                if (mPlayerContext.isTvLive()) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new MainControllerVisibilityEvent(3));
                } else if (!isScreenLocked()) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new MainControllerVisibilityEvent(4));
                }
            }
            if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
                if (mPlayerContext.isTvLive()) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new MainControllerVisibilityEvent(3));
                } else if (!isScreenLocked()) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new MainControllerVisibilityEvent(4));
                }
            }
            // Playing states rearm the auto-hide.
            if (PlayerState.isPlayingState(playerState)) {
                sendAutoHideMsg();
            }
        } else {
            // Any state outside VIDEO_PREPARED..PLAY_COMPLETION disables the controller layer.
            mPlayerContext.getGlobalEventBus()
                    .post(new MainLayerEnableEvent(LayerType.CONTROLLER, false));
        }
    }

    @Subscribe
    public void OnShowControllerEvent(ShowControllerEvent event) {
        // Only records the request; the show happens in onUpdatePlayerStateEvent on the next
        // qualifying VIDEO_PREPARED.
        isNeedHand = true;
    }

    @Override
    public void release() {
        // Cancelling first keeps a queued hide from calling hideController after the manager is
        // released.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        super.release();
    }

    /**
     * Returns false when the controller layer or its LockPanel is absent, so a missing panel
     * counts as unlocked.
     */
    private boolean isScreenLocked() {
        ControllerLayer controllerLayer = (ControllerLayer) mPlayerContext.getPlayerHierarchy()
                .getLayer(LayerType.CONTROLLER);
        if (controllerLayer != null) {
            LockPanel lockPanel = controllerLayer.getPanel(LockPanel.class);
            if (lockPanel != null) {
                return lockPanel.isLocked();
            }
        }
        return false;
    }

    private boolean isShowingDefinitionPanel() {
        // Any null along the chain yields false.
        return mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null && mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.OVERLAY_DEFINITION);
    }

    /**
     * Every show rearms the auto-hide, so a shown controller hides again after mAutoHideTime
     * unless the timer is cancelled.
     */
    private void showController() {
        mPlayerContext.getGlobalEventBus()
                .post(new MainControllerVisibilityEvent(1));
        sendAutoHideMsg();
    }

    private void hideController() {
        mPlayerContext.getGlobalEventBus()
                .post(new MainControllerVisibilityEvent(2));
    }

    /**
     * Returns true for new autoplay, otherwise decides by playable card type. For example, type 3
     * counts only in PORTRAIT_SW, so type 3 in another style returns false, and missing video info
     * also returns false.
     */
    private boolean needHideMainLayer() {
        // 连播不显示控制层
        if (AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            return true;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return false;
        }
        int playableCardType = mPlayerContext.getVideoInfo().getPlayableCardType();
        // 以下卡片类型不显示控制层
        return playableCardType == 2
                || (playableCardType == 3 && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW)
                || playableCardType == 7
                || playableCardType == 6
                || playableCardType == 8;
    }

    private void sendAutoHideMsg() {
        // Removing first keeps at most one hide pending; with 3000 ms, a show at t=0 and a refresh
        // at t=2000 hide at t=5000, not at t=3000.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, mAutoHideTime);
    }

    /**
     * Being a static nested class holding a weak reference, a queued message does not keep the
     * manager reachable.
     */
    public static class VisibleHandler extends Handler {

        public WeakReference<FeedControllerUIEventMgr> mReference;

        public VisibleHandler(FeedControllerUIEventMgr FeedControllerUIEventMgr) {
            mReference = new WeakReference<>(FeedControllerUIEventMgr);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the manager has been collected, the message is dropped.
            if (mReference == null || mReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_HIDE_CONTROLLER:
                    mReference.get().hideController();
                    break;
            }
        }

    }
}
