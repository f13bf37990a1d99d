/*
 * Shows a casting panel in the landscape style while a cast is active. Cast state 1 sets isShow
 * and state 11 clears it. Both cast and screen-style events lead into updateView, which shows the
 * panel only when isShow holds and the current style is landscape. The bottom layout inside it is
 * made visible only for a video with a non-empty vid that is not a portrait stream.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.live.comment.portrait.PortraitLiveLayoutUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播投屏时，横屏下的投屏面板
 */
public class PortraitLiveLWDlnaPanel extends BasePanel {

    // 投屏状态下，面板是否显示
    public boolean isShow;

    /**
     * The constructor registers on the event bus, and release() must unregister it.
     */
    public PortraitLiveLWDlnaPanel(PlayerContext playerContext, int viewStubResId, Layer layer) {
        super(playerContext, viewStubResId, layer);
        isShow = false;
        getEventBus().register(this);
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Re-evaluates with the existing isShow, so rotating to landscape mid-cast shows the panel
        // and rotating away hides it.
        updateView();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        switch (event.getState()) {
            case 1:
                showPanel();
                break;
            case 11:
                hidePanel();
                break;

            default:
                break;
        }
    }

    private void hidePanel() {
        isShow = false;
        updateView();
    }

    private void showPanel() {
        isShow = true;
        updateView();
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.LANDSCAPE_LW;
    }

    private void updateView() {
        if (isShow && curPlayerScreenStyleOperable()) {
            // 投屏状态且横屏，弹出投屏面板
            show();
            // The bottom layout is re-checked on every show, so it follows the vid and stream type
            // current at that moment.
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
            updateBottomLayoutVisibility();
        } else {
            // 隐藏
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
            hide();
        }
    }

    /**
     * 更新底部布局是否显示
     * 有 vid 且不是竖屏流时展示
     */
    private void updateBottomLayoutVisibility() {
        View bottomLayout = mPanelView.findViewById(R.id.bottom_layout);
        if (needShowBottomLayout()) {
            UIHelper.setViewVisibility(bottomLayout, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bottom layout's space in the panel.
            UIHelper.setViewVisibility(bottomLayout, View.INVISIBLE);
        }
    }

    /**
     * For example, an empty or null vid gives false, and a non-empty vid on a portrait stream also
     * gives false.
     */
    private boolean needShowBottomLayout() {
        return (mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getVid())) && !PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext);
    }

}
