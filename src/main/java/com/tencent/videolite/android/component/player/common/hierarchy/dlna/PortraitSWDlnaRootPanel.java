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

import x.d.a.a_2;
import x.d.a.j_2;

public class PortraitSWDlnaRootPanel extends BasePanel {

    public boolean isShow;

    public PortraitSWDlnaRootPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        isShow = false;
        getEventBus().v(this);
        // The panel is passed to both getEventBus().v and a_2.f().v, and release() calls A(this)
        // on both.
        a_2.f().v(this);
    }

    @Override
    public OperableScreenStatus defOperablePlayerScreenStyle() {
        return OperableScreenStatus.PORTRAIT_SW;
    }

    @j_2
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        // Only states 1 and 11 change isShow. Other states leave the panel as it is.
        switch (state) {
            case 1:
                showPanel();
                break;
            case 11:
                hidePanel();
                break;
        }
    }

    @j_2
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        updateView();
    }

    @Override
    public void release() {
        getEventBus().A(this);
        a_2.f().A(this);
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
        // Casting is read from DlnaPlayMgr, not mPlayerContext. It also requires
        // OneClickCastUtils.isSameAsCastingVideo for this player, so other players stay hidden
        // while casting.
        if (isShow && curPlayerScreenStyleOperable() && DlnaPlayMgr.getInstance().isCasting() && OneClickCastUtils.isSameAsCastingVideo(mPlayerContext)) {
            show();
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
            hide();
        }
    }
}
