/*
 * Top title bar of the landscape controller that slides in from above on main-controller show
 * events and out on hide events, showing or hiding its child units with it. In the LANDSCAPE_LW
 * style, while enabled, audio playback on the detail page with video info and AUDIO definition
 * overrides the events and keeps the bar shown. The constructor registers on the player event bus
 * and creates the animating handler. A screen-style change hides the view, stores an out status in
 * player info and re-evaluates display for audio. Each method hands its call to a
 * PatchRedirectCenter redirector when one exists for its index.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频顶部标题栏
 */
public class LandscapeLWTitlePanel extends BaseMainControllerPanel {

    /**
     * Receives every visibility type and drives the translateUp transitions; released in
     * release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWTitlePanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // A returned redirector performs construction, so neither the subscription nor the handler
        // is set up below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7008, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Integer.valueOf(id), layer});
            return;
        }
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(context);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7008, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Status and handler type are refreshed before any gate, so they follow every event.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // 详情页音频播放时标题栏保持显示
        if (mPlayerContext.getPlayerInfo().isAudioPlaying() && isDetail()
                && mPlayerContext.getVideoInfo() != null && DefinitionBean.AUDIO
                .equals(mPlayerContext.getCurrentDefinition())) {
            // isShowing() decides here instead of the view's visibility. While the audio condition
            // holds, a hide event is never applied.
            if (!isShowing()) {
                PlayerAnimUtils.translateUpIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
                // The panel's units are shown along with it, so they match the panel's state.
                for (BaseUnit unit : mUnits) {
                    unit.show();
                }
            }
        } else {
            if (event.needShow()) {
                // A null or visible view returns from the method, so a hide flag on the same event
                // is not reached.
                if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE)
                    return;
                PlayerAnimUtils.translateUpIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
                // Each unit is shown after the slide-in starts.
                for (BaseUnit unit : mUnits) {
                    unit.show();
                }
            }
            if (event.needHide()) {
                if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE)
                    return;
                PlayerAnimUtils.translateUpOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
                for (BaseUnit unit : mUnits) {
                    // Each unit is hidden along with the panel.
                    unit.hide();
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7008, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // The view is hidden first, so the audio re-check below starts from a hidden bar.
        AppUIUtils.setVisibility(mPanelView, false);
        // The value 4 is stored as the out status in player info before updateShowStatusByAudio
        // reads the state.
        mPlayerContext.getPlayerInfo().setStatusOut(4);
        updateShowStatusByAudio();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7008, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The handler is released, then the subscription is dropped, then the base cleanup runs.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7008, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
