/*
 * Controls the bottom panel of the portrait small-window live player while casting, driven by
 * event bus subscribers. Screen-style and cast-state events show or hide the whole panel view.
 * Main-controller visibility events fade only the left container through updateVisible, using one
 * shared ControllerAnimatingHandler. isClearMode, set through changeClearScreenMode, stops those
 * fades, and needHidePanel, set by a hide event, blocks them until reset(). The constructor
 * registers on the bus and release() unregisters.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.BaseMainControllerPanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.HidePortraitLiveSwBottomEvent;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;

import app.live.comment.portrait.PortraitLiveLayoutUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播投屏时，竖屏下的底部
 */
public class PortraitLiveDlnaSWBottomPanel extends BaseMainControllerPanel {

    public ControllerAnimatingHandler mControllerAnimatingHandler;
    // 左侧view
    public View mLeftContainer;

    // 是否是清屏模式
    public boolean isClearMode;
    // 当有一些打断事件触发后，不再支持点击屏幕弹出底部面板
    public boolean needHidePanel;

    /**
     * If the layout lacks the left_container id, mLeftContainer is null and is treated as hidden
     * by the visibility checks.
     */
    public PortraitLiveDlnaSWBottomPanel(PlayerContext playerContext, int viewStubResId, Layer layer) {
        super(playerContext, viewStubResId, layer);
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(playerContext);
        mLeftContainer = mPanelView.findViewById(R.id.left_container);
    }

    /**
     * For a portrait stream the left container is kept on screen, so updateVisible never fades it
     * out.
     */
    private boolean needShowLeftAlways() {
        return PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext);
    }

    @Override
    public void updateShowStatus() {
        // Status is recorded only in the portrait small-window style, and showing means the left
        // container is visible, not the whole panel.
        if (curPlayerScreenStyleOperable()) {
            mIsShowing = mLeftContainer != null && mLeftContainer.getVisibility() == View.VISIBLE;
            if (mIsShowing) {
                mPlayerContext.getPlayerInfo().setStatusIn(4);
            } else {
                mPlayerContext.getPlayerInfo().setStatusOut(4);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the flag after the base reset lets controller events show the panel again.
        needHidePanel = false;
    }

    @Override
    public void release() {
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Landscape hides the panel, while other styles show it only for a portrait stream and
        // otherwise leave it as it is.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            AppUIUtils.setVisibility(mPanelView, false);
        } else if (PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
            // 如果是竖屏流，即使是竖屏投屏，也是需要展示底部交互的
            AppUIUtils.setVisibility(mPanelView, true);
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // State 1 hides the panel unless the stream is portrait, state 11 shows it, and other
        // states are ignored.
        switch (event.getState()) {
            case 1:
                if (!PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
                    AppUIUtils.setVisibility(mPanelView, false);
                }
                break;
            case 11:
                AppUIUtils.setVisibility(mPanelView, true);
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Clear mode drops the event before the status or the handler's visibility type is
        // updated.
        if (isClearMode) {
            return;
        }
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (curPlayerScreenStyleOperable() && mEnable) {
            updateVisible(event.needShow(), event.needHide());
        }
    }

    private void updateVisible(boolean needShow, boolean needHide) {
        // While casting, only the cast and screen-style handlers change visibility.
        if (mPlayerContext == null || mPlayerContext.isCasting()) {
            return;
        }
        if (needHidePanel) {
            return;
        }
        AppUIUtils.setVisibility(mPanelView, true);
        // During an ongoing live broadcast the left container is hidden at once, without
        // animation, whatever the flags say.
        if (PortraitLiveLayoutUtils.isLiveStatusOngoing(mPlayerContext)) {
            // 正在直播
            AppUIUtils.setVisibility(mLeftContainer, false);
            return;
        }

        if (needShow) {
            // A null or already visible container returns here, which also skips the needHide
            // branch; for example, needShow and needHide both true with the container visible does
            // nothing.
            if (mLeftContainer == null || mLeftContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            PlayerAnimUtils.alphaIn(mLeftContainer, mControllerAnimatingHandler, mAnimTime);
        }
        if (needHide) {
            if (needShowLeftAlways()) {
                return;
            }
            if (mLeftContainer != null && mLeftContainer.getVisibility() == View.VISIBLE) {
                PlayerAnimUtils.alphaOut(mLeftContainer, mControllerAnimatingHandler, mAnimTime);
            }
        }
    }

    /**
     * 清屏后，不再更新底部的显隐了
     */
    public void changeClearScreenMode(boolean isClearMode) {
        this.isClearMode = isClearMode;
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    /**
     * 当有一些打断事件触发时，不再支持点击屏幕弹出底部面板
     */
    @Subscribe
    public void onHidePortraitLiveSwBottomEvent(HidePortraitLiveSwBottomEvent event) {
        // Hides the panel at once, and the flag stays set until reset().
        needHidePanel = true;
        AppUIUtils.setVisibility(mPanelView, false);
    }
}
