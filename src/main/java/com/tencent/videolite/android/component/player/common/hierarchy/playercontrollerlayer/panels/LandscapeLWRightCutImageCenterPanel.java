/*
 * Right-center screenshot overlay of the landscape controller that mirrors main-controller
 * visibility events onto its view. Events change it only in the LANDSCAPE_LW style and while
 * enabled. Show and hide go through PlayerAnimUtils with a duration of 0, so the change completes
 * at once. The constructor subscribes to the player event bus and creates the animating handler. A
 * screen-style change hides the view, and release frees the handler and unsubscribes before the
 * base release. Every method checks PatchRedirectCenter for a redirector with its index and hands
 * the call over, skipping its own body, when one is found.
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
 * 播放器控制栏-全屏-右中部截图浮层
 */
public class LandscapeLWRightCutImageCenterPanel extends BaseMainControllerPanel {

    /**
     * Receives every event's visibility type and is shared with the translate calls; created in
     * the constructor, freed in release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWRightCutImageCenterPanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // If a redirector is returned, it performs construction and the subscription below is
        // never made.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7005, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7005, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // The refresh happens before the gate so that show status and the handler's type track
        // events even when nothing is drawn.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // For a show event, a null or already visible view ends the method early, and any hide
        // flag on the same event is then not examined.
        if (event.needShow()) {
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Passing 0 instead of mAnimTime makes the shown state immediate.
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, 0);
        }
        if (event.needHide()) {
            if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE) {
                return;
            }
            // Hidden immediately as well, through the same handler.
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, 0);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7005, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // The view is hidden on every style change, without animation.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7005, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The handler goes first, then the subscription, then the base panel state.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7005, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
