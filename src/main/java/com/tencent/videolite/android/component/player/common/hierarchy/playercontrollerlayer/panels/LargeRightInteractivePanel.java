/*
 * Controls a landscape interactive panel that slides in when the main player controller hides and
 * slides out when it shows, but only while interaction info is present and no blocking condition
 * holds. Event bus subscriptions drive it. Controller visibility events run the animation through
 * a shared ControllerAnimatingHandler, while loading, casting, picture-in-picture, audio
 * switching, screen-style and user-visibility events hide it directly. Three fields carry state
 * between handlers: the user's visibility choice, the last controller event type and the current
 * interaction info. Re-showing always goes back through onMainControllerVisibilityEvent, so every
 * gate check runs again.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.InteractiveVisibleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet.UpdateInteractInfoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.feed.model2.FlagHolder;

import org.greenrobot.eventbus.Subscribe;

public class LargeRightInteractivePanel extends BaseMainControllerPanel {

    /**
     * Set true in the constructor and on a portrait-to-landscape switch; an
     * InteractiveVisibleEvent can turn it off, which blocks showing until it is reset.
     */
    public boolean userVisible;
    public ControllerAnimatingHandler mControllerAnimatingHandler;
    /**
     * Last controller visibility type received, stored even while the panel is disabled, so
     * tryShowInteractPanel can later decide whether to re-show.
     */
    public int controllerVisEventType;
    /**
     * Null means no interaction data, and inDisableShowScene then keeps the panel hidden.
     */
    public InteractInfo currentInteractInfo;

    public LargeRightInteractivePanel(PlayerContext playerContext, int type, Layer parent) {
        super(playerContext, type, parent);
        userVisible = true;
        // Registered here and unregistered in release, so the handlers run only between those two
        // calls.
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(playerContext);
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        return OperableScreenStatus.LANDSCAPE_LW;
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent loadVideoEvent) {
        UIHelper.setViewVisibility(mPanelView, View.GONE);
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        // The type and the handler are updated before the early returns, so they stay current even
        // while the panel is inoperable or disabled.
        controllerVisEventType = mainControllerVisibilityEvent.getType();
        mControllerAnimatingHandler.updateVisibilityType(controllerVisEventType);
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // Any blocking condition forces GONE instead of animating, so a visible panel is cleared
        // on the next controller event.
        if (inDisableShowScene()) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
            return;
        }
        // The panel moves opposite to the main controller: it slides in while the controller hides
        if (mainControllerVisibilityEvent.needHide()) {
            // A null view, or one that is already visible, ends the method here, which also skips
            // the needShow check below.
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, 0);
        }
        // Slides out only a panel that is currently visible.
        if (mainControllerVisibilityEvent.needShow() && mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, 0);
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        // Only a switch from portrait SW to landscape LW restores userVisible, and the view is not
        // shown here but waits for the next controller event. Every other transition hides the
        // view and leaves userVisible as it is.
        if (playerScreenStyleChangedEvent.oldPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW
                && playerScreenStyleChangedEvent.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            userVisible = true;
        } else {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    @Subscribe
    public void onInteractiveVisibleEvent(InteractiveVisibleEvent interactiveVisibleEvent) {
        // Turning visibility on does not show the panel immediately; the next controller event
        // decides.
        userVisible = interactiveVisibleEvent.isVisible();
        if (!userVisible) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    @Subscribe
    public void onCastModeChangeEvent(CastVideoStateChangeEvent castVideoStateChangeEvent) {
        // Only state 1 hides the panel; any other state leaves it untouched.
        if (castVideoStateChangeEvent.getState() == 1) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent pictureInPictureModeChangeEvent) {
        if (pictureInPictureModeChangeEvent.isInPictureInPictureMode()) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        } else {
            // Leaving picture-in-picture re-runs the normal show path, which still checks every
            // blocking condition.
            showPanel();
        }
    }

    private void showPanel() {
        // Replays a controller event of type 2 through the normal handler instead of animating
        // directly, so every gate in onMainControllerVisibilityEvent applies.
        onMainControllerVisibilityEvent(new MainControllerVisibilityEvent(2));
    }

    @Subscribe
    public void onAudioOrVideoChangeEvent(FlagHolder flagHolder) {
        if (flagHolder.getEnabled()) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
    }

    @Subscribe
    public void onUpdateInteractInfoEvent(UpdateInteractInfoEvent updateInteractInfoEvent) {
        currentInteractInfo = updateInteractInfoEvent.getInteractInfo();
        // A null info hides the panel at once; a non-null info shows it only if the controller
        // last reported type 2.
        if (currentInteractInfo == null) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        } else {
            tryShowInteractPanel();
        }
    }

    private void tryShowInteractPanel() {
        if (controllerVisEventType == 2) {
            showPanel();
        }
    }

    private boolean inDisableShowScene() {
        // True if any one blocker holds: the user hid the panel, lock state, casting, either
        // picture-in-picture check, an audio definition, a state before playing, a foreign
        // overlay, or no interaction info.
        return !userVisible || mPlayerContext.getPlayerInfo().isLockState() || mPlayerContext.isCasting() || PipControllerUtils.isInPip(mPlayerContext)
                || PipControllerUtils.isInPip2(mPlayerContext) || DefinitionBean.isAudio(mPlayerContext.getCurrentDefinition()) || PlayerState
                .isBeforePlayingState(mPlayerContext.getPlayerInfo().getState()) || isNotJoinLotteryOverLayerShow() || currentInteractInfo == null;
    }

    private boolean isNotJoinLotteryOverLayerShow() {
        LayerType currentOverLayerType = mPlayerContext.getPlayerInfo().getCurrentOverLayerType();
        // True only when some overlay other than the join-lottery one is current; no overlay, or
        // the join-lottery overlay, gives false.
        return currentOverLayerType != null && currentOverLayerType != LayerType.OVERLAY_JOIN_LOTTERY;
    }

    @Override
    public void release() {
        // Releases the animation handler and stops event delivery before the base class releases
        // the rest.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }
}
