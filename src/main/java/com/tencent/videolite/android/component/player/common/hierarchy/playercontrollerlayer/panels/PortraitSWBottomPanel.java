/*
 * Bottom control bar that works only in the PORTRAIT_SW screen style and reacts to events on the
 * player event bus by fading or sliding its view in and out. Main-controller visibility events
 * drive ordinary fade-in and fade-out. While audio-only playback runs on the detail page, the bar
 * is instead forced in with a slide-down plus fade and that event never hides it. Screen-style
 * changes reset it to hidden, and a round-radius event picks one of two bar heights. Every
 * animation shares one ControllerAnimatingHandler, which release() frees before unregistering from
 * the bus.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import org.greenrobot.eventbus.Subscribe;

public class PortraitSWBottomPanel extends BaseMainControllerPanel {
    /**
     * Same view as the panel root, cast to ViewGroup so its layout height can be changed by the
     * round-radius handler.
     */
    public ViewGroup llBottom;

    /**
     * Passed to every animation below and told the current visibility type on each controller
     * visibility event.
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public PortraitSWBottomPanel(PlayerContext pc, int viewStubLayoutIdRes, Layer layer) {
        super(pc, viewStubLayoutIdRes, layer);
        // Every method first asks PatchRedirectCenter for a redirector keyed by class id 7022 and
        // a per-method index; when one is returned, the call and its arguments go to it and the
        // rest of the body is skipped, so here none of the fields get assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, pc, Integer.valueOf(viewStubLayoutIdRes), layer});
            return;
        }
        // Registration makes the @Subscribe methods below receive bus events; release() undoes it.
        getEventBus().register(this);
        llBottom = (ViewGroup) getPanelView();
        mControllerAnimatingHandler = new ControllerAnimatingHandler(pc);
    }

    /**
     * Returns PORTRAIT_SW as the screen style this panel operates in; the handlers compare against
     * it through curPlayerScreenStyleOperable().
     */
    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 7);
        if (redirector != null) {
            return (BasePanel.OperableScreenStatus) redirector.redirect((short) 7, this);
        }
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Status and animation type are updated before the enable check, so they stay current even
        // when the event is otherwise ignored.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // Audio-only case needs all four conditions: audio playing, detail page, video info
        // present and the current definition equal to DefinitionBean.AUDIO. The bar is then
        // brought in if not showing, and needShow/needHide are ignored, so it stays up.
        if (mPlayerContext.getPlayerInfo().isAudioPlaying() && isDetail()
                && mPlayerContext.getVideoInfo() != null
                && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())) {
            if (!isShowing()) {
                // Slide-down and fade run together on the same view and handler.
                PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
                PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
            }

        } else {
            if (event.needShow()) {
                // If one event asks both to show and hide while the view is already visible, this
                // return also skips the hide branch below.
                if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                    return;
                }
                PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
            }
            if (event.needHide()) {
                // Only a visible view is faded out, so repeated hide events do not restart the
                // animation.
                if (mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
                    PlayerAnimUtils.alphaOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
                }
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Any style change hides the view at once without animation, then lets
        // updateShowStatusByAudio() re-evaluate from the audio state.
        AppUIUtils.setVisibility(mPanelView, false);
        updateShowStatusByAudio();
    }

    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // A positive radius gives a 46dp bar and zero or negative gives 58dp, e.g. radius 8 →
        // dip2px(46).
        if (event.getRadius() > 0) {
            UIHelper.setLayoutSize(llBottom, -100, AppUtils.dip2px(46.0F));
        } else {
            UIHelper.setLayoutSize(llBottom, -100, AppUtils.dip2px(58.0F));
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // Re-checks the audio-only detail condition on each player state update, so the bar
        // appears when audio playback starts without waiting for a controller visibility event;
        // this path only shows, never hides.
        if (isDetail()) {
            if (mPlayerContext.getPlayerInfo().isAudioPlaying() && mPlayerContext.getVideoInfo() != null
                    && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())
                    && curPlayerScreenStyleOperable()) {
                if (!isShowing()) {
                    PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
                    PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
                }
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7022, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Handler is released first, then the bus is unregistered so no further events reach this
        // instance, then the base panel is released.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }
}
