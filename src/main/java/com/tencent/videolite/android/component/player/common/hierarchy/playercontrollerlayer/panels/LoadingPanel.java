/*
 * Shows and hides a loading panel and its child units in response to player state changes, poster
 * events and explicit hide requests. A full hide hides the view and every unit, while hideLoading
 * hides every unit except LoadingBgUnit so a background poster can stay up. Player state updates
 * take one of two paths. Videos whose play act source is 1 use a 2000 ms delayed check before
 * deciding; the others decide immediately and log a trace. show keeps the units hidden when
 * needHide reports the player is idle, prepared or past buffering.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.text.TextUtils;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnlyHideLoadingEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.hierarchy.meta.ViewBase;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

public class LoadingPanel extends BasePanel {
    public LoadingPanel(PlayerContext playerContext, int type, Layer parent) {
        super(playerContext, type, parent);
        // Unregistered in release.
        getEventBus().register(this);
    }

    public LoadingBgUnit getBgUnit() {
        // May return null, which is why onSetBgPosterEvent checks the result.
        return getUnit(LoadingBgUnit.class);
    }

    @Subscribe
    public void onUpdatePlayerStatusEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        // Casting hides the whole panel, including the background unit, before any state check.
        if (mPlayerContext.isCasting()) {
            hide();
        } else if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayActSource() == 1) {
            // Path for play act source 1.
            final PlayerState playerState = updatePlayerStateEvent.getPlayerState();
            if (playerState == PlayerState.VIDEO_PREPARED) {
                hideLoading();
            } else if (playerState.isBeforeState(PlayerState.PLAYING)) {
                // After 2000 ms the captured event's state is read again. A state still before
                // PLAYING hides the loading units; otherwise show runs, and it shows units only
                // when needHide is false.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (updatePlayerStateEvent.getPlayerState().isBeforeState(PlayerState.PLAYING)) {
                            hideLoading();
                        } else {
                            show();
                        }
                    }
                }, 2000);

            } else if (mPlayerContext.getPlayerInfo().getLastState() == PlayerState.PAUSING_BY_CARRIER) {
                // When the previous state was PAUSING_BY_CARRIER, the full hide is posted to the
                // view's queue, so it runs after the current message is handled.
                mPanelView.post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
            } else {
                hideLoading();
            }

        } else {

            // For other sources, VIDEO_PREPARED hides the loading units, any state before PLAYING
            // shows the panel at once, and later states hide.
            final PlayerState playerState = updatePlayerStateEvent.getPlayerState();
            if (playerState == PlayerState.VIDEO_PREPARED) {
                hideLoading();
            } else if (playerState.isBeforeState(PlayerState.PLAYING)) {
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_ControllerLayer_LoadingPanel",
                        mPlayerContext.getVid(), "update loading showing, state : " + updatePlayerStateEvent.getPlayerState());
                show();
            } else {
                if (mPlayerContext.getPlayerInfo().getLastState() == PlayerState.PAUSING_BY_CARRIER) {
                    mPanelView.post(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                } else {
                    hideLoading();
                }
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_ControllerLayer_LoadingPanel",
                        mPlayerContext.getVid(), "update loading hiding, state : " + updatePlayerStateEvent.getPlayerState());
            }
        }
    }

    @Subscribe
    public void onSetBgPosterEvent(SetBgPosterEvent setBgPosterEvent) {
        // A null or empty URL is ignored; otherwise the panel view and the background unit become
        // visible without touching the other units.
        if (!TextUtils.isEmpty(setBgPosterEvent.getUrl())) {
            if (mPanelView != null) {
                AppUIUtils.setVisibility(mPanelView, true);
            }
            ViewBase loadingBgUnit = getUnit(LoadingBgUnit.class);
            if (loadingBgUnit != null) {
                loadingBgUnit.show();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, true);
        }
        // Example: state IDLE makes needHide true, so the view turns visible but no unit is shown
        // and only a trace is logged.
        if (needHide()) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_ControllerLayer_LoadingPanel",
                    mPlayerContext.getVid(), "show isPlaying : ");
        } else {
            for (Unit unit : mUnits) {
                unit.show();
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (mPanelView != null) {
            AppUIUtils.setVisibility(mPanelView, false);
        }
        for (Unit unit : mUnits) {
            unit.hide();
        }
    }

    /**
     * Leaves LoadingBgUnit and the panel view itself as they are.
     */
    private void hideLoading() {
        for (Unit unit : mUnits) {
            if (!(unit instanceof LoadingBgUnit)) {
                unit.hide();
            }
        }
    }

    private boolean needHide() {
        // A missing context, info or state counts as not hiding, so show then displays every unit.
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
            return false;
        }
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        if (playerState == null) {
            return false;
        }
        LogTools.logInfo2("LoadingPanel", "needHide playerState = " + playerState);
        // True for IDLE, VIDEO_PREPARED, or any state after PLAYING_BUFFERING.
        return playerState == PlayerState.IDLE || playerState == PlayerState.VIDEO_PREPARED
                || playerState.isAfterState(PlayerState.PLAYING_BUFFERING);
    }

    @Override
    public void release() {
        super.release();
        // Stops event delivery after the base release.
        getEventBus().unregister(this);
    }

    @Subscribe
    public void onOnlyHideLoadingEvent(OnlyHideLoadingEvent onlyHideLoadingEvent) {
        // Null-safe: only isHide true triggers a full hide, and false does nothing.
        if (onlyHideLoadingEvent != null && onlyHideLoadingEvent.isHide) {
            hide();
        }
    }
}
