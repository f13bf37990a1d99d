/*
 * Shows and hides the feed player's bottom progress strip in response to event-bus events. The
 * strip hides on reset and when the main controller shows. It shows when the main controller
 * hides, on any screen style change, and when a video is prepared in small screen. Each show and
 * hide goes through the base panel and also sets the panel view's visibility directly. The
 * constructor registers on the event bus and release unregisters.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

/**
 * 可播列表播放器进度条Panel
 */
public class FeedBottomProgressPanel extends BasePanel {

    /**
     * Registers at construction, so events reach the panel before any explicit show.
     */
    public FeedBottomProgressPanel(PlayerContext mPlayerContext, int mPanelId, Layer mParent) {
        super(mPlayerContext, mPanelId, mParent);
        getEventBus().register(this);
    }

    @Override
    public void reset() {
        super.reset();
        // 播放器reset时进度条是隐藏状态
        hide();
    }

    @Override
    public void show() {
        super.show();
        AppUIUtils.setVisibility(mPanelView, true);
    }

    @Override
    public void hide() {
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        // Unregisters before the base release, so no subscriber method runs on a released panel.
        getEventBus().unregister(this);
        super.release();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // The strip and the main controller take turns: the controller showing hides the strip,
        // and the controller hiding shows it. The two checks are independent, so an event where
        // both are true ends with the strip shown.
        if (event.needShow()) {
            hide();
        }
        if (event.needHide()) {
            show();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Shows the strip whatever the new style is.
        show();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            // On prepare the strip is shown only in small screen; in other sizes its visibility is
            // left as it was.
            if(getPlayerInfo().isSmallScreen()) {
                show();
            }
        }
    }
}
