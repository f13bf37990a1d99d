/*
 * Panel in PORTRAIT_SW that shows related live-match notices for the current video, using the
 * video's detail match info. Two remote-config switches read at construction, each defaulting to
 * 1, gate the notices and the score board. The score board is requested once by posting a
 * DetailMatchScorePopShowEvent on the default EventBus. Main-controller events show the panel with
 * fresh data unless casting; the start of casting or a style change hides it. It has no patch
 * redirection and overrides updateShowStatus() to do nothing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.DetailMatchScorePopShowEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.common.ui.panelview.RelatedLiveNoticeView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailMatchInfo;

import app.config.flags.RemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 赛事直播通知面板
 */
public class RelatedLiveNoticePanel extends BaseMainControllerPanel {

    /**
     * Passed to the fade animations in showPanel() and hidePanel().
     */
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    // 关联直播
    public int toggle4LiveFromCloud;
    // 比分板
    public int toggle4ScoreFromCloud;
    // 比分板visibility
    public boolean isShowGameStateView = false;

    public RelatedLiveNoticePanel(PlayerContext pc, int viewStubLayoutIdRes, Layer layer) {
        super(pc, viewStubLayoutIdRes, layer);
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(pc);
        // Both switches are read once here, so a later remote-config change is not seen by this
        // instance; a value of 0 turns the feature off.
        toggle4LiveFromCloud = RemoteConfig.getInt("page_videoplay_long_switch",
                "live_match_circle_show", 1);
        toggle4ScoreFromCloud = RemoteConfig.getInt("page_videoplay_long_switch",
                "score_board_show", 1);
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.PORTRAIT_SW;
    }

    /**
     * Empty override, so calls to updateShowStatus() do nothing for this panel.
     */
    @Override
    public void updateShowStatus() {

    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // With no context or video the panel hides before the score request, so no score event is
        // posted in that case.
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            hidePanel();
            return;
        }
        // The score request runs on every event that has video info, before the live toggle is
        // checked, so the score board does not depend on the live switch.
        showGameStateView();
        if (toggle4LiveFromCloud == 0) {
            hidePanel();
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        VideoDetailMatchInfo detailMatchInfo = videoInfo.getDetailMatchInfo();
        // At least one entry in liveInfos is needed; null or empty match info hides the panel.
        if (detailMatchInfo == null || detailMatchInfo.liveInfos == null || detailMatchInfo.liveInfos.size() == 0) {
            hidePanel();
            return;
        }
        if (event.needShow()) {
            // Data is set from the cid, tabId and liveInfos just before showing, and only when the
            // view is not already visible.
            if (mPanelView.getVisibility() != View.VISIBLE) {
                if (!mPlayerContext.isCasting()) { // 投屏模式下不能显示
                    ((RelatedLiveNoticeView) mPanelView)
                            .setData(videoInfo.getCid(), detailMatchInfo.tabId, detailMatchInfo.liveInfos);
                    showPanel();
                }
            }
        }
        // Hiding applies whether or not casting is active.
        if (event.needHide()) {
            hidePanel();
        }
    }

    /**
     * Posts the show event once, then sets isShowGameStateView so later calls do nothing until the
     * flag is cleared; a score switch of 0 posts nothing.
     */
    private void showGameStateView() {
        if (toggle4ScoreFromCloud == 0) {
            return;
        }
        if (!isShowGameStateView) {
            EventBus.getDefault().post(new DetailMatchScorePopShowEvent(true));
            isShowGameStateView = true;
            return;
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only state 1 hides the panel; other states leave it as is.
        if (event.getState() == 1) {
            hidePanel();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Hides at once without animation and sets the player's status-out value to INVISIBLE.
        AppUIUtils.setVisibility(mPanelView, false);
        mPlayerContext.getPlayerInfo().setStatusOut(View.INVISIBLE);
    }

    /**
     * The view is made VISIBLE before the fade-in starts.
     */
    private void showPanel() {
        mPanelView.setVisibility(View.VISIBLE);
        PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
    }

    /**
     * The view is set to GONE, then the fade-out is started on it.
     */
    private void hidePanel() {
        mPanelView.setVisibility(View.GONE);
        PlayerAnimUtils.alphaOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
    }

    @Override
    public void release() {
        // Handler released, bus unregistered, then base release.
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }
}
