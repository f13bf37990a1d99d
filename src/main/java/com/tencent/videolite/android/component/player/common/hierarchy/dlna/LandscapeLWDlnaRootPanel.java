/*
 * Controls the cast root panel for the LANDSCAPE_LW screen style. State 1 sets an isShow latch and
 * state 11 clears it. updateView then shows the panel only when the latch is set, the current
 * screen style is operable and the player context reports casting. Screen-style changes re-run
 * updateView without touching the latch. Events come from the panel's own event bus.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * DLNA，横屏全屏根容器
 */
public class LandscapeLWDlnaRootPanel extends BasePanel {

    /**
     * The latch starts false, so the panel stays hidden until a state-1 event arrives, even if
     * casting is already under way.
     */
    public boolean isShow;

    public LandscapeLWDlnaRootPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        isShow = false;
        getEventBus().register(this);
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        return OperableScreenStatus.LANDSCAPE_LW;
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // All states other than 1 and 11 are ignored and leave the latch as it is.
        switch (state) {
            case 1:
                showPanel();
                break;
            case 11:
                hidePanel();
                break;
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Because isShow is kept, switching back to the operable style restores the panel if
        // casting is still active.
        updateView();
    }

    @Override
    public void release() {
        // Unregistering before the base release stops later events from reaching updateView after
        // the panel has been released.
        getEventBus().unregister(this);
        super.release();
    }

    private void hidePanel() {
        isShow = false;
        updateView();
    }

    private void showPanel() {
        isShow = true;
        updateView();
    }

    private void updateView() {
        // All three checks must pass. For example, isShow true while not casting gives GONE plus
        // hide().
        if (isShow && curPlayerScreenStyleOperable() && mPlayerContext.isCasting()) {
            show();
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
            hide();
        }
    }
}
