/*
 * Right-side multi-video panel of the landscape controller that shows or hides its view on
 * main-controller visibility events. Unlike the sibling panels, it sets visibility directly
 * instead of animating. It acts only in the LANDSCAPE_LW style and while enabled, and it stays
 * hidden whenever the player's current overlay layer is the join-lottery overlay. The constructor
 * subscribes to the player event bus and creates a ControllerAnimatingHandler, which here only
 * records visibility types. A screen-style change hides the view, and release frees the handler
 * and unsubscribes before the base release. Each method defers to a PatchRedirectCenter redirector
 * when one exists for its index.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放器控制栏-全屏-右侧多视频浮层
 */
public class LandscapeLWRightMultiVideoPanel extends BaseMainControllerPanel {

    /**
     * Receives each event's visibility type; no animation in this class goes through it, but it is
     * still released in release().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWRightMultiVideoPanel(PlayerContext context, int id, Layer layer) {
        super(context, id, layer);
        // A redirector, when present, replaces construction, and the registration below is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7006, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7006, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // These run before every gate, so status and the handler's type follow each event even
        // when the view stays unchanged.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // 抽奖浮层显示时隐藏
        if (mPlayerContext.getPlayerInfo().getCurrentOverLayerType() == LayerType.OVERLAY_JOIN_LOTTERY) {
            // The view is set to GONE, and the return skips the show and hide steps. As a result,
            // no event can bring the panel back while that overlay is current.
            UIHelper.setViewVisibility(mPanelView, View.GONE);
            return;
        }
        if (event.needShow()) {
            // An already visible view returns here, and because the return exits the method, the
            // hide check below is not reached for this event.
            if (mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            // The view appears at once, with no slide.
            AppUIUtils.setVisibility(mPanelView, true);
        }
        if (event.needHide()) {
            if (mPanelView.getVisibility() != View.VISIBLE) {
                return;
            }
            // The view is hidden at once, with no slide.
            AppUIUtils.setVisibility(mPanelView, false);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7006, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // A style change always hides the view. Only a later show event outside the lottery
        // overlay shows it again.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7006, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The handler is released first, then the bus subscription, then base cleanup.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7006, (short) 5);
        if (redirector != null) {
            return (OperableScreenStatus) redirector.redirect((short) 5, this);
        }
        return OperableScreenStatus.LANDSCAPE_LW;
    }
}
