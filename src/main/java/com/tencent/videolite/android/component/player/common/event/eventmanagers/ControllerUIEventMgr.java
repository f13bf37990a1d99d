/*
 * Drives the auto-hide timer and visibility of the player's controller layer from event-bus
 * events: visibility requests, screen-style requests, top tips, show requests and player-state
 * updates. Showing or refreshing posts a delayed MSG_HIDE_CONTROLLER to a VisibleHandler, and when
 * that message fires the handler calls back into hideController, which posts a visibility event on
 * the global bus. Player-state updates also enable or disable the controller layer, and the lock
 * panel's state decides whether playing hides the controller or restarts the timer. The isNeedHand
 * flag carries a show request from ShowControllerEvent to the next VIDEO_PREPARED update for HDR
 * and Audio Vivid definitions. release must run so that a pending hide message is removed from the
 * handler's queue.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock.LockPanel;
import com.tencent.videolite.android.component.player.common.utils.PlayerUtils;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.zalrezo.event.ShowControllerEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.TopTipEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

public class ControllerUIEventMgr extends BaseEventMgr {

    /**
     * Message code for the delayed hide; it is the only code VisibleHandler acts on.
     */
    public static final int MSG_HIDE_CONTROLLER = 1;
    /**
     * Delay before the controller hides, in milliseconds, since it goes straight to
     * Handler.sendEmptyMessageDelayed.
     */
    public int mAutoHideTime;

    /**
     * Owns the pending hide message; removing MSG_HIDE_CONTROLLER from it cancels the countdown.
     */
    public VisibleHandler mHandler;
    /**
     * One-shot flag: set by ShowControllerEvent and cleared when the next VIDEO_PREPARED update
     * with an HDR or Audio Vivid definition shows the controller.
     */
    public boolean isNeedHand;

    public ControllerUIEventMgr(PlayerContext context, int autoHideTime) {
        super(context);
        // When a redirector is registered for this method id, the call is handed to it and the
        // body below is skipped; every method here follows the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, autoHideTime);
            return;
        }
        isNeedHand = false;
        mAutoHideTime = autoHideTime;
        // VisibleHandler uses Handler's no-argument constructor, so it binds to the Looper of the
        // thread constructing this manager, and that thread needs one.
        mHandler = new VisibleHandler(this);
    }

    @Subscribe
    public void OnShowControllerEvent(ShowControllerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // Only records the request; the controller is shown later in onUpdatePlayerStateEvent, not
        // here.
        isNeedHand = true;
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // The checks run in order and only the first true one acts, so an event asking for both a
        // refresh and a show just restarts the timer.
        if (event.needRefreshAutoHide()) {
            sendAutoHideMsg();
        } else if (event.needKeepShow()) {
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        } else if (event.needShow()) {
            // When paused by the user or headset, or when playback has finished, the controller
            // stays up with no timer.
            if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER
                    || mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HEADSET
                    || mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAY_COMPLETION) {
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
                return;
            }

            sendAutoHideMsg();
        } else if (event.needHide()) {
            // A hide request cancels the pending hide, since the controller is already going away.
            mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // Only LANDSCAPE_LW shows the controller; every other style is ignored.
        if (event.mPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            showController();
        }
    }

    @Subscribe
    public void onShowTopTipEvent(TopTipEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        if (event.isNeedShow()) {
            // Hides at once without touching the timer, so a hide still queued will fire later as
            // well.
            hideController();
        }
    }
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        PlayerState playerState = event.getPlayerState();
        // The range check covers VIDEO_PREPARED through PLAY_COMPLETION; IDLE_LOADING has its own
        // branch, and every other state disables the controller layer.
        if (playerState.isInRange(PlayerState.VIDEO_PREPARED, PlayerState.PLAY_COMPLETION)) {
            mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            // Shows the controller on prepare unless the lock panel is locked.
            if (playerState == PlayerState.VIDEO_PREPARED && !isScreenLocked()) {
                // HDR and Audio Vivid definitions only show the controller once a ShowControllerEvent asked for it
                if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCurrentDefinition() != null && (mPlayerContext.getVideoInfo().getCurrentDefinition().isHDR() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRFakeAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isHDRAudioVivid() || mPlayerContext.getVideoInfo().getCurrentDefinition().isAudioVivid())) {
                    // With an HDR definition and no earlier ShowControllerEvent, nothing is shown;
                    // with one, the flag is cleared, so only the first prepare after the request
                    // shows the controller.
                    if (isNeedHand) {
                        isNeedHand = false;
                        showController();
                    }
                } else {
                    showController();
                }
            }
            // Paused or finished while unlocked: posts the same visibility event that the
            // IDLE_LOADING branch posts.
            if ((playerState == PlayerState.PAUSING_BY_USER || playerState == PlayerState.PAUSING_BY_HEADSET || event.getPlayerState() == PlayerState.PLAY_COMPLETION) && !isScreenLocked()) {
                mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));
            }

            // While playing, a locked screen hides the controller and an unlocked one restarts the
            // countdown.
            if (PlayerState.isPlayingState(playerState)) {
                if (isScreenLocked()) {
                    hideController();
                } else {
                    sendAutoHideMsg();
                }
            }
        } else if (playerState == PlayerState.IDLE_LOADING) {
            mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));

        } else {
            mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, false));
        }
    }

    /**
     * Reads the lock state from the controller layer's LockPanel; it is false when either the
     * layer or the panel is missing.
     */
    private boolean isScreenLocked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        boolean isLock = false;
        ControllerLayer controllerLayer = (ControllerLayer) mPlayerContext.getPlayerHierarchy().getLayer(LayerType.CONTROLLER);
        if (controllerLayer != null) {
            LockPanel lockPanel = controllerLayer.getPanel(LockPanel.class);
            if (lockPanel != null) {
                isLock = lockPanel.isLocked();
            }
        }
        return isLock;
    }

    private void hideController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Hiding is done by posting on the global bus, not by touching views, so subscribers such
        // as EventFilterMgr see it too.
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
    }

    public void showController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Returning here skips both the show event and the timer, so nothing is scheduled while
        // the lottery overlay is up.
        if (PlayerUtils.isJoinLotteryOverLayerShowing(mPlayerContext)) {
            return;
        }
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
        sendAutoHideMsg();

    }

    /**
     * Removing before sending keeps at most one hide pending, so each call restarts the countdown:
     * with 5000 ms, calls at t=0 and t=3000 hide at t=8000.
     */
    public void sendAutoHideMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, mAutoHideTime);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6640, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Cancels the queued hide before the base release, so it cannot fire hideController on a
        // released manager.
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        super.release();
    }

    /**
     * Static nested class with a weak reference, so a queued message does not hold the manager in
     * memory.
     */
    public static class VisibleHandler extends Handler {

        public WeakReference<ControllerUIEventMgr> mReference;

        public VisibleHandler(ControllerUIEventMgr eventMgr) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6639, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, eventMgr);
                return;
            }
            mReference = new WeakReference<>(eventMgr);
        }

        @Override
        public void handleMessage(Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6639, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            // If the manager has been collected, the message is dropped.
            if (mReference != null && mReference.get() != null) {
                switch (msg.what) {
                    case MSG_HIDE_CONTROLLER:
                        mReference.get().hideController();
                        break;
                }
            }
        }
    }

}
