/*
 * Back button panel on the root layer: a click posts CloseHostEvent when KvConfig.scratchFlag is
 * set, then BackClickEvent, both on the global bus. Its visibility is recomputed by
 * refreshVisibility on screen-style, media-player-switch, picture-in-picture and
 * root-back-visibility events. That method hides the panel in PiP or while casting and otherwise
 * shows it only in small screen. Player state updates can show the panel but never hide it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.root_layer;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RootBackVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.config.flags.KvConfig;

import org.greenrobot.eventbus.Subscribe;

public class RootBackPanel extends BasePanel {

    public RootBackPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        // Subscriptions use the panel's own bus, while clicks post to the global bus.
        getEventBus().register(this);
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTools.logVerbose2("OFFLINE_PLAY", "SimpleControllerClickUnit: onClick ");

                // When the flag is set, CloseHostEvent always goes out before BackClickEvent.
                if (KvConfig.scratchFlag) {
                    mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
                }
                // 播放器组件回退事件
                mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onRootBackVisibilityEvent(RootBackVisibilityEvent event) {
        // A hide request takes effect at once, but a show request still goes through
        // refreshVisibility, so it cannot show the panel in PiP, while casting or outside small
        // screen.
        if (!event.isNeedShow()) {
            AppUIUtils.setVisibility(mPanelView, false);
            return;
        }
        refreshVisibility();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        refreshVisibility();
    }

    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        refreshVisibility();
    }

    @Subscribe
    public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent event) {
        refreshVisibility();
    }

    /**
     * With greenrobot EventBus, a higher priority gets this subscriber called before
     * lower-priority ones on the same posting thread.
     */
    @Subscribe(priority = 2)
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // In PiP or while casting this returns without touching visibility, so the panel keeps
        // whatever state it had.
        if (isInPip() || mPlayerContext.isCasting()) {
            return;
        }
        // When the hierarchy reports the root back layer as visible, the panel is shown whatever
        // the screen size.
        if (mPlayerContext.getPlayerHierarchy().isRootBackLayerVisible()) {
            AppUIUtils.setVisibility(mPanelView, true);
            return;
        }
        event.getPlayerState();
        // Despite the local name, this holds isSmallScreen; outside small screen the panel is left
        // as it was.
        final boolean landscape = mPlayerContext.getPlayerInfo().isSmallScreen();
        if (landscape) {
            AppUIUtils.setVisibility(mPanelView, true);
        }
    }

    @Override
    public void release() {
        // Unregisters before the base release runs, so no further events reach the panel.
        getEventBus().unregister(this);
        super.release();
    }

    private void refreshVisibility() {
        // PiP and casting take precedence over screen size.
        if (isInPip() || mPlayerContext.isCasting()) {
            AppUIUtils.setVisibility(mPanelView, false);
            return;
        }
        final boolean landscape = mPlayerContext.getPlayerInfo().isSmallScreen();
        // The panel ends up shown only in small screen and hidden in every other style.
        if (!isInPip() && landscape) {
            AppUIUtils.setVisibility(mPanelView, true);
        } else {
            AppUIUtils.setVisibility(mPanelView, false);
        }
    }

}
