/*
 * Right-side pop layer of the landscape controller that slides its view in and out to follow
 * main-controller visibility events, timed by mAnimTime. Events change it only in the LANDSCAPE_LW
 * style and while enabled. The constructor registers the panel on the player event bus and creates
 * the animating handler that every transition uses. A screen-style change hides the view at once,
 * and release frees the handler and unsubscribes before the base class cleans up. Each method
 * first looks up a redirector in PatchRedirectCenter for its index and, if one exists, lets it
 * handle the call instead of the body.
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
 * 播放器控制栏-全屏-右部pop层
 */
public class LandscapeLWRightPanel extends BaseMainControllerPanel {

    /**
     * Shared by both translate calls and updated with each event's visibility type; lives from
     * construction until release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWRightPanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // With a redirector present, the panel is neither registered on the bus nor given a
        // handler here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7007, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7007, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Status and handler type are updated before the enable and style gate, so they stay
        // current for every event.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // A null or already visible view returns from the method. A hide flag on the same event is
        // then not reached.
        if (event.needShow()) {
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE)
                return;
            // The view slides in over mAnimTime.
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
        }
        if (event.needHide()) {
            if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE)
                return;
            // The view slides out over mAnimTime, and only if it was visible.
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7007, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Style changes hide the view without animation, whichever style is entered.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7007, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The handler is released before unregistering, and the base release runs last.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7007, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
