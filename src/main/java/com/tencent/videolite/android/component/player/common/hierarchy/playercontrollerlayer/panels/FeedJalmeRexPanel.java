/*
 * A main controller panel that declares small portrait as its operable style. It fades itself in
 * and out on MainControllerVisibilityEvent through a ControllerAnimatingHandler, and it hides at
 * once on any screen-style change. The panel subscribes only on the player's event bus. The
 * constructor creates the handler, and release frees it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主控制层的面板
 */
public class FeedJalmeRexPanel extends BaseMainControllerPanel {
    /**
     * Receives the visibility type from every event and is passed to alphaIn and alphaOut, so both
     * animations share it.
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public FeedJalmeRexPanel(PlayerContext playerContext, int resId, Layer parentLayer) {
        super(playerContext, resId, parentLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6998, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), parentLayer});
            return;
        }
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(playerContext);
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6998, (short) 5);
        if (redirector != null) {
            return (BasePanel.OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        // Declares PORTRAIT_SW as the operable style. The visibility handler checks
        // curPlayerScreenStyleOperable before it animates.
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6998, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // The show status and the handler's visibility type are updated even when no animation
        // follows.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (curPlayerScreenStyleOperable() && super.mEnable) {
            if (event.needShow()) {
                // An already visible or missing view returns at once. That return also skips the
                // hide check below for the same event.
                if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                    return;
                }
                PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
            }
            if (event.needHide()) {
                // Fading out starts only from a visible view, so repeated hide events do not
                // restart the animation.
                if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE) {
                    return;
                }
                PlayerAnimUtils.alphaOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6998, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Every style change hides the panel without animation and records INVISIBLE as the
        // player's status-out.
        AppUIUtils.setVisibility(mPanelView, false);
        mPlayerContext.getPlayerInfo().setStatusOut(View.INVISIBLE);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6998, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The animation handler is released before the panel unregisters and before the base
        // release runs.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);

        super.release();
    }
}
