/*
 * Right-center overlay of the landscape controller that shows or hides its view in step with
 * main-controller visibility events. It handles them only in the LANDSCAPE_LW style and while
 * enabled. Unlike panels that use mAnimTime, it passes a duration of 0 to PlayerAnimUtils, so the
 * transitions finish without a timed animation. The constructor registers on the event bus and
 * builds the animating handler. A screen-style change hides the view, and release tears down the
 * handler and subscription before the base release. Each method defers to a redirector from
 * PatchRedirectCenter when one exists for its index.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放器控制栏-全屏-右中部浮层
 */
public class LandscapeLWRightCenterPanel extends BaseMainControllerPanel {

    /**
     * Tracks the latest visibility type and drives the in and out transitions; it is owned by this
     * panel and released in release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWRightCenterPanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // A non-null redirector replaces the constructor body, so registration and handler
        // creation are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7004, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7004, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // These two updates run ahead of the gate, so state stays current even when the panel
        // takes no visible action.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // A show event on a view that is missing or already visible returns from the method, so a
        // hide request in the same event is never reached.
        if (event.needShow()) {
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE)
                return;
            // Duration 0 here, so the view reaches its shown state without a timed slide.
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, 0);
        }
        if (event.needHide()) {
            if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE)
                return;
            // Also 0, so hiding is immediate.
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, 0);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7004, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // A style change always hides the view directly, whatever the new style.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7004, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Order is handler first, then bus unregistration, then base cleanup.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7004, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
