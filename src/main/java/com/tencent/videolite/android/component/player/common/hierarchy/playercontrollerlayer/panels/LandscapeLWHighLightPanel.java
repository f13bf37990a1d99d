/*
 * Highlight overlay panel of the player controller that follows main-controller visibility events
 * from the player event bus and slides its view in or out to match. It acts only while the current
 * screen style is the LANDSCAPE_LW style it declares and the panel is enabled. The constructor
 * registers the panel on the bus and creates the animating handler, and release undoes both before
 * the base class cleans up. A screen-style change hides the view at once. Each method first asks
 * PatchRedirectCenter for a redirector keyed by this class's number and the method's index; if one
 * is returned, the call goes there and the body below is skipped.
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
 * 高光浮层
 */
public class LandscapeLWHighLightPanel extends BaseMainControllerPanel {

    /**
     * The same handler is passed to every PlayerAnimUtils call and receives each event's
     * visibility type. It is created in the constructor and released in release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWHighLightPanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // When a redirector takes over construction, neither bus registration nor handler creation
        // happens here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7003, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7003, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Show status and the handler's visibility type are refreshed before the enable gate, so
        // they follow every event even while the panel ignores it.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        // Outside the style from defOperablePlayerScreenStyle, or while disabled, the view is left
        // exactly as it is.
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        if (event.needShow()) {
            // If the view is not inflated or is already visible, there is nothing to animate. This
            // return leaves the whole handler, so the hide check below is skipped as well.
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
        }
        if (event.needHide()) {
            // Hiding starts only from a visible view.
            if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE) {
                return;
            }
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7003, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Any style change hides the view without animation. It comes back only on a later show
        // event.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7003, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The handler is released and the bus subscription dropped before the base release runs.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7003, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
