/*
 * Controls the cast root panel for the PORTRAIT_LW style, built on the main controller panel. Its
 * visibility depends only on whether the current screen style is operable and whether the player
 * context reports casting. Media-player switch events and screen-style changes both just re-run
 * that check. Unlike the other root panels, updateView only changes view visibility and never
 * calls show() or hide(). Only reset() calls hide().
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.BaseMainControllerPanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PortraitLWDlnaRootPanel extends BaseMainControllerPanel {

    public PortraitLWDlnaRootPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        getEventBus().register(this);
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.PORTRAIT_LW;
    }

    /**
     * This handler is delivered on the main thread. The screen-style handler below uses the bus's
     * default delivery thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        // Both branches end in updateView, so the player type in the event does not change the
        // result; the casting check decides it.
        if (event.mediaPlayerType == MediaPlayerSwitchEvent.MediaPlayerType.MEDIA_PLAYER) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        updateView();
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        // Reset forces the panel hidden whether or not casting is active, and it stays hidden
        // until the next event re-runs updateView.
        UIHelper.setViewVisibility(getPanelView(), View.GONE);
        hide();
        super.reset();
    }

    private void hidePanel() {
        updateView();
    }

    private void showPanel() {
        updateView();
    }

    private void updateView() {
        // For example, an operable style without casting gives GONE.
        if (curPlayerScreenStyleOperable() && mPlayerContext.isCasting()) {
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
        }
    }
}
