/*
 * Controls the cast root panel for the PORTRAIT_SW style. It has the same isShow latch as the
 * landscape panel, set by state 1 and cleared by state 11. The display check is stricter: it reads
 * casting from the DlnaPlayMgr singleton and also requires OneClickCastUtils to match this
 * player's video to the one being cast. The panel listens on both its own event bus and the
 * app-wide default EventBus, and unregisters from both on release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitSWDlnaRootPanel extends BasePanel {

    /**
     * Starts false, so the panel is hidden until a state-1 event arrives.
     */
    public boolean isShow;

    public PortraitSWDlnaRootPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        isShow = false;
        getEventBus().register(this);
        // With two registrations, an event posted on both buses is handled once per bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        return OperableScreenStatus.PORTRAIT_SW;
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // States other than 1 and 11 are ignored.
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
        updateView();
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        // Both buses are unregistered before the base release, so no later event reaches
        // updateView.
        EventBus.getDefault().unregister(this);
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
        // All four checks must pass. For example, while the device casts a different video, this
        // panel stays hidden even after state 1.
        if (isShow && curPlayerScreenStyleOperable() && DlnaPlayMgr.getInstance().isCasting() && OneClickCastUtils.isSameAsCastingVideo(mPlayerContext)) {
            show();
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
            hide();
        }
    }
}
