/*
 * Keeps player state in step with two TV panel visibility events, the program panel and the
 * channel panel. Each handler stores the shown flag in the player info and in the static
 * TvPanelState.isTvPanelShowing. When a panel is shown, it also posts events on the player's
 * global bus that enable the controller layer and set controller visibility. Both handlers write
 * the same static flag, so whichever event arrives last decides its value.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelProgramVisibleChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelVisibleChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.tvplayer.panel.state.TvPanelState;

import org.greenrobot.eventbus.Subscribe;

public class TVChannelProgramMgr extends BaseEventMgr {
    public TVChannelProgramMgr(PlayerContext playerContext) {
        super(playerContext);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7448, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext);
        }
    }

    /**
     * Priority 100 lets this handler run ahead of lower-priority subscribers of the same event in
     * the same thread mode, so they already see the updated flags.
     */
    @Subscribe(priority = 100)
    public void onTvChannelProgramVisibleChange(TvChannelProgramVisibleChangeEvent tvChannelProgramVisibleChangeEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7448, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, tvChannelProgramVisibleChangeEvent);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        // Only the program-mode flag is set here; the channel-mode flag is left as it was.
        playerContext.getPlayerInfo().setEnterTvProgramMode(tvChannelProgramVisibleChangeEvent.isShow());
        TvPanelState.isTvPanelShowing = tvChannelProgramVisibleChangeEvent.isShow();
        // Hiding only clears the flags; no controller events are posted, so the controller keeps
        // whatever state it had.
        if (tvChannelProgramVisibleChangeEvent.isShow()) {
            playerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            playerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        }
    }

    @Subscribe(priority = 100)
    public void onTvChannelVisibleChangeEvent(TvChannelVisibleChangeEvent tvChannelVisibleChangeEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7448, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, tvChannelVisibleChangeEvent);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        // Mirrors the program handler, but sets the channel-mode flag instead; the same static
        // panel flag is overwritten by both handlers.
        playerContext.getPlayerInfo().setEnterTvChannelMode(tvChannelVisibleChangeEvent.isShow());
        TvPanelState.isTvPanelShowing = tvChannelVisibleChangeEvent.isShow();
        if (tvChannelVisibleChangeEvent.isShow()) {
            playerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            playerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        }
    }
}
