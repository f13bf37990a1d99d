/*
 * Title bar for the PORTRAIT_SW screen style, driven by player bus events through its own
 * showPanel()/hidePanel(), which fade the panel and also show or hide each unit it holds.
 * Audio-only playback on the detail page keeps it shown. Otherwise, outside the detail page
 * environment, a per-video config flag can suppress it, and main-controller events toggle it. Its
 * height follows the page environment: 44dp on detail and 72dp in feed. Style changes hide it
 * instantly and set the player's status-out value to INVISIBLE.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标题栏
 */
public class PortraitSWTitlePanel extends BaseMainControllerPanel {

    /**
     * Shared by showPanel() and hidePanel() for their fades and updated with each visibility event
     * type.
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    /**
     * Child view resized when the page environment changes.
     */
    public View titleView;

    public PortraitSWTitlePanel(PlayerContext pc, int viewStubLayoutIdRes, Layer layer) {
        super(pc, viewStubLayoutIdRes, layer);
        // Redirected under class id 7022's sibling id 7023; a non-null redirector takes the call
        // and the body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, pc, Integer.valueOf(viewStubLayoutIdRes), layer});
            return;
        }
        // mPanelView must already exist when the base constructor returns, since findViewById is
        // called on it directly.
        titleView = mPanelView.findViewById(R.id.portrait_sw_title_view);
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(pc);
    }

    /**
     * Returns PORTRAIT_SW as the style in which the handlers act.
     */
    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 9);
        if (redirector != null) {
            return (BasePanel.OperableScreenStatus) redirector.redirect((short) 9, this);
        }
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Status and animation type are refreshed before the style and enable check so they stay
        // current even when nothing is animated.
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        // Audio-only detail playback: show if not already showing, ignoring the event's show and
        // hide flags.
        if (mPlayerContext.getPlayerInfo().isAudioPlaying() && isDetail()
                && mPlayerContext.getVideoInfo() != null
                && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())) {
            if (!isShowing()) {
                showPanel();
            }

        } else {
            // Outside the Detail environment, a video whose config has "not_show_small_title" true
            // is hidden and the method returns before needShow is read, so show events cannot
            // bring the title back there; in Detail the flag is ignored.
            if (mPlayerContext.getVideoInfo() != null
                    && mPlayerContext.getPlayerInfo().getSmoothPageEnvType() != SmoothPageEnvType.Detail
                    && mPlayerContext
                    .getVideoInfo()
                    .getConfig()
                    .getBoolean("not_show_small_title")) {
                hidePanel();
                return;
            }
            // showPanel() and hidePanel() check visibility themselves, so repeated events are
            // no-ops; with both flags set, the panel is shown and then hidden.
            if (event.needShow()) {
                showPanel();
            }
            if (event.needHide()) {
               hidePanel();
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Hides without animation and records View.INVISIBLE as the player's status-out value
        // before re-evaluating from audio state.
        AppUIUtils.setVisibility(mPanelView, false);
        mPlayerContext.getPlayerInfo().setStatusOut(View.INVISIBLE);
        updateShowStatusByAudio();
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Only Detail (44dp) and Feed (72dp) change the height; any other environment type leaves
        // the current height in place.
        SmoothPageEnvType type = event.newSmoothPageEnvType;
        if (type == SmoothPageEnvType.Detail) {
            UIHelper.setLayoutSize(titleView, -100, AppUIUtils.dip2px(44.0F));
        } else if (type == SmoothPageEnvType.Feed) {
            UIHelper.setLayoutSize(titleView, -100, AppUIUtils.dip2px(72.0F));
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // Same audio-only check as the visibility handler, run on each state update; it can only
        // show the panel.
        if (isDetail()) {
            if (mPlayerContext.getPlayerInfo().isAudioPlaying() && mPlayerContext.getVideoInfo() != null
                    && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())
                    && curPlayerScreenStyleOperable()) {
                if (!isShowing()) {
                    showPanel();
                }
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Handler released, then bus unregistered so no later events reach this instance, then
        // base release.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    /**
     * Acts only when the view exists and is not visible: fades it in and calls show() on each unit
     * in mUnits. An already visible panel returns without touching its units.
     */
    public void showPanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (mPanelView != null && mPanelView.getVisibility() != View.VISIBLE) {
            PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
            for (BaseUnit unit : mUnits) {
                unit.show();
            }
        }
    }

    /**
     * Mirror of showPanel(): only a visible view is faded out, and then each unit is hidden.
     */
    public void hidePanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7023, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (mPanelView != null && mPanelView.getVisibility() == View.VISIBLE) {
            PlayerAnimUtils.alphaOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
            for (BaseUnit unit : mUnits) {
                unit.hide();
            }
        }
    }
}
