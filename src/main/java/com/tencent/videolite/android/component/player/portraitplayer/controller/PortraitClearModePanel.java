/*
 * Shows or hides this panel's view in response to events on the player's event bus:
 * picture-in-picture changes, screen style changes, entering or leaving portrait clear mode, and
 * long-press status changes. The constructor registers the panel on the bus, and release
 * unregisters it. Every method first asks PatchRedirectCenter for a redirector under its own
 * index. When one is returned, the call and its arguments are handed to it and the local body is
 * skipped. The PiP, screen-style and long-press handlers share the canShowPanel check, while the
 * clear-mode handlers decide from the event alone.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.BaseMainControllerPanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitClearModePanel extends BaseMainControllerPanel {
    public PortraitClearModePanel(@Nullable PlayerContext playerContext, int resId, @Nullable Layer parentLayer) {
        super(playerContext, resId, parentLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), parentLayer});
            return;
        }
        getEventBus().register(this);
    }

    @Subscribe
    public final void onPictureInPictureModeChangeEvent(@NotNull PictureInPictureModeChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // Entering PiP hides regardless of style. Leaving PiP shows the panel only when
        // canShowPanel passes for the current style, and otherwise leaves visibility unchanged, so
        // a panel hidden on entry stays hidden.
        if (event.isInPictureInPictureMode()) {
            hidePanel();
            return;
        }
        PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        if (canShowPanel(playerScreenStyle)) {
            showPanel();
        }
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(@NotNull PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // This handler judges the style carried by the event, and unlike the PiP and long-press
        // handlers it hides the view when the check fails.
        PlayerScreenStyle newPlayerScreenStyle = event.newPlayerScreenStyle;
        if (canShowPanel(newPlayerScreenStyle)) {
            showPanel();
        } else {
            hidePanel();
        }
    }

    @Subscribe
    public final void onExitPortraitClearModeEvent(@NotNull OnExitPortraitClearModeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Exit hides without checking screen style or PiP.
        hidePanel();
    }

    @Subscribe
    public final void onEnterPortraitClearModeEvent(@NotNull OnEnterPortraitClearModeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Only the IDLE clear mode shows the panel, and it does so without consulting
        // canShowPanel; any other mode hides it.
        if (event.getMode() == PortraitClearMode.IDLE) {
            showPanel();
        } else {
            hidePanel();
        }
    }

    @Subscribe
    public final void onLongPressStatusChangeEvent(@NotNull LongPressModeChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // While a long press is active the view is set to 8 (View.GONE) through UIHelper rather
        // than hidePanel, so this hide does not pass through hidePanel's redirector. Once the
        // press ends, the panel reappears only if canShowPanel passes.
        if (PortraitLongPressStatus.isLongPressIng(event.getPortraitLongPressStatus())) {
            UIHelper.setViewVisibility(mPanelView, 8);
            return;
        }
        PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        if (canShowPanel(playerScreenStyle)) {
            showPanel();
        }
    }

    private final boolean canShowPanel(PlayerScreenStyle playerScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 7);
        if (redirector != null) {
            // The returned object is cast and unboxed, so a null from the redirector would throw
            // NullPointerException.
            return (Boolean) redirector.redirect((short) 7, this, playerScreenStyle);
        }
        // True only for PORTRAIT_LW style, with the activity not in PiP and clear mode on in
        // player info. For example, PORTRAIT_LW outside PiP with clear mode off gives false, and
        // any style while in PiP gives false.
        if (!(playerScreenStyle != PlayerScreenStyle.PORTRAIT_LW || PipControllerUtils.isInPip(mPlayerContext.getActivity())) && getPlayerInfo().isPortraitClearMode()) {
            return true;
        }
        return false;
    }

    private final void showPanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        } else {
            // 0 is View.VISIBLE.
            mPanelView.setVisibility(0);
        }
    }

    private final void hidePanel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        } else {
            // 8 is View.GONE, so the hidden panel takes no layout space.
            mPanelView.setVisibility(8);
        }
    }

    @Override
    @NotNull
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 11);
        if (redirector != null) {
            return (BasePanel.OperableScreenStatus) redirector.redirect((short) 11, this);
        }
        // Declares PORTRAIT_LW as the screen status in which this panel is operable.
        return BasePanel.OperableScreenStatus.PORTRAIT_LW;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7855, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.release();
        // Unregistering stops the bus from delivering further events to this released panel.
        getEventBus().unregister(this);
    }
}
